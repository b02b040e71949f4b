/*
 * Runs SoundPlayerUtil and a MIDP Player on Robolectric's shadow MediaPlayer, where every source
 * lasts 1000 ms and playback advances only while play idles the main looper.
 */
package javax.microedition.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.midlet.MIDlet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import Common.SoundPlayerUtil;
import calroVik.MainMid.GameTestRunner;

/** A MIDP player over Android's MediaPlayer, with a media of 1000 ms. */
@RunWith(GameTestRunner.class)
public class AndroidPlayerTest {
	static void play(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	@Test
	public void stopPausesStartGoesOnAndTheLoopCountIsPlayedOut() throws Exception {
		MIDlet.DEFAULT_ACTIVITY = Robolectric.buildActivity(Activity.class).setup().get();
		MIDlet.appContext = MIDlet.DEFAULT_ACTIVITY;
		// Every data source reports 1000 ms, which fixes the position arithmetic below.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		List<MediaPlayer> made = new ArrayList<MediaPlayer>();
		// Collects every MediaPlayer created, so the one SoundPlayerUtil made can be checked.
		ShadowMediaPlayer.setCreateListener((mp, shadow) -> made.add(mp));
		SoundPlayerUtil sound = new SoundPlayerUtil();
		sound.isOpen = 1;
		sound.initMusic(SoundPlayerUtil.MUSIC_BG, -1);
		sound.playmusic(SoundPlayerUtil.MUSIC_BG, -1);
		assertTrue("SoundPlayerUtil's track, found by its name", made.get(0).isPlaying());

		AndroidPlayer player = (AndroidPlayer) Manager.createPlayer(new ByteArrayInputStream(new byte[64]), "audio/ogg");
		player.setLoopCount(2);
		player.start();
		play(400);
		player.stop();
		play(400);
		assertFalse(player.mp.isPlaying());
		// Stop pauses: after 400 ms playing and 400 ms stopped the position stays at 400.
		assertEquals(400, player.getMediaTime());
		player.start();
		assertTrue("start after stop goes on", player.mp.isPlaying());
		play(800);
		assertTrue("the second time round", player.mp.isPlaying());
		// Resumed at 400, 800 more ms reach 1200, which with a loop count of 2 is 200 into the
		// second pass.
		assertEquals(200, player.getMediaTime());
		play(1000);
		// The second pass ends 2000 ms in, before the 2200 reached here, so playback has stopped.
		assertFalse("played twice", player.mp.isPlaying());
	}
}
