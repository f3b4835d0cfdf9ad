/*
 * Tests MainActivity launched offline. It checks the nine-row menu, the custom action bar and the
 * saving of the bundled JSON asset as default data under allinfo. It covers menu dispatch to
 * dialogs, screens and a call, along with the scroll arrows, the popup menu, the share links, the
 * FnF SMS prefill and the help screen. It also covers the rotating banner and its fallback image.
 * Banner tests reset Picasso first and run the clock in five-second steps, the interval at which
 * the banner turns.
 */
package com.quavivik.teletalk1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.necessary.sqldb.PMSharedPrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * MENU and ICONS follow the menu rows by index: row i shows number i+1, MENU[i] and ICONS[i].
	 */
	static final String[] MENU = { "Voice Package", "Internet/Data Packages", "FnF", "Package Migration", "VAS",
			"Customer Services", "Others", "About Teletalk", "Help Line" };
	static final int[] ICONS = { R.drawable.packages_icon, R.drawable.internet_package_icon, R.drawable.fnf_icon,
			R.drawable.package_migration_icon, R.drawable.vas_icon, R.drawable.customar_care_icon,
			R.drawable.contact_icon, R.drawable.about, R.drawable.helpline };

	@Test
	public void launcherShowsMenuActionBarAndSavesDefaultData() throws Exception {
		MainActivity activity = AppTestSupport.startMainOffline();

		ListView menu = (ListView) activity.findViewById(R.id.listView);
		assertEquals(9, menu.getAdapter().getCount());
		for (int i = 0; i < 9; i++) {
			View row = menu.getAdapter().getView(i, null, menu);
			assertEquals("" + (i + 1), AppTestSupport.text(row, R.id.maupage_id));
			assertEquals(MENU[i], AppTestSupport.text(row, R.id.maupage_name));
			ImageView icon = (ImageView) row.findViewById(R.id.manuImage);
			// getCreatedFromResId gives the drawable resource the icon came from, so icons are
			// compared by id and not by pixels.
			assertEquals(ICONS[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
		}

		ActionBar actionBar = activity.getSupportActionBar();
		assertNotNull(actionBar.getCustomView());
		// The DISPLAY_SHOW_CUSTOM flag must also be set, since a custom view alone is not
		// displayed.
		assertTrue((actionBar.getDisplayOptions() & ActionBar.DISPLAY_SHOW_CUSTOM) != 0);
		assertNotNull(activity.findViewById(R.id.bDialogMenuList));

		BufferedReader asset = new BufferedReader(new InputStreamReader(activity.getAssets().open("teletalk.json")));
		StringBuilder defaultData = new StringBuilder();
		// The asset's lines are joined without line breaks, so the saved value must have been
		// built the same way to match.
		for (String line; (line = asset.readLine()) != null;) {
			defaultData.append(line);
		}
		assertEquals(defaultData.toString(), PMSharedPrefUtil.getSetting(activity, "allinfo", ""));
	}

	@Test
	public void menuRowsDispatchOnTheirIds() throws Exception {
		MainActivity activity = AppTestSupport.startMainOffline();
		ListView menu = (ListView) activity.findViewById(R.id.listView);
		// The first three rows open dialogs rather than screens, and each dialog is told apart by
		// a button only it has.
		int[] dialogButtons = { R.id.g3Packages, R.id.g2prepaidinternet, R.id.fnf_add };
		for (int i = 0; i < 3; i++) {
			AppTestSupport.clickRow(menu, i);
			assertNotNull(ShadowDialog.getLatestDialog().findViewById(dialogButtons[i]));
		}
		// Rows 3 to 7 fire Intents for these screens in this order; getNextStartedActivity takes
		// each Intent off the queue, so each row is checked against its own.
		Class<?>[] screens = { packageMigration.class, ValueAddedService.class, CustomerCare.class, UsefulInfo.class,
				TeletalkInfo.class };
		for (int i = 0; i < screens.length; i++) {
			AppTestSupport.clickRow(menu, 3 + i);
			assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
		// The last row places a call directly with ACTION_CALL.
		AppTestSupport.clickRow(menu, 8);
		Intent call = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:121", call.getDataString());
	}

	@Test
	@Config(qualifiers = "w360dp-h400dp")
	public void arrowsFollowTheScrollPosition() throws Exception {
		MainActivity activity = AppTestSupport.startMainOffline();
		ListView menu = (ListView) activity.findViewById(R.id.listView);
		View up = activity.findViewById(R.id.ivUpArrow);
		View down = activity.findViewById(R.id.ivDownArrow);
		assertEquals(View.GONE, up.getVisibility());
		assertEquals(View.VISIBLE, down.getVisibility());

		// Selecting the last row scrolls to the end, and idle lets the posted layout and scroll
		// work run before the arrows are read.
		menu.setSelection(8);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, up.getVisibility());
		assertEquals(View.GONE, down.getVisibility());
	}

	@Test
	public void popupMenuClosesAndRunsTheChosenEntry() throws Exception {
		MainActivity activity = AppTestSupport.startMainOffline();
		activity.findViewById(R.id.bDialogMenuList).performClick();
		Dialog popup = ShadowDialog.getLatestDialog();
		ListView entries = (ListView) popup.findViewById(R.id.lvDialogMenuList);
		assertEquals(9, entries.getAdapter().getCount());

		// Entry 5 matches MENU[5]; the popup must be closed by the time its CustomerCare Intent is
		// followed.
		AppTestSupport.clickRow(entries, 5);
		assertTrue(!popup.isShowing());
		AppTestSupport.follow(activity, CustomerCare.class);
	}

	@Test
	public void shareIconsOpenTheirLinks() throws Exception {
		MainActivity activity = AppTestSupport.startMainOffline();
		int[] icons = { R.id.ivFacebookShare, R.id.ivTeletalkShare, R.id.ivYoutubeShare };
		List<String> links = new ArrayList<String>();
		for (int icon : icons) {
			activity.findViewById(icon).performClick();
			Intent view = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			links.add(view.getDataString());
		}
		assertEquals("[https://www.facebook.com/examplecarrier/, http://www.carrier.example/, "
				+ "https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID]", links.toString());
	}

	@Test
	public void fnfActionsPrefillSmsOrCall() throws Exception {
		MainActivity activity = AppTestSupport.startMainOffline();
		int[] actions = { R.id.fnf_add, R.id.fnf_delete, R.id.fnf_check };
		// Each action prefills an SMS to the same number with its own verb before the placeholder
		// number; the change action places a call instead.
		String[] texts = { "Add 0155XXXXXXXX", "del 0155XXXXXXXX", "see 0155XXXXXXXX" };
		for (int i = 0; i < actions.length; i++) {
			// fnfService reopens the FnF dialog for each action, because getLatestDialog is the
			// SMS popup after a click.
			activity.fnfService();
			ShadowDialog.getLatestDialog().findViewById(actions[i]).performClick();
			AppTestSupport.assertOpensSms(activity, ShadowDialog.getLatestDialog(), "363", texts[i]);
		}
		activity.fnfService();
		ShadowDialog.getLatestDialog().findViewById(R.id.fnf_change).performClick();
		assertEquals("tel:1515", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void helpScreenShowsAddressAndCallsBothNumbers() throws Exception {
		MainActivity activity = AppTestSupport.startMainOffline();
		activity.help();
		help screen = AppTestSupport.follow(activity, help.class);
		TextView address = (TextView) screen.findViewById(R.id.address);
		assertTrue(address.getText().toString().startsWith("Head Office"));

		screen.findViewById(R.id.helpLineButton).performClick();
		assertEquals("tel:121", shadowOf(screen).getNextStartedActivity().getDataString());
		screen.findViewById(R.id.othersButton).performClick();
		assertEquals("tel:01500000000", shadowOf(screen).getNextStartedActivity().getDataString());

		// A new help screen is opened for each button, so that Back and Home are each shown to
		// finish a screen on their own.
		for (int button : new int[] { R.id.bBack, R.id.bHome }) {
			activity.help();
			help closing = AppTestSupport.follow(activity, help.class);
			closing.findViewById(button).performClick();
			assertTrue(closing.isFinishing());
		}
	}

	@Test
	public void bannerRotatesEveryFiveSecondsUntilStopped() throws Exception {
		AppTestSupport.resetPicasso();
		ActivityController<MainActivity> controller = AppTestSupport.launchMainOffline();
		ImageView banner = (ImageView) controller.get().findViewById(R.id.ivDPAdvertise);
		// Three five-second runs give three turns of the two-banner default list, wrapping from
		// the second banner back to the first.
		for (int i = 0; i < 3; i++) {
			AppTestSupport.runFor(Duration.ofSeconds(5));
		}
		assertEquals("[file:///android_asset/banner1.png, file:///android_asset/banner2.png, "
				+ "file:///android_asset/banner1.png]", AppTestSupport.bannerLinks().toString());
		// Picasso loads on its own threads, so the clock runs until an image arrives, up to 10 s;
		// 480 is the intrinsic width the loaded asset reports.
		AppTestSupport.runUntil(() -> banner.getDrawable() != null, 40);
		assertEquals(480, banner.getDrawable().getIntrinsicWidth());

		int turns = AppTestSupport.bannerLinks().size();
		// After pause and stop, ten more seconds must log no further turn, so the rotation ends no
		// later than onStop.
		controller.pause().stop();
		AppTestSupport.runFor(Duration.ofSeconds(10));
		assertEquals(turns, AppTestSupport.bannerLinks().size());
	}

	@Test
	public void failedBannerShowsTheDefaultImage() throws Exception {
		AppTestSupport.resetPicasso();
		// Saved data with one banner at an asset that does not exist makes the image load fail.
		PMSharedPrefUtil.setSetting(RuntimeEnvironment.getApplication(), "allinfo",
				"{\"status\":\"1\",\"images\":[{\"imageUrl\":\"file:///android_asset/missing.png\"}]}");
		MainActivity activity = AppTestSupport.startMainOffline();
		AppTestSupport.runFor(Duration.ofSeconds(5));
		assertEquals("[file:///android_asset/missing.png]", AppTestSupport.bannerLinks().toString());
		ImageView banner = (ImageView) activity.findViewById(R.id.ivDPAdvertise);
		AppTestSupport.runUntil(() -> banner.getDrawable() != null, 40);
		// The fallback is recognised by the drawable resource it was created from.
		assertEquals(R.drawable.teletalkgicon, shadowOf(banner.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void noBannerLinksShowTheDefaultImage() throws Exception {
		// An empty array, a JSON null and a single empty link each leave no image to load, yet
		// each launch logs one turn with an empty link, giving the three empty entries checked at
		// the end.
		for (String images : new String[] { "[]", "null", "[{\"imageUrl\":\"\"}]" }) {
			PMSharedPrefUtil.setSetting(RuntimeEnvironment.getApplication(), "allinfo",
					"{\"status\":\"1\",\"images\":" + images + "}");
			ActivityController<MainActivity> controller = AppTestSupport.launchMainOffline();
			AppTestSupport.runFor(Duration.ofSeconds(5));
			ImageView banner = (ImageView) controller.get().findViewById(R.id.ivDPAdvertise);
			assertEquals(R.drawable.teletalkgicon, shadowOf(banner.getDrawable()).getCreatedFromResId());
			// Stopping each activity ends its rotation, so it logs no turns while the next launch
			// runs.
			controller.pause().stop();
		}
		assertEquals("[, , ]", AppTestSupport.bannerLinks().toString());
	}
}
