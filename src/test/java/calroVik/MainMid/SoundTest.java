package calroVik.MainMid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.SoundPool;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.lcdui.Graphics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSoundPool;

import Common.Data;
import calroVik.GameEngine.Data.GameData;

/** Setup, then the sound button, stops the music and starts it again, and says so. */
@RunWith(GameTestRunner.class)
@Config(shadows = SoundTest.Streams.class)
public class SoundTest {
	/**
	 * SoundPool as Android defines it: play returns a new stream id (not the sample id), and
	 * pause and stop act on a stream id. A looping stream sounds until it is paused or stopped.
	 */
	@Implements(SoundPool.class)
	public static class Streams extends ShadowSoundPool {
		final Map<Integer, Integer> sounding = new ConcurrentHashMap<>();
		final AtomicInteger lastStream = new AtomicInteger(1000);

		@Implementation
		protected int _play(int soundID, float left, float right, int priority, int loop, float rate) {
			super._play(soundID, left, right, priority, loop, rate);
			int stream = lastStream.incrementAndGet();
			if (loop != 0)
				sounding.put(stream, soundID);
			return stream;
		}

		@Implementation
		protected void pause(int streamID) {
			sounding.remove(streamID);
		}

		@Implementation
		protected void stop(int streamID) {
			sounding.remove(streamID);
		}

		/** Whether the background music (the first sample loaded) sounds now. */
		static boolean music(GameDriver game) {
			Streams s = Shadow.extract(game.view.soundMgr.sp);
			int bg = s.getResourcePlaybacks(R.drawable.bgmusic_sound).get(0).soundId;
			return s.sounding.containsValue(bg);
		}
	}

	static boolean label(GameDriver game, String s) {
		return Screens.shows(game, g -> {
			g.setClip(0, 0, 480, 155); // the button covers the label's foot
			g.setFont(Data.fontBold3);
			g.setColor(0xffffff);
			g.drawString(s, 90 + 30, 155 - 10, Graphics.TOP | Graphics.HCENTER);
		});
	}

	@Test
	public void soundButtonStopsAndStartsTheMusic() throws Exception {
		GameDriver game = GameDriver.launch().toMenu();
		assertTrue("music plays from the start", Streams.music(game));
		game.tap(140, 180);
		Screens.reach(game, 8);
		assertTrue(label(game, "音效开"));
		assertFalse(label(game, "音效关"));
		for (int round = 0; round < 2; round++) {
			game.tap(120, 185);
			game.run(300);
			assertFalse(GameData.IS_PLAY_SOUND);
			assertFalse("sound off stops every music stream", Streams.music(game));
			assertTrue(label(game, "音效关"));
			assertFalse(label(game, "音效开"));
			if (round == 0)
				game.savePng(new File("target/frames/setup-sound-off.png"));
			game.tap(120, 185);
			game.run(300);
			assertTrue(GameData.IS_PLAY_SOUND);
			assertTrue("sound on plays the music again", Streams.music(game));
			assertTrue(label(game, "音效开"));
		}
		assertEquals(8, GameData.nowStatus);
	}
}
