/*
 * Drives the game from its menu onto the world map with GameDriver's taps and drags, and checks
 * scrolling, city selection and the postcard by reading the shared static state in GameData and
 * GameMainAlgorithm and pixels of the last frame. The steps depend on each other and must stay in
 * order: the first back tap closes the postcard while staying in state 103, and only the second
 * leaves for state 100.
 */
package calroVik.MainMid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;

import Common.AnimateButton;
import Common.TxtAnalyzer;
import calroVik.GameEngine.Algorithm.GameMainAlgorithm;
import calroVik.GameEngine.Algorithm.MapData;
import calroVik.GameEngine.Data.GameData;

/** Menu Start, drag the world map, tap a city tag for its postcard; back closes it, back again leaves. */
@RunWith(GameTestRunner.class)
public class WorldMapTest {
	@Test
	public void dragTheMapOpenAPostcardAndGoBack() throws Exception {
		GameDriver game = GameDriver.launch().toMenu();
		game.tap(game.view.loginStartBtn);
		assertTrue(game.until(() -> GameData.nowStatus == 103 && game.view.cityNamesBtn[0].isVisible, 10000));
		game.savePng(new File("target/frames/map.png"));
		AnimateButton beijing = game.view.cityNamesBtn[0];
		// Offsets and tag position are taken before the drag, so the tag's shift can be compared
		// with the map's.
		int mapX = GameData.offMapX, mapY = GameData.offMapY, tagX = beijing.btnXPos, tagY = beijing.btnYPos;
		game.drag(200, 100, 300, 200, 6);
		assertTrue("dragging right and down scrolls the map", GameData.offMapX > mapX && GameData.offMapY > mapY);
		game.run(300);
		// The tag moves with the map: if offMapX grew by 100, the tag's x is its old x plus 100.
		assertEquals(tagX + GameData.offMapX - mapX, beijing.btnXPos);
		assertEquals(tagY + GameData.offMapY - mapY, beijing.btnYPos);

		// The top-left corner is expected to hold no unlocked tag, so nothing gets selected.
		game.tap(2, 4);
		game.run(500);
		assertEquals("no locked city opens from the corner", -1, GameMainAlgorithm.nowSelectCityMapIndex);
		game.tap(beijing);
		assertTrue(game.until(() -> GameMainAlgorithm.nowSelectCityMapIndex == 0, 5000));
		game.run(500);
		game.savePng(new File("target/frames/postcard.png"));
		// City index 0 shows the first line of mapintroduce.txt.
		assertEquals(TxtAnalyzer.read_LineByLine_Android("/mapintroduce.txt")[0], MapData.introduceStr);
		assertTrue("the postcard shows the city's text", darkPixels(game, 230, 90, 460, 150) > 50);
		assertTrue(game.view.startMainGameBtn.isVisible && game.view.warehouseBtn.isVisible);

		game.tap(game.view.backBtn);
		assertEquals(-1, GameMainAlgorithm.nowSelectCityMapIndex);
		assertEquals(103, GameData.nowStatus);
		// No dark pixels remain once the postcard is closed.
		assertEquals(0, darkPixels(game, 230, 90, 460, 150));
		game.tap(game.view.backBtn);
		assertTrue(game.untilState(100));
	}

	/** Text-dark pixels of the last frame in the box. */
	static int darkPixels(GameDriver game, int x1, int y1, int x2, int y2) {
		// Counts pixels in [x1,x2) by [y1,y2) whose lowest byte, blue, is under 0x80.
		int n = 0;
		for (int x = x1; x < x2; x++)
			for (int y = y1; y < y2; y++)
				if ((game.pixel(x, y) & 0xff) < 0x80)
					n++;
		return n;
	}
}
