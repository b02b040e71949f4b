package calroVik.MainMid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.function.IntPredicate;

import org.junit.Test;
import org.junit.runner.RunWith;

import Common.AnimateButton;
import Common.Dialog;
import Common.Tools;
import calroVik.GameEngine.CatchBabyGame.GameEngine.Algorithm.Baby;
import calroVik.GameEngine.CatchBabyGame.GameEngine.Algorithm.BabyPool;
import calroVik.GameEngine.CatchBabyGame.GameEngine.Algorithm.Pincer;
import calroVik.GameEngine.CatchBabyGame.GameEngine.Algorithm.TimeBar;
import calroVik.GameEngine.Data.GameData;

/**
 * Menu Catch-baby, OK drops the claw on a baby, the catch adds score and time, time runs
 * out to the result screen (fail below the target, record kept and saved), Try again, back's
 * dialog: 否 goes on, 是 leaves to the menu.
 */
@RunWith(GameTestRunner.class)
public class CatchBabyTest {
	static long timeAtDrop;

	/** Taps the middle of a button once it is drawn. */
	static void tapButton(GameDriver game, AnimateButton b) {
		assertTrue(game.until(() -> b.isVisible, 3000));
		game.tap(b);
	}

	/**
	 * As a player: with the claw idle, waits until a floor baby of a type the filter takes will be
	 * under the claw when it gets down (about 17 frames), taps OK, and waits for the claw to come
	 * back up and let the baby go. True if a baby was held (the score changed).
	 */
	static boolean catchOne(GameDriver game, IntPredicate type) {
		int score = BabyPool.babiesScore;
		boolean dropped = game.until(() -> {
			if (GameData.nowStatus != 102)
				return true;
			if (Pincer.pincerState != Pincer.PINCER_INIT)
				return false;
			for (Baby b : BabyPool.babies) {
				int at = b.babyMovX + (b.babyMovDirect == 1 ? -17 : 17) * b.normal_init_speedX - Pincer.pincerMovX;
				if (b.babyStatus == 3 && type.test(b.babyType) && Math.abs(at) < 5) {
					timeAtDrop = TimeBar.timeLost;
					tapButton(game, game.view.catchBabyOKBtn);
					return true;
				}
			}
			return false;
		}, 20000);
		assertTrue(game.until(() -> GameData.nowStatus != 102 || Pincer.pincerState == Pincer.PINCER_INIT
				&& Arrays.stream(BabyPool.babies).noneMatch(b -> b.babyStatus == 4), 10000));
		return dropped && BabyPool.babiesScore != score;
	}

	@Test
	public void playARoundToItsResult() throws Exception {
		GameDriver game = GameDriver.launch().toMenu();
		tapButton(game, game.view.loginCatchBabyBtn);
		assertTrue(game.untilState(102));
		game.run(1000);
		assertEquals(20000, BabyPool.catchBabyTaskScore);
		assertTrue("the round's time runs while frames are drawn", TimeBar.timeLost < 100000);
		// One catch of a baby worth at most 400 a held frame, so the round stays under the target.
		int tries = 0;
		while (!catchOne(game, t -> t != 3 && t != 6 && t < 8))
			assertTrue(++tries < 15);
		game.savePng(new File("target/catch-102.png"));
		int score = BabyPool.babiesScore;
		assertTrue(score > 0 && score < 20000);
		assertTrue("the catch adds time", TimeBar.timeLost > timeAtDrop);

		// Shortens the round (about 1000 frames) by lowering what is left of its time.
		TimeBar.timeLost = 1000;
		assertTrue(game.untilState(111));
		game.run(1000);
		game.savePng(new File("target/catch-111-fail.png"));
		assertFalse(BabyPool.isCatchBabyPass);
		assertEquals(score, BabyPool.topRecordScore);
		assertEquals(String.valueOf(score), Tools.readGameData()[0]);

		tapButton(game, game.view.catchBabyTryBtn);
		assertTrue(game.untilState(102));
		assertEquals(0, BabyPool.babiesScore);
		assertEquals(score, BabyPool.topRecordScore);

		tapButton(game, game.view.backBtn);
		assertTrue(Dialog.isOpenDialog && GameData.isGamePause);
		long time = TimeBar.timeLost;
		game.run(300);
		assertEquals("paused under the dialog", time, TimeBar.timeLost);
		game.tap(330, 220); // 否
		game.run(500);
		assertTrue(!Dialog.isOpenDialog && GameData.nowStatus == 102 && TimeBar.timeLost < time);
		tapButton(game, game.view.backBtn);
		game.tap(150, 220); // 是
		assertTrue(game.untilState(100));
	}
}
