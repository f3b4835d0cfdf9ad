/*
 * Holds shared helpers for the Robolectric tests. They launch MainActivity offline with the API
 * pointed at a dead port, and run the main looper's clock alongside real time for background
 * threads. They also read banner changes back from the log and drive dialogs, lists and Intents.
 * Robolectric records a fired Intent but never starts its activity, so follow builds the next
 * screen from it, and tests call choose or follow after each action that fires one.
 */
package com.quavivik.teletalk1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quavivik.utils.levelSheet;
import com.squareup.picasso.Picasso;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts the app as the launcher does and follows it from screen to screen, as Robolectric
 * does not start the activity of a fired Intent by itself.
 */
final class AppTestSupport {

	/** Points the refresh at a port of this machine that nobody listens on. */
	static void pointApiAtClosedPort() throws IOException {
		// Port 0 lets the system pick a free port; closing the socket afterwards leaves a port
		// nobody listens on, so requests are refused instead of hanging.
		ServerSocket socket = new ServerSocket(0);
		levelSheet.liveUrl = "http://127.0.0.1:" + socket.getLocalPort() + "/service/api?";
		socket.close();
	}

	/** MainActivity started as the launcher does, with the phone offline so that no refresh runs. */
	static MainActivity startMainOffline() throws IOException {
		return launchMainOffline().get();
	}

	static ActivityController<MainActivity> launchMainOffline() throws IOException {
		pointApiAtClosedPort();
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network reads as offline to checks such as NetInfo.isOnline.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	/** Runs the main looper's clock on, giving background threads (Picasso, downloads) real time too. */
	static void runFor(Duration duration) throws InterruptedException {
		// Each step sleeps 100 ms of real time, then advances the looper by 250 ms, so background
		// threads can post back before queued main-thread work runs. For example, 7500 ms gives 30
		// steps and about 3 s of wall time, and any duration from 1 to 250 ms runs one step.
		for (long step = 0; step < duration.toMillis(); step += 250) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
		}
	}

	/** Runs the clock on in quarter seconds until done, for at most the given number of them. */
	static void runUntil(BooleanSupplier done, int steps) throws InterruptedException {
		// done is checked before each quarter second, so a condition already true runs no time; it
		// gives up silently, leaving callers to assert afterwards. For example, 40 steps allow 10
		// s of clock.
		for (int i = 0; i < steps && !done.getAsBoolean(); i++) {
			runFor(Duration.ofMillis(250));
		}
	}

	/** The banner links MainActivity has turned to, in order, from its log. */
	static List<String> bannerLinks() {
		List<String> links = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MainActivity")) {
			if (item.msg.startsWith("changeAdvertiseLink with ")) {
				// The link is the text between the prefix and "or looping", so an empty link is
				// recorded as an empty string.
				links.add(item.msg.substring("changeAdvertiseLink with ".length(), item.msg.indexOf("or looping")));
			}
		}
		return links;
	}

	/** Picasso's singleton outlives a test, with the application it was made for. */
	static void resetPicasso() throws ReflectiveOperationException {
		// Clearing the private static field makes the next Picasso call build a fresh instance for
		// the current test's application.
		Field singleton = Picasso.class.getDeclaredField("singleton");
		singleton.setAccessible(true);
		singleton.set(null, null);
	}

	/**
	 * The SMS popup shows number and text; its button opens the messaging app with both.
	 */
	static void assertOpensSms(Activity activity, Dialog popup, String number, String text) {
		assertEquals(number, ((EditText) popup.findViewById(R.id.phoneNumber)).getText().toString());
		assertEquals(text, ((EditText) popup.findViewById(R.id.smsBody)).getText().toString());
		popup.findViewById(R.id.smsVIntent).performClick();
		// The button's Intent is only recorded by the shadow, so it is read back here instead of
		// being started.
		Intent sms = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, sms.getAction());
		assertEquals("vnd.android-dir/mms-sms", sms.getType());
		assertEquals(number, sms.getStringExtra("address"));
		assertEquals(text, sms.getStringExtra("sms_body"));
	}

	/** Starts the activity that the last Intent fired by from asked for. */
	static <T extends Activity> T follow(Activity from, Class<T> screen) {
		Intent next = shadowOf(from).getNextStartedActivity();
		// Fails when the recorded Intent names another screen; with no Intent recorded, next is
		// null and this line throws.
		assertEquals(screen.getName(), next.getComponent().getClassName());
		// Building from next hands its extras, such as the package kind, to the new screen's
		// getIntent.
		return Robolectric.buildActivity(screen, next).setup().get();
	}

	/** Taps a button of the dialog main shows and starts the screen it asks for. */
	static <T extends Activity> T choose(MainActivity main, int button, Class<T> screen) {
		// getLatestDialog is the most recently created dialog, so the caller must have just opened
		// the dialog that holds button.
		ShadowDialog.getLatestDialog().findViewById(button).performClick();
		return follow(main, screen);
	}

	/** The row view that the list's adapter builds for position. */
	static View row(Activity screen, int list, int position) {
		ListView rows = (ListView) screen.findViewById(list);
		// Passing no recycled view makes the adapter build a fresh row that is not attached to the
		// list.
		return rows.getAdapter().getView(position, null, rows);
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Clicks a row as a user does, with the row view the adapter builds for it. */
	static void clickRow(ListView list, int position) {
		// The list's OnItemClickListener gets position and id 0, with a freshly built row as the
		// clicked view.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
	}

	private AppTestSupport() {
	}
}
