/*
 * Keeps no state; the constructor takes a Context and does nothing with it.
 */
package com.minemex.healthyhair.ads;

import android.content.Context;

public class ConnectionDetector {

	public ConnectionDetector(Context context) {
	}

}
