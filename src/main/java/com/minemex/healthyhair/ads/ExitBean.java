/*
 * An empty public class that declares no fields or methods.
 */
package com.minemex.healthyhair.ads;

public class ExitBean {
}
