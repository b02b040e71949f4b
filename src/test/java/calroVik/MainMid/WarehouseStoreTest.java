package calroVik.MainMid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;

import calroVik.GameEngine.Algorithm.GameMainAlgorithm;
import calroVik.GameEngine.Data.GameData;
import calroVik.GameEngine.Data.ImageResMgr;

/** Postcard -> warehouse (owned buses) -> shop tab (unlocked shops, paged by fling) -> warehouse tab -> back. */
@RunWith(GameTestRunner.class)
public class WarehouseStoreTest {
	@Test
	public void busesThenShopsPagedByFling() throws Exception {
		// A player who has reached Mumbai (city 4, five shops unlocked) and won the first bus.
		MapSteps.writeSave(4, "1,-1,-1,-1,-1,-1", "#234");
		GameDriver game = GameDriver.launch().toMenu();
		MapSteps.openPostcard(game, 4);
		game.tap(game.view.warehouseBtn);
		assertTrue(game.untilState(107));
		game.run(800);
		game.savePng(new File("target/frames/warehouse.png"));
		assertEquals("the owned bus", ImageResMgr.busImg[0].bitmap.getPixel(56, 27), game.pixel(185 + 56, 90 + 27));
		assertNotEquals("no second bus", ImageResMgr.busImg[1].bitmap.getPixel(56, 27), game.pixel(330 + 56, 90 + 27));

		game.tap(20, 170);
		assertTrue(game.untilState(108));
		game.run(800);
		game.savePng(new File("target/frames/store.png"));
		assertEquals(5, GameData.nowTotalUnlockShop);
		assertShopShown(game, 0);
		fling(game, 300, 260, 300, 120);
		assertEquals(1, GameData.selectShopViewIndex);
		assertShopShown(game, 1);
		game.savePng(new File("target/frames/store-paged.png"));
		fling(game, 300, 120, 300, 260);
		assertShopShown(game, 0);

		game.tap(20, 125);
		assertTrue(game.untilState(107));
		game.tap(game.view.backBtn);
		assertTrue(game.untilState(103));
		assertEquals(4, GameMainAlgorithm.nowSelectCityMapIndex);
	}

	/** The shop's level-1 picture fills the panel's top, with its text under it. */
	static void assertShopShown(GameDriver game, int shop) {
		assertTrue(game.until(() -> GameData.touchScreenOldOffY == GameData.touchScreenOffY, 5000));
		game.run(200);
		assertEquals(ImageResMgr.buildingsImg[shop].bitmap.getPixel(30, 60), game.pixel(185 + 30, 90 + 60));
		int text = 0;
		for (int x = 185; x < 460; x++)
			for (int y = 203; y < 260; y++)
				if ((game.pixel(x, y) & 0xe0e0e0) == 0xe0e0e0)
					text++;
		assertTrue("the shop's text", text > 50);
	}

	/** GameDriver has no fling: a quick finger move, events 10 ms apart, fast enough for GestureDetector. */
	static void fling(GameDriver game, int x1, int y1, int x2, int y2) {
		long t = SystemClock.uptimeMillis();
		game.view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
		for (int i = 1; i <= 5; i++)
			game.view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE,
					x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5, 0));
		game.view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x2, y2, 0));
		game.run(300);
	}
}
