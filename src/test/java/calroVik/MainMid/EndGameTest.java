package calroVik.MainMid;

import static calroVik.GameEngine.Algorithm.GameMainAlgorithm.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;

import calroVik.GameEngine.Algorithm.LoadData;
import calroVik.GameEngine.Data.GameData;
import calroVik.GameEngine.MainCanvas.GameMainCanvas;
import cn.egame.terminal.paysdk.EgamePay;

/** The last city finished -> the end screen with its text -> Continue -> the menu. */
@RunWith(GameTestRunner.class)
public class EndGameTest {
	static GameDriver game;

	@Test
	public void theLastCityEndsOnTheEndScreen() throws Exception {
		game = GameDriver.launch().toMenu();
		GameMainCanvas gmc = game.view;
		nowCityInChooseMap = 15; // a player who has passed the 15 cities before
		LoadData.saveNowGameData();
		LoadData.readNowGameData();
		game.tap(gmc.loginStartBtn);
		assertTrue(game.until(() -> GameData.nowStatus == 103 && GameData.isFinishLoadImg, 20000));
		game.run(300);
		game.tap(gmc.cityNamesBtn[15]);
		assertTrue(game.until(() -> nowSelectCityMapIndex == 15, 5000));
		game.run(300);
		EgamePay.setPaidForTest(true);
		try {
			game.tap(gmc.startMainGameBtn);
		} finally {
			EgamePay.setPaidForTest(false);
		}
		assertTrue(GameData.isGameBuy);
		PlayCityTest.startFromPostcard(game);
		// shortened: the next day is the last, as if the days skipped had earned the goal
		nowDay = (short) (nowTotalDays - 2);
		nowMoney += nowTaskMoney - nowTotalMoney;
		nowTotalMoney = nowTaskMoney;
		game.tap(gmc.nextDayBtn);
		assertEquals(nowTotalDays - 1, nowDay);
		assertTrue(game.until(() -> GameData.nowStatus == 12, 60000));
		game.run(1000);
		game.savePng(new File("target/play/end.png"));
		assertTrue(isPassNowCitySuccess);
		assertTrue(gmc.continueBtn.isVisible);
		int white = 0; // the text, white in the talk box over the result
		for (int x = 23; x < 300; x++)
			for (int y = 74; y < 130; y++)
				white += game.pixel(x, y) == 0xffffffff ? 1 : 0;
		assertTrue(white + " white pixels", white > 200);
		game.tap(gmc.continueBtn);
		assertTrue(game.untilState(100));
	}
}
