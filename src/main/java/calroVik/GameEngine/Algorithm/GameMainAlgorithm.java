/*
 * Runs the core simulation of a city-building level. It keeps a pool of building and facility
 * objects, loads each city's and each day's settings, creates and shuffles walking roles and a
 * bus, and advances them step by step so roles enter buildings and facilities and pay money and
 * score. Almost all state is static, so every instance and any other class share the same arrays,
 * counters and flags. Calls must come in order: the constructor (which runs initGameData), then
 * loadCityData for a city, then loadDayData for each day, with buildProcess and moveRoles
 * advancing timed and per-step state; isCanNextDay decides when the next loadDayData may run.
 * Placement first goes through the isCanConstruct and isCanUpdate checks, then updateBuilding or
 * updateFacility spend the money and fill the placement slots.
 */
package calroVik.GameEngine.Algorithm;

import Common.SoundPlayerUtil;
import Common.Tools;

import java.io.IOException;

import calroVik.GameEngine.Data.GameData;
import calroVik.GameEngine.Data.ImageResMgr;
import calroVik.GameEngine.MainCanvas.GameMainCanvas;

public class GameMainAlgorithm {

	/**
	 * At most 8 placement slots each for buildings and facilities. These size buildings_Now,
	 * facilities_Now and the two available sets, and facilities_Normal keeps 8 pool copies of each
	 * facility type.
	 */
	public static final byte BUILDING_MAX_CREATE_NUMBER = 8;
	public static final byte FACILITY_MAX_CREATE_NUMBER = 8;
	/**
	 * Level caps. A building may be upgraded while level + 1 stays at or under 3, and its
	 * per-level arrays (price, buildTime, capacityValue, attactValue, shoppingTime) are indexed by
	 * level - 1.
	 */
	public static final byte BUILDING_MAX_LEVEL = 3;
	public static final byte FACILITY_MAX_LEVEL = 1;
	public static final byte DAYS_PER_LEVEL_MAX_NUM = 30;
	public static final byte CITIES_NUM_PER_LEVEL = 4;
	public static final int MAP_MAX_NUM = 16;

	/**
	 * UI selections. -1 means nothing is selected, and both initGameData and loadCityData reset
	 * them to -1.
	 */
	public static short nowSelectBuildingBtnIndex;
	public static short nowSelectBuildingPosIndex;

	public static short nowSelectFacilityBtnIndex;
	public static short nowSelectFacilityPosIndex;

	/**
	 * The city the player picked. moveRoles compares it with nowCityInChooseMap to decide whether
	 * finishing it advances progress, and with the last mapsStr index to pick the next screen
	 * state.
	 */
	public static short nowSelectCityMapIndex = -1;

	/**
	 * Placement slots. Each entry is the building type built there, which is an index into
	 * buildings_Normal, or -1 when the slot is empty. Only one Building object exists per type, so
	 * each type can occupy at most one slot.
	 */
	public static int[] buildings_Now;
	/**
	 * Facility slots hold a pool index into facilities_Normal, not a type. The type is that index
	 * modulo LoadData.facilitiesStr.length.
	 */
	public static int[] facilities_Now;
	/**
	 * Indexed by type. 1 means the current city permits the type and -1 means it is locked.
	 */
	public static int[] unlockBuildingsIndexSet;
	public static int[] unlockFacilitiesIndexSet;
	/**
	 * Lists of type values that may be placed. The construct checks search them by value, so order
	 * does not matter, and -1 marks an unused entry.
	 */
	public static int[] availableBuildingsIndexSet;
	public static int[] availableFacilitiesIndexSet;

	/**
	 * Indexed by bus image. loadDayData uses the highest index holding 1 as the day's bus and
	 * falls back to index 0.
	 */
	public static int[] myBus;

	/**
	 * One Building per type. Facilities are a pool of FACILITY_MAX_CREATE_NUMBER copies per type,
	 * where pool slot i has type i % facilitiesStr.length.
	 */
	public static Building[] buildings_Normal;
	public static Facility[] facilities_Normal;
	public static MapData mapDataNow;
	public RolePool rolePool;
	/**
	 * These are -1 before any city or day is loaded. isCanNextDay treats a negative nowDay as
	 * "first day allowed".
	 */
	public static int nowMapID = -1;
	public static int nowLevel = -1;
	public static int nowDay = -1;

	/**
	 * moveRoles ends the city once nowDay + 1 reaches nowTotalDays. It passes the city if
	 * nowTotalMoney is at least nowTaskMoney. This class only reads these two values.
	 */
	public static int nowTotalDays;
	public static int nowTaskMoney;

	public static int nowScore;
	/**
	 * nowMoney is spendable cash and goes down when things are built. nowTotalMoney only grows
	 * here, from income, and is the value tested against nowTaskMoney.
	 */
	public static int nowMoney;
	public static int nowTotalMoney;

	/**
	 * Progress index. moveRoles advances it on a first win at the matching city, and loadCityData
	 * refreshes building unlocks only for a cityID at or past it.
	 */
	public static int nowCityInChooseMap = 0;
	/**
	 * Guard so progress advances at most once per city load. loadCityData clears it.
	 */
	public static boolean isNowCityChooseChanged = false;

	public static boolean isNowPlayCatchBabyForBus = false;
	public static int nowUnLockBusLevel = 0;
	public static int nowCatchBabyMapIndex = 0;
	public static int nowCatchBabyMapTaskIndex = -1;
	/**
	 * False while loadDayData rebuilds the roles and the bus, true once they are ready.
	 */
	public static boolean isFinishLoadDayData = false;

	/**
	 * Set by moveRoles when enough roles have walked past x 480. isCanNextDay requires it and
	 * clears it when it returns true.
	 */
	public static boolean isAllRolePass = true;
	/**
	 * When true, the bus runs on bus days, and its passengers count toward the pass total in
	 * moveRoles.
	 */
	public static boolean isBuildBusStop = false;

	/**
	 * Outcome of the current city, set by moveRoles after its last day and cleared by
	 * loadCityData.
	 */
	public static boolean isFinishNowCity;
	public static boolean isPassNowCitySuccess;

	/**
	 * Multiplier applied to per-step movement of roles and the bus.
	 */
	public static int gameSpeedBas = 1;
	public static int gameSpeedBasLoop = 1;

	public Bus bus;

	public LoadData loadData;

	GameMainCanvas gmc;

	public static byte[][] newUnlockBuildings = { {}, {}, { 3 }, { 4 }, { 5 },
			{}, { 6 }, { 7 }, { 8 }, { 9 }, { 10 }, {}, { 11 }, {}, { 12 }, {} };

	/**
	 * Allocates the static pools sized from LoadData's string tables, plus a fresh map, role pool
	 * and loader, then runs initGameData. The pools are already non-null by then, so initGameData
	 * reuses and overwrites them. Because they are static, constructing another instance replaces
	 * them for every user.
	 */
	public GameMainAlgorithm(GameMainCanvas gmc) throws IOException {
		this.gmc = gmc;
		buildings_Normal = new Building[LoadData.buildingsStr.length];
		facilities_Normal = new Facility[LoadData.facilitiesStr.length
				* FACILITY_MAX_CREATE_NUMBER];
		mapDataNow = new MapData();
		rolePool = new RolePool();
		// loadData must exist before initGameData, which calls loadBuildingData and
		// loadFacilityData on it.
		loadData = new LoadData();
		this.initGameData();
	}

	/**
	 * Rebuilds every building and facility object with default run state and loaded stats, sets
	 * every index set and slot to -1, and zeroes scores. The null checks allocate only on first
	 * use; otherwise the existing arrays are overwritten in place.
	 */
	public void initGameData() throws IOException {
		if (buildings_Normal == null) {
			buildings_Normal = new Building[LoadData.buildingsStr.length];
		}
		if (facilities_Normal == null) {
			facilities_Normal = new Facility[LoadData.facilitiesStr.length
					* FACILITY_MAX_CREATE_NUMBER];
		}
		if (myBus == null) {
			myBus = new int[Bus.MAX_MY_BUS_NUM];
		}
		// Every bus entry becomes -1, so loadDayData uses bus image 0 until some entry is set to
		// 1.
		for (int i = 0; i < Bus.MAX_MY_BUS_NUM; i++) {
			myBus[i] = -1;
		}

		// Index i pairs buildingsImg[i] and BUILDING_SIZE_DATA[i] with object i, so both tables
		// need at least buildingsStr.length entries.
		for (int i = buildings_Normal.length; --i >= 0;) {
			buildings_Normal[i] = new Building(ImageResMgr.buildingsImg[i],
					Building.BUILDING_SIZE_DATA[i][0],
					Building.BUILDING_SIZE_DATA[i][1], 50, false);
			buildings_Normal[i].buildingLevel_Now = 1;
			buildings_Normal[i].buildingAttractPeople_Now = 0;
			buildings_Normal[i].buildingInPeople_Now = 0;
			buildings_Normal[i].nowState = Building.BUILDING_STATE_NO_BUILD;
			buildings_Normal[i].buildAlpha = Building.BUILDING_INIT_ALPHA;
			// Runs after object i is created, so the loader can populate that object.
			loadData.loadBuildingData(i);
		}
		// Ascending order matters here. Slots 0..N-1 (N = facilitiesStr.length) load their stats
		// first, and each later slot copies from slot i % N, which is already loaded. For N = 5,
		// slots 7 and 12 both copy slot 2.
		for (int i = 0; i < facilities_Normal.length; i++) {
			facilities_Normal[i] = new Facility(ImageResMgr.facilitiesImg[i
					% LoadData.facilitiesStr.length],
					Facility.FACILITY_SIZE_DATA[i
							% LoadData.facilitiesStr.length][0],
					Facility.FACILITY_SIZE_DATA[i
							% LoadData.facilitiesStr.length][1], 50, false);
			facilities_Normal[i].facilityLevel_Now = 1;
			facilities_Normal[i].facilityInPeople_Now = 0;
			facilities_Normal[i].facilityAttractPeople_Now = 0;
			facilities_Normal[i].nowState = Facility.FACILITY_STATE_NO_BUILD;
			facilities_Normal[i].isUse = false;
			facilities_Normal[i].buildAlpha = Facility.BUILDING_INIT_ALPHA;
			if (i < LoadData.facilitiesStr.length) {
				loadData.loadFacilityData(i);
			} else {
				// Copies the template's stats field by field. The two unlockCondition values are
				// copied element by element into this copy's own array.
				facilities_Normal[i].facilitiesIndex = facilities_Normal[i
						% LoadData.facilitiesStr.length].facilitiesIndex;
				facilities_Normal[i].facilitiesName = facilities_Normal[i
						% LoadData.facilitiesStr.length].facilitiesName;
				facilities_Normal[i].price = facilities_Normal[i
						% LoadData.facilitiesStr.length].price;
				facilities_Normal[i].attactValue = facilities_Normal[i
						% LoadData.facilitiesStr.length].attactValue;
				facilities_Normal[i].shoppingTime = facilities_Normal[i
						% LoadData.facilitiesStr.length].shoppingTime;
				facilities_Normal[i].capacityValue = facilities_Normal[i
						% LoadData.facilitiesStr.length].capacityValue;
				facilities_Normal[i].unlockCondition[0] = facilities_Normal[i
						% LoadData.facilitiesStr.length].unlockCondition[0];
				facilities_Normal[i].unlockCondition[1] = facilities_Normal[i
						% LoadData.facilitiesStr.length].unlockCondition[1];
				facilities_Normal[i].influenceSphere = facilities_Normal[i
						% LoadData.facilitiesStr.length].influenceSphere;
			}
		}

		// Every unlock and availability entry and every placement slot starts at -1: nothing is
		// unlocked, available or placed.
		if (unlockBuildingsIndexSet == null) {
			unlockBuildingsIndexSet = new int[LoadData.buildingsStr.length];
		}
		for (int i = unlockBuildingsIndexSet.length; --i >= 0;) {
			unlockBuildingsIndexSet[i] = -1;
		}

		if (unlockFacilitiesIndexSet == null) {
			unlockFacilitiesIndexSet = new int[LoadData.facilitiesStr.length];
		}
		for (int i = unlockFacilitiesIndexSet.length; --i >= 0;) {
			unlockFacilitiesIndexSet[i] = -1;
		}

		if (availableBuildingsIndexSet == null) {
			availableBuildingsIndexSet = new int[BUILDING_MAX_CREATE_NUMBER];
		}
		for (int i = availableBuildingsIndexSet.length; --i >= 0;) {
			availableBuildingsIndexSet[i] = -1;
		}
		if (availableFacilitiesIndexSet == null) {
			availableFacilitiesIndexSet = new int[FACILITY_MAX_CREATE_NUMBER];
		}
		for (int i = availableFacilitiesIndexSet.length; --i >= 0;) {
			availableFacilitiesIndexSet[i] = -1;
		}
		if (buildings_Now == null) {
			buildings_Now = new int[BUILDING_MAX_CREATE_NUMBER];
		}
		for (int i = buildings_Now.length; --i >= 0;) {
			buildings_Now[i] = -1;
		}
		if (facilities_Now == null) {
			facilities_Now = new int[FACILITY_MAX_CREATE_NUMBER];
		}
		for (int i = facilities_Now.length; --i >= 0;) {
			facilities_Now[i] = -1;
		}

		nowSelectBuildingBtnIndex = -1;
		nowSelectBuildingPosIndex = -1;

		nowSelectFacilityBtnIndex = -1;
		nowSelectFacilityPosIndex = -1;
		// 游戏分数参数初始
		nowSelectCityMapIndex = -1;

		// Score, cash and day counters return to their pre-game values. loadCityData later seeds
		// cash from the city's initCash.
		nowScore = 0;
		nowMoney = 0;
		nowTotalMoney = 0;
		nowTotalDays = 0;
		nowMapID = -1;
		nowLevel = -1;// 第几个关卡
		nowDay = -1;// 某关第几天
		isBuildBusStop = false;
	}

	/**
	 * 加载城市的数据
	 */
	public void loadCityData(int cityID) throws IOException {
		// A fresh MapData and RolePool replace the old ones so nothing carries over from a
		// previous city. loadMapData runs only for a cityID inside mapsStr, and the
		// levelTaskAttr[cityID] reads below need that same range.
		mapDataNow = null;
		mapDataNow = new MapData();
		rolePool = null;
		rolePool = new RolePool();
		if (cityID >= 0 && cityID < LoadData.mapsStr.length) {
			LoadData.loadMapData(cityID);
		}
		// Puts every building back to unbuilt level 1 with no visitors, no entry effect, and an x
		// of -480 - offScreenX until it is placed again.
		for (int i = buildings_Normal.length; --i >= 0;) {
			buildings_Normal[i].buildingLevel_Now = 1;
			buildings_Normal[i].buildingAttractPeople_Now = 0;
			buildings_Normal[i].buildingInPeople_Now = 0;
			buildings_Normal[i].nowState = Building.BUILDING_STATE_NO_BUILD;
			buildings_Normal[i].buildAlpha = Building.BUILDING_INIT_ALPHA;
			buildings_Normal[i].isRoleEnter = false;
			buildings_Normal[i].isRoleEnter2 = false;
			buildings_Normal[i].buildingX = -480 - GameData.offScreenX;
			buildings_Normal[i].buildingY = 0;
		}
		// Same reset for every facility copy. Clearing isUse frees every pool copy for
		// updateFacility.
		for (int i = facilities_Normal.length; --i >= 0;) {
			facilities_Normal[i].facilityLevel_Now = 1;
			facilities_Normal[i].facilityAttractPeople_Now = 0;
			facilities_Normal[i].facilityInPeople_Now = 0;
			facilities_Normal[i].nowState = Facility.FACILITY_STATE_NO_BUILD;
			facilities_Normal[i].isUse = false;
			facilities_Normal[i].buildAlpha = Facility.BUILDING_INIT_ALPHA;
			facilities_Normal[i].facilityX = -480 - GameData.offScreenX;
			facilities_Normal[i].facilityY = 0;
		}

		if (unlockBuildingsIndexSet == null) {
			unlockBuildingsIndexSet = new int[LoadData.buildingsStr.length];
		}
		// Building unlocks are refreshed from the city's permit table only when cityID is at or
		// past nowCityInChooseMap. Replaying an earlier city keeps whatever unlocks the set
		// already held.
		if (cityID >= nowCityInChooseMap) {
			for (int i = unlockBuildingsIndexSet.length; --i >= 0;) {
				if (mapDataNow.levelTaskAttr[cityID].permitBuildingIndexSet[i] == 1) {
					unlockBuildingsIndexSet[i] = 1;
				} else {
					unlockBuildingsIndexSet[i] = -1;
				}
			}
		}

		if (unlockFacilitiesIndexSet == null) {
			unlockFacilitiesIndexSet = new int[LoadData.facilitiesStr.length];
		}
		// Facility unlocks, unlike building unlocks, are always taken from the city's permit
		// table.
		for (int i = 0; i < unlockFacilitiesIndexSet.length; i++) {
			if (mapDataNow.levelTaskAttr[cityID].permitFacilityIndexSet[i] == 1) {
				unlockFacilitiesIndexSet[i] = 1;
			} else {
				unlockFacilitiesIndexSet[i] = -1;
			}
		}

		if (availableBuildingsIndexSet == null) {
			availableBuildingsIndexSet = new int[BUILDING_MAX_CREATE_NUMBER];
		}
		// This class clears availableBuildingsIndexSet here and never refills it, while
		// isCanConstructBuilding requires a match in it.
		for (int i = availableBuildingsIndexSet.length; --i >= 0;) {
			availableBuildingsIndexSet[i] = -1;
		}
		if (availableFacilitiesIndexSet == null) {
			availableFacilitiesIndexSet = new int[FACILITY_MAX_CREATE_NUMBER];
		}
		for (int i = availableFacilitiesIndexSet.length; --i >= 0;) {
			availableFacilitiesIndexSet[i] = -1;
		}
		// Each unlocked facility type i is stored at index i, so the by-value search in
		// isCanConstructFacility finds it. With types 0 and 2 unlocked the set reads {0, -1, 2,
		// -1, ...}.
		for (int i = 0; i < unlockFacilitiesIndexSet.length; i++) {
			if (unlockFacilitiesIndexSet[i] == 1) {
				availableFacilitiesIndexSet[i] = i;
			}

		}

		if (buildings_Now == null) {
			buildings_Now = new int[BUILDING_MAX_CREATE_NUMBER];
		}
		for (int i = buildings_Now.length; --i >= 0;) {
			buildings_Now[i] = -1;
		}
		if (facilities_Now == null) {
			facilities_Now = new int[FACILITY_MAX_CREATE_NUMBER];
		}
		for (int i = facilities_Now.length; --i >= 0;) {
			facilities_Now[i] = -1;
		}

		nowSelectBuildingBtnIndex = -1;
		nowSelectBuildingPosIndex = -1;

		nowSelectFacilityBtnIndex = -1;
		nowSelectFacilityPosIndex = -1;

		// Cash, score and total income all start at the city's initCash. nowLevel becomes cityID,
		// which loadDayData and moveRoles use to index levelTaskAttr.
		nowMoney = mapDataNow.levelTaskAttr[cityID].initCash;
		nowScore = nowMoney;
		nowTotalMoney = nowMoney;
		nowMapID = mapDataNow.locationID;
		nowLevel = cityID;// 第几个关卡
		// nowDay of -1 makes isCanNextDay allow the first day.
		nowDay = -1;// 某关第几天
		isBuildBusStop = false;
		// Clears the outcome flags and the once-per-city progress guard.
		isFinishNowCity = false;
		isPassNowCitySuccess = false;
		isNowCityChooseChanged = false;

		isNowPlayCatchBabyForBus = false;
		// After an abnormal previous exit, the saved game state is read last so it overrides the
		// defaults set above.
		if (GameData.isLastGameErr) {
			LoadData.readNowGameData();
		}
	}

	/**
	 * 加载每天的数据
	 */
	public void loadDayData(int dayID) {
		// Marks roles as not ready while they are rebuilt. It is set back to true at the end.
		isFinishLoadDayData = false;
		// Only the daily visitor counters are cleared. Levels, states and slots stay, so placed
		// buildings persist across days.
		for (int i = buildings_Normal.length; --i >= 0;) {
			buildings_Normal[i].buildingAttractPeople_Now = 0;
			buildings_Normal[i].buildingInPeople_Now = 0;
		}
		for (int i = facilities_Normal.length; --i >= 0;) {
			facilities_Normal[i].facilityAttractPeople_Now = 0;
			facilities_Normal[i].facilityInPeople_Now = 0;
		}
		nowDay = dayID;
		// The day's percentage ratios are copied into DayData statics and drive the role mix
		// below.
		DayData.sexProportion_static = mapDataNow.levelTaskAttr[nowLevel].dayTaskAttr[dayID].sexProportion;
		DayData.maleGourmetProportion_static = mapDataNow.levelTaskAttr[nowLevel].dayTaskAttr[dayID].maleGourmetProportion;
		DayData.femaleGourmetProportion_static = mapDataNow.levelTaskAttr[nowLevel].dayTaskAttr[dayID].femaleGourmetProportion;
		rolePool.roles = null;
		// Array size is the walkers plus, on bus days, busPeople passengers.
		if (mapDataNow.levelTaskAttr[nowLevel].dayTaskAttr[dayID].isHaveBus) {
			rolePool.roles = new Role[mapDataNow.levelTaskAttr[nowLevel].dayTaskAttr[dayID].roleNumberNow
					+ mapDataNow.levelTaskAttr[nowLevel].dayTaskAttr[dayID].busPeople];
		} else {
			rolePool.roles = new Role[mapDataNow.levelTaskAttr[nowLevel].dayTaskAttr[dayID].roleNumberNow];
		}
		DayData.roleNumberNow_static = rolePool.roles.length;

		// Integer percentages, truncated. With 10 roles and sexProportion 60 there are 6 men and 4
		// women; maleGourmetProportion 50 gives 3 gourmet men, and femaleGourmetProportion 25
		// gives 1 gourmet woman (25 * 4 / 100 = 1).
		int totalMaleNumber = DayData.roleNumberNow_static
				* DayData.sexProportion_static / 100;
		int totalFemaleNumber = DayData.roleNumberNow_static - totalMaleNumber;
		int totalMaleGourmetNumber = DayData.maleGourmetProportion_static
				* totalMaleNumber / 100;
		int totalFemaleGourmetNumber = DayData.femaleGourmetProportion_static
				* totalFemaleNumber / 100;

		int count_male = 0;
		int count_female = 0;
		int count_maleGourmet = 0;

		// Roles are built in order: men first with their gourmets leading, then women with their
		// gourmets leading. count_male keeps counting past the men, so every later index takes the
		// woman branch.
		for (int i = 0; i < rolePool.roles.length; i++) {
			rolePool.roles[i] = null;

			if (count_male++ < totalMaleNumber) {
				if (count_maleGourmet++ < totalMaleGourmetNumber) {
					rolePool.roles[i] = new Role(ImageResMgr.gourmetRolesImgs[0],
							Role.ROLE_SIZE_DATA[6][0],
							Role.ROLE_SIZE_DATA[6][1], 30, true);
					rolePool.roles[i].preferences = Role.MALE_GOURMET_PREFERENCES;
				} else {
					int type_man = Tools.getRnd(0, 2);
					rolePool.roles[i] = new Role(
							ImageResMgr.normalRolesImgs[type_man],
							Role.ROLE_SIZE_DATA[type_man][0],
							Role.ROLE_SIZE_DATA[type_man][1], 30, true);
					rolePool.roles[i].preferences = Role.DEFAULT_PREFERENCES;
				}
				rolePool.roles[i].sex = true;
			} else {
				if (count_female++ < totalFemaleGourmetNumber) {
					rolePool.roles[i] = new Role(ImageResMgr.gourmetRolesImgs[1],
							Role.ROLE_SIZE_DATA[7][0],
							Role.ROLE_SIZE_DATA[7][1], 30,
							true);
					rolePool.roles[i].preferences = Role.FEMALE_GOURMET_PREFERENCES;
				} else {
					int type_woman = Tools.getRnd(3, 5);
					rolePool.roles[i] = new Role(
							ImageResMgr.normalRolesImgs[type_woman],
							Role.ROLE_SIZE_DATA[type_woman][0],
							Role.ROLE_SIZE_DATA[type_woman][1], 30, true);
					rolePool.roles[i].preferences = Role.DEFAULT_PREFERENCES;
				}
				rolePool.roles[i].sex = false;
			}
			// Indexes at or past roleNumberNow are bus passengers, hidden until the bus releases
			// them. This is decided before the shuffle, so passengers come from the tail of the
			// build order, which is the women's part when there are at least busPeople women.
			if (i >= mapDataNow.levelTaskAttr[nowLevel].dayTaskAttr[dayID].roleNumberNow) {
				rolePool.roles[i].isInBus = true;
				rolePool.roles[i].isVisible = false;
			} else {
				rolePool.roles[i].isInBus = false;
				rolePool.roles[i].isVisible = true;
			}
			rolePool.roles[i].isHaveInBuilding = false;
			rolePool.roles[i].isHaveInFacility = false;
			rolePool.roles[i].isAttractByBuilding = false;
			rolePool.roles[i].isAttractByFacility = false;
			rolePool.roles[i].moveSpeed = mapDataNow.levelTaskAttr[nowLevel].dayTaskAttr[dayID].moveSpeed;
			rolePool.roles[i].rolesMoney = mapDataNow.levelTaskAttr[nowLevel].dayTaskAttr[dayID].roleMoney;

			// A speed of 0 falls back to 2, so every walker advances.
			if (rolePool.roles[i].moveSpeed == 0) {
				rolePool.roles[i].moveSpeed = 2;
			}
			rolePool.roles[i].moodValue = 0;
			rolePool.roles[i].nowCash = rolePool.roles[i].rolesMoney;
			rolePool.roles[i].shopBuildingId = -1;
			rolePool.roles[i].waitFacilityId = -1;
			rolePool.roles[i].startTimeInBuilding = 0;
			rolePool.roles[i].startTimeInFacility = 0;
			// The body repeats 50 times with fresh random values, and only the last pass's values
			// remain. Walkers line up leftwards by one role width per index; with width 20, role 3
			// starts near x -60, plus or minus 5. Passengers keep their x until the bus releases
			// them.
			for (int j = 50; --j >= 0;) {
				if (!rolePool.roles[i].isInBus) {
					rolePool.roles[i].movX = -Role.ROLE_SIZE_DATA[0][0]
							* i + Tools.getRnd(-5, 5);
				}
				rolePool.roles[i].movY = Tools.getRnd(Role.ROLE_MOVE_Y1_OFFSET, Role.ROLE_MOVE_Y2_OFFSET)
						+ Role.ROLE_MOVE_Y;
				rolePool.roles[i].movNewY = rolePool.roles[i].movY;
			}
			rolePool.roles[i].isAngryLeaveBuilding = false;
			rolePool.roles[i].isAngryLeaveFacility = false;
			rolePool.roles[i].isJustOffBus = false;
		}

		// 200 passes of random swaps mix men, women and passengers through the array. Positions
		// were already set above, so only array order changes, which is the order moveRoles
		// processes roles in.
		for (int i = 200; --i >= 0;) {
			for (int j = rolePool.roles.length; --j >= 0;) {
				int index = Tools.getRnd(rolePool.roles.length - 1);
				Role role = rolePool.roles[j];
				rolePool.roles[j] = rolePool.roles[index];
				rolePool.roles[index] = role;
			}
		}
		// Picks the highest bus index whose myBus entry is 1, else 0.
		int index = 0;
		for (int i = ImageResMgr.busImg.length; --i >= 0;) {
			if (myBus[i] == 1) {
				index = i;
				break;
			}
		}
		// A new bus is made each day, starting at x 480, the right-hand bound moveRoles uses for
		// roles, with its release counters reset.
		bus = new Bus(ImageResMgr.busImg[index],
				Bus.BUS_SIZE_DATA[index][0], Bus.BUS_SIZE_DATA[index][1], 50,
				true);
		bus.movX = 480;
		bus.movY = Bus.BUS_MOVE_Y;
		Bus.nowStatus = Bus.BUS_STATUS_NO;
		bus.isReleasePeople = false;
		bus.busReleasePeopleNum = 0;
		bus.busReleasePeopleNum = 0;
		bus.isReleaseEndPeople = false;
		isAllRolePass = true;
		isFinishLoadDayData = true;
	}

	/**
	 * True before the first day (nowDay < 0), or when another day remains and every role has
	 * passed. With goalDays 3, nowDay 0 or 1 may advance but 2 may not. Returning true clears
	 * isAllRolePass, so a second call before moveRoles sets it again returns false unless nowDay
	 * is still negative.
	 */
	public boolean isCanNextDay() {
		boolean flag = false;
		if ((nowDay + 1 < mapDataNow.levelTaskAttr[nowLevel].goalDays && isAllRolePass)
				|| nowDay < 0) {
			isAllRolePass = false;
			flag = true;
		}
		return flag;
	}

	/**
	 * All of these must hold: the type is not already placed in any slot, it is unlocked, it is
	 * listed in availableBuildingsIndexSet, the target slot is empty, and cash covers price[0],
	 * the level-1 cost. Both indexes are used unchecked and must be in range.
	 */
	public boolean isCanConstructBuilding(int buildingIndex, int posIndex) {
		boolean flag = true;
		boolean isReBuilding = false;
		for (int i = 0; i < buildings_Now.length; i++) {
			if (buildings_Now[i] == buildingIndex) {
				isReBuilding = true;
				break;
			}
		}
		boolean isUnlock = false;
		if (unlockBuildingsIndexSet[buildingIndex] == 1) {
			isUnlock = true;
		}
		boolean isAvailable = false;
		for (int i = 0; i < availableBuildingsIndexSet.length; i++) {
			if (availableBuildingsIndexSet[i] == buildingIndex) {
				isAvailable = true;
				break;
			}
		}
		if (buildings_Now[posIndex] >= 0) {
			isAvailable = false;
		}
		boolean isMoneyEnough = false;
		if (nowMoney >= buildings_Normal[buildingIndex].price[0]) {
			isMoneyEnough = true;
		}
		if (buildings_Now[posIndex] >= 0 || isReBuilding || !isUnlock
				|| !isAvailable || !isMoneyEnough) {
			flag = false;
		}
		return flag;
	}

	/**
	 * Unlike buildings, one type may fill several slots, because facilities_Normal keeps several
	 * copies per type. facilityIndex is a type here and doubles as its template slot for the
	 * price. A bus stop is accepted only for slot 0.
	 */
	public boolean isCanConstructFacility(int facilityIndex, int posIndex) {
		boolean flag = true;
		boolean isUnlock = false;
		if (unlockFacilitiesIndexSet[facilityIndex] == 1) {
			isUnlock = true;
		}
		boolean isAvailable = false;
		for (int i = 0; i < availableFacilitiesIndexSet.length; i++) {
			if (availableFacilitiesIndexSet[i] == facilityIndex) {
				isAvailable = true;
				break;
			}
		}
		if (facilities_Now[posIndex] >= 0) {
			isAvailable = false;
		}
		boolean isMoneyEnough = false;
		if (nowMoney >= facilities_Normal[facilityIndex].price) {
			isMoneyEnough = true;
		}
		// 公交车站只能建在第一个位置
		if (facilityIndex == Facility.FACILITY_TYPE_BUSSTOP && posIndex != 0) {
			isAvailable = false;
		}
		if (facilities_Now[posIndex] != -1 || !isUnlock || !isAvailable
				|| !isMoneyEnough) {
			flag = false;
		}
		return flag;
	}

	/**
	 * Requires room for one more level, nobody inside, a finished RUN state, and cash for
	 * price[buildingLevel_Now]. That is the next level's cost, because level L's cost sits at
	 * index L - 1: level 1 checks price[1], the cost of level 2.
	 */
	public boolean isCanUpdateBuilding(int buildingIndex) {
		return buildings_Normal[buildingIndex].buildingLevel_Now
				+ 1 <= BUILDING_MAX_LEVEL
				&& buildings_Normal[buildingIndex].buildingInPeople_Now == 0
				&& buildings_Normal[buildingIndex].nowState == Building.BUILDING_STATE_RUN
				&& buildings_Normal[buildingIndex].price[buildings_Normal[buildingIndex].buildingLevel_Now] <= nowMoney;
	}

	/**
	 * Tests the type's template slot (index modulo facilitiesStr.length), not a particular placed
	 * copy, and accepts the RUN or NO_BUILD state.
	 */
	public boolean isCanUpdateFacility(int facilityIndex) {
		return facilities_Normal[facilityIndex
				% LoadData.facilitiesStr.length].facilityLevel_Now
				+ 1 <= FACILITY_MAX_LEVEL
				&& facilities_Normal[facilityIndex
						% LoadData.facilitiesStr.length].facilityInPeople_Now == 0
				&& (facilities_Normal[facilityIndex
						% LoadData.facilitiesStr.length].nowState == Facility.FACILITY_STATE_RUN || facilities_Normal[facilityIndex
						% LoadData.facilitiesStr.length].nowState == Facility.FACILITY_STATE_NO_BUILD)
				&& facilities_Normal[facilityIndex
						% LoadData.facilitiesStr.length].price <= nowMoney;
	}

	/**
	 * Does no checks of its own, so callers pass isCanConstructBuilding or isCanUpdateBuilding
	 * first. An unbuilt type starts construction in posIndex; a running one starts an upgrade. The
	 * first branch moves the state to BUILDING, so one call never does both.
	 */
	public void updateBuilding(int buildingIndex, int posIndex) {
		if (buildings_Normal[buildingIndex].nowState == Building.BUILDING_STATE_NO_BUILD) {
			buildings_Normal[buildingIndex].buildingLevel_Now = 1;
			buildings_Normal[buildingIndex].buildingAttractPeople_Now = 0;
			buildings_Normal[buildingIndex].buildingInPeople_Now = 0;
			buildings_Normal[buildingIndex].nowState = Building.BUILDING_STATE_BUILDING;
			buildings_Normal[buildingIndex].buildStartTime = System
					.currentTimeMillis();
			buildings_Normal[buildingIndex].buildAlpha = Building.BUILDING_INIT_ALPHA;
			nowMoney -= buildings_Normal[buildingIndex].price[buildings_Normal[buildingIndex].buildingLevel_Now - 1];
			buildings_Now[posIndex] = (short) buildingIndex;
		}
		if (buildings_Normal[buildingIndex].nowState == Building.BUILDING_STATE_RUN) {
			if (buildings_Normal[buildingIndex].buildingLevel_Now
					+ 1 <= BUILDING_MAX_LEVEL) {
				// The level rises first, so the price[level - 1] charged below is the new level's
				// cost, the same value isCanUpdateBuilding checked.
				buildings_Normal[buildingIndex].buildingLevel_Now++;
				buildings_Normal[buildingIndex].buildingAttractPeople_Now = 0;
				buildings_Normal[buildingIndex].buildingInPeople_Now = 0;
				buildings_Normal[buildingIndex].nowState = Building.BUILDING_STATE_UPDATE;
				buildings_Normal[buildingIndex].buildStartTime = System
						.currentTimeMillis();
				buildings_Normal[buildingIndex].buildAlpha = Building.BUILDING_INIT_ALPHA;
				nowMoney -= buildings_Normal[buildingIndex].price[buildings_Normal[buildingIndex].buildingLevel_Now - 1];
			}
		}
	}

	/**
	 * Maps the requested type to the first free pool copy of that type, meaning slot i with i % N
	 * equal to the type. If no copy is free, the type index itself (its template slot) is used and
	 * the NO_BUILD test decides.
	 */
	public void updateFacility(int facilityIndex, int posIndex) {
		for (int i = 0; i < facilities_Normal.length; i++) {
			if (!facilities_Normal[i].isUse
					&& i % LoadData.facilitiesStr.length == facilityIndex) {
				facilityIndex = i;
				break;
			}
		}
		if (facilities_Normal[facilityIndex].nowState == Facility.FACILITY_STATE_NO_BUILD) {
			facilities_Normal[facilityIndex].facilityLevel_Now = 1;
			facilities_Normal[facilityIndex].facilityAttractPeople_Now = 0;
			facilities_Normal[facilityIndex].facilityInPeople_Now = 0;
			// Facilities go straight to RUN, so unlike buildings they have no build delay. The
			// slot records the pool index, not the type.
			facilities_Normal[facilityIndex].nowState = Facility.FACILITY_STATE_RUN;
			facilities_Normal[facilityIndex].buildStartTime = System
					.currentTimeMillis();
			facilities_Normal[facilityIndex].buildAlpha = Facility.BUILDING_INIT_ALPHA;
			nowMoney -= facilities_Normal[facilityIndex].price;
			facilities_Now[posIndex] = (short) facilityIndex;
			// Reserves this copy, so the next placement of the same type takes another copy.
			facilities_Normal[facilityIndex].isUse = true;
		}
	}

	/**
	 * Finishes timed work. A building in BUILDING or UPDATE becomes RUN once buildTime[level - 1]
	 * ms have passed since buildStartTime; facilities use the fixed Facility.BUILDING_TIME.
	 * updateBuilding raises the level before the timer starts, so an upgrade waits for the new
	 * level's build time.
	 */
	public void buildProcess() {
		for (int i = buildings_Normal.length; --i >= 0;) {
			if (buildings_Normal[i].nowState == Building.BUILDING_STATE_BUILDING) {
				if ((System.currentTimeMillis() - buildings_Normal[i].buildStartTime) >= buildings_Normal[i].buildTime[buildings_Normal[i].buildingLevel_Now - 1]) {
					buildings_Normal[i].nowState = Building.BUILDING_STATE_RUN;
				}
			}
			if (buildings_Normal[i].nowState == Building.BUILDING_STATE_UPDATE) {
				if ((System.currentTimeMillis() - buildings_Normal[i].buildStartTime) >= buildings_Normal[i].buildTime[buildings_Normal[i].buildingLevel_Now - 1]) {
					buildings_Normal[i].nowState = Building.BUILDING_STATE_RUN;
				}
			}
		}
		for (int i = facilities_Normal.length; --i >= 0;) {
			if (facilities_Normal[i].nowState == Facility.FACILITY_STATE_BUILDING) {
				if ((System.currentTimeMillis() - facilities_Normal[i].buildStartTime) >= Facility.BUILDING_TIME) {
					facilities_Normal[i].nowState = Facility.FACILITY_STATE_RUN;
				}
			}
			if (facilities_Normal[i].nowState == Facility.FACILITY_STATE_UPDATE) {
				if ((System.currentTimeMillis() - facilities_Normal[i].buildStartTime) >= Facility.BUILDING_TIME) {
					facilities_Normal[i].nowState = Facility.FACILITY_STATE_RUN;
				}
			}
		}
	}

	/**
	 * One simulation step: it drives the bus, checks whether the day and the city are over, moves
	 * each role and lets it enter or queue at buildings and facilities, then reorders roles every
	 * 20th frame. Nothing happens while the game is paused. Any exception inside is caught and
	 * dropped, which ends the step early.
	 */
	public void moveRoles() {
		try{
		if (!GameData.isGamePause) {
			int basicRoleNum = rolePool.roles.length;

			// The bus runs only once a bus stop is built and the day has a bus.
			if (isBuildBusStop
					&& mapDataNow.levelTaskAttr[nowLevel].dayTaskAttr[nowDay].isHaveBus) {
				Bus.nowStatus = Bus.BUS_STATUS_RUN;
				if (!bus.isReleasePeople) {
					// gameSpeedBas << 1 * 1 parses as gameSpeedBas << 1, because * binds tighter
					// than <<. The bus therefore drives in at twice gameSpeedBas per step, which
					// is 2 px at speed 1.
					bus.movX -= gameSpeedBas << 1 * 1;
				}
				// At x 2 the bus stops and releases passengers. busGetStopTime is refreshed on
				// every step until release ends, so BUS_WAIT_TIME counts from the last of those
				// steps.
				if (bus.movX <= 2 && !bus.isReleaseEndPeople) {
					bus.movX = 2;
					bus.isReleasePeople = true;
					bus.busGetStopTime = System.currentTimeMillis();
					// At most one passenger leaves per BUS_RELEASE_TIME. The first still-hidden
					// rider appears Tools.getRnd(10, 50) px right of the bus, at the stop's y +
					// 12, and isJustOffBus makes it rise to a random lane.
					if (System.currentTimeMillis() - bus.lastReleasePeopleTime >= Bus.BUS_RELEASE_TIME) {
						for (int i = 0; i < rolePool.roles.length; i++) {
							if (rolePool.roles[i].isInBus) {
								rolePool.roles[i].isInBus = false;
								rolePool.roles[i].isVisible = true;
								rolePool.roles[i].movX = Tools.getRnd(10, 50)
										+ bus.movX;
								rolePool.roles[i].movY = Facility.FACILITY_POS[3][1]
										+ 12;
								rolePool.roles[i].movNewY = Tools.getRnd(Role.ROLE_MOVE_Y1_OFFSET, 5)
										+ Role.ROLE_MOVE_Y;
								rolePool.roles[i].isJustOffBus = true;
								bus.busReleasePeopleNum++;
								break;
							}
						}
						bus.lastReleasePeopleTime = System.currentTimeMillis();
					}
				}
				// The bus leaves only after all busPeople are out and BUS_WAIT_TIME has passed. It
				// moves at gameSpeedBas * BUS_MOV_X_SPEED until x reaches -width, where it is
				// clamped.
				if (bus.isReleasePeople) {
					if (bus.movX > -bus.width
							&& System.currentTimeMillis()
									- bus.busGetStopTime >= Bus.BUS_WAIT_TIME
							&& bus.busReleasePeopleNum >= mapDataNow.levelTaskAttr[nowLevel].dayTaskAttr[nowDay].busPeople) {
						bus.movX -= gameSpeedBas * Bus.BUS_MOV_X_SPEED;
					}

					if (bus.busReleasePeopleNum >= mapDataNow.levelTaskAttr[nowLevel].dayTaskAttr[nowDay].busPeople) {
						bus.isReleaseEndPeople = true;
					}
				}
				if (bus.movX <= -bus.width) {
					bus.movX = -bus.width;
				}
			}

			// A role counts as passed once movX exceeds 480.
			int tmpRoleNum = 0;

			for (int i = basicRoleNum; --i >= 0;) {

				if (rolePool.roles[i].movX > 480) {
					tmpRoleNum++;
				}
			}

			// Without a bus stop only the walkers must pass; with one, the passengers count too.
			int basicRoleNum2 = mapDataNow.levelTaskAttr[nowLevel].dayTaskAttr[nowDay].roleNumberNow;

			if (isBuildBusStop) {
				basicRoleNum2 = rolePool.roles.length;
			}

			if (tmpRoleNum >= basicRoleNum2) {
				isAllRolePass = true;
				// On the first city, reaching the second-to-last intro step turns the guide on
				// once everyone has passed.
				if (nowSelectCityMapIndex == 0
						&& !GameData.isShowGuideGirlNow
						&& GameData.guideStep == (LoadData.HELP_INTRO.length - 2)) {
					GameData.isShowGuideGirlNow = true;
				}
			} else {
				isAllRolePass = false;
			}

			// Last day over: the city is won if total income reached nowTaskMoney, so 900 against
			// 1000 fails.
			if (isAllRolePass && (nowDay + 1) >= nowTotalDays) {
				isFinishNowCity = true;
				if (nowTotalMoney >= nowTaskMoney) {
					isPassNowCitySuccess = true;
				} else {
					isPassNowCitySuccess = false;
				}
				// Progress and win/lose music apply only when another city exists after
				// nowCityInChooseMap. Progress advances only when the played city is the newest
				// one reached, and isNowCityChooseChanged keeps it to once per city load even
				// though this block can run on later steps.
				if ((nowCityInChooseMap + 1) < LoadData.mapsStr.length) {
					if (isPassNowCitySuccess) {
						if (!isNowCityChooseChanged) {
							if (nowCityInChooseMap == nowSelectCityMapIndex) {
								nowCityInChooseMap++;
								LoadData.saveNowGameData();
							}
							isNowCityChooseChanged = true;
						}
						if (GameData.IS_PLAY_SOUND) {
							// 音乐---胜利播放一次
							gmc.soundMgr.playmusicAndroid(SoundPlayerUtil.MUSIC_WIN,
									0);
						}
					} else {
						if (GameData.IS_PLAY_SOUND) {
							// 音乐---失败播放一次
							gmc.soundMgr.playmusicAndroid(
									SoundPlayerUtil.MUSIC_LOSE, 0);
						}
					}
				}
				// Next screen state is 31 unless the selected city is the last one in mapsStr, in
				// which case it is 12. Returning skips role movement for this step.
				if (nowSelectCityMapIndex <= LoadData.mapsStr.length - 2) {
					GameMainCanvas.setST((byte) 31);
				} else {
					GameMainCanvas.setST((byte) 12);
				}
				return;
			}

			for (int i = 0; i < basicRoleNum; i++) {
				if (rolePool.roles[i] != null) {
					if (rolePool.roles[i].isVisible) {
						// A freshly released passenger rises 1 px per step to its lane before
						// walking normally.
						if (rolePool.roles[i].isJustOffBus) {
							if (rolePool.roles[i].movY > rolePool.roles[i].movNewY) {
								rolePool.roles[i].movY--;
							} else {
								rolePool.roles[i].isJustOffBus = false;
							}
						}
						// Walking up toward an attracting building. The building in slot 0 does
						// not pull the role right. If the role rises above y 118 without entering,
						// it gives up angry, frees its attraction count and loses 50 mood.
						if (rolePool.roles[i].isAttractByBuilding
								&& rolePool.roles[i].shopBuildingId < 0) {// 被建筑吸引
							if (rolePool.roles[i].attractBuildingId != buildings_Now[0]) {
								rolePool.roles[i].movX += gameSpeedBas;
							}
							rolePool.roles[i].movY -= 2;
							if (rolePool.roles[i].movY < 118) {
								rolePool.roles[i].isAttractByBuilding = false;
								rolePool.roles[i].isAngryLeaveBuilding = true;
								rolePool.roles[i].startAngryEmotionTime = System
										.currentTimeMillis();
								buildings_Normal[rolePool.roles[i].attractBuildingId].buildingAttractPeople_Now--;
								rolePool.roles[i].attractBuildingId = -1;
								rolePool.roles[i].moodValue -= 50;
							}
						} else if (rolePool.roles[i].isAttractByFacility
								&& rolePool.roles[i].waitFacilityId < 0
								&& rolePool.roles[i].attractFacilityId >= 0) {// 被设施吸引
							rolePool.roles[i].movY += 2;
							if (rolePool.roles[i].movY >= facilities_Normal[rolePool.roles[i].attractFacilityId].facilityY
									- GameData.offScreenY - 2) {
								rolePool.roles[i].isAttractByFacility = false;
								rolePool.roles[i].isAngryLeaveFacility = true;
								rolePool.roles[i].startAngryEmotionTime = System
										.currentTimeMillis();
								facilities_Normal[rolePool.roles[i].attractFacilityId].facilityAttractPeople_Now--;
								rolePool.roles[i].attractFacilityId = -1;
								rolePool.roles[i].moodValue -= 50;
							}
						} else if (rolePool.roles[i].waitFacilityId < 0){// 没有事情时
							rolePool.roles[i].movX += rolePool.roles[i].moveSpeed
									* gameSpeedBas;
						}
					}
					// Hidden once past x 480, which also counts toward the pass total above.
					if (rolePool.roles[i].movX > 480) {// 离开
						rolePool.roles[i].isVisible = false;
					}
					// 是否在建筑门口，被建筑吸引
					for (int j = 0; j < buildings_Now.length; j++) {
						if (buildings_Now[j] != -1) {
							int tmpWidth = 0;
							int tmpWidth2 = -5;
							if (j == 0) {
								tmpWidth = -3;
								tmpWidth2 = 15;
							}
							// The role also needs cash and a free capacity place at the building's
							// level. The building must be running. The role must not already be
							// shopping or queued, must not have just left a building, and must not
							// be drawn to a facility.
							if (rolePool.roles[i] != null
									&& rolePool.roles[i].movX
											+ GameData.offScreenX >= (buildings_Normal[buildings_Now[j]].buildingX
											- Building.INFLUENCE_SPHERE_OFFSET + tmpWidth2)
									&& rolePool.roles[i].movX
											+ GameData.offScreenX <= buildings_Normal[buildings_Now[j]].buildingX
											+ buildings_Normal[buildings_Now[j]].influenceSphere
											+ tmpWidth2
											+ tmpWidth - Building.INFLUENCE_SPHERE_OFFSET
									&& buildings_Normal[buildings_Now[j]].buildingInPeople_Now < buildings_Normal[buildings_Now[j]].capacityValue[buildings_Normal[buildings_Now[j]].buildingLevel_Now - 1]
									&& rolePool.roles[i].shopBuildingId == -1
									&& buildings_Normal[buildings_Now[j]].nowState == Building.BUILDING_STATE_RUN
									&& rolePool.roles[i].nowCash > 0
									&& !rolePool.roles[i].isHaveInBuilding
									&& !rolePool.roles[i].isAttractByFacility
									&& rolePool.roles[i].waitFacilityId == -1
									&& rolePool.roles[i].isVisible) {
								// Reaching ROLE_MOVEUP_Y height means entering: the role hides,
								// the building counts it, and the first free coin animation slot
								// is claimed for that building type.
								if (rolePool.roles[i].movY <= Role.ROLE_MOVEUP_Y) {
									rolePool.roles[i].isVisible = false;
									rolePool.roles[i].isHaveInBuilding = true;// 是否在建筑内
									rolePool.roles[i].isAttractByBuilding = false;
									rolePool.roles[i].attractBuildingId = -1;
									rolePool.roles[i].movNewY = Tools.getRnd(
											Role.ROLE_MOVE_Y1_OFFSET, Role.ROLE_MOVE_Y2_OFFSET) + Role.ROLE_MOVE_Y;
									buildings_Normal[buildings_Now[j]].buildingInPeople_Now++;
									buildings_Normal[buildings_Now[j]].roleEnterTime = System
											.currentTimeMillis();
									buildings_Normal[buildings_Now[j]].isRoleEnter = true;
									buildings_Normal[buildings_Now[j]].isRoleEnter2 = true;
									if (GameData.IS_PLAY_SOUND) {
										// 音乐---金币特性效果播放一次
										gmc.soundMgr.playmusicAndroid(
												SoundPlayerUtil.MUSIC_COIN, 0);
									}
									for (int k = 0; k < GameMainCanvas.coinStatusSet.length; k++) {
										if (!GameMainCanvas.coinStatusSet[k]) {
											GameMainCanvas.coinStatusSet[k] = true;
											GameMainCanvas.coinSprite[k].isFinishOneLoop = false;
											GameMainCanvas.coinBuildingSet[k] = buildings_Now[j];
											break;
										}
									}
									// shopBuildingId stores the slot j, not the type, so later
									// lookups go through buildings_Now.
									rolePool.roles[i].shopBuildingId = (byte) j;
									// Payment is the level's attactValue, or all remaining cash if
									// that is less. Gourmet men pay half of it again at a
									// restaurant, and any man pays half again at a male-property
									// building; women do the same with the female gourmet and
									// female property cases. Each half bonus adds to score even
									// when it could not be paid in full. Example: attactValue 40,
									// 50 cash, gourmet man at a restaurant. The base charge leaves
									// 10, and the 20 bonus takes that last 10.
									if (rolePool.roles[i].sex) {
										if (rolePool.roles[i].nowCash >= buildings_Normal[buildings_Now[j]].attactValue[buildings_Normal[buildings_Now[j]].buildingLevel_Now - 1]) {
											rolePool.roles[i].nowCash -= buildings_Normal[buildings_Now[j]].attactValue[buildings_Normal[buildings_Now[j]].buildingLevel_Now - 1];
											nowMoney += buildings_Normal[buildings_Now[j]].attactValue[buildings_Normal[buildings_Now[j]].buildingLevel_Now - 1];
											nowTotalMoney += buildings_Normal[buildings_Now[j]].attactValue[buildings_Normal[buildings_Now[j]].buildingLevel_Now - 1];
										} else {
											nowMoney += rolePool.roles[i].nowCash;
											nowTotalMoney += rolePool.roles[i].nowCash;
											rolePool.roles[i].nowCash = 0;
										}
										if (rolePool.roles[i].preferences == Role.MALE_GOURMET_PREFERENCES) {
											if ((buildings_Normal[buildings_Now[j]].buildProperty == Building.BUILDING_PROPERTY_RESTAURANT)) {
												if (rolePool.roles[i].nowCash >= (buildings_Normal[buildings_Now[j]].attactValue[buildings_Normal[buildings_Now[j]].buildingLevel_Now - 1] >> 1)) {
													rolePool.roles[i].nowCash -= (buildings_Normal[buildings_Now[j]].attactValue[buildings_Normal[buildings_Now[j]].buildingLevel_Now - 1] >> 1);
													nowMoney += (buildings_Normal[buildings_Now[j]].attactValue[buildings_Normal[buildings_Now[j]].buildingLevel_Now - 1] >> 1);
													nowTotalMoney += (buildings_Normal[buildings_Now[j]].attactValue[buildings_Normal[buildings_Now[j]].buildingLevel_Now - 1] >> 1);
												} else {
													nowMoney += rolePool.roles[i].nowCash;
													nowTotalMoney += rolePool.roles[i].nowCash;
													rolePool.roles[i].nowCash = 0;
												}
												nowScore += (buildings_Normal[buildings_Now[j]].attactValue[buildings_Normal[buildings_Now[j]].buildingLevel_Now - 1] >> 1);
											}
										}
										if ((buildings_Normal[buildings_Now[j]].buildProperty == Building.BUILDING_PROPERTY_MALE)) {
											if (rolePool.roles[i].nowCash >= (buildings_Normal[buildings_Now[j]].attactValue[buildings_Normal[buildings_Now[j]].buildingLevel_Now - 1] >> 1)) {
												rolePool.roles[i].nowCash -= (buildings_Normal[buildings_Now[j]].attactValue[buildings_Normal[buildings_Now[j]].buildingLevel_Now - 1] >> 1);
												nowMoney += (buildings_Normal[buildings_Now[j]].attactValue[buildings_Normal[buildings_Now[j]].buildingLevel_Now - 1] >> 1);
												nowTotalMoney += (buildings_Normal[buildings_Now[j]].attactValue[buildings_Normal[buildings_Now[j]].buildingLevel_Now - 1] >> 1);
											} else {
												nowMoney += rolePool.roles[i].nowCash;
												nowTotalMoney += rolePool.roles[i].nowCash;
												rolePool.roles[i].nowCash = 0;
											}
											nowScore += (buildings_Normal[buildings_Now[j]].attactValue[buildings_Normal[buildings_Now[j]].buildingLevel_Now - 1] >> 1);
										}
									} else {
										if (rolePool.roles[i].nowCash >= buildings_Normal[buildings_Now[j]].attactValue[buildings_Normal[buildings_Now[j]].buildingLevel_Now - 1]) {
											rolePool.roles[i].nowCash -= buildings_Normal[buildings_Now[j]].attactValue[buildings_Normal[buildings_Now[j]].buildingLevel_Now - 1];
											nowMoney += buildings_Normal[buildings_Now[j]].attactValue[buildings_Normal[buildings_Now[j]].buildingLevel_Now - 1];
											nowTotalMoney += buildings_Normal[buildings_Now[j]].attactValue[buildings_Normal[buildings_Now[j]].buildingLevel_Now - 1];
										} else {
											nowMoney += rolePool.roles[i].nowCash;
											nowTotalMoney += rolePool.roles[i].nowCash;
											rolePool.roles[i].nowCash = 0;
										}
										if (rolePool.roles[i].preferences == Role.FEMALE_GOURMET_PREFERENCES) {
											if ((buildings_Normal[buildings_Now[j]].buildProperty == Building.BUILDING_PROPERTY_RESTAURANT)) {
												if (rolePool.roles[i].nowCash >= (buildings_Normal[buildings_Now[j]].attactValue[buildings_Normal[buildings_Now[j]].buildingLevel_Now - 1] >> 1)) {
													rolePool.roles[i].nowCash -= (buildings_Normal[buildings_Now[j]].attactValue[buildings_Normal[buildings_Now[j]].buildingLevel_Now - 1] >> 1);
													nowMoney += (buildings_Normal[buildings_Now[j]].attactValue[buildings_Normal[buildings_Now[j]].buildingLevel_Now - 1] >> 1);
													nowTotalMoney += (buildings_Normal[buildings_Now[j]].attactValue[buildings_Normal[buildings_Now[j]].buildingLevel_Now - 1] >> 1);
												} else {
													nowMoney += rolePool.roles[i].nowCash;
													nowTotalMoney += rolePool.roles[i].nowCash;
													rolePool.roles[i].nowCash = 0;
												}
												nowScore += (buildings_Normal[buildings_Now[j]].attactValue[buildings_Normal[buildings_Now[j]].buildingLevel_Now - 1] >> 1);
											}
										}
										if ((buildings_Normal[buildings_Now[j]].buildProperty == Building.BUILDING_PROPERTY_FEMALE)) {
											if (rolePool.roles[i].nowCash >= (buildings_Normal[buildings_Now[j]].attactValue[buildings_Normal[buildings_Now[j]].buildingLevel_Now - 1] >> 1)) {
												rolePool.roles[i].nowCash -= (buildings_Normal[buildings_Now[j]].attactValue[buildings_Normal[buildings_Now[j]].buildingLevel_Now - 1] >> 1);
												nowMoney += (buildings_Normal[buildings_Now[j]].attactValue[buildings_Normal[buildings_Now[j]].buildingLevel_Now - 1] >> 1);
												nowTotalMoney += (buildings_Normal[buildings_Now[j]].attactValue[buildings_Normal[buildings_Now[j]].buildingLevel_Now - 1] >> 1);

											} else {
												nowMoney += rolePool.roles[i].nowCash;
												nowTotalMoney += rolePool.roles[i].nowCash;
												rolePool.roles[i].nowCash = 0;
											}
											nowScore += (buildings_Normal[buildings_Now[j]].attactValue[buildings_Normal[buildings_Now[j]].buildingLevel_Now - 1] >> 1);
										}
									}
									rolePool.roles[i].startTimeInBuilding = System
											.currentTimeMillis();
									// Slot 0 places the role at screen x influenceSphere + 15 -
									// OFFSET instead of where it stood.
									if (j == 0) {
										rolePool.roles[i].movX = buildings_Normal[buildings_Now[j]].influenceSphere
												+ 15 - Building.INFLUENCE_SPHERE_OFFSET;
									}
									// Spending every coin earns +50 mood and +50 score, on top of
									// the full attactValue score below. In the example at a
									// restaurant-only building, score gains 20 + 50 + 40.
									if (rolePool.roles[i].nowCash == 0) {
										rolePool.roles[i].moodValue += 50;
										nowScore += 50;
									}
									nowScore += buildings_Normal[buildings_Now[j]].attactValue[buildings_Normal[buildings_Now[j]].buildingLevel_Now - 1];
								} else {
									// 尚未到达门口时，被建筑吸引过去
									if (buildings_Normal[buildings_Now[j]].buildingAttractPeople_Now < buildings_Normal[buildings_Now[j]].capacityValue[buildings_Normal[buildings_Now[j]].buildingLevel_Now - 1]
											&& !rolePool.roles[i].isAttractByBuilding) {
										rolePool.roles[i].isAttractByBuilding = true;
										rolePool.roles[i].startTimeAttractBuilding = System
												.currentTimeMillis();
										buildings_Normal[buildings_Now[j]].buildingAttractPeople_Now++;
										rolePool.roles[i].attractBuildingId = (byte) buildings_Now[j];
									}
								}
							}
						}
					}
					if (rolePool.roles[i] != null) {
						// Shopping ends after shoppingTime[level - 1] ms. Both the in-count and
						// the attraction count drop, since entering did not release the attraction
						// count.
						if (rolePool.roles[i].shopBuildingId >= 0) {
							if (System.currentTimeMillis()
									- rolePool.roles[i].startTimeInBuilding > buildings_Normal[buildings_Now[rolePool.roles[i].shopBuildingId]].shoppingTime[buildings_Normal[buildings_Now[rolePool.roles[i].shopBuildingId]].buildingLevel_Now - 1]) {
								buildings_Normal[buildings_Now[rolePool.roles[i].shopBuildingId]].buildingInPeople_Now--;
								buildings_Normal[buildings_Now[rolePool.roles[i].shopBuildingId]].buildingAttractPeople_Now--;
								rolePool.roles[i].isVisible = true;
								rolePool.roles[i].shopBuildingId = -1;
								rolePool.roles[i].isAttractByBuilding = false;
								rolePool.roles[i].startLeaveTime = System
										.currentTimeMillis();

								// 如果没有钱了，触发不高兴的事件
								if (rolePool.roles[i].nowCash <= 0) {
									rolePool.roles[i].startEmotionTime = System
											.currentTimeMillis();
									rolePool.roles[i].nowCash = 0;
								}
							}
						} else {
							// A role leaving a building walks back down 2 px per step and snaps to
							// its lane after 500 ms. isHaveInBuilding stays set until then, which
							// blocks entering any building meanwhile.
							if (rolePool.roles[i].movY < rolePool.roles[i].movNewY
									&& rolePool.roles[i].isHaveInBuilding) {
								rolePool.roles[i].movY += 2;
								if (System.currentTimeMillis()
										- rolePool.roles[i].startLeaveTime >= 500) {
									rolePool.roles[i].isHaveInBuilding = false;
									rolePool.roles[i].movY = rolePool.roles[i].movNewY;
								}
							} else {
								rolePool.roles[i].isHaveInBuilding = false;
							}
						}
						// Angry leavers return down to their lane at 2 px per step.
						if (rolePool.roles[i].isAngryLeaveBuilding
								&& rolePool.roles[i].movY < rolePool.roles[i].movNewY) {
							rolePool.roles[i].movY += 2;
						}
						if (rolePool.roles[i].isAngryLeaveBuilding
								&& rolePool.roles[i].movY >= rolePool.roles[i].movNewY) {
							rolePool.roles[i].isAngryLeaveBuilding = false;
						}

						if (rolePool.roles[i] != null) {
							// The role's screen x must lie within a facility's
							// FACILITY_NORMAL_WIDTH span. Bus stops never admit roles, and a role
							// inside a facility or a building is skipped. In this class
							// isHaveInFacility is reset only by loadDayData, so a role uses at
							// most one facility per day.
							for (int k = 0; k < facilities_Now.length; k++) {
								if (facilities_Now[k] != -1
										&& facilities_Normal[facilities_Now[k]].isUse) {
									if (rolePool.roles[i].movX >= facilities_Normal[facilities_Now[k]].facilityX
											- GameData.offScreenX

											&& rolePool.roles[i].movX <= facilities_Normal[facilities_Now[k]].facilityX
													- GameData.offScreenX
													+ Facility.FACILITY_NORMAL_WIDTH
											&& (facilities_Now[k] >= 0)
											&& (facilities_Now[k]
													% LoadData.facilitiesStr.length != Facility.FACILITY_TYPE_BUSSTOP)
											&& facilities_Normal[facilities_Now[k]].isUse
											&& facilities_Normal[facilities_Now[k]].facilityInPeople_Now < facilities_Normal[facilities_Now[k]].capacityValue
											&& !rolePool.roles[i].isHaveInFacility
											&& !rolePool.roles[i].isHaveInBuilding
											&& facilities_Normal[facilities_Now[k]].nowState == Facility.FACILITY_STATE_RUN) {
										rolePool.roles[i].isVisible = true;
										// While more than 6 px short of the facility, the role is
										// drawn to it if the attraction count has room. It then
										// moves down through the facility branch earlier in the
										// loop.
										if (rolePool.roles[i].movY < facilities_Normal[facilities_Now[k]].facilityY
												- GameData.offScreenY - 6
												&& facilities_Normal[facilities_Now[k]].facilityAttractPeople_Now < facilities_Normal[facilities_Now[k]].capacityValue
												&& !rolePool.roles[i].isAttractByFacility) {
											rolePool.roles[i].isAttractByFacility = true;
											rolePool.roles[i].startTimeAttractFacility = System
													.currentTimeMillis();
											facilities_Normal[facilities_Now[k]].facilityAttractPeople_Now++;
											rolePool.roles[i].attractFacilityId = (byte) facilities_Now[k];
										}

										// Within 10 px the role is admitted to the queue, gaining
										// +50 mood and +50 score, and waitFacilityId holds the
										// slot k. It then gets a new lane and a random x across
										// the facility width, 12 px either side.
										if (rolePool.roles[i].movY >= facilities_Normal[facilities_Now[k]].facilityY
												- GameData.offScreenY - 10
												&& rolePool.roles[i].isAttractByFacility) {
											facilities_Normal[facilities_Now[k]].facilityInPeople_Now++;
											rolePool.roles[i].startTimeInFacility = System
													.currentTimeMillis();
											rolePool.roles[i].waitFacilityId = (byte) k;
											rolePool.roles[i].attractFacilityId = -1;
											rolePool.roles[i].isAttractByFacility = false;

											rolePool.roles[i].moodValue += 50;
											nowScore += 50;
											// Only facility type 2 takes money, as a shop does: its
											// price, or all remaining cash when cash falls short.
											if (((facilities_Now[k] % LoadData.facilitiesStr.length == Facility.FACILITY_TYPE_ICEBOX))) {
												if (rolePool.roles[i].nowCash >= facilities_Normal[facilities_Now[k]].attactValue) {
													rolePool.roles[i].nowCash -= facilities_Normal[facilities_Now[k]].attactValue;
													nowMoney += facilities_Normal[facilities_Now[k]].attactValue;
													nowTotalMoney += facilities_Normal[facilities_Now[k]].attactValue;
												} else {
													nowMoney += rolePool.roles[i].nowCash;
													nowTotalMoney += rolePool.roles[i].nowCash;
													rolePool.roles[i].nowCash = 0;
												}
											}
											rolePool.roles[i].isHaveInFacility = true;
											rolePool.roles[i].movNewY = Tools
													.getRnd(Role.ROLE_MOVE_Y1_OFFSET, Role.ROLE_MOVE_Y2_OFFSET)
													+ Role.ROLE_MOVE_Y;
											rolePool.roles[i].movX = Tools
													.getRnd(
															facilities_Normal[facilities_Now[k]].facilityX
																	- GameData.offScreenX
																	- 12,
															facilities_Normal[facilities_Now[k]].facilityX
																	- GameData.offScreenX
																	+ Facility.FACILITY_NORMAL_WIDTH
																	- rolePool.roles[i].width
																	+ 12);
										}
									}
									if (rolePool.roles[i] != null) {
										// Queue time is the facility's shoppingTime, after which
										// both counts drop. This check and the climb below sit
										// inside the slot loop, so they run once per placed in-use
										// facility each step, and the climb is 2 px times that
										// count.
										if (rolePool.roles[i].waitFacilityId >= 0) {
											if (System.currentTimeMillis()
													- rolePool.roles[i].startTimeInFacility >= facilities_Normal[facilities_Now[rolePool.roles[i].waitFacilityId]].shoppingTime) {
												facilities_Normal[facilities_Now[rolePool.roles[i].waitFacilityId]].facilityInPeople_Now--;
												facilities_Normal[facilities_Now[rolePool.roles[i].waitFacilityId]].facilityAttractPeople_Now--;
												rolePool.roles[i].waitFacilityId = -1;
												rolePool.roles[i].isAttractByFacility = false;
											}
										} else {
											if (rolePool.roles[i].movY >= rolePool.roles[i].movNewY
													&& rolePool.roles[i].isHaveInFacility) {
												rolePool.roles[i].movY -= 2;
											}
										}
										// Angry leavers from a facility rise 2 px per step back to
										// their lane.
										if (rolePool.roles[i].isAngryLeaveFacility
												&& rolePool.roles[i].movY > rolePool.roles[i].movNewY) {
											rolePool.roles[i].movY -= 2;
										}

										if (rolePool.roles[i].isAngryLeaveFacility
												&& rolePool.roles[i].movY <= rolePool.roles[i].movNewY) {
											rolePool.roles[i].isAngryLeaveFacility = false;
										}
									}
								}
							}
						}
					}

				}
			}

			// On every 20th frame, visible roles are reordered by pairwise movY comparison. j runs
			// over 0..length-2 for each i, so pairs on both sides of i are compared and swapped.
			if (GameMainCanvas.gameCount % 20 == 0) {
				for (int i = basicRoleNum; --i >= 0;) {
					for (int j = basicRoleNum - 1; --j >= 0;) {
						if (rolePool.roles[i] != null
								&& rolePool.roles[j] != null
								&& rolePool.roles[i].isVisible
								&& rolePool.roles[j].isVisible
								&& rolePool.roles[i].movY < rolePool.roles[j].movY) {
							Role role = rolePool.roles[i];
							rolePool.roles[i] = rolePool.roles[j];
							rolePool.roles[j] = role;
						}
					}

				}

			}
		}
		}catch(Exception e){
		}

	}

	/**
	 * 数组排序（从小到大 -1排后）
	 */
	public static int[] sortArrayMinToMaxEX(int[] array) {
		// Returns a new ascending array and leaves the input untouched. -1 entries are mapped to
		// Short.MAX_VALUE so they sort to the end, then mapped back, so {3, -1, 1} gives {1, 3,
		// -1}. A real value equal to Short.MAX_VALUE also comes back as -1.
		int[] tmpArray = new int[array.length];
		for (int i = 0; i < tmpArray.length; i++) {
			if (array[i] == -1) {
				tmpArray[i] = Short.MAX_VALUE;
			} else {
				tmpArray[i] = array[i];
			}
		}
		// Exchange sort: each position is compared with every later one and swapped when larger,
		// O(n²) comparisons.
		for (int i = 0; i < array.length - 1; i++) {
			for (int j = i + 1; j < array.length; j++) {
				if (tmpArray[i] > tmpArray[j]) {
					int tmpValue = tmpArray[i];
					tmpArray[i] = tmpArray[j];
					tmpArray[j] = tmpValue;
				}
			}
		}
		for (int i = 0; i < array.length; i++) {
			if (tmpArray[i] == Short.MAX_VALUE) {
				tmpArray[i] = -1;
			}
		}

		return tmpArray;
	}
}
