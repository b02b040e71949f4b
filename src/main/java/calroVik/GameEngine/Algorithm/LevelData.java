/*
 * Holds one level's cash, goals, map, permitted building and facility indexes, and per-day
 * settings.
 */
package calroVik.GameEngine.Algorithm;

public class LevelData {
  public int     initCash;    // 初始现金

  public int     goalMoney;
  public int     goalDays;

  public int     levelID;
  public int     taskMapID;   // 任务地图ID

  public int[]   permitBuildingIndexSet;
  public int[]   permitFacilityIndexSet;

  // 每天的配置
  public DayData dayTaskAttr[];

  /**
   * Fills every day slot with a new DayData so none is null; both permit arrays start all 0 with
   * one slot per LoadData entry.
   */
  public LevelData() {
    dayTaskAttr = new DayData[GameMainAlgorithm.DAYS_PER_LEVEL_MAX_NUM];
    for (int i = 0; i < GameMainAlgorithm.DAYS_PER_LEVEL_MAX_NUM; ++i) {
      dayTaskAttr[i] = new DayData();
    }
    permitBuildingIndexSet = new int[LoadData.buildingsStr.length];
    permitFacilityIndexSet = new int[LoadData.facilitiesStr.length];
  }

}
