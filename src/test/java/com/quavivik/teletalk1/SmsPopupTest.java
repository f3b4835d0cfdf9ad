/*
 * Runs the same three failing inputs through the SMS popups of MainActivity, the migration list
 * adapter and Packages, and expects one toast each and no started activity. assertChecks drives
 * each popup through an Opener, overwrites the number and body fields with the case values, and
 * clicks send. Before each case it sets Robolectric's activity checking, which matters only for
 * the last case.
 */
package com.quavivik.teletalk1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * MainActivity, listviewAdapter and Packages each have an SMS popup with the same checks.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsPopupTest {

	/**
	 * Unlike Runnable, open may throw checked exceptions, so the lambdas can call test helpers
	 * directly.
	 */
	private interface Opener {
		void open() throws Exception;
	}

	/** Empty number, empty body and no messaging app: a toast each, and nothing opened. */
	private static void assertChecks(Activity activity, Opener opener) throws Exception {
		// Each case holds the number, the body and the expected toast text.
		String[][] cases = { { "", "body", "Sorry sender number empty" }, { "363", "", "Sorry Sms body empty" },
				{ "363", "body", "Your sms has failed..." } };
		for (String[] c : cases) {
			// With checking on, a start that no installed activity resolves throws, so only the
			// third case, with valid input, reaches the "no messaging app" failure; the first two
			// must be stopped by the popup's own checks.
			shadowOf(RuntimeEnvironment.getApplication()).checkActivities(c[2].startsWith("Your"));
			opener.open();
			Dialog popup = ShadowDialog.getLatestDialog();
			((EditText) popup.findViewById(R.id.phoneNumber)).setText(c[0]);
			((EditText) popup.findViewById(R.id.smsBody)).setText(c[1]);
			popup.findViewById(R.id.smsVIntent).performClick();
			assertEquals(c[2], ShadowToast.getTextOfLatestToast());
			// Null shows that no intent was recorded in any case, whether input was rejected or
			// the start failed.
			assertNull(shadowOf(activity).getNextStartedActivity());
		}
	}

	@Test
	public void mainActivityPopup() throws Exception {
		final MainActivity main = AppTestSupport.startMainOffline();
		// The number and body given here are replaced by each case's values before send is
		// clicked.
		assertChecks(main, () -> main.popup("363", "see 0155XXXXXXXX"));
	}

	@Test
	public void adapterPopup() throws Exception {
		MainActivity main = AppTestSupport.startMainOffline();
		AppTestSupport.clickRow((ListView) main.findViewById(R.id.listView), 3);
		final packageMigration screen = AppTestSupport.follow(main, packageMigration.class);
		final ListView rows = (ListView) screen.findViewById(R.id.package_mirgate_list);
		// getView with a null convertView builds a new row 0 on every call, so each case opens a
		// fresh popup from that row's send button.
		assertChecks(screen, () -> rows.getAdapter().getView(0, null, rows)
				.findViewById(R.id.packageMigration_sendBtn).performClick());
	}

	@Test
	public void packagesPopup() throws Exception {
		MainActivity main = AppTestSupport.startMainOffline();
		main.packages();
		final Packages screen = AppTestSupport.choose(main, R.id.g3Packages, Packages.class);
		assertChecks(screen, () -> screen.popup("111", "P3G1"));
	}
}
