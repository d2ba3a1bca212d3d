/*
 * An empty public class with no fields, methods or constructors declared.
 */
package com.minemex.healthyhair.ads;

public class SavePreference {
}
