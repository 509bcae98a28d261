/*
 * Checks that PlayerServer plays the right sound through its own SoundPool and passes the stream
 * volume on to each playback. The test reads the private pool by reflection so it can shadow it,
 * plays once at the current music volume, raises the volume by 2, plays again, and then runs stop
 * and release to show they do not throw after playing.
 */
package com.garberia.guandilingqian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class PlayerServerTest {

	@Test
	public void playsRightSoundAtTheSetVolume() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		PlayerServer player = new PlayerServer(context);
		// soundPool is private, so reflection is the only way to reach it and wrap it in its
		// shadow.
		Field field = PlayerServer.class.getDeclaredField("soundPool");
		field.setAccessible(true);
		ShadowSoundPool pool = shadowOf((SoundPool) field.get(player));
		// The starting volume comes from the music stream, the volume the first play is expected
		// to use.
		int volume = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE))
				.getStreamVolume(AudioManager.STREAM_MUSIC);

		player.playSound(1);
		player.pause();
		player.setStreamVolume(volume + 2);
		player.playSound(1);
		player.stop();
		player.release();

		assertTrue(pool.wasResourcePlayed(R.raw.right));
		List<ShadowSoundPool.Playback> plays = pool.getResourcePlaybacks(R.raw.right);
		// The two playbacks come in order: the first at the starting volume, and the second at
		// volume + 2, after setStreamVolume.
		assertEquals(volume, plays.get(0).leftVolume, 0);
		assertEquals(volume + 2, plays.get(1).rightVolume, 0);
	}
}
