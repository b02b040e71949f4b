package calroVik.MainMid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import calroVik.GameEngine.Data.GameData;
import calroVik.GameEngine.MainCanvas.GameMainCanvas;

/**
 * The host pauses, stops, restarts and resumes the activity. Pause halts the game loop
 * and resume lets it go on; stop silences the music, and it plays again if sound is on.
 */
@RunWith(GameTestRunner.class)
@Config(shadows = SoundTest.Streams.class)
public class AppLifecycleTest {
	static boolean loopRuns(GameDriver game) {
		int count = GameMainCanvas.gameCount;
		return game.until(() -> GameMainCanvas.gameCount != count, 3000);
	}

	@Test
	public void pauseHaltsStopSilencesResumeGoesOn() {
		GameDriver game = GameDriver.launch().toMenu();
		assertTrue(SoundTest.Streams.music(game));

		game.controller.pause();
		assertFalse(GameData.IS_GAME_RUN);
		int count = GameMainCanvas.gameCount;
		game.run(600);
		assertEquals("a paused game stands still", count, GameMainCanvas.gameCount);
		game.controller.resume();
		assertTrue("resume lets it go on", loopRuns(game));

		for (boolean sound : new boolean[] { true, false }) {
			game.controller.pause().stop();
			assertFalse("stop silences the music", SoundTest.Streams.music(game));
			game.controller.restart();
			assertTrue("restart lets the loop run", GameData.IS_GAME_RUN);
			game.controller.resume();
			assertTrue(loopRuns(game));
			assertEquals("the music comes back only if sound is on", sound, SoundTest.Streams.music(game));
			if (sound) {
				game.tap(140, 180); // Setup, then sound off
				Screens.reach(game, 8);
				game.tap(120, 185);
				assertFalse(GameData.IS_PLAY_SOUND);
			}
		}
	}
}
