/*
 * Checks catch-baby rules by calling BabyPool.movBabies directly, one call per frame, and reading
 * the static score, time, record and save data it changes. One launch, kept in gmc, serves the
 * whole class, and newRound resets the round before each test and within one.
 */
package calroVik.MainMid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import Common.Tools;
import calroVik.GameEngine.Algorithm.GameMainAlgorithm;
import calroVik.GameEngine.CatchBabyGame.GameEngine.Algorithm.Baby;
import calroVik.GameEngine.CatchBabyGame.GameEngine.Algorithm.BabyPool;
import calroVik.GameEngine.CatchBabyGame.GameEngine.Algorithm.Pincer;
import calroVik.GameEngine.CatchBabyGame.GameEngine.Algorithm.TimeBar;
import calroVik.GameEngine.MainCanvas.GameMainCanvas;

/**
 * Catch-baby rules through BabyPool.movBabies, one frame per call, on rounds set up
 * as Catch-baby and Try again set them. The game sits on the claw screen (then on its result) and
 * no frames are drawn, so only these calls move the round.
 */
@RunWith(GameTestRunner.class)
public class CatchBabyRulesTest {
	static GameMainCanvas gmc;

	@Before
	public void newRound() {
		if (gmc == null) {
			GameDriver game = GameDriver.launch().toMenu();
			CatchBabyTest.tapButton(game, game.view.loginCatchBabyBtn);
			assertTrue(game.untilState(102));
			gmc = game.view;
		}
		// No bus level and no map task makes this a plain round, whose target the pass test finds
		// at 20000.
		GameMainAlgorithm.nowUnLockBusLevel = 0;
		GameMainAlgorithm.nowCatchBabyMapTaskIndex = -1;
		gmc.babyPool.initBabiesData();
		gmc.resetGameData();
		// The claw on its way up at y 200, as drawPincer leaves its rectangle.
		Pincer.pincerRectX = 200;
		Pincer.pincerRectY = 200;
	}

	/** The claw holds the first slot of this type, as movPincer marks a hit. */
	static Baby hold(int type) {
		// Takes the first match in slot order. Status 4 with isCatch set is the hold that
		// movBabies scores.
		for (Baby b : BabyPool.babies)
			if (b.babyType == type) {
				b.babyStatus = 4;
				b.isCatch = true;
				return b;
			}
		throw new AssertionError("no baby of type " + type);
	}

	static void frame() {
		gmc.babyPool.movBabies();
	}

	@Test
	public void aHeldBabyAddsItsScoreAndTimeEveryFrame() {
		// Row type - 1 gives the score and time a held baby adds per frame, while the clock takes
		// 100 a frame. For type 3, starting from 100 and 50000: 100 + 2 * 1000 = 2100, and 50000 +
		// 2 * (400 - 100) = 50600.
		int[][] scoreAndTime = { { 100, 300 }, { 100, 300 }, { 1000, 400 }, { 100, 500 }, { 300, 400 }, null,
				{ 400, 400 }, { 0, 0 }, { 0, 0 } };
		for (int type = 1; type <= 9; type++) {
			if (type == 6)
				continue;
			Baby b = hold(type);
			TimeBar.timeLost = 50000;
			BabyPool.babiesScore = 100;
			frame();
			frame();
			assertEquals("type " + type, 100 + 2 * scoreAndTime[type - 1][0], BabyPool.babiesScore);
			assertEquals("type " + type, 50000 + 2 * (scoreAndTime[type - 1][1] - 100), TimeBar.timeLost);
			// Let go, so that only one baby is held at a time.
			b.babyStatus = 1;
		}
		assertTrue("type 8 started double score", BabyPool.isStartDoubleScore);
		// Type 8 ran in the loop, so type 3 now scores double: 100 + 2000.
		hold(3);
		BabyPool.babiesScore = 100;
		frame();
		assertEquals(2100, BabyPool.babiesScore);
	}

	@Test
	public void theClawCatchesTheBabyItTouchesSlotZeroToo() {
		// Only slot 0 is on the floor, set on the claw's rectangle, so one movPincer call in claw
		// state 2 must hold it.
		for (Baby b : BabyPool.babies)
			b.babyStatus = 1;
		Baby first = BabyPool.babies[0];
		first.babyStatus = 3;
		first.babyMovX = Pincer.pincerRectX;
		first.babyMovY = Pincer.pincerRectY;
		Pincer.pincerState = 2;
		gmc.pincer.movPincer();
		assertEquals(4, first.babyStatus);
	}

	@Test
	public void aBombTakesScoreAndTimeOnceAndClearsTheBabiesInPlayBesideIt() {
		// In one frame the bomb takes 2000 points and 20000 time on top of the 100 a frame, and it
		// lets go. It also sends the flying slot back to its spawn point, leaving none in play.
		// The second frame costs only the 100.
		Baby bomb = hold(6);
		// Beside the claw: slot 0 in flight, and slot 1 waiting to be thrown.
		Baby flying = BabyPool.babies[0], waiting = BabyPool.babies[1];
		flying.babyStatus = 2;
		flying.babyMovX = flying.babyMovY = 200;
		flying.babyTimeCount = 9;
		waiting.babyMovX = waiting.babyMovY = 210;
		BabyPool.babyNumInGame = 2;
		BabyPool.lastThrowBabyTime = System.currentTimeMillis();
		BabyPool.babiesScore = 5000;
		TimeBar.timeLost = 50000;
		frame();
		assertEquals(3000, BabyPool.babiesScore);
		assertEquals(50000 - 100 - 20000, TimeBar.timeLost);
		assertEquals(1, bomb.babyStatus);
		assertEquals("the bomb and the flying baby left play", 0, BabyPool.babyNumInGame);
		assertEquals(1, flying.babyStatus);
		assertEquals("back at its spawn point", gmc.createBabyPoint_leftPos[0], flying.babyMovX);
		assertEquals(0, flying.babyTimeCount);
		frame();
		assertEquals(3000, BabyPool.babiesScore);
		assertEquals(50000 - 200 - 20000, TimeBar.timeLost);
	}

	@Test
	public void passAtTheTargetFailWhenTimeRunsOutRecordKeptAndSaved() {
		// A record of 0 means this round sets it. The 50 left runs out in one frame and stops at
		// 0, and the score is saved as field 0.
		BabyPool.topRecordScore = 0;
		BabyPool.isCatchBabyPass = true; // as an earlier round left it
		BabyPool.babiesScore = 19999;
		TimeBar.timeLost = 50;
		frame();
		assertFalse("time ran out below the target", BabyPool.isCatchBabyPass);
		assertEquals(0, TimeBar.timeLost);
		assertEquals(19999, BabyPool.topRecordScore);
		assertEquals("19999", Tools.readGameData()[0]);

		newRound();
		// A score equal to the target passes and is saved.
		BabyPool.babiesScore = 20000;
		frame();
		assertTrue(BabyPool.isCatchBabyPass);
		assertEquals("20000", Tools.readGameData()[0]);

		newRound();
		// A lower score keeps the record and its save.
		BabyPool.babiesScore = 500;
		TimeBar.timeLost = 50;
		frame();
		assertFalse(BabyPool.isCatchBabyPass);
		assertEquals(20000, BabyPool.topRecordScore);
		assertEquals("20000", Tools.readGameData()[0]);
	}

	@Test
	public void aBusRoundPassStoresItsBus() {
		// Bus level 2 aims at 50000. 49900 stores nothing, while 50000 stores 1 at myBus[1] and
		// saves the array as field 2.
		Arrays.fill(GameMainAlgorithm.myBus, -1);
		GameMainAlgorithm.isNowPlayCatchBabyForBus = true;
		GameMainAlgorithm.nowUnLockBusLevel = 2;
		BabyPool.babiesScore = 49900;
		frame();
		assertEquals("bus 2's round aims at 50000", -1, GameMainAlgorithm.myBus[1]);
		BabyPool.babiesScore = 50000;
		frame();
		assertEquals(1, GameMainAlgorithm.myBus[1]);
		assertEquals("-1,1,-1,-1,-1,-1", Tools.readGameData()[2]);
	}
}
