/*
 * Takes a screenshot of the launch screen after about seven and a half seconds of clock, for a
 * person to look at rather than to assert on. It points the API at a URL, builds MainActivity
 * through setup, advances time with AppTestSupport.runFor and draws the decor view into a bitmap.
 */
package com.quavivik.teletalk1;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.quavivik.utils.levelSheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The host's part: starts MainActivity as the launcher does, lets it run a few seconds of its
 * clock and writes a screenshot to target/. Named so that a plain test run skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h840dp")
public class AppStart {

	@Test
	public void start() throws Exception {
		// Set before setup so that a refresh started at launch goes to this URL; the api.url
		// property overrides the fallback.
		levelSheet.liveUrl = System.getProperty("api.url", "http://127.0.0.1:1/service/api?");
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		AppTestSupport.runFor(Duration.ofMillis(7500));
		View screen = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		File png = new File("target/app-start.png");
		FileOutputStream out = new FileOutputStream(png);
		// PNG is lossless, so the quality argument of 100 has no effect.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Screenshot: " + png.getAbsolutePath());
	}
}
