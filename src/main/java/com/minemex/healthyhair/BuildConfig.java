package com.minemex.healthyhair;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
