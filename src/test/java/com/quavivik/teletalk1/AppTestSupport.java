package com.quavivik.teletalk1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ListView;

import com.quavivik.utils.levelSheet;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.ServerSocket;

/**
 * Starts the app as the launcher does and follows it from screen to screen, as Robolectric
 * does not start the activity of a fired Intent by itself.
 */
final class AppTestSupport {

	/** Points the refresh at a port of this machine that nobody listens on. */
	static void pointApiAtClosedPort() throws IOException {
		ServerSocket socket = new ServerSocket(0);
		levelSheet.liveUrl = "http://127.0.0.1:" + socket.getLocalPort() + "/service/api?";
		socket.close();
	}

	/** MainActivity with the phone offline, so that no refresh runs. */
	static MainActivity startMainOffline() throws IOException {
		pointApiAtClosedPort();
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(null);
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Starts the activity that the last Intent fired by from asked for. */
	static <T extends Activity> T follow(Activity from, Class<T> screen) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(screen, next).setup().get();
	}

	/** Clicks a row as a user does, with the row view the adapter builds for it. */
	static void clickRow(ListView list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
	}

	private AppTestSupport() {
	}
}
