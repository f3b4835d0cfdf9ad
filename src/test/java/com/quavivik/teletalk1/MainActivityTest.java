package com.quavivik.teletalk1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.necessary.sqldb.PMSharedPrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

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
			assertEquals("" + (i + 1), ((TextView) row.findViewById(R.id.maupage_id)).getText().toString());
			assertEquals(MENU[i], ((TextView) row.findViewById(R.id.maupage_name)).getText().toString());
			ImageView icon = (ImageView) row.findViewById(R.id.manuImage);
			assertEquals(ICONS[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
		}

		ActionBar actionBar = activity.getSupportActionBar();
		assertNotNull(actionBar.getCustomView());
		assertTrue((actionBar.getDisplayOptions() & ActionBar.DISPLAY_SHOW_CUSTOM) != 0);
		assertNotNull(activity.findViewById(R.id.bDialogMenuList));

		BufferedReader asset = new BufferedReader(new InputStreamReader(activity.getAssets().open("teletalk.json")));
		StringBuilder defaultData = new StringBuilder();
		for (String line; (line = asset.readLine()) != null;) {
			defaultData.append(line);
		}
		assertEquals(defaultData.toString(), PMSharedPrefUtil.getSetting(activity, "allinfo", ""));
	}
}
