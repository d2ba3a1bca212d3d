/*
 * Runs a timer task every day that checks a remote switch and, when it reads on, downloads an ad
 * list as JSON plus two images per entry. Each entry is stored as an Employee row through
 * DBhelper. onCreate schedules DownloadAdsTask to run at once and then every NOTIFY_INTERVAL. The
 * task runs on the Timer's own thread, so its network and database work stay off the main thread.
 * Exceptions inside run are caught, so the Timer thread stays alive for later runs.
 */
package com.minemex.healthyhair;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class TimeService extends Service {
	// constant
	public static final long NOTIFY_INTERVAL = 24 * 60 * 60 * 1000; // one day
	public static final long NOTIFY_INTERVAL1 = 15 * 1000; // 15 seconds

	private Handler mHandler = new Handler();
	// timer handling
	private Timer mTimer = null;

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind to this service; it can only be started.
		return null;
	}

	@Override
	public void onCreate() {
		if (mTimer != null) {
			mTimer.cancel();
		} else {
			// recreate new
			mTimer = new Timer();
		}
		// schedule task
		mTimer.scheduleAtFixedRate(new DownloadAdsTask(), 0,
				NOTIFY_INTERVAL);
	}

	// Downloads the ad list and images and stores them in the database
	class DownloadAdsTask extends TimerTask {
		private DBhelper DbHelper;

		@Override
		public void run() {
			try {
				String app = ConnectionUtil
						.getData("http://adfeed.example/add/mainswitch.php");
				app =app.trim();
				// The download goes ahead only when the reply is the word on, with case and
				// surrounding whitespace ignored.
				if (app != null && app.equalsIgnoreCase("on")) {
					DbHelper = new DBhelper(getApplicationContext());

					try {
						String downurl = "http://adfeed.example/add/details.txt";
						String details = ConnectionUtil.getData(downurl);
						if (details != null) {
							details = details.trim();

							JSONObject jsondata = new JSONObject(details);
							JSONArray jarray = jsondata.getJSONArray("data");
							// The install switch text is fetched once and shared by every row. A
							// null reply becomes an empty string, because the column is not null.
							String install = ConnectionUtil
									.getData("http://adfeed.example/add/switch.php");

							DbHelper.open();

							for (int i = 0; i < jarray.length(); i++) {
								// Image URLs are numbered from 1, so entry i = 0 uses 1.png and
								// 1_bg.png. The icon limit is 512x512 and the background limit is
								// 800x600.
								Bitmap b = getImage("http://adfeed.example/add/"
										+ (i + 1) + ".png", 512, 512);
								Bitmap bg = getImage("http://adfeed.example/add/"
										+ (i + 1) + "_bg.png", 800, 600);
								if (install == null) {
									install = "";
								}

								// The JSON keys name, disc, package and size fill name, desc, LINK
								// and size. Because name is unique in the table, a later run with
								// the same names adds no rows; insert reports the conflict only
								// through its return value.
								Employee employee_One = new Employee(b,bg,
										jarray.getJSONObject(i).getString(
												"name"),
										jarray.getJSONObject(i).getString(
												"disc"),
										jarray.getJSONObject(i).getString(
												"package"),
										install,
										jarray.getJSONObject(i).getString(
												"size"));
								DbHelper.insertEmpDetails(employee_One);

							}

							DbHelper.close();

						}

					} catch (CustomException e) {
						Log.w("exception", e.getMessage());
					}
					mHandler.post(new Runnable() {
						@Override
						public void run() {
						}
					});
				}
			} catch (Exception e) {
			}
		}

		/**
		 * Downloads the image twice. In the first pass, inJustDecodeBounds makes decodeStream read
		 * only the dimensions and return no pixels; the second pass decodes the pixels. If either
		 * side exceeds its limit, inSampleSize becomes 2 and halves both sides, so a 1024x768
		 * image with a 512 limit decodes to 512x384. It is halved only once, however large it is.
		 * On any exception it logs the error and returns null.
		 */
		private Bitmap getImage(String imgSrc, int width, int height) {

			Bitmap bitmap = null;
			int inSampleSize = 0;
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			options.inSampleSize = inSampleSize;
			try {
				URL url = new URL(imgSrc);
				HttpURLConnection httpConnection = (HttpURLConnection) url
						.openConnection();

				InputStream inputStream = httpConnection.getInputStream();

				// Reads only the bounds first
				bitmap = BitmapFactory.decodeStream(inputStream, null, options);
				int imageWidth = options.outWidth;
				int imageHeight = options.outHeight;
				if (imageWidth > width || imageHeight > height) {
					inSampleSize = inSampleSize + 2;
					options.inSampleSize = inSampleSize;

				}
				options.inJustDecodeBounds = false;
				httpConnection = (HttpURLConnection) url.openConnection();
				inputStream = httpConnection.getInputStream();
				bitmap = BitmapFactory.decodeStream(inputStream, null,
						options);

			} catch (Exception e) {
				Log.e("getImage", e.toString());
			}

			return bitmap;
		}

		/**
		 * Returns the current time in the default time zone as [yyyy/MM/dd - HH:mm:ss].
		 */
		private String getDateTime() {
			// get date time in custom format
			SimpleDateFormat sdf = new SimpleDateFormat(
					"[yyyy/MM/dd - HH:mm:ss]");
			return sdf.format(new Date());
		}

	}

}
