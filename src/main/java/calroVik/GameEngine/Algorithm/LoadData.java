/*
 * Loads game configuration from bundled text resources into the shared static state of
 * GameMainAlgorithm, and reads and writes the player's save record. The map, building and facility
 * loaders each read a resource line by line and take the value after "=" on each key line. They
 * route that value to a field by matching the key as a case-insensitive substring, and the first
 * matching branch wins. An ID key sets a cursor that the later lines of the same file write
 * through. readNowGameData calls loadMapData for the highest reached city and then restores a
 * 13-field save array, and saveNowGameData and saveResetGameData write that same 13-field layout
 * through Tools.writeGameData. GameMainAlgorithm's building and facility tables, and mapDataNow
 * with its level and day arrays, must be allocated before any loader runs, because they are
 * dereferenced without null checks.
 */
package calroVik.GameEngine.Algorithm;

import Common.Tools;
import Common.TxtAnalyzer;

import java.io.IOException;

import calroVik.GameEngine.CatchBabyGame.GameEngine.Algorithm.BabyPool;
import calroVik.GameEngine.Data.GameData;

public class LoadData {

	/**
	 * Static, so every new LoadData replaces the one instance shared by all; the loaders below
	 * call TxtAnalyzer's static methods rather than this instance.
	 */
	static TxtAnalyzer txtAnalyzer;

	public static final String mapIntroduceFile = "mapintroduce.txt";

	/**
	 * Resource names of the 16 city maps. The position in this array is the map index passed to
	 * loadMapData, which stores that map's IDs as index plus one, so index 0 becomes map and level
	 * ID 1.
	 */
	public static final String[] mapsStr = { "beijing.map", "shanghai.map",
			"hongkong.map", "tokyo.map", "mumbai.map", "sydney.map",
			"capetown.map", "cairo.map", "milan.map", "paris.map",
			"london.map", "lisbon.map", "riodejaneiro.map", "toronto.map",
			"sanfrancisco.map", "newyork.map", };

	/**
	 * Resource names of the 12 building definitions, picked by the buildingIndex argument of
	 * initBuildingData and loadBuildingData; the array length also sizes unlockBuildingsIndexSet
	 * when readNowGameData has to create it.
	 */
	public static final String[] buildingsStr = { "dress_shop.building",
			"elecri_shop.building", "kfc.building", "fruit_shop.building",
			"sweet_shop.building", "super_market.building", "gallery.building",
			"toy_shop.building", "game_shop.building", "jewelry_shop.building",
			"cc_shop.building", "shoe_shop.building", };

	/**
	 * Resource names of the facility definitions. Besides choosing the file in loadFacilityData,
	 * the array length (4) is the modulus readNowGameData uses to reduce a placed facility value
	 * to its type.
	 */
	public static final String facilitiesStr[] = { "chair.facility",
			"acoustics.facility", "icebox.facility", "busstop.facility", };

	/**
	 * Cursor set by each BuildingID line: the 1-based ID read there selects the buildings_Normal
	 * slot (ID minus one) that the following lines of the same file fill, so BuildingID has to
	 * come before the other keys in the file.
	 */
	public int loadBuildingIndexNow;
	/**
	 * Cursor set by each FacilityIndex line. It works like loadBuildingDataIndexNow: the 1-based
	 * value picks facilities_Normal[value - 1] for the lines that follow.
	 */
	public int loadFacilityIndexNow;
	/**
	 * Map cursor written by the mapId line. It is overwritten with mapIndex + 1, so it ends up as
	 * the position in mapsStr plus one whatever number the file holds.
	 */
	public static int loadMapIDIndexNow;
	/**
	 * Level cursor, set to mapIndex + 1 on each levelID line, so every level field of a map goes
	 * into levelTaskAttr[mapIndex]; loading tokyo.map (index 3), for example, fills
	 * levelTaskAttr[3]. It is static, so a level field read before any levelID line uses whatever
	 * an earlier load left here, and the initial 0 gives index -1.
	 */
	public static int loadLevelIndexNow;
	/**
	 * Day cursor taken as-is from each dayID line (1-based). Day fields after it go into
	 * dayTaskAttr[dayID - 1] of the current level, so a dayID of 0 would index -1.
	 */
	public static int loadDayIndexNow;

	public static final String[] TIPS = {
			"建筑按钮是按建造价格顺序进行排列的，价格越高的建筑具有更强的吸金能力。",
			"设施具有缓解人流拥挤的作用,合理建造能让您事半功倍。",
			"建造汽车站能给您带来更多的人流。",
			"升级建筑能扩大建筑容量和吸金能力。升级已有的建筑比建造更多的建筑，更容易完成任务",
			"建筑内过于拥堵会使顾客感到愤怒，合理建造建筑物，能让顾客有更好的体验。",
			"顾客将钱全部消费干净后会感到心满意足" };
	public static final String[] HELP_INTRO = {
			"Billy：你好哟~我是您的秘书Billy，作为一个购物中心的经营者，您将受邀在世界上最繁华的城市展示您的经营艺术。您要做的是在每个城市的指定天数内，建造店铺和设施，赚取顾客的钱来达到指定目标销售额。我先来介绍一下您的操作面板吧。",
			"点击屏幕继续",
			"Billy：这个区域就是您要管理的街区，您在这里可以建造各种店铺，每种店铺的能力都不同，随着游戏的进行，您可以获得更多的店铺哦。不过请注意，每种店铺只能修建一座，这点要牢记。",
			"点击屏幕继续",
			"Billy：这个区域是你可以修建的店铺的位置，每关开始前，你可以选择本关使用的店铺，随着店铺的增多，管理店铺也是重中之重了呢。我们试着建造一个店铺吧，请先点击下方任意一个店铺。",
			"点击屏幕继续",
			"Billy：然后您会看到上方出现了和它一样的虚化的8个店铺，这代表着你可以建造的位置，点击任何一个位置确定建造吧。",
			"Billy：恭喜您，您建造了第一间店铺了！记得如果有足够金钱的话，赶紧给店铺升级噢。升级建筑时候，只需要点击下方相应建筑按钮，再点击已建建筑即可。接下来，我们开始建造设施",
			"点击屏幕继续",
			"Billy：这个区域是你可以建造的设施的区域，设施刚开始只有一个，后面会越来越多的哟。点击设施，按照和店铺建造一样的方法建造一个椅子吧~",
			"点击屏幕继续",
			"Billy：现在你可以点击下一天来让顾客们进来了~顾客们会进入你的店铺消费的。带动物帽子的顾客是食客，在餐饮类的商店里消费较高，男孩子在电气一类的商店中消费较高，女孩子喜欢买衣服鞋子什么的~具体的在仓库-店铺面板中查看吧~",
			"Billy：你已经完成了一天的经营，看一下这个位置，是不是发现获得了一定的金钱，还有进度条也有一些变化了呢？是的，金钱数就是你这一天的收益，你可以拿来建造更多的店铺或者升级店铺。",
			"Billy：进度条就是你要完成的任务销售额哦，在指定天数内，完成指定的销售额，就是你展示经营艺术的方式！加油吧！完成这5天的工作，我会在后面等着你呢*_*", };

	public static String catchBabyHelpStr = "Billy：每经过4个城市的工作，就会进行这样的一次抓娃娃的娱乐活动，虽然不会影响到你的进程，但是这样的娱乐活动会奖励一个新的设施—巴士站哦。相信会有很大的帮助的~看准时机，按下按钮，这就是你要做的，加油哦！";
	public static String endGameHelpStr = "Billy：恭喜你完成了总共16个城市的任务，现在你已经是购物中心的全球大亨了！谢谢你的参与！";
	public static String buyGameHelpStr = "Billy：你已经完成了4个城市的工作了，后面还有很多城市等着你呢，现在你得激活完整版本才可以继续下去哦~只需要6元钱就可以了，我会在后面等着你呢。游戏的开发离不开玩家们的支持！多谢啦！";

	/**
	 * An instance is needed only for the building and facility loaders, which write the instance
	 * cursors above; constructing one also replaces the static txtAnalyzer for all callers.
	 */
	public LoadData() {
		txtAnalyzer = new TxtAnalyzer();
	}

	/**
	 * Sets MapData.introduceStr to line cityIndex of the introduction resource. The file is read
	 * on the first successful call and cached in mapIntroduceLines. A read failure prints the
	 * stack trace and leaves introduceStr unchanged, and the next call tries the read again
	 * because the cache is still null. A cityIndex beyond the file's line count throws
	 * ArrayIndexOutOfBoundsException, which is not caught here.
	 */
	public static void loadMapIntroduce(int cityIndex) {

		// 读取文件
		try {
			if (mapIntroduceLines == null) {
				mapIntroduceLines = TxtAnalyzer
						.read_LineByLine_Android("/mapintroduce.txt");
			}
			MapData.introduceStr = mapIntroduceLines[cityIndex];

		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Cache of introduction lines, one per city index; null until loadMapIntroduce first reads the
	 * file successfully.
	 */
	public static String[] mapIntroduceLines = null;

	/**
	 * 读取一个.map文件，把里面的所有数据导入到内存中
	 * 
	 * @param mapIndex
	 * @throws IOException
	 */
	public static void loadMapData(int mapIndex) throws IOException {

		// 读取文件
		String[] mapData = TxtAnalyzer.read_LineByLine_Android("/"
				+ mapsStr[mapIndex]);
		// Fills GameMainAlgorithm.mapDataNow from the file mapsStr[mapIndex]: map fields are
		// written directly, and level, day, role and permit fields go through the level and day
		// cursors. Nothing is cleared first, so fields the file does not mention keep the values
		// from an earlier load. An IOException from the read propagates to the caller.
		int tmpInt;
		// 如果含有"="号，那么截取"="后面部分的子串

		for (int i = 0; i < mapData.length; i++) {
			// Only lines containing "=" carry data. Header lines with "[" are handled below, and
			// any other line is skipped.
			if (mapData[i].indexOf("=") != -1) {

				// 获取value
				String dataStr = TxtAnalyzer.getDataFromString(mapData[i]
						.trim());
				// getDataFromString is given the trimmed line, and its result is trimmed again so
				// that surrounding spaces do not reach Integer.parseInt. A value that is still not
				// a whole number throws NumberFormatException out of this method, and the fields
				// already written stay as they are.
				dataStr = dataStr.trim();

				// 给各个数据赋值
				// [MapData]里面所含变量

				if (mapData[i].indexOf("mapId") != -1) {
					tmpInt = Integer.parseInt(dataStr);
					loadMapIDIndexNow = tmpInt;
					GameMainAlgorithm.mapDataNow.taskMapID = loadMapIDIndexNow;
					// The parsed ID is replaced by mapIndex + 1, so taskMapID always follows the
					// position in mapsStr. The parse still runs, so the value in the file must be
					// numeric.
					loadMapIDIndexNow = mapIndex + 1;
					GameMainAlgorithm.mapDataNow.taskMapID = mapIndex + 1;

				} else if (mapData[i].toLowerCase().indexOf(
						"mapName".toLowerCase()) != -1) {
					GameMainAlgorithm.mapDataNow.taskMapName = dataStr;

				} else if (mapData[i].toLowerCase().indexOf(
						"mapTotalLevel".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					GameMainAlgorithm.mapDataNow.levelTotalNum = tmpInt;

				} else if (mapData[i].toLowerCase().indexOf(
						"bgImg".toLowerCase()) != -1) {
					GameMainAlgorithm.mapDataNow.mapBGpath = dataStr;

				} else if (mapData[i].toLowerCase().indexOf(
						"introduce".toLowerCase()) != -1) {
					GameMainAlgorithm.mapDataNow.introduce = dataStr;

				} else if (mapData[i].toLowerCase().indexOf(
						"location".toLowerCase()) != -1
						&& mapData[i].toLowerCase().indexOf(
								"locationID".toLowerCase()) == -1) {
					GameMainAlgorithm.mapDataNow.location = dataStr;

				} else if (mapData[i].toLowerCase().indexOf(
						"locationID".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					GameMainAlgorithm.mapDataNow.locationID = tmpInt;

				} else if (mapData[i].toLowerCase().indexOf(
						"taskMapID".toLowerCase()) != -1) {
					// 忽略该项

				}

				// [LevelData]里面所含变量

				else if (mapData[i].toLowerCase().indexOf(
						"levelID".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					loadLevelIndexNow = tmpInt;
					// As with mapId, the level number from the file is discarded. Every levelID
					// line of a file targets the same slot, levelTaskAttr[mapIndex].
					loadLevelIndexNow = mapIndex + 1;
					GameMainAlgorithm.mapDataNow.levelTaskAttr[loadLevelIndexNow - 1].taskMapID = loadMapIDIndexNow;
					GameMainAlgorithm.mapDataNow.levelTaskAttr[loadLevelIndexNow - 1].levelID = loadLevelIndexNow;
					// These repeat the two assignments above with mapIndex + 1, so both fields end
					// up equal to it even if no mapId line came first.
					GameMainAlgorithm.mapDataNow.levelTaskAttr[loadLevelIndexNow - 1].taskMapID = mapIndex + 1;
					GameMainAlgorithm.mapDataNow.levelTaskAttr[loadLevelIndexNow - 1].levelID = mapIndex + 1;

				} else if (mapData[i].toLowerCase().indexOf(
						"initCash".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					// initCash and every field below index levelTaskAttr through the level cursor,
					// so a levelID line must come before them in the file.
					GameMainAlgorithm.mapDataNow.levelTaskAttr[loadLevelIndexNow - 1].initCash = tmpInt;

				} else if (mapData[i].toLowerCase().indexOf(
						"goalMoney".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					GameMainAlgorithm.mapDataNow.levelTaskAttr[loadLevelIndexNow - 1].goalMoney = tmpInt;
					// The goal is also copied into the running game's current target, so loading a
					// map changes nowTaskMoney right away.
					GameMainAlgorithm.nowTaskMoney = tmpInt;
				} else if (mapData[i].toLowerCase().indexOf(
						"goalDays".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					GameMainAlgorithm.mapDataNow.levelTaskAttr[loadLevelIndexNow - 1].goalDays = tmpInt;
					// nowTotalDays changes on load too; readNowGameData calls this loader first
					// and then overwrites nowTotalDays from the save record.
					GameMainAlgorithm.nowTotalDays = tmpInt;

				} else if (mapData[i].toLowerCase()
						.indexOf("dayID".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					// The day number comes straight from the file and is not derived from
					// mapIndex. For example, dayID=3 sends the day fields that follow into
					// dayTaskAttr[2].
					loadDayIndexNow = tmpInt;
					GameMainAlgorithm.mapDataNow.levelTaskAttr[loadLevelIndexNow - 1].dayTaskAttr[loadDayIndexNow - 1].dayID = loadDayIndexNow;

				} else if (mapData[i].toLowerCase().indexOf(
						"isHaveBus".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					// Only 0 gives false; every other value, including a negative one, means true.
					if (tmpInt == 0) {
						GameMainAlgorithm.mapDataNow.levelTaskAttr[loadLevelIndexNow - 1].dayTaskAttr[loadDayIndexNow - 1].isHaveBus = false;
					} else {
						GameMainAlgorithm.mapDataNow.levelTaskAttr[loadLevelIndexNow - 1].dayTaskAttr[loadDayIndexNow - 1].isHaveBus = true;
					}

				} else if (mapData[i].toLowerCase().indexOf(
						"busPeople".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					GameMainAlgorithm.mapDataNow.levelTaskAttr[loadLevelIndexNow - 1].dayTaskAttr[loadDayIndexNow - 1].busPeople = tmpInt;

				}

				// [RoleAttrData]所含变量
				else if (mapData[i].toLowerCase().indexOf(
						"roleAttr_dayID".toLowerCase()) != -1
						|| mapData[i].toLowerCase().indexOf(
								"roleAttr_levelID".toLowerCase()) != -1
						|| mapData[i].toLowerCase().indexOf(
								"roleAttr_taskMapID".toLowerCase()) != -1) {
					// 忽略这些项

				} else if (mapData[i].toLowerCase().indexOf(
						"roleAttr_roleMoney".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					GameMainAlgorithm.mapDataNow.levelTaskAttr[loadLevelIndexNow - 1].dayTaskAttr[loadDayIndexNow - 1].roleMoney = tmpInt;

				} else if (mapData[i].toLowerCase().indexOf(
						"roleAttr_moveSpeed".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					// A zero speed is replaced by 2, so a day never gets a moveSpeed of 0: a file
					// value of 0 is stored as 2, while 5 stays 5.
					if (tmpInt == 0) {
						tmpInt = 2;
					}
					GameMainAlgorithm.mapDataNow.levelTaskAttr[loadLevelIndexNow - 1].dayTaskAttr[loadDayIndexNow - 1].moveSpeed = tmpInt;

				} else if (mapData[i].toLowerCase().indexOf(
						"roleAttr_roleNumberNow".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					GameMainAlgorithm.mapDataNow.levelTaskAttr[loadLevelIndexNow - 1].dayTaskAttr[loadDayIndexNow - 1].roleNumberNow = tmpInt;

				} else if (mapData[i].toLowerCase().indexOf(
						"roleAttr_sexProportion".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					GameMainAlgorithm.mapDataNow.levelTaskAttr[loadLevelIndexNow - 1].dayTaskAttr[loadDayIndexNow - 1].sexProportion = tmpInt;

				} else if (mapData[i].toLowerCase().indexOf(
						"roleAttr_maleGourmetProportion".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					GameMainAlgorithm.mapDataNow.levelTaskAttr[loadLevelIndexNow - 1].dayTaskAttr[loadDayIndexNow - 1].maleGourmetProportion = tmpInt;

				} else if (mapData[i].toLowerCase().indexOf(
						"roleAttr_femaleGourmetProportion".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					GameMainAlgorithm.mapDataNow.levelTaskAttr[loadLevelIndexNow - 1].dayTaskAttr[loadDayIndexNow - 1].femaleGourmetProportion = tmpInt;

				}

				// [PermitBuildingSet]所含变量
				else if (mapData[i].toLowerCase().indexOf(
						"BuildingIndex1|".toLowerCase()) != -1) {
					// The trailing "|" keeps the keys apart. Without it, "buildingindex1" would
					// also match BuildingIndex10, 11 and 12, and because this branch comes first
					// those lines would land in slot 0. BuildingIndexN| fills
					// permitBuildingIndexSet[N - 1], so BuildingIndex12|=1 sets slot 11.
					tmpInt = Integer.parseInt(dataStr);
					GameMainAlgorithm.mapDataNow.levelTaskAttr[loadLevelIndexNow - 1].permitBuildingIndexSet[0] = tmpInt;

				} else if (mapData[i].toLowerCase().indexOf(
						"BuildingIndex2|".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					GameMainAlgorithm.mapDataNow.levelTaskAttr[loadLevelIndexNow - 1].permitBuildingIndexSet[1] = tmpInt;

				} else if (mapData[i].toLowerCase().indexOf(
						"BuildingIndex3|".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					GameMainAlgorithm.mapDataNow.levelTaskAttr[loadLevelIndexNow - 1].permitBuildingIndexSet[2] = tmpInt;

				} else if (mapData[i].toLowerCase().indexOf(
						"BuildingIndex4|".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					GameMainAlgorithm.mapDataNow.levelTaskAttr[loadLevelIndexNow - 1].permitBuildingIndexSet[3] = tmpInt;

				} else if (mapData[i].toLowerCase().indexOf(
						"BuildingIndex5|".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					GameMainAlgorithm.mapDataNow.levelTaskAttr[loadLevelIndexNow - 1].permitBuildingIndexSet[4] = tmpInt;

				} else if (mapData[i].toLowerCase().indexOf(
						"BuildingIndex6|".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					GameMainAlgorithm.mapDataNow.levelTaskAttr[loadLevelIndexNow - 1].permitBuildingIndexSet[5] = tmpInt;

				} else if (mapData[i].toLowerCase().indexOf(
						"BuildingIndex7|".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					GameMainAlgorithm.mapDataNow.levelTaskAttr[loadLevelIndexNow - 1].permitBuildingIndexSet[6] = tmpInt;

				} else if (mapData[i].toLowerCase().indexOf(
						"BuildingIndex8|".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					GameMainAlgorithm.mapDataNow.levelTaskAttr[loadLevelIndexNow - 1].permitBuildingIndexSet[7] = tmpInt;

				} else if (mapData[i].toLowerCase().indexOf(
						"BuildingIndex9|".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					GameMainAlgorithm.mapDataNow.levelTaskAttr[loadLevelIndexNow - 1].permitBuildingIndexSet[8] = tmpInt;

				} else if (mapData[i].toLowerCase().indexOf(
						"BuildingIndex10|".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					GameMainAlgorithm.mapDataNow.levelTaskAttr[loadLevelIndexNow - 1].permitBuildingIndexSet[9] = tmpInt;

				} else if (mapData[i].toLowerCase().indexOf(
						"BuildingIndex11|".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					GameMainAlgorithm.mapDataNow.levelTaskAttr[loadLevelIndexNow - 1].permitBuildingIndexSet[10] = tmpInt;

				} else if (mapData[i].toLowerCase().indexOf(
						"BuildingIndex12|".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					GameMainAlgorithm.mapDataNow.levelTaskAttr[loadLevelIndexNow - 1].permitBuildingIndexSet[11] = tmpInt;

				}

				// [PermitFacilitySet]所含变量

				else if (mapData[i].toLowerCase().indexOf(
						"FacilityIndex1|".toLowerCase()) != -1) {
					// Slots 0 to 3 are written without a length check, so permitFacilityIndexSet
					// needs at least four entries. FacilityIndex5| to 8| are parsed but dropped
					// when the array is shorter than the key number.
					tmpInt = Integer.parseInt(dataStr);
					GameMainAlgorithm.mapDataNow.levelTaskAttr[loadLevelIndexNow - 1].permitFacilityIndexSet[0] = tmpInt;

				} else if (mapData[i].toLowerCase().indexOf(
						"FacilityIndex2|".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					GameMainAlgorithm.mapDataNow.levelTaskAttr[loadLevelIndexNow - 1].permitFacilityIndexSet[1] = tmpInt;

				} else if (mapData[i].toLowerCase().indexOf(
						"FacilityIndex3|".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					GameMainAlgorithm.mapDataNow.levelTaskAttr[loadLevelIndexNow - 1].permitFacilityIndexSet[2] = tmpInt;

				} else if (mapData[i].toLowerCase().indexOf(
						"FacilityIndex4|".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					GameMainAlgorithm.mapDataNow.levelTaskAttr[loadLevelIndexNow - 1].permitFacilityIndexSet[3] = tmpInt;

				} else if (mapData[i].toLowerCase().indexOf(
						"FacilityIndex5|".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					if (GameMainAlgorithm.mapDataNow.levelTaskAttr[loadLevelIndexNow - 1].permitFacilityIndexSet.length >= 5) {
						GameMainAlgorithm.mapDataNow.levelTaskAttr[loadLevelIndexNow - 1].permitFacilityIndexSet[4] = tmpInt;
					}
				} else if (mapData[i].toLowerCase().indexOf(
						"FacilityIndex6|".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					if (GameMainAlgorithm.mapDataNow.levelTaskAttr[loadLevelIndexNow - 1].permitFacilityIndexSet.length >= 6) {
						GameMainAlgorithm.mapDataNow.levelTaskAttr[loadLevelIndexNow - 1].permitFacilityIndexSet[5] = tmpInt;
					}
				}

				else if (mapData[i].toLowerCase().indexOf(
						"FacilityIndex7|".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					if (GameMainAlgorithm.mapDataNow.levelTaskAttr[loadLevelIndexNow - 1].permitFacilityIndexSet.length >= 7) {
						GameMainAlgorithm.mapDataNow.levelTaskAttr[loadLevelIndexNow - 1].permitFacilityIndexSet[6] = tmpInt;
					}
				} else if (mapData[i].toLowerCase().indexOf(
						"FacilityIndex8|".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					if (GameMainAlgorithm.mapDataNow.levelTaskAttr[loadLevelIndexNow - 1].permitFacilityIndexSet.length >= 8) {
						GameMainAlgorithm.mapDataNow.levelTaskAttr[loadLevelIndexNow - 1].permitFacilityIndexSet[7] = tmpInt;
					}
				}

			}

			// 标题行，比如[MapData]，不做处理

			else if (mapData[i].indexOf("[") != -1) {
				// Header lines are recognised but change nothing. They move no cursor, so sections
				// are told apart only by the keys and ID lines inside them.
				if (mapData[i].indexOf("[MapData") != -1) {

				} else if (mapData[i].toLowerCase().indexOf(
						"[LevelData".toLowerCase()) != -1) {

				} else if (mapData[i].toLowerCase().indexOf(
						"[OneDayData".toLowerCase()) != -1) {

				} else if (mapData[i].toLowerCase().indexOf(
						"[PermitBuildingIndexSet".toLowerCase()) != -1) {

				} else if (mapData[i].toLowerCase().indexOf(
						"[PermitFacilityIndexSet".toLowerCase()) != -1) {

				}
			}

		}

	}

	/**
	 * Reads only the identity and sprite size of one building (ID, name, resource path, frame
	 * width and height) and skips the other values that loadBuildingData reads from the same file.
	 * The slot written comes from the file's BuildingID; buildingIndex only picks the file. For
	 * example, buildingIndex 0 opens dress_shop.building, and a line BuildingID=1 targets
	 * buildings_Normal[0].
	 */
	public void initBuildingData(int buildingIndex) throws IOException {

		// 读取文件
		String[] buildingData = TxtAnalyzer.read_LineByLine_Android("/"
				+ buildingsStr[buildingIndex]);

		int tmpInt;
		// 如果含有"="号，那么截取"="后面部分的子串

		for (int i = 0; i < buildingData.length; i++) {
			if (buildingData[i].indexOf("=") != -1) {
				// 获取value
				String dataStr = TxtAnalyzer
						.getDataFromString(buildingData[i]);
				dataStr = dataStr.trim();

				// 给各个数据赋值

				if (buildingData[i].toLowerCase().indexOf(
						"BuildingID".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					loadBuildingIndexNow = tmpInt;
					// IDs are 1-based. A BuildingID of 0, or one above the table size, throws
					// ArrayIndexOutOfBoundsException.
					GameMainAlgorithm.buildings_Normal[loadBuildingIndexNow - 1].buildingIndex = loadBuildingIndexNow;

				} else if (buildingData[i].toLowerCase().indexOf(
						"Name".toLowerCase()) != -1) {
					GameMainAlgorithm.buildings_Normal[loadBuildingIndexNow - 1].buildingName = dataStr;

				} else if (buildingData[i].toLowerCase().indexOf(
						"resPath".toLowerCase()) != -1) {
					GameMainAlgorithm.buildings_Normal[loadBuildingIndexNow - 1].buildingResName = dataStr;

				} else if (buildingData[i].toLowerCase().indexOf(
						"frameWidth".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					GameMainAlgorithm.buildings_Normal[loadBuildingIndexNow - 1].buildingFrameWidth = tmpInt;

				} else if (buildingData[i].toLowerCase().indexOf(
						"frameHeight".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					GameMainAlgorithm.buildings_Normal[loadBuildingIndexNow - 1].buildingFrameHeight = tmpInt;

				}

			}

		}

	}

	/**
	 * Reads every value of one building file into buildings_Normal. It sets the same identity and
	 * frame fields as initBuildingData, plus three-entry arrays indexed 0 to 2 (price,
	 * attactValue, build time, shopping time, capacity), buildProperty, two unlock conditions and
	 * influenceSphere. Calling it after initBuildingData rewrites those identity fields with the
	 * same file values.
	 */
	public void loadBuildingData(int buildingIndex) throws IOException {

		// 读取文件
		String[] buildingData = TxtAnalyzer.read_LineByLine_Android("/"
				+ buildingsStr[buildingIndex]);

		int tmpInt;
		// 如果含有"="号，那么截取"="后面部分的子串

		for (int i = 0; i < buildingData.length; i++) {
			if (buildingData[i].indexOf("=") != -1) {
				// 获取value
				String dataStr = TxtAnalyzer
						.getDataFromString(buildingData[i]);
				dataStr = dataStr.trim();

				// 给各个数据赋值

				if (buildingData[i].toLowerCase().indexOf(
						"BuildingID".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					loadBuildingIndexNow = tmpInt;
					GameMainAlgorithm.buildings_Normal[loadBuildingIndexNow - 1].buildingIndex = loadBuildingIndexNow;

				} else if (buildingData[i].toLowerCase().indexOf(
						"Name".toLowerCase()) != -1) {
					GameMainAlgorithm.buildings_Normal[loadBuildingIndexNow - 1].buildingName = dataStr;

				} else if (buildingData[i].toLowerCase().indexOf(
						"resPath".toLowerCase()) != -1) {
					GameMainAlgorithm.buildings_Normal[loadBuildingIndexNow - 1].buildingResName = dataStr;

				} else if (buildingData[i].toLowerCase().indexOf(
						"frameWidth".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					GameMainAlgorithm.buildings_Normal[loadBuildingIndexNow - 1].buildingFrameWidth = tmpInt;

				} else if (buildingData[i].toLowerCase().indexOf(
						"frameHeight".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					GameMainAlgorithm.buildings_Normal[loadBuildingIndexNow - 1].buildingFrameHeight = tmpInt;

				}

				else if (buildingData[i].toLowerCase().indexOf(
						"Price0".toLowerCase()) != -1) {
					// The key's trailing digit picks the array slot, so Price0 to Price2 fill
					// price[0] to price[2]. These keys need no "|" separator, unlike
					// BuildingIndexN|, because the numbers stop at 2.
					tmpInt = Integer.parseInt(dataStr);
					GameMainAlgorithm.buildings_Normal[loadBuildingIndexNow - 1].price[0] = tmpInt;

				} else if (buildingData[i].toLowerCase().indexOf(
						"Price1".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					GameMainAlgorithm.buildings_Normal[loadBuildingIndexNow - 1].price[1] = tmpInt;

				} else if (buildingData[i].toLowerCase().indexOf(
						"Price2".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					GameMainAlgorithm.buildings_Normal[loadBuildingIndexNow - 1].price[2] = tmpInt;

				} else if (buildingData[i].toLowerCase().indexOf(
						"AttactValue0".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					GameMainAlgorithm.buildings_Normal[loadBuildingIndexNow - 1].attactValue[0] = tmpInt;

				} else if (buildingData[i].toLowerCase().indexOf(
						"AttactValue1".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					GameMainAlgorithm.buildings_Normal[loadBuildingIndexNow - 1].attactValue[1] = tmpInt;

				} else if (buildingData[i].toLowerCase().indexOf(
						"AttactValue2".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					GameMainAlgorithm.buildings_Normal[loadBuildingIndexNow - 1].attactValue[2] = tmpInt;

				} else if (buildingData[i].toLowerCase().indexOf(
						"BuildTime0".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					// Build and shopping times are multiplied by 1000 on load, so BuildTime0=3 is
					// stored as 3000 and the file holds values 1000 times smaller than the fields.
					// File values above 2147483 overflow int.
					GameMainAlgorithm.buildings_Normal[loadBuildingIndexNow - 1].buildTime[0] = tmpInt * 1000;

				} else if (buildingData[i].toLowerCase().indexOf(
						"BuildTime1".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					GameMainAlgorithm.buildings_Normal[loadBuildingIndexNow - 1].buildTime[1] = tmpInt * 1000;

				} else if (buildingData[i].toLowerCase().indexOf(
						"BuildTime2".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					GameMainAlgorithm.buildings_Normal[loadBuildingIndexNow - 1].buildTime[2] = tmpInt * 1000;

				} else if (buildingData[i].toLowerCase().indexOf(
						"ShoppingTime0".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					GameMainAlgorithm.buildings_Normal[loadBuildingIndexNow - 1].shoppingTime[0] = tmpInt * 1000;

				} else if (buildingData[i].toLowerCase().indexOf(
						"ShoppingTime1".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					GameMainAlgorithm.buildings_Normal[loadBuildingIndexNow - 1].shoppingTime[1] = tmpInt * 1000;

				} else if (buildingData[i].toLowerCase().indexOf(
						"ShoppingTime2".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					GameMainAlgorithm.buildings_Normal[loadBuildingIndexNow - 1].shoppingTime[2] = tmpInt * 1000;

				} else if (buildingData[i].toLowerCase().indexOf(
						"capacityValue0".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					GameMainAlgorithm.buildings_Normal[loadBuildingIndexNow - 1].capacityValue[0] = tmpInt;

				} else if (buildingData[i].toLowerCase().indexOf(
						"capacityValue1".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					GameMainAlgorithm.buildings_Normal[loadBuildingIndexNow - 1].capacityValue[1] = tmpInt;

				} else if (buildingData[i].toLowerCase().indexOf(
						"capacityValue2".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					GameMainAlgorithm.buildings_Normal[loadBuildingIndexNow - 1].capacityValue[2] = tmpInt;

				}

				else if (buildingData[i].toLowerCase().indexOf(
						"BuildProperty".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					GameMainAlgorithm.buildings_Normal[loadBuildingIndexNow - 1].buildProperty = tmpInt;

				} else if (buildingData[i].toLowerCase().indexOf(
						"unlockCondition0".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					GameMainAlgorithm.buildings_Normal[loadBuildingIndexNow - 1].unlockCondition[0] = tmpInt;

				} else if (buildingData[i].toLowerCase().indexOf(
						"unlockCondition1".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					GameMainAlgorithm.buildings_Normal[loadBuildingIndexNow - 1].unlockCondition[1] = tmpInt;

				} else if (buildingData[i].toLowerCase().indexOf(
						"InfluenceSphere".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					GameMainAlgorithm.buildings_Normal[loadBuildingIndexNow - 1].influenceSphere = tmpInt;

				}

			}

		}

	}

	/**
	 * Fills one facilities_Normal entry from a facility file. The slot is chosen by the file's
	 * 1-based FacilityIndex, and facilityIndex only picks the file from facilitiesStr. Every field
	 * is a single value except the two unlock conditions, and ShoppingTime is multiplied by 1000
	 * as in loadBuildingData.
	 */
	public void loadFacilityData(int facilityIndex) throws IOException {

		// 读取文件
		String[] facilityData = TxtAnalyzer.read_LineByLine_Android("/"
				+ facilitiesStr[facilityIndex]);

		int tmpInt;
		// 如果含有"="号，那么截取"="后面部分的子串

		for (int i = 0; i < facilityData.length; i++) {
			if (facilityData[i].indexOf("=") != -1) {
				// 获取value
				String dataStr = TxtAnalyzer
						.getDataFromString(facilityData[i]);
				dataStr = dataStr.trim();

				// 给各个数据赋值

				if (facilityData[i].toLowerCase().indexOf(
						"FacilityIndex".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					loadFacilityIndexNow = tmpInt;
					GameMainAlgorithm.facilities_Normal[loadFacilityIndexNow - 1].facilitiesIndex = loadFacilityIndexNow;

				} else if (facilityData[i].toLowerCase().indexOf(
						"Name".toLowerCase()) != -1) {
					GameMainAlgorithm.facilities_Normal[loadFacilityIndexNow - 1].facilitiesName = dataStr;

				} else if (facilityData[i].toLowerCase().indexOf(
						"Price".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					GameMainAlgorithm.facilities_Normal[loadFacilityIndexNow - 1].price = tmpInt;

				} else if (facilityData[i].toLowerCase().indexOf(
						"AttactValue".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					GameMainAlgorithm.facilities_Normal[loadFacilityIndexNow - 1].attactValue = tmpInt;

				} else if (facilityData[i].toLowerCase().indexOf(
						"ShoppingTime".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					GameMainAlgorithm.facilities_Normal[loadFacilityIndexNow - 1].shoppingTime = tmpInt * 1000;

				} else if (facilityData[i].toLowerCase().indexOf(
						"capacityValue".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					GameMainAlgorithm.facilities_Normal[loadFacilityIndexNow - 1].capacityValue = tmpInt;

				} else if (facilityData[i].toLowerCase().indexOf(
						"unlockCondition0".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					GameMainAlgorithm.facilities_Normal[loadFacilityIndexNow - 1].unlockCondition[0] = tmpInt;

				} else if (facilityData[i].toLowerCase().indexOf(
						"unlockCondition1".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					GameMainAlgorithm.facilities_Normal[loadFacilityIndexNow - 1].unlockCondition[1] = tmpInt;

				} else if (facilityData[i].toLowerCase().indexOf(
						"InfluenceSphere".toLowerCase()) != -1) {
					tmpInt = Integer.parseInt(dataStr);
					GameMainAlgorithm.facilities_Normal[loadFacilityIndexNow - 1].influenceSphere = tmpInt;

				}
			}

		}

	}

	/**
	 * 读取用户数据信息
	 */
	public static void readNowGameData() {
		// The save record is a string array in the layout saveNowGameData writes: 0 top catch
		// score, 1 highest city reached, 2 bus list, 3 "map,day,totalDays", 4 placed buildings, 5
		// placed facilities, 6 money, 7 score, 8 total money, 9 available building indexes, 10
		// building levels, 11 facility use flags, 12 purchase marker. Any exception in the try,
		// such as a missing field or a non-numeric value, is swallowed. Every step after the
		// failing one is then skipped, and the state already restored stays.
		try {
			String[] tmpInfo = Tools.readGameData();// 读取游戏记录
			int tmpInt;
			String[] tmpLastMapInfo;
			BabyPool.topRecordScore = Integer.valueOf(tmpInfo[0]);// 读取最高纪录
			GameMainAlgorithm.nowCityInChooseMap = Integer.valueOf(tmpInfo[1]);// 读取当前达到的最高进度
			// Integer division, so the remainder is dropped and every city below
			// CITIES_NUM_PER_LEVEL gives level 0.
			GameMainAlgorithm.nowUnLockBusLevel = GameMainAlgorithm.nowCityInChooseMap / GameMainAlgorithm.CITIES_NUM_PER_LEVEL;
			// The map data must be loaded before the unlock loop below, which reads
			// levelTaskAttr[nowCityInChooseMap]. loadMapData puts the level of map index k at slot
			// k, so the two indexes line up.
			loadMapData(GameMainAlgorithm.nowCityInChooseMap);// 放入游戏地图数据

			// 如果解锁建筑类型集合为空，那么new出来
			if (GameMainAlgorithm.unlockBuildingsIndexSet == null) {
				GameMainAlgorithm.unlockBuildingsIndexSet = new int[buildingsStr.length];
			}
			tmpInt = GameMainAlgorithm.unlockBuildingsIndexSet.length;
			// 根据当前的建筑进度解锁建筑类型
			while (--tmpInt >= 0) {
				if (GameMainAlgorithm.mapDataNow.levelTaskAttr[GameMainAlgorithm.nowCityInChooseMap].permitBuildingIndexSet[tmpInt] == 1) {
					GameMainAlgorithm.unlockBuildingsIndexSet[tmpInt] = 1;
				} else {
					GameMainAlgorithm.unlockBuildingsIndexSet[tmpInt] = -1;
				}

			}

			// 根据车辆数据解锁车辆类型
			int tmpBusInfo2[] = TxtAnalyzer.splitStrToIntAry(tmpInfo[2], ",");//读取汽车数据
			// Any saved value other than -1 becomes 1, so "2,-1,0" gives 1, -1, 1. Saved entries
			// beyond myBus are ignored, and myBus slots past the end of the saved list keep their
			// current values.
			for (tmpInt = 0; tmpInt < tmpBusInfo2.length; tmpInt++) {
				if (tmpInt < GameMainAlgorithm.myBus.length) {
					if (tmpBusInfo2[tmpInt] != -1) {
						GameMainAlgorithm.myBus[tmpInt] = 1;
					} else {
						GameMainAlgorithm.myBus[tmpInt] = -1;
					}
				}
			}

			// 读取最后一次关卡数据
			tmpLastMapInfo = TxtAnalyzer.split(tmpInfo[3], ",");
			// Day and total days are applied before the resume test, so they are overwritten even
			// when no game is resumed. The map index in tmpLastMapInfo[0] is applied only inside
			// the test.
			GameMainAlgorithm.nowDay = Integer.valueOf(tmpLastMapInfo[1]);
			GameMainAlgorithm.nowTotalDays = Integer.valueOf(tmpLastMapInfo[2]);

			// With day 2 of 5 the test passes (3 < 5) and the game is resumed; with day 4 of 5 it
			// fails (5 < 5 is false); and the reset record "-1,-1,-1" fails on nowDay != -1.
			// isLastGameErr is only ever set to true here and is never cleared.
			if (GameMainAlgorithm.nowDay + 1 < GameMainAlgorithm.nowTotalDays
					&& (GameMainAlgorithm.nowDay != -1 && GameMainAlgorithm.nowTotalDays > 0)) {

				GameMainAlgorithm.nowSelectCityMapIndex = Short
						.valueOf(tmpLastMapInfo[0]);
				GameData.isLastGameErr = true;// 标记存在上次未完成的游戏

				GameMainAlgorithm.buildings_Now = TxtAnalyzer
						.splitStrToIntAry(tmpInfo[4], ",");// 读取地图当前建筑数据
				GameMainAlgorithm.facilities_Now = TxtAnalyzer
						.splitStrToIntAry(tmpInfo[5], ",");// 读取地图当前设施数据
				GameMainAlgorithm.nowMoney = Integer.valueOf(tmpInfo[6]);// 读取当前金钱
				GameMainAlgorithm.nowScore = Integer.valueOf(tmpInfo[7]);// 读取当前分数
				GameMainAlgorithm.nowTotalMoney = Integer.valueOf(tmpInfo[8]);// 读取当前总金额

				// 读取当前地图可以选择的建筑索引并排序
				GameMainAlgorithm.availableBuildingsIndexSet = TxtAnalyzer
						.splitStrToIntAry(tmpInfo[9], ",");
				GameMainAlgorithm.availableBuildingsIndexSet = GameMainAlgorithm.sortArrayMinToMaxEX(GameMainAlgorithm.availableBuildingsIndexSet);

				// 读取当前地图所有建筑的等级
				int[] tmpBuildingLv = TxtAnalyzer
						.splitStrToIntAry(tmpInfo[10], ",");
				// This walks buildings_Normal, not the saved list, so field 10 must hold at least
				// one level per building. A shorter list throws, and the catch skips the rest of
				// the restore, including the purchase flag.
				for (tmpInt = 0; tmpInt < GameMainAlgorithm.buildings_Normal.length; tmpInt++) {
					GameMainAlgorithm.buildings_Normal[tmpInt].buildingLevel_Now = tmpBuildingLv[tmpInt];

				}

				// 设置已建造建筑的状态
				for (tmpInt = 0; tmpInt < GameMainAlgorithm.buildings_Now.length; tmpInt++) {
					// -1 marks an empty plot. Any value of 0 or more is a buildings_Normal index,
					// and that building is put straight into the running state with alpha 255.
					if (GameMainAlgorithm.buildings_Now[tmpInt] >= 0) {
						GameMainAlgorithm.buildings_Normal[GameMainAlgorithm.buildings_Now[tmpInt]].nowState = Building.BUILDING_STATE_RUN;
						GameMainAlgorithm.buildings_Normal[GameMainAlgorithm.buildings_Now[tmpInt]].buildAlpha = 255;
					}

				}

				for (tmpInt = 0; tmpInt < GameMainAlgorithm.facilities_Now.length; tmpInt++) {
					// A placed facility value is reduced modulo the number of facility types
					// before it is compared with the bus-stop type, so with 4 types the values 3
					// and 7 count as the same type. Java's remainder keeps the sign, so an empty
					// -1 stays -1. The loop stops at the first bus stop found, and isBuildBusStop
					// is never cleared here.
					if (GameMainAlgorithm.facilities_Now[tmpInt]
							% facilitiesStr.length == Facility.FACILITY_TYPE_BUSSTOP) {
						GameMainAlgorithm.isBuildBusStop = true;
						break;
					}
				}

				// 读取当前地图所有设施的状态
				int[] tmpFacilityUseState = TxtAnalyzer
						.splitStrToIntAry(tmpInfo[11], ",");
				// Flags line up by position with facilities_Normal. Only 1 marks a facility as in
				// use and running; any other value clears isUse but leaves nowState as it was.
				// Flags beyond the table are ignored.
				for (tmpInt = 0; tmpInt < tmpFacilityUseState.length; tmpInt++) {
					if (tmpInt < GameMainAlgorithm.facilities_Normal.length) {
						if (tmpFacilityUseState[tmpInt] == 1) {
							GameMainAlgorithm.facilities_Normal[tmpInt].isUse = true;
							GameMainAlgorithm.facilities_Normal[tmpInt].nowState = Facility.FACILITY_STATE_RUN;
						} else {
							GameMainAlgorithm.facilities_Normal[tmpInt].isUse = false;
						}
					}

				}

			}
			// Records with fewer than 13 fields leave isGameBuy unchanged. The marker counts as
			// bought when it begins with "#1", which is the prefix saveNowGameData writes for a
			// bought game.
			if (tmpInfo.length >= 13) {
				if (tmpInfo[12].startsWith("#1")) {
					GameData.isGameBuy = true;
					System.out.println("buy");
				} else {
					GameData.isGameBuy = false;
				}
			}

		} catch (Exception e) {

		}
		// This runs after the try, so the free version is treated as bought even when reading the
		// save failed.
		if (GameData.isFreeVersion) {
			GameData.isGameBuy = true;
		}

	}

	/**
	 * 普通存档方法
	 */
	public static void saveNowGameData() {

		// Builds the 13 fields in the layout readNowGameData expects and hands them to
		// Tools.writeGameData in one call. Each int array is joined by appending every element
		// except the last with a trailing comma, then the last element alone, so {1, -1, 1}
		// becomes "1,-1,1". Element length - 1 is read directly, so every array written must have
		// at least one element.
		String gameData[] = new String[13];

		// 更新最高纪录
		if (BabyPool.babiesScore > BabyPool.topRecordScore) {
			BabyPool.topRecordScore = BabyPool.babiesScore;
		}

		gameData[0] = String.valueOf(BabyPool.topRecordScore);
		// 更新当前最高城市进度
		gameData[1] = String.valueOf(GameMainAlgorithm.nowCityInChooseMap);

		// 更新汽车等级信息
		StringBuffer tmpBusSB = new StringBuffer();
		int i;
		for (i = 0; i < GameMainAlgorithm.myBus.length - 1; i++) {
			tmpBusSB.append(new StringBuilder(String.valueOf(GameMainAlgorithm.myBus[i])).append(
					",").toString());
		}
		tmpBusSB.append(String.valueOf(GameMainAlgorithm.myBus[GameMainAlgorithm.myBus.length - 1]));

		gameData[2] = tmpBusSB.toString();

		// 更新地图信息
		gameData[3] = new StringBuilder(
				String.valueOf(GameMainAlgorithm.nowSelectCityMapIndex)).append(",").append(
				String.valueOf(GameMainAlgorithm.nowDay)).append(",").append(
						String.valueOf(GameMainAlgorithm.nowTotalDays)).toString();

		// 更新建筑已使用数据
		StringBuffer tmpBuildingSB = new StringBuffer();
		for (i = 0; i < GameMainAlgorithm.buildings_Now.length - 1; i++) {
			tmpBuildingSB.append(new StringBuilder(String.valueOf(GameMainAlgorithm.buildings_Now[i]))
					.append(",").toString());
		}
		tmpBuildingSB.append(GameMainAlgorithm.buildings_Now[GameMainAlgorithm.buildings_Now.length
				- 1]);

		gameData[4] = tmpBuildingSB.toString();

		// 更新设施使用数据
		StringBuffer tmpFacilitySB = new StringBuffer();
		for (i = 0; i < GameMainAlgorithm.facilities_Now.length - 1; i++) {
			tmpFacilitySB.append(new StringBuilder(
					String.valueOf(GameMainAlgorithm.facilities_Now[i])).append(",").toString());
		}
		tmpFacilitySB.append(GameMainAlgorithm.facilities_Now[GameMainAlgorithm.facilities_Now.length
				- 1]);

		gameData[5] = tmpFacilitySB.toString();

		// 更新当前金钱数、当前分数和总金额
		gameData[6] = String.valueOf(GameMainAlgorithm.nowMoney);
		gameData[7] = String.valueOf(GameMainAlgorithm.nowScore);
		gameData[8] = String.valueOf(GameMainAlgorithm.nowTotalMoney);

		// 更新当前城市可用建筑索引集合

		StringBuffer tmpAvailableBuildingSB = new StringBuffer();
		for (i = 0; i < GameMainAlgorithm.availableBuildingsIndexSet.length - 1; i++) {
			tmpAvailableBuildingSB.append(new StringBuilder(
					String.valueOf(GameMainAlgorithm.availableBuildingsIndexSet[i])).append(",")
					.toString());
		}
		tmpAvailableBuildingSB.append(GameMainAlgorithm.availableBuildingsIndexSet[GameMainAlgorithm.availableBuildingsIndexSet.length
				- 1]);

		gameData[9] = tmpAvailableBuildingSB.toString();

		// 更新前城市建筑等级数据

		StringBuffer tmpBuildingLevelSB = new StringBuffer();
		for (i = 0; i < GameMainAlgorithm.buildings_Normal.length - 1; i++) {
			tmpBuildingLevelSB.append(new StringBuilder(
					String.valueOf(GameMainAlgorithm.buildings_Normal[i].buildingLevel_Now))
					.append(",").toString());
		}
		tmpBuildingLevelSB
				.append(GameMainAlgorithm.buildings_Normal[GameMainAlgorithm.buildings_Normal.length
						- 1].buildingLevel_Now);

		gameData[10] = tmpBuildingLevelSB.toString();

		// 更新前城市设施的使用情况数据

		StringBuffer tmpFacilityUseStateSB = new StringBuffer();
		// Facility use is written as 1 or 0 for each facilities_Normal entry in table order, which
		// matches the positional read in readNowGameData.
		for (i = 0; i < GameMainAlgorithm.facilities_Normal.length - 1; i++) {
			if (GameMainAlgorithm.facilities_Normal[i].isUse) {
				tmpFacilityUseStateSB.append("1,");
			} else {
				tmpFacilityUseStateSB.append("0,");
			}

		}
		if (GameMainAlgorithm.facilities_Normal[GameMainAlgorithm.facilities_Normal.length
				- 1].isUse) {
			tmpFacilityUseStateSB.append("1");
		} else {
			tmpFacilityUseStateSB.append("0");
		}

		gameData[11] = tmpFacilityUseStateSB.toString();

		// The free version forces the bought flag before the marker is built, so its saves always
		// carry the "#1" prefix.
		if (GameData.isFreeVersion) {
			GameData.isGameBuy = true;
		}
		// The bought marker is "#1" followed by two random numbers, and the other marker is "#"
		// followed by three random numbers. readNowGameData checks only the "#1" prefix, so the
		// random tail is never read back.
		if (GameData.isGameBuy) {
			gameData[12] = "#1"
					+ String.valueOf(Tools.getRnd(2, 30))
					+ String.valueOf(Tools.getRnd(2, 50));
		} else {
			gameData[12] = "#" + String.valueOf(Tools.getRnd(2, 9))
					+ String.valueOf(Tools.getRnd(2, 9))
					+ String.valueOf(Tools.getRnd(2, 9));
		}

		Tools.writeGameData(gameData);

	}

	/**
	 * 重置存档专用方法
	 */
	public static void saveResetGameData() {

		// Clears progress both in memory and in the save. Each value is first reset in
		// GameMainAlgorithm and BabyPool and then serialised from that reset value, so the running
		// game and the stored record match afterwards. Array lengths are kept and every slot
		// becomes -1, 0 or false. The purchase state is not cleared, so isGameBuy is written back
		// as it stands.
		String gameData[] = new String[13];

		// 更新最高纪录

		BabyPool.topRecordScore = 0;

		gameData[0] = String.valueOf(BabyPool.topRecordScore);
		// 更新当前最高城市进度
		GameMainAlgorithm.nowCityInChooseMap = 0;
		gameData[1] = String.valueOf(GameMainAlgorithm.nowCityInChooseMap);

		// 更新汽车等级信息
		StringBuffer tmpBusSB = new StringBuffer();
		int i;
		for (i = 0; i < GameMainAlgorithm.myBus.length - 1; i++) {
			GameMainAlgorithm.myBus[i] = -1;
			tmpBusSB.append("-1,");
		}
		GameMainAlgorithm.myBus[GameMainAlgorithm.myBus.length - 1] = -1;
		tmpBusSB.append("-1");

		gameData[2] = tmpBusSB.toString();

		// 更新地图信息
		GameMainAlgorithm.nowSelectCityMapIndex = -1;
		GameMainAlgorithm.nowDay = -1;
		GameMainAlgorithm.nowTotalDays = -1;
		GameData.isLastGameErr = false;// 重置后没有可继续的游戏
		gameData[3] = new StringBuilder(
				String.valueOf(GameMainAlgorithm.nowSelectCityMapIndex)).append(",").append(
				String.valueOf(GameMainAlgorithm.nowDay)).append(",").append(
						String.valueOf(GameMainAlgorithm.nowTotalDays)).toString();

		// 更新建筑已使用数据
		StringBuffer tmpBuildingSB = new StringBuffer();
		for (i = 0; i < GameMainAlgorithm.buildings_Now.length - 1; i++) {
			GameMainAlgorithm.buildings_Now[i] = -1;
			tmpBuildingSB.append(new StringBuilder(String.valueOf(GameMainAlgorithm.buildings_Now[i]))
					.append(",").toString());
		}
		GameMainAlgorithm.buildings_Now[GameMainAlgorithm.buildings_Now.length - 1] = -1;
		tmpBuildingSB.append(GameMainAlgorithm.buildings_Now[GameMainAlgorithm.buildings_Now.length
				- 1]);

		gameData[4] = tmpBuildingSB.toString();

		// 更新设施使用数据
		StringBuffer tmpFacilitySB = new StringBuffer();
		for (i = 0; i < GameMainAlgorithm.facilities_Now.length - 1; i++) {
			GameMainAlgorithm.facilities_Now[i] = -1;
			tmpFacilitySB.append(new StringBuilder(
					String.valueOf(GameMainAlgorithm.facilities_Now[i])).append(",").toString());
		}
		GameMainAlgorithm.facilities_Now[GameMainAlgorithm.facilities_Now.length - 1] = -1;
		tmpFacilitySB.append(GameMainAlgorithm.facilities_Now[GameMainAlgorithm.facilities_Now.length
				- 1]);

		gameData[5] = tmpFacilitySB.toString();

		// 更新当前金钱数、当前分数和总金额
		GameMainAlgorithm.nowMoney = 0;
		gameData[6] = String.valueOf(GameMainAlgorithm.nowMoney);
		GameMainAlgorithm.nowScore = 0;
		gameData[7] = String.valueOf(GameMainAlgorithm.nowScore);
		GameMainAlgorithm.nowTotalMoney = 0;
		gameData[8] = String.valueOf(GameMainAlgorithm.nowTotalMoney);

		// 更新当前城市可用建筑索引集合

		StringBuffer tmpAvailableBuildingSB = new StringBuffer();
		for (i = 0; i < GameMainAlgorithm.availableBuildingsIndexSet.length - 1; i++) {
			GameMainAlgorithm.availableBuildingsIndexSet[i] = -1;
			tmpAvailableBuildingSB.append(new StringBuilder(
					String.valueOf(GameMainAlgorithm.availableBuildingsIndexSet[i])).append(",")
					.toString());
		}
		GameMainAlgorithm.availableBuildingsIndexSet[GameMainAlgorithm.availableBuildingsIndexSet.length
				- 1] = -1;
		tmpAvailableBuildingSB.append(GameMainAlgorithm.availableBuildingsIndexSet[GameMainAlgorithm.availableBuildingsIndexSet.length
				- 1]);

		gameData[9] = tmpAvailableBuildingSB.toString();

		// 更新前城市建筑等级数据

		StringBuffer tmpBuildingLevelSB = new StringBuffer();
		for (i = 0; i < GameMainAlgorithm.buildings_Normal.length - 1; i++) {
			GameMainAlgorithm.buildings_Normal[i].buildingLevel_Now = 0;
			tmpBuildingLevelSB.append(new StringBuilder(
					String.valueOf(GameMainAlgorithm.buildings_Normal[i].buildingLevel_Now))
					.append(",").toString());
		}
		GameMainAlgorithm.buildings_Normal[GameMainAlgorithm.buildings_Normal.length - 1].buildingLevel_Now = 0;
		tmpBuildingLevelSB
				.append(GameMainAlgorithm.buildings_Normal[GameMainAlgorithm.buildings_Normal.length
						- 1].buildingLevel_Now);

		gameData[10] = tmpBuildingLevelSB.toString();

		// 更新前城市设施的使用情况数据

		StringBuffer tmpFacilityUseStateSB = new StringBuffer();
		for (i = 0; i < GameMainAlgorithm.facilities_Normal.length - 1; i++) {
			// isUse is cleared before the test, so every flag written in this loop is 0.
			GameMainAlgorithm.facilities_Normal[i].isUse = false;
			if (GameMainAlgorithm.facilities_Normal[i].isUse) {
				tmpFacilityUseStateSB.append("1,");
			} else {
				tmpFacilityUseStateSB.append("0,");
			}

		}
		GameMainAlgorithm.facilities_Normal[GameMainAlgorithm.facilities_Normal.length - 1].isUse = false;
		if (GameMainAlgorithm.facilities_Normal[GameMainAlgorithm.facilities_Normal.length
				- 1].isUse) {
			tmpFacilityUseStateSB.append("1");
		} else {
			tmpFacilityUseStateSB.append("0");
		}

		gameData[11] = tmpFacilityUseStateSB.toString();

		// 保存是否已购买
		if (GameData.isFreeVersion) {
			GameData.isGameBuy = true;
		}
		if (GameData.isGameBuy) {
			gameData[12] = "#1"
					+ String.valueOf(Tools.getRnd(2, 30))
					+ String.valueOf(Tools.getRnd(2, 50));
		} else {
			gameData[12] = "#" + String.valueOf(Tools.getRnd(2, 9))
					+ String.valueOf(Tools.getRnd(2, 9))
					+ String.valueOf(Tools.getRnd(2, 9));
		}

		Tools.writeGameData(gameData);

	}
}
