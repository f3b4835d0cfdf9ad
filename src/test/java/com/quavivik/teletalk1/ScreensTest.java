/*
 * Robolectric tests that open each screen reached from the main menu list and check its rows,
 * labels and button behaviour against fixed data. Every test goes through open, which starts a
 * fresh MainActivity and taps a menu position, so no state carries over between screens. Clicks
 * that start another app are read back from the shadow of the activity as recorded intents. SMS
 * sends open a popup dialog instead, which is checked through ShadowDialog and assertOpensSms. The
 * last test checks that Back and Home both finish each screen, and which result code Home leaves.
 */
package com.quavivik.teletalk1;

import static com.quavivik.teletalk1.AppTestSupport.row;
import static com.quavivik.teletalk1.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The screens the main menu opens directly, reached as a user reaches them.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/** Taps the menu row at position and starts the screen it asks for. */
	private static <T extends Activity> T open(int position, Class<T> screen) throws Exception {
		MainActivity main = AppTestSupport.startMainOffline();
		// Positions 3 to 7 reach the five screens tested here, in the order listed in
		// backGoesBackAndHomeFinishes.
		AppTestSupport.clickRow((ListView) main.findViewById(R.id.listView), position);
		return AppTestSupport.follow(main, screen);
	}

	@Test
	public void migrationRowsSendTheirCode() throws Exception {
		packageMigration screen = open(3, packageMigration.class);
		assertEquals(2, ((ListView) screen.findViewById(R.id.package_mirgate_list)).getAdapter().getCount());
		View youth = row(screen, R.id.package_mirgate_list, 1);
		assertEquals("Youth Prepaid", text(youth, R.id.packageMigration_packageName));
		// The send button shows a popup rather than starting an activity, so the check takes the
		// latest dialog and is given the number and body this row should send.
		youth.findViewById(R.id.packageMigration_sendBtn).performClick();
		AppTestSupport.assertOpensSms(screen, ShadowDialog.getLatestDialog(), "3333", "MIG YOUTH");
	}

	@Test
	public void vasGroupsTheSecondLevelAndLinksUrls() throws Exception {
		ValueAddedService screen = open(4, ValueAddedService.class);
		ExpandableListView list = (ExpandableListView) screen.findViewById(R.id.elvVas);
		ExpandableListAdapter vas = list.getExpandableListAdapter();
		// Groups are the second level of the service data: three groups, the first holding two
		// children.
		assertEquals(3, vas.getGroupCount());
		assertEquals("Entertainment", vas.getGroup(0));
		assertEquals("Utilities", vas.getGroup(2));
		assertEquals(2, vas.getChildrenCount(0));

		// Passing null as convertView makes the adapter build a fresh child view, so the group
		// never has to be expanded on screen.
		View tv = vas.getChildView(0, 0, false, null, list);
		TextView tvButton = (TextView) tv.findViewById(R.id.tvVasChildButton);
		assertEquals("To Visit", tvButton.getText().toString());
		// The expected title keeps its trailing space, so the text must match exactly as stored.
		assertEquals("Live mobile tv on your phone for Tk 5 a day. ", text(tv, R.id.tvVasChildTitle));
		tvButton.performClick();
		// getNextStartedActivity pops the intent Robolectric recorded for the click; a click that
		// started nothing would give null here.
		Intent visit = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, visit.getAction());
		assertEquals("http://tv.carrier.example/", visit.getDataString());

		View details = vas.getChildView(1, 0, false, null, list);
		// A child in another group gets a different button label, so the label depends on the row
		// and is not fixed.
		assertEquals("For Details", text(details, R.id.tvVasChildButton));

		View plain = vas.getChildView(0, 1, false, null, list);
		// A child with no link hides its button entirely (GONE, not INVISIBLE) and shows its name
		// and text joined on two lines.
		assertEquals(View.GONE, plain.findViewById(R.id.tvVasChildButton).getVisibility());
		// The expected text uses the same system property, so it holds whatever line ending the
		// host uses.
		assertEquals("Music" + System.getProperty("line.separator") + "Send START to 2222 for a song a day.",
				text(plain, R.id.tvVasChildTitle));
	}

	@Test
	public void customerCareListsEveryCentre() throws Exception {
		CustomerCare screen = open(5, CustomerCare.class);
		assertEquals(2, ((ListView) screen.findViewById(R.id.customerCare_list)).getAdapter().getCount());
		View centre = row(screen, R.id.customerCare_list, 1);
		assertEquals("Chittagong", text(centre, R.id.customerCare_section));
		assertEquals("Plot 7, Agrabad", text(centre, R.id.customerCare_address));
		assertEquals("0311234567", text(centre, R.id.customerCare_helpline));
	}

	@Test
	public void usefulContactsDialMessageOrInform() throws Exception {
		UsefulInfo screen = open(6, UsefulInfo.class);
		View dial = row(screen, R.id.usefulcontact_list, 0);
		// The shown number keeps a plain '#', while the dial intent below must encode it.
		assertEquals("Number : *152#", text(dial, R.id.usefulContuct_text));
		dial.findViewById(R.id.usefulContuct_check).performClick();
		Intent call = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// "*152#" becomes "tel:*152%23" because an unencoded '#' would start the URI fragment and
		// cut the number short.
		assertEquals("tel:*152%23", call.getDataString());

		View message = row(screen, R.id.usefulcontact_list, 1);
		assertEquals("Tk 0.50", text(message, R.id.usefulContuct_charge));
		message.findViewById(R.id.usefulContuct_check).performClick();
		AppTestSupport.assertOpensSms(screen, ShadowDialog.getLatestDialog(), "5000", "U");

		View others = row(screen, R.id.usefulcontact_list, 2);
		assertEquals("Dial 999 for police, fire and ambulance from any phone.", text(others, R.id.usefulContuct_text));
		// An information-only row hides both its action area and its charge, leaving only the
		// text.
		assertEquals(View.GONE, others.findViewById(R.id.usefulContuct_check_layout).getVisibility());
		assertEquals(View.GONE, others.findViewById(R.id.usefulContuct_charge).getVisibility());
	}

	@Test
	public void aboutShowsScrollingText() throws Exception {
		TeletalkInfo screen = open(7, TeletalkInfo.class);
		TextView info = (TextView) screen.findViewById(R.id.info);
		assertEquals(screen.getString(R.string.about_text), info.getText().toString());
		// The scrolling movement method lets the long text scroll inside the TextView without a
		// ScrollView.
		assertTrue(info.getMovementMethod() instanceof ScrollingMovementMethod);
	}

	@Test
	public void backGoesBackAndHomeFinishes() throws Exception {
		Class<?>[] screens = { packageMigration.class, ValueAddedService.class, CustomerCare.class, UsefulInfo.class,
				TeletalkInfo.class };
		for (int i = 0; i < screens.length; i++) {
			// asSubclass turns Class<?> into a Class of some Activity so it meets open's bound;
			// for example i = 2 opens position 5, CustomerCare.
			Activity back = open(3 + i, screens[i].asSubclass(Activity.class));
			back.findViewById(R.id.bBack).performClick();
			assertTrue(back.isFinishing());

			Activity home = open(3 + i, screens[i].asSubclass(Activity.class));
			home.findViewById(R.id.bHome).performClick();
			assertTrue(home.isFinishing());
			// RESULT_CANCELED is an activity's default result, so this shows Home on these screens
			// never sets a result.
			assertEquals(Activity.RESULT_CANCELED, shadowOf(home).getResultCode());
		}

		MainActivity main = AppTestSupport.startMainOffline();
		main.internetPackage();
		InternetPackages internet = AppTestSupport.choose(main, R.id.g3prepaidinternet, InternetPackages.class);
		internet.findViewById(R.id.bHome).performClick();
		// InternetPackages differs: its Home sets RESULT_OK before finishing.
		assertEquals(Activity.RESULT_OK, shadowOf(internet).getResultCode());
		assertTrue(internet.isFinishing());
	}
}
