/*
 * Inflates the packages dialog layout and checks that its custom text button comes up white and
 * bold. Loading a font by file name then reports success and replaces the button's Typeface
 * object.
 */
package com.quavivik.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;

import com.quavivik.teletalk1.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextButtonCustomTest {

	@Test
	public void inflatedButtonsAreWhiteBoldAndTakeTheShippedFont() {
		Context context = RuntimeEnvironment.getApplication();
		// With a null parent the layout is built without being attached to any view.
		View dialog = LayoutInflater.from(context).inflate(R.layout.packages_dialog, null);
		TextButtonCustom button = (TextButtonCustom) dialog.findViewById(R.id.g3Packages);
		assertEquals(Color.WHITE, button.getCurrentTextColor());
		assertEquals(Typeface.BOLD, button.getTypeface().getStyle());

		Typeface bold = button.getTypeface();
		assertTrue(button.setCustomFont(context, "OpenSans-Light.ttf"));
		// assertNotSame compares identity only, so this proves a new Typeface was set, not how it
		// looks.
		assertNotSame(bold, button.getTypeface());
	}
}
