/*
 * Checks Music's playback life cycle under Robolectric's shadow media player: a clip plays once,
 * pauses, resumes and stops, ending its player. The shadow needs media info registered for the
 * clip's resource URI before Music prepares it. The test reads Music's private static mp field to
 * reach the player itself.
 */
package com.quavivik.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MusicTest {

	private static final int CLIP = 0x7f0a0001;

	@Test
	public void playsOncePausesResumesAndStops() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// MediaInfo takes a duration of 1000 ms and a preparation delay of 0, so play can start
		// without the looper being run.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + CLIP),
				new ShadowMediaPlayer.MediaInfo(1000, 0));
		Music music = new Music(context);

		Music.play(context, CLIP);
		assertTrue(music.isPlaying());
		Field field = Music.class.getDeclaredField("mp");
		field.setAccessible(true);
		MediaPlayer player = (MediaPlayer) field.get(null);
		assertFalse(player.isLooping());

		Music.pause();
		assertFalse(music.isPlaying());
		Music.resume();
		assertTrue(music.isPlaying());

		Music.stop();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
		assertFalse(music.isPlaying());
	}
}
