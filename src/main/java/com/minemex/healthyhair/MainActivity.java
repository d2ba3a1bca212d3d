/*
 * Shows a full-screen page with a looping unlock animation and StartApp ads, and opens pagetwo
 * when the user swipes left or right. onCreate sets the window flags, initializes the StartApp
 * SDK, shows a splash and an interstitial, then calls IntializeWidgets. On the first launch only,
 * that method sets a private preference flag, starts TimeService and sends the package and version
 * name to a counter URL on a background thread. The back, pause and resume callbacks each pass the
 * event to the StartApp ad before the default handling runs.
 */
package com.minemex.healthyhair;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.android.volley.RequestQueue;
import com.minemex.healthyhair.ads.AdBean;
import com.minemex.healthyhair.ads.AdsTable;
import com.minemex.healthyhair.ads.ConnectionDetector;
import com.minemex.healthyhair.ads.DatabaseHelper;
import com.minemex.healthyhair.ads.ExitBean;
import com.minemex.healthyhair.ads.SaveConfigId;
import com.minemex.healthyhair.ads.SavedAds;
import com.minemex.healthyhair.ads.SavedAdsBean;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class MainActivity extends Activity {
	Context context;
	// Declare Variables
	ImageView image;
	ImageView close;

	Dialog d;
	Dialog d1;
	Dialog exitAd;
	boolean showStartupAlert;
	int a = 0;
	boolean erasestartupad, eraseexitad;

	// exit & startup Add details
	String startupslno, startuppkgname, startupdownloadtype, startupapppname,
			startupurl;
	boolean startupexist, exitupexist, exitupdialog, startupdialog;
	Bitmap startupIcon;
	// Class References

	ProgressDialog dialog;
	Timer timer;
	Handler handler;
	PackageManager packageManager;

	// Getting Applications which are Installed
	List<ApplicationInfo> Apps_Installed_list;
	AlertDialog alert1;
	ArrayList<String> InstalledAppsList;

	// Ad_detials
	ArrayList<String> GridAppName;
	ArrayList<String> GridPackageName;
	ArrayList<String> GridDownloadType;
	ArrayList<String> GridUrl;
	ArrayList<String> GridSlno;
	ArrayList<String> DownloadType_List;
	ArrayList<String> Package_List;
	ArrayList<String> Url_List;

	AlertDialog alert;

	// All Ad Images
	ArrayList<Bitmap> AdsImages;

	// All Ad Details Online
	ArrayList<String> Slno_List;
	ArrayList<String> AdIcon_List;
	ArrayList<String> AppName_List;
	ArrayList<ExitBean> exitAdList;
	ExitBean exitBean;
	ArrayList<String> AdType_List;
	AdsTable AdTable;

	// Selected Ad values foe Main Grid
	String selectedgridappname, selectedgridpkgname, selectedgridurl,
			selectedgridslno;

	// Startapp
	StartAppAd startAppAd;

	// Referencesds
	SaveConfigId saveId;
	SavedAds ads_saved;
	AdBean ads_bean;
	SavedAdsBean saved_bean;
	DatabaseHelper mDbHelper;
	SavedAds saveAds;
	ConnectionDetector detect_connection;

	// Strings

	String CurrentmPackageName;
	RequestQueue queue, clicksQueue;

	ArrayList<AdBean> StoreAllAds;

	// For gesture Swipe
	float x1, x2, y1, y2;
	ImageView rocketImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must run before setContentView, or Android throws, so the window is
		// set up ahead of super.onCreate and the layout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		// The SDK is initialized before the splash and before the StartAppAd below is created,
		// since both use it.
		StartAppSDK.init(MainActivity.this, "YOUR_STARTAPP_APP_ID", true);
		StartAppAd.showSplash(this, savedInstanceState);
		setContentView(R.layout.activity_main);
		startAppAd = new StartAppAd(this);
		startAppAd.loadAd();
		startAppAd.showAd();// show the ad

		detect_connection = new ConnectionDetector(MainActivity.this);

		IntializeWidgets();

	}

	/**
	 * Records the package name, runs the one-time first-launch work, then starts the frame
	 * animation on the unlock view.
	 */
	private void IntializeWidgets() {
		CurrentmPackageName = getApplicationContext().getPackageName();

		// First launch only: start the service and report the install
		if (!getPreferences(MODE_PRIVATE).getBoolean("shortcut", false)) {

			// The flag is committed synchronously before the service and thread start, so the work
			// is not repeated on later launches even if it fails. getPreferences is private to
			// this activity.
			SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
			editor.putBoolean("shortcut", true);
			editor.commit();
			Intent i = new Intent(this, TimeService.class);
			startService(i);

			// The request runs off the main thread, because Android does not allow network calls
			// there.
			new Thread(new Runnable() {
				@Override
				public void run() {
					// If the version lookup fails, str stays empty and the report is still sent
					// with an empty version field.
					String str = "";
					try {
						PackageInfo pInfo = getPackageManager()
								.getPackageInfo(getPackageName(), 0);

						 str = pInfo.versionName;
					} catch (PackageManager.NameNotFoundException e1) {
						e1.printStackTrace();
					}
					try {
						// The query carries a fixed app name, the package name, a fixed number in
						// the imei field, the version name and a sort value of 51.
						String url = "http://counter.example/saveappcount.php?name=Healthy_Hair&package="
								+ getPackageName() + "&imei="+123456+"&version="+str+"&sort="+51;
						ConnectionUtil.getData(url);
					} catch (CustomException e) {
						e.printStackTrace();
					}
				}
			}).start();

		}
		// The animation drawable is set as the background first, so getBackground returns an
		// AnimationDrawable and the cast succeeds.
		rocketImage=findViewById(R.id.unlock);
		rocketImage.setBackgroundResource(R.drawable.unlock_anim);
		AnimationDrawable rocketAnimation = (AnimationDrawable) rocketImage.getBackground();
		rocketAnimation.start();
	}

	@Override
	public void onBackPressed() {
		// StartApp gets the back press first, then the default handling finishes the activity.
		startAppAd.onBackPressed();
		super.onBackPressed();
	}

	@Override
	protected void onPause() {
		startAppAd.onPause();
		super.onPause();

	}

	@Override
	protected void onResume() {
		startAppAd.onResume();
		super.onResume();
	}

	@Override
	public boolean onTouchEvent(MotionEvent touchevent) {
		// Only the x coordinate at touch down and touch up is kept. A swipe in either direction
		// opens pagetwo, and a touch with no horizontal movement (x1 == x2) opens nothing. For
		// example, down at 100 and up at 40 gives x1 > x2, which starts pagetwo.
		switch (touchevent.getAction()) {
		case MotionEvent.ACTION_DOWN:
			x1 = touchevent.getX();
			break;

		case MotionEvent.ACTION_UP:
			x2 = touchevent.getX();
			if (x1 < x2) {
				Intent intent = new Intent(MainActivity.this, pagetwo.class);
				startActivity(intent);
			}
			if (x1 > x2) {
				Intent intent = new Intent(MainActivity.this, pagetwo.class);
				startActivity(intent);
			}

			break;
		}
		// Returning false leaves the event marked as not consumed.
		return false;
	}

}
