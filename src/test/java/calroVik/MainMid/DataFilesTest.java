/*
 * Loads every city through LoadData.loadMapData and checks its money goals, its day count and one
 * entry per day. It then checks each shop's index, property and three levels, and each facility's
 * capacity. Last, it checks that a city's intro is its line of mapintroduce.txt. All values are
 * read from the static tables the loads fill.
 */
package calroVik.MainMid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;

import Common.TxtAnalyzer;
import calroVik.GameEngine.Algorithm.Building;
import calroVik.GameEngine.Algorithm.Facility;
import calroVik.GameEngine.Algorithm.GameMainAlgorithm;
import calroVik.GameEngine.Algorithm.LevelData;
import calroVik.GameEngine.Algorithm.LoadData;

/** Every city, shop and facility file loads through LoadData with the values the game needs. */
@RunWith(GameTestRunner.class)
public class DataFilesTest {
	@Test
	public void everyDataFileLoads() throws IOException {
		GameDriver.launch();
		for (int i = 0; i < LoadData.mapsStr.length; i++) {
			LoadData.loadMapData(i);
			LevelData city = GameMainAlgorithm.mapDataNow.levelTaskAttr[i];
			assertTrue(city.goalMoney > city.initCash && city.initCash > 0);
			assertTrue(city.goalDays >= 1 && city.goalDays <= 30);
			// Day ids run from 1, so entry d has id d + 1.
			for (int d = 0; d < city.goalDays; d++)
				assertTrue(city.dayTaskAttr[d].dayID == d + 1 && city.dayTaskAttr[d].roleNumberNow > 0);
		}
		LevelData beijing = GameMainAlgorithm.mapDataNow.levelTaskAttr[0];
		assertEquals(5, beijing.goalDays);
		assertEquals(1, beijing.permitFacilityIndexSet[0]);
		// Lowest level-0 price among the shops Beijing permits (flag 1).
		int cheapest = Integer.MAX_VALUE;
		for (int b = 0; b < LoadData.buildingsStr.length; b++) {
			Building shop = GameMainAlgorithm.buildings_Normal[b];
			// Shop indexes count from 1, while the array counts from 0.
			assertEquals(b + 1, shop.buildingIndex);
			assertTrue(shop.buildProperty >= 1 && shop.buildProperty <= 4);
			for (int level = 0; level < 3; level++)
				assertTrue(shop.capacityValue[level] > 0 && shop.price[level] > 0 && shop.attactValue[level] > 0);
			if (beijing.permitBuildingIndexSet[b] == 1)
				cheapest = Math.min(cheapest, shop.price[0]);
		}
		Facility chair = GameMainAlgorithm.facilities_Normal[0];
		// Beijing's starting cash must cover the cheapest permitted shop plus facility 0.
		assertTrue("the tutorial builds a shop and a chair", beijing.initCash >= cheapest + chair.price);
		for (int f = 0; f < LoadData.facilitiesStr.length; f++)
			assertTrue(GameMainAlgorithm.facilities_Normal[f].capacityValue > 0);
		String[] intro = TxtAnalyzer.read_LineByLine_Android("/mapintroduce.txt");
		assertTrue(intro.length >= 16);
		LoadData.loadMapIntroduce(15);
		assertEquals(intro[15], calroVik.GameEngine.Algorithm.MapData.introduceStr);
	}
}
