/*
 * Shows an HTML page bundled in the app's assets in a WebView, with a header image above it and a
 * StartApp interstitial shown on creation. The launching Intent must carry an int extra named id,
 * used as a drawable resource for the image, and a string extra named displayhtml, the asset file
 * name without .html.
 */
package com.minemex.healthyhair;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.android.gms.ads.InterstitialAd;
import com.minemex.healthyhair.ads.ConnectionDetector;
import com.minemex.healthyhair.ads.SavePreference;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.Timer;

public class WebViewActivity extends Activity {
	Dialog raterequest;
	InterstitialAd mInterstitialAd;
	SavePreference mPreference;

	int a = 0;

	// Class References
	ProgressDialog dialog;

	Timer timer;
	Handler handler;


	// Startapp
	StartAppAd startAppAd;

	// Referencesds

	ConnectionDetector detect_connection;
	ProgressBar pbar;

	private WebView webView;
	ImageView image;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		detect_connection = new ConnectionDetector(WebViewActivity.this);
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
		setContentView(R.layout.webactivity);
		startAppAd = new StartAppAd(this);
		startAppAd.loadAd();
		startAppAd.showAd();
		IntializeWidgets();

	}

	private void IntializeWidgets() {
		image = findViewById(R.id.imageView1);
		// getExtras returns null when the Intent has no extras, so the extras are required. A
		// missing id reads as 0, which setBackgroundResource treats as no background.
		int n = getIntent().getExtras().getInt("id");
		webView = findViewById(R.id.webView1);

		webView.loadUrl("file:///android_asset/"
				+ getIntent().getExtras().getString("displayhtml") + ".html");
		// The WebView cannot take focus, by key or by touch.
		webView.setFocusable(false);
		webView.setFocusableInTouchMode(false);
		image.setBackgroundResource(n);

	}


}
