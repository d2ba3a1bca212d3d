// Stand-in for StartApp's ad SDK, which is not rebuilt here: it shows no ads and does nothing.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class StartAppAd {

	public StartAppAd(Context context) {
	}

	public static void showSplash(Activity activity, Bundle savedInstanceState) {
	}

	public void loadAd() {
	}

	public void showAd() {
	}

	public void onBackPressed() {
	}

	public void onPause() {
	}

	public void onResume() {
	}

}
