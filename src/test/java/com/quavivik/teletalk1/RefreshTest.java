/*
 * Tests the refresh that MainActivity starts when launched online. One test serves fixed JSON from
 * a local HttpServer whose handler records the query and then waits on a latch, so the busy dialog
 * and a banner turn can be seen before the answer arrives. It then checks the saved data, the
 * signed query, the restarted banner rotation and a screen reading the new data. The other test
 * points the API at a closed port and expects a server-down alert with the defaults kept.
 */
package com.quavivik.teletalk1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.necessary.sqldb.PMSharedPrefUtil;
import com.quavivik.utils.CommonMethods;
import com.quavivik.utils.levelSheet;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * MainActivity, launched online, asks the API on this machine for the newest data.
 */
@RunWith(RobolectricTestRunner.class)
public class RefreshTest {

	/**
	 * Holds one banner and one customer care entry, enough to tell served data from the bundled
	 * defaults.
	 */
	private static final String SERVED = "{\"status\":\"1\",\"msg\":\"OK\",\"images\":[{\"id\":\"9\","
			+ "\"imageUrl\":\"file:///android_asset/banner2.png\"}],\"customer_cares\":[{\"district\":\"Served\"}]}";

	@Test
	public void servedDataIsSavedAndShown() throws Exception {
		AppTestSupport.resetPicasso();
		final String[] query = new String[1];
		final CountDownLatch release = new CountDownLatch(1);
		// Port 0 picks a free port, and a backlog of 0 uses the system default.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/service/api", exchange -> {
			query[0] = exchange.getRequestURI().getRawQuery();
			try {
				// Holds the answer for up to 20 s until the test releases the latch, then answers
				// anyway.
				release.await(20, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			byte[] body = SERVED.getBytes(StandardCharsets.UTF_8);
			// A known length sends the body with Content-Length, and closing the stream ends the
			// exchange.
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		try {
			levelSheet.liveUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/service/api?";
			// Without the offline helper, the activity sees Robolectric's default connected
			// network and starts the refresh.
			MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
			// Right after launch, the latest dialog is the busy dialog, which stays open while the
			// server holds the answer.
			Dialog busy = ShadowDialog.getLatestDialog();
			assertTrue(busy.isShowing());

			// The first banner turns while the answer is on its way.
			AppTestSupport.runFor(Duration.ofSeconds(5));
			release.countDown();
			// 100 quarter-second steps allow up to 25 s of clock for the answer to arrive and the
			// dialog to close.
			AppTestSupport.runUntil(() -> !busy.isShowing(), 100);
			assertFalse(busy.isShowing());
			assertEquals(SERVED, PMSharedPrefUtil.getSetting(main, "allinfo", ""));

			// matches needs the whole query: a decimal time, an integer token that may be negative
			// and a 32-digit lowercase hex hash, in that order.
			Matcher request = Pattern.compile("time=(\\d+)&token=(-?\\d+)&hash=([0-9a-f]{32})").matcher(query[0]);
			assertTrue(query[0], request.matches());
			// The hash is recomputed here with CommonMethods.md5 from the time and token the
			// request sent.
			assertEquals(CommonMethods.md5(request.group(1), Integer.parseInt(request.group(2))), request.group(3));

			// The served list has one banner: the rotation starts again at it.
			AppTestSupport.runFor(Duration.ofSeconds(5));
			List<String> links = AppTestSupport.bannerLinks();
			// Only the last logged link is checked, because turns of the default list were logged
			// before the answer.
			assertEquals("file:///android_asset/banner2.png", links.get(links.size() - 1));

			main.customerCare();
			CustomerCare care = AppTestSupport.follow(main, CustomerCare.class);
			assertEquals("Served", AppTestSupport.text(AppTestSupport.row(care, R.id.customerCare_list, 0),
					R.id.customerCare_section));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void noServerKeepsTheDefaultData() throws Exception {
		// A closed port makes the refresh fail with a refused connection instead of waiting.
		AppTestSupport.pointApiAtClosedPort();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Read right after launch, before the failure arrives, when the default data is already
		// saved.
		String defaults = PMSharedPrefUtil.getSetting(main, "allinfo", "");
		// Up to 25 s of clock for the failure to show its alert.
		AppTestSupport.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 100);
		assertEquals("Sorry, Server Down!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertTrue(defaults.contains("Smart 3G"));
		// The failed refresh must leave the saved data unchanged.
		assertEquals(defaults, PMSharedPrefUtil.getSetting(main, "allinfo", ""));
	}
}
