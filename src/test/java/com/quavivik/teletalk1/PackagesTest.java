/*
 * Tests the packages and internet packages dialogs of MainActivity and the list screens they open
 * from the bundled default data. It checks which kind each button passes in the Intent, what each
 * row shows and which empty fields are hidden. It also covers how the Send, Call and code buttons
 * act and how Home returns RESULT_OK so MainActivity closes its dialog. Finally, it checks the
 * alerts shown when a kind has no data.
 */
package com.quavivik.teletalk1;

import static com.quavivik.teletalk1.AppTestSupport.row;
import static com.quavivik.teletalk1.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.necessary.sqldb.PMSharedPrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The packages and internet packages dialogs of the main menu and the lists they open.
 */
@RunWith(RobolectricTestRunner.class)
public class PackagesTest {

	/**
	 * Opens the packages dialog on main, taps button and returns the Packages screen built from
	 * the fired Intent.
	 */
	private static Packages openPackages(MainActivity main, int button) {
		main.packages();
		return AppTestSupport.choose(main, button, Packages.class);
	}

	@Test
	public void dialogButtonsOpenTheirKindOfPackages() throws Exception {
		MainActivity main = AppTestSupport.startMainOffline();
		// buttons, kinds and firstNames line up by index: each button must pass its kind as the
		// packages extra, and the default data holds two packages of each kind.
		int[] buttons = { R.id.g3Packages, R.id.prepaidPackages, R.id.postpaidPackages, R.id.corporatePackages };
		String[] kinds = { "3G", "prepaid", "postpaid", "corporate" };
		String[] firstNames = { "Smart 3G", "Classic Prepaid", "Regular Postpaid", "Corporate Gold" };
		for (int i = 0; i < buttons.length; i++) {
			Packages screen = openPackages(main, buttons[i]);
			assertEquals(kinds[i], screen.getIntent().getStringExtra("packages"));
			assertEquals(2, ((ListView) screen.findViewById(R.id.package_list)).getAdapter().getCount());
			assertEquals(firstNames[i], text(row(screen, R.id.package_list, 0), R.id.PackagesName));
		}
	}

	@Test
	public void packageRowShowsFieldsAndHidesEmptyOnes() throws Exception {
		Packages screen = openPackages(AppTestSupport.startMainOffline(), R.id.g3Packages);
		// Row 0 has every field filled and row 1 only some; a field without a value has its whole
		// layout hidden instead of shown empty.
		View full = row(screen, R.id.package_list, 0);
		assertEquals("Tk 0.50/min", text(full, R.id.PackagesOnnetVoice));
		assertEquals("Tk 1.00/min", text(full, R.id.PackagesOnnetVideo));
		assertEquals("Available", text(full, R.id.PackagesRoaming));
		assertEquals(View.VISIBLE, full.findViewById(R.id.packagesOnnetVideo_layout).getVisibility());

		View sparse = row(screen, R.id.package_list, 1);
		int[] hidden = { R.id.packagesOnnetVideo_layout, R.id.packagesFun_pack_layout, R.id.packagesMobile_tv_layout,
				R.id.packagesSecurityDepositeLayout, R.id.packagesRoaming_layout, R.id.packagesRechargeBonuslayout };
		for (int id : hidden) {
			assertEquals(View.GONE, sparse.findViewById(id).getVisibility());
		}
		// The sparse row's offnet voice line stays visible, so hiding works per field and not per
		// row.
		assertEquals(View.VISIBLE, sparse.findViewById(R.id.packagesOffnetVoice_layout).getVisibility());
	}

	@Test
	public void sendOpensSmsAndCorporateCalls() throws Exception {
		MainActivity main = AppTestSupport.startMainOffline();
		Packages screen = openPackages(main, R.id.prepaidPackages);
		// The same subscription view reads Send for SMS packages and Call for corporate ones.
		View send = row(screen, R.id.package_list, 0).findViewById(R.id.PackagesSubscription);
		assertEquals("Send", ((TextView) send).getText().toString());
		send.performClick();
		// Send opens the SMS popup prefilled with the row's number and code.
		AppTestSupport.assertOpensSms(screen, ShadowDialog.getLatestDialog(), "111", "PRE1");

		Packages corporate = openPackages(main, R.id.corporatePackages);
		View call = row(corporate, R.id.package_list, 0).findViewById(R.id.PackagesSubscription);
		assertEquals("Call", ((TextView) call).getText().toString());
		call.performClick();
		Intent dial = shadowOf(corporate).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, dial.getAction());
		assertEquals("tel:121", dial.getDataString());
	}

	@Test
	public void homeReturnsOkAndMainClosesItsDialog() throws Exception {
		MainActivity main = AppTestSupport.startMainOffline();
		Packages screen = openPackages(main, R.id.postpaidPackages);
		// The packages dialog stays open behind the screen it launched.
		Dialog packagesDialog = ShadowDialog.getLatestDialog();
		assertTrue(packagesDialog.isShowing());

		screen.findViewById(R.id.bHome).performClick();
		assertTrue(screen.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		// Robolectric does not deliver activity results by itself, so the result is handed to main
		// by hand, and main must then close the dialog.
		shadowOf(main).receiveResult(screen.getIntent(), Activity.RESULT_OK, shadowOf(screen).getResultIntent());
		assertFalse(packagesDialog.isShowing());
	}

	@Test
	public void emptyKindShowsNoDataAlert() {
		// Saved data with status and msg but no package lists leaves every kind empty.
		PMSharedPrefUtil.setSetting(RuntimeEnvironment.getApplication(), "allinfo", "{\"status\":\"1\",\"msg\":\"OK\"}");
		// The screen is built straight from an Intent without MainActivity, so only the saved data
		// decides what it shows.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Packages.class).putExtra("packages", "3G");
		Robolectric.buildActivity(Packages.class, intent).setup();
		assertEquals("No data available", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

		intent = new Intent(RuntimeEnvironment.getApplication(), InternetPackages.class).putExtra("internet", "3Gprepaid");
		Robolectric.buildActivity(InternetPackages.class, intent).setup();
		// InternetPackages shows its own alert, checked here by its title.
		assertEquals("Package Internet", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	@Test
	public void internetButtonsOpenTheirPackagesWithSmsCodes() throws Exception {
		MainActivity main = AppTestSupport.startMainOffline();
		int[] buttons = { R.id.g2prepaidinternet, R.id.g2postpaidinternet, R.id.g3prepaidinternet,
				R.id.g3postpaidinternet, R.id.corporatePrepaidInternet, R.id.corporatePostpaidInternet };
		// keys are the internet extras each button must pass, in button order, and volumes are the
		// data volumes of each list's first row.
		String[] keys = { "2Gprepaid", "2Gpostpaid", "3Gprepaid", "3Gpostpais", "corporatePrepaid", "corporatePostpaid" };
		String[] volumes = { "100 MB", "500 MB", "2 GB", "5 GB", "3 GB", "15 GB" };
		for (int i = 0; i < buttons.length; i++) {
			main.internetPackage();
			InternetPackages screen = AppTestSupport.choose(main, buttons[i], InternetPackages.class);
			assertEquals(keys[i], screen.getIntent().getStringExtra("internet"));
			assertEquals(volumes[i], text(row(screen, R.id.internetPackage_list, 0), R.id.internetPackage_datavolume));
		}

		main.internetPackage();
		InternetPackages screen = AppTestSupport.choose(main, R.id.g3prepaidinternet, InternetPackages.class);
		View first = row(screen, R.id.internetPackage_list, 0);
		assertEquals("Up to 2 Mbps", text(first, R.id.internetPackage_speed));
		assertEquals("Tk 200", text(first, R.id.internetPackage_taka));
		assertEquals("30 days", text(first, R.id.internetPackage_days));
		assertEquals("5000", text(first, R.id.internetPackage_sendTo));
		// The code button opens the SMS popup addressed to the row's send-to number with the row's
		// code as text.
		first.findViewById(R.id.internetPackage_code).performClick();
		AppTestSupport.assertOpensSms(screen, ShadowDialog.getLatestDialog(), "5000", "G2GB");
	}

	@Test
	public void manuallyActivatedCodeIsDisabled() throws Exception {
		MainActivity main = AppTestSupport.startMainOffline();
		main.internetPackage();
		InternetPackages screen = AppTestSupport.choose(main, R.id.g2postpaidinternet, InternetPackages.class);
		// In the 2G postpaid list, row 0 has an enabled code button, while row 1 reads Activated
		// Manually and its button is disabled.
		assertTrue(row(screen, R.id.internetPackage_list, 0).findViewById(R.id.internetPackage_code).isEnabled());
		View manual = row(screen, R.id.internetPackage_list, 1).findViewById(R.id.internetPackage_code);
		assertEquals("Activated Manually", ((TextView) manual).getText().toString());
		assertFalse(manual.isEnabled());
	}
}
