/*
 * Drives the real game once past its menu, then sets the game's static state directly and runs
 * GameMainAlgorithm steps to check the rules of play. The tests cover what customers pay and
 * score, where shops and facilities may be built and upgraded, when a new day may start, how a
 * city is passed and unlocks the next, how a day's crowd splits, and which bus image a day uses.
 * Each test calls launched first; the launched game is shared by all tests, so each test reloads
 * the city and day data it relies on.
 */
package calroVik.GameEngine.Algorithm;

import static calroVik.GameEngine.Algorithm.GameMainAlgorithm.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Graphics;

import org.junit.Test;
import org.junit.runner.RunWith;

import Common.SpriteEX;
import calroVik.GameEngine.Data.GameData;
import calroVik.GameEngine.Data.ImageResMgr;
import calroVik.GameEngine.MainCanvas.GameMainCanvas;
import calroVik.MainMid.GameDriver;
import calroVik.MainMid.GameTestRunner;

/** The rules of play on the game's own state, after a launch to the map screen. */
@RunWith(GameTestRunner.class)
public class GameRulesTest {
	/**
	 * Static, so one launched game serves every test; launched fills both fields once.
	 */
	static GameDriver game;
	static GameMainAlgorithm gma;

	/**
	 * Synchronized with a null check, so the game launches only once whichever test runs first.
	 */
	static synchronized void launched() {
		if (game != null)
			return;
		game = GameDriver.launch().toMenu();
		// Taps the menu at (100, 137), then waits on the status and image-loaded flags with a
		// limit of 20000 passed to until.
		game.tap(100, 137);
		assertTrue(game.until(() -> GameData.nowStatus == 103 && GameData.isFinishLoadImg, 20000));
		gma = game.view.gma;
	}

	/** Draws the play screen once, which places the buildings and facilities as play does. */
	static void draw() {
		game.view.drawPlayGame(new Graphics(new Canvas(Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888))));
	}

	/** Beijing's first day cut to one customer, with a ready building of type in slot 1 (none if -1). */
	static Role customer(int type, boolean male, int preferences, int cash) throws Exception {
		// Reloads city 0 and day 0, then keeps only the first role, so moveRoles moves a single
		// customer.
		gma.loadCityData(0);
		gma.loadDayData(0);
		Role r = gma.rolePool.roles[0];
		gma.rolePool.roles = new Role[] { r };
		if (type >= 0) {
			// Puts the shop type in slot 1 and sets its state to 3, the state the build test
			// reaches once construction ends. It then places the customer where one move takes
			// them into that shop.
			buildings_Now[1] = type;
			buildings_Normal[type].nowState = 3;
			r.movX = 60 - 15;
			r.movY = 120;
		}
		r.sex = male;
		// Preference 0 is none, 1 a male gourmet and 2 a female gourmet, as the crowd test counts
		// them.
		r.preferences = (byte) preferences;
		r.nowCash = cash;
		return r;
	}

	/** One frame of play; checks what the customer paid (money and total alike), scored, kept and felt. */
	static void pays(String what, Role r, int paid, int score, int cash, int mood) {
		// Draws first so the buildings are placed before the move, then snapshots the counters so
		// only this one move's changes are compared.
		draw();
		int money = nowMoney, total = nowTotalMoney, score0 = nowScore;
		gma.moveRoles();
		assertEquals(what + ": paid", paid, nowMoney - money);
		assertEquals(what + ": total", paid, nowTotalMoney - total);
		assertEquals(what + ": score", score, nowScore - score0);
		assertEquals(what + ": cash left", cash, r.nowCash);
		assertEquals(what + ": mood", mood, r.moodValue);
	}

	@Test
	public void aCustomerPaysAndScoresByPropertyAndPreference() throws Exception {
		launched();
		int dress = 0, electric = 1, kfc = 2; // properties 4 (women), 3 (men), 2 (restaurant)
		assertEquals(4, buildings_Normal[dress].buildProperty);
		assertEquals(3, buildings_Normal[electric].buildProperty);
		assertEquals(2, buildings_Normal[kfc].buildProperty);
		// a is the shop's level-0 attract value. A matching customer pays a + a / 2, so with a at
		// 20 they pay 30, score 30 and keep 70 of 100.
		int a = buildings_Normal[electric].attactValue[0];
		pays("man at property 3", customer(electric, true, 0, 100), a + a / 2, a + a / 2, 100 - a - a / 2, 0);
		// A customer who does not match the property pays only a.
		pays("woman at property 3", customer(electric, false, 0, 100), a, a, 100 - a, 0);
		a = buildings_Normal[kfc].attactValue[0];
		// A male gourmet gets the bonus at the restaurant (property 2), and a plain man does not.
		pays("male gourmet at property 2", customer(kfc, true, 1, 100), a + a / 2, a + a / 2, 100 - a - a / 2, 0);
		pays("man at property 2", customer(kfc, true, 0, 100), a, a, 100 - a, 0);
		// When cash runs out inside the bonus price, the customer pays all their cash and still
		// scores a + a / 2 + 50, with mood 50. With a at 20: cash 23, pays 23, scores 80.
		pays("female gourmet whose cash runs out in the bonus", customer(kfc, false, 2, a + 3), a + 3,
				a + a / 2 + 50, 0, 50);
		a = buildings_Normal[dress].attactValue[0];
		pays("woman at property 4", customer(dress, false, 0, 100), a + a / 2, a + a / 2, 100 - a - a / 2, 0);
		pays("man at property 4", customer(dress, true, 0, 100), a, a, 100 - a, 0);
		// A woman with less cash than even the base price also pays it all and gets the full score
		// plus 50, with mood 50.
		pays("woman with less cash than the price", customer(dress, false, 0, a - 4), a - 4, a + a / 2 + 50, 0, 50);
		// the coin rising over the shop is the coin slot the visit took: slot 1 here, for a shop of type 2
		java.util.Arrays.fill(GameMainCanvas.coinStatusSet, false);
		// Only slot 0 is marked busy, so the visit must take slot 1.
		GameMainCanvas.coinStatusSet[0] = true;
		a = buildings_Normal[kfc].attactValue[0];
		pays("man at property 2, coin", customer(kfc, true, 0, 100), a, a, 100 - a, 0);
		assertEquals(kfc, GameMainCanvas.coinBuildingSet[1]);
		draw();
		int y = GameMainCanvas.coinSprite[1].posY;
		draw();
		// Each draw raises the coin by 8 pixels.
		assertEquals(y - 8, GameMainCanvas.coinSprite[1].posY);
		java.util.Arrays.fill(GameMainCanvas.coinStatusSet, false);

		int ice = facilities_Normal[2].attactValue;
		// Rows are facility type, starting cash and expected payment. The chair (type 0) is free;
		// the icebox (type 2) takes its attract value, or all the cash when that is less.
		for (int[] v : new int[][] { { 0, 0, 0 }, { 2, ice + 3, ice }, { 2, ice - 1, ice - 1 } }) { // type, cash, paid
			Role r = customer(-1, true, 0, v[1]);
			// Builds the facility of that type in slot 3 before the customer is moved next to it.
			gma.updateFacility(v[0], 3);
			draw();
			r.movX = 180 + Facility.FACILITY_POS[v[0]][0] - 2;
			r.movY = Facility.FACILITY_POS[v[0]][1] - 8;
			// Every facility visit scores 50 and sets mood 50, and the customer is marked as
			// having been inside.
			pays(v[0] == 0 ? "chair" : "icebox, with cash " + v[1], r, v[2], 50, v[1] - v[2], 50);
			assertTrue(r.isHaveInFacility);
		}
	}

	@Test
	public void whereShopsAndFacilitiesMayBeBuiltAndUpgraded() throws Exception {
		launched();
		// Makes city 0 the furthest reached and offers building 0 in the first available slot.
		nowCityInChooseMap = 0;
		gma.loadCityData(0); // Beijing: dress shop and electric shop, the chair
		availableBuildingsIndexSet[0] = 0;
		// Arguments are shop type, then slot.
		assertTrue(gma.isCanConstructBuilding(0, 2));
		assertFalse("not chosen for the city", gma.isCanConstructBuilding(1, 2));
		availableBuildingsIndexSet[1] = 2;
		assertFalse("not unlocked", gma.isCanConstructBuilding(2, 2));
		// One short of the level-0 price blocks construction.
		nowMoney = buildings_Normal[0].price[0] - 1;
		assertFalse("money", gma.isCanConstructBuilding(0, 2));
		nowMoney = 1000;
		// Building takes price[0] and leaves the shop in state 1 until the build time passes.
		gma.updateBuilding(0, 2);
		assertEquals(1000 - buildings_Normal[0].price[0], nowMoney);
		assertEquals(1, buildings_Normal[0].nowState);
		assertFalse("one slot per shop type", gma.isCanConstructBuilding(0, 3));
		availableBuildingsIndexSet[1] = 1;
		assertFalse("slot taken", gma.isCanConstructBuilding(1, 2));
		assertTrue(gma.isCanConstructBuilding(1, 3));

		assertFalse("still being built", gma.isCanUpdateBuilding(0));
		// Moves the start time back by a whole build time, so buildProcess sees the build finished
		// and sets state 3.
		buildings_Normal[0].buildStartTime -= buildings_Normal[0].buildTime[0];
		gma.buildProcess();
		assertEquals(3, buildings_Normal[0].nowState);
		// An upgrade needs price[1], nobody inside and a finished building.
		nowMoney = buildings_Normal[0].price[1] - 1;
		assertFalse("money", gma.isCanUpdateBuilding(0));
		nowMoney = buildings_Normal[0].price[1];
		buildings_Normal[0].buildingInPeople_Now = 1;
		assertFalse("someone inside", gma.isCanUpdateBuilding(0));
		buildings_Normal[0].buildingInPeople_Now = 0;
		assertTrue(gma.isCanUpdateBuilding(0));
		gma.updateBuilding(0, 2);
		assertEquals(0, nowMoney);
		assertEquals(2, buildings_Normal[0].buildingLevel_Now);
		// Level 3 is the top, so even with 10000 in hand and a ready building there is no upgrade.
		buildings_Normal[0].buildingLevel_Now = 3;
		buildings_Normal[0].nowState = 3;
		nowMoney = 10000;
		assertFalse("top level", gma.isCanUpdateBuilding(0));

		// Arguments are facility type, then slot.
		assertFalse("acoustics not permitted in Beijing", gma.isCanConstructFacility(1, 2));
		assertFalse("bus stop not permitted in Beijing", gma.isCanConstructFacility(3, 0));
		nowMoney = facilities_Normal[0].price - 1;
		assertFalse("money", gma.isCanConstructFacility(0, 2));
		// With twice the price in hand, building takes exactly one price.
		nowMoney = facilities_Normal[0].price * 2;
		gma.updateFacility(0, 2);
		assertEquals(facilities_Normal[0].price, nowMoney);
		assertFalse("slot taken", gma.isCanConstructFacility(0, 2));
		assertTrue("a facility type may fill several slots", gma.isCanConstructFacility(0, 5));
		gma.loadCityData(4); // Mumbai permits the bus stop
		assertTrue(gma.isCanConstructFacility(3, 0));
		assertFalse("bus stop only in slot 0", gma.isCanConstructFacility(3, 1));
	}

	@Test
	public void nextDayOnlyOnceTheDaysCustomersHavePassed() throws Exception {
		launched();
		gma.loadCityData(0);
		// The first day may start even before any customers have passed.
		isAllRolePass = false;
		assertTrue("the first day", gma.isCanNextDay());
		gma.loadDayData(0);
		gma.moveRoles();
		assertFalse(isAllRolePass);
		assertFalse("customers still walking", gma.isCanNextDay());
		// x 481 puts every customer past the 480-pixel-wide play screen, so the next move counts
		// all of them as gone.
		for (Role r : gma.rolePool.roles)
			r.movX = 481;
		gma.moveRoles();
		assertTrue(gma.isCanNextDay());
		// A second call fails straight after a success: only one new day per passed day.
		assertFalse("once per day", gma.isCanNextDay());
		// On the last day, no next day is allowed even after every customer has passed.
		gma.loadDayData(nowTotalDays - 1);
		isAllRolePass = true;
		assertFalse("no day after the last", gma.isCanNextDay());
	}

	/** Plays the last day of city to its end, with total money against the goal. */
	static void finish(int city, int furthest, int total) throws Exception {
		// furthest sets how far the map is unlocked; city is the one being played.
		nowCityInChooseMap = furthest;
		nowSelectCityMapIndex = (short) city;
		gma.loadCityData(city);
		gma.loadDayData(nowTotalDays - 1);
		for (Role r : gma.rolePool.roles)
			r.movX = 481;
		// Total money is set relative to the goal: -1 is one short and 0 meets it exactly.
		nowTotalMoney = nowTaskMoney + total;
		gma.moveRoles();
		assertTrue(isFinishNowCity);
	}

	@Test
	public void aCityPassesIffTotalMoneyReachesTheGoalAndUnlocksTheNext() throws Exception {
		launched();
		// One short fails, and the furthest city stays 1.
		finish(1, 1, -1);
		assertFalse(isPassNowCitySuccess);
		assertEquals(1, nowCityInChooseMap);

		// Meeting the goal exactly passes city 1 and advances the furthest city to 2.
		finish(1, 1, 0);
		assertTrue(isPassNowCitySuccess);
		assertEquals(2, nowCityInChooseMap);
		// Clears the value and reloads the save, so it comes back only if passing wrote it.
		nowCityInChooseMap = 0;
		LoadData.readNowGameData();
		assertEquals("saved", 2, nowCityInChooseMap);
		GameData.isHaveNewUnlockBuilding = false;
		// Choosing option 0 after a new city is unlocked raises the new-shop notice.
		game.view.gameInputProcess.gameOverSelect((byte) 0);
		assertTrue("the new-shop notice", GameData.isHaveNewUnlockBuilding);
		gma.loadCityData(2);
		assertEquals("kfc unlocked", 1, unlockBuildingsIndexSet[2]);

		GameData.isHaveNewUnlockBuilding = false;
		// Replaying city 0 while city 2 is the furthest passes, but advances nothing and raises no
		// notice.
		finish(0, 2, 0); // a replay
		assertTrue(isPassNowCitySuccess);
		assertEquals(2, nowCityInChooseMap);
		game.view.gameInputProcess.gameOverSelect((byte) 0);
		assertFalse(GameData.isHaveNewUnlockBuilding);
	}

	@Test
	public void aDaysMenWomenAndGourmetsAsTheCommentCounts() throws Exception {
		launched();
		gma.loadCityData(0);
		DayData day = mapDataNow.levelTaskAttr[0].dayTaskAttr[0];
		// 25 customers, half of them men, and 40 percent of each sex gourmets.
		day.roleNumberNow = 25;
		day.sexProportion = 50;
		day.maleGourmetProportion = 40;
		day.femaleGourmetProportion = 40;
		gma.loadDayData(0);
		int men = 0, women = 0, maleGourmets = 0, femaleGourmets = 0;
		for (Role r : gma.rolePool.roles) {
			if (r.sex) {
				men++;
				maleGourmets += r.preferences == 1 ? 1 : 0;
			} else {
				women++;
				femaleGourmets += r.preferences == 2 ? 1 : 0;
			}
			assertTrue(r.preferences == 0 || r.preferences == (r.sex ? 1 : 2));
		}
		// Men are 25 * 50 / 100 = 12, rounded down; women are the other 13.
		assertEquals(12, men);
		assertEquals(13, women);
		// Gourmets round down per sex: 12 * 40 / 100 = 4 men, and 13 * 40 / 100 = 5 women.
		assertEquals(4, maleGourmets);
		assertEquals(13 * 40 / 100, femaleGourmets);
	}

	@Test
	public void aDayWithTheThirdBus() throws Exception {
		launched();
		gma.loadCityData(4);
		// Sets all three bus entries for the load, then resets them to -1 in finally, so later
		// tests see the original value even if loading throws.
		myBus[0] = myBus[1] = myBus[2] = 1;
		try {
			gma.loadDayData(1);
		} finally {
			myBus[0] = myBus[1] = myBus[2] = -1;
		}
		// spriteImg is private to SpriteEX, so reflection reads which image the bus sprite holds.
		Field img = SpriteEX.class.getDeclaredField("spriteImg");
		img.setAccessible(true);
		// The day's bus must use the third bus image and show 2 frames.
		assertSame(ImageResMgr.busImg[2], img.get(gma.bus));
		assertEquals(2, gma.bus.totalFrames);
	}
}
