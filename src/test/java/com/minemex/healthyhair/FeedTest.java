/*
 * Runs TimeService's ad download and MainActivity's install report under Robolectric against
 * StandInServer, which serves files from a fresh temporary folder; the proxy properties send the
 * app's HTTP requests there. Tests shape each response by writing files under add/, then read the
 * stored items back through DBhelper, polling because that work is not awaited.
 */
package com.minemex.healthyhair;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.sun.net.httpserver.HttpServer;

import example.StandInServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// TimeService's ad feed and MainActivity's install report, against the stand-in server in stubs/
@RunWith(RobolectricTestRunner.class)
public class FeedTest {
	private static final String DETAILS = "{\"data\":["
			+ "{\"name\":\"One\",\"disc\":\"First app\",\"package\":\"com.one\",\"size\":\"1 MB\"},"
			+ "{\"name\":\"Two\",\"disc\":\"Second app\",\"package\":\"com.two\",\"size\":\"2 MB\"}]}";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private HttpServer server;

	@Before
	public void startServer() throws Exception {
		server = StandInServer.start(folder.getRoot(), 0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
		// serve and png write into add/, and Files.write and ImageIO fail if that directory is
		// missing.
		folder.newFolder("add");
	}

	@After
	public void stopServer() {
		server.stop(0);
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	@Test
	public void serviceStoresEveryItemOfTheFeed() throws Exception {
		// A trailing newline on the switch body must still count as on for this test to pass.
		feed("on\n");
		Robolectric.buildService(TimeService.class).create();

		Vector<Employee> items = stored(2);
		assertEquals(2, items.size());
		Employee one = items.get(0);
		assertEquals("One", one.getName());
		assertEquals("First app", one.getDesc());
		assertEquals("com.one", one.getLINK());
		assertEquals("yes", one.getInstall());
		assertEquals("1 MB", one.getSize());
		assertEquals(3, one.getBitmap().getWidth());
		assertEquals(2, one.getBitmap().getHeight());
		assertEquals(5, one.getBg1().getWidth());
		assertEquals(4, one.getBg1().getHeight());
		Employee two = items.get(1);
		assertEquals("Two", two.getName());
		// 2.png and 2_bg.png are served 600 and 900 wide, so 300 and 450 show both came back at
		// half width.
		assertEquals(300, two.getBitmap().getWidth());
		assertEquals(450, two.getBg1().getWidth());
	}

	@Test
	public void anyOtherAnswerOrAFeedErrorStoresNothing() throws Exception {
		// get builds the service without onCreate, so nothing downloads until this test calls
		// DownloadAdsTask.run itself.
		TimeService service = Robolectric.buildService(TimeService.class).get();
		feed("off");
		service.new DownloadAdsTask().run();
		// With a count of 0, stored returns on its first check, so this reads what the run left
		// without waiting.
		assertEquals(0, stored(0).size());

		serve("mainswitch.php", "on");
		// With details.txt gone the server answers 404, so the feed request fails although the
		// switch is on.
		new File(folder.getRoot(), "add/details.txt").delete();
		service.new DownloadAdsTask().run();
		assertEquals(0, stored(0).size());
	}

	@Test
	public void firstLaunchReportsTheInstall() throws Exception {
		Robolectric.buildActivity(MainActivity.class).setup();
		File log = new File(folder.getRoot(), "saveappcount.txt");
		String query = "";
		// Up to 100 checks 100 ms apart; the server ends each logged query with a newline, so a
		// partial read keeps waiting.
		for (int i = 0; i < 100 && !query.endsWith("\n"); i++) {
			Thread.sleep(100);
			query = log.exists() ? new String(Files.readAllBytes(log.toPath()), "UTF-8") : "";
		}
		assertEquals("name=Healthy_Hair&package=com.minemex.healthyhair&imei=123456&version=1.0&sort=51\n", query);
	}

	@Test
	public void aNameIsStoredOnceAndResetEmptiesTheTable() {
		Bitmap photo = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
		Employee item = new Employee(photo, photo, "One", "First app", "com.one", "yes", "1 MB");
		DBhelper db = new DBhelper(RuntimeEnvironment.getApplication()).open();
		db.insertEmpDetails(item);
		db.insertEmpDetails(item);
		assertEquals(1, db.retriveEmpDetails().size());
		db.Reset();
		assertEquals(0, db.retriveEmpDetails().size());
		db.close();
	}

	// What the database holds once it has count items, or after 10 seconds
	private Vector<Employee> stored(int count) throws Exception {
		// Each pass opens a fresh DBhelper and closes it after reading; at i = 100 it returns
		// whatever is there, so a failing assert reports the short count.
		for (int i = 0;; i++) {
			DBhelper db = new DBhelper(RuntimeEnvironment.getApplication()).open();
			Vector<Employee> items = db.retriveEmpDetails();
			db.close();
			if (items.size() >= count || i == 100) {
				return items;
			}
			Thread.sleep(100);
		}
	}

	// A whole feed of two items, behind the given main switch; the second one's images are larger than asked
	private void feed(String mainswitch) throws Exception {
		serve("mainswitch.php", mainswitch);
		serve("details.txt", DETAILS);
		serve("switch.php", "yes");
		// Images follow each item's 1-based position: n.png is read back through getBitmap and
		// n_bg.png through getBg1.
		png("1.png", 3, 2);
		png("1_bg.png", 5, 4);
		png("2.png", 600, 2);
		png("2_bg.png", 900, 4);
	}

	private void serve(String name, String body) throws Exception {
		Files.write(new File(folder.getRoot(), "add/" + name).toPath(), body.getBytes("UTF-8"));
	}

	private void png(String name, int width, int height) throws Exception {
		ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB), "png",
				new File(folder.getRoot(), "add/" + name));
	}

}
