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

  public LevelData() {
    // Fixed at 30 days per level, each with its own DayData.
    dayTaskAttr = new DayData[30];
    for (int i = 0; i < 30; ++i) {
      dayTaskAttr[i] = new DayData();
    }
    // LoadData.buildingsStr and facilitiesStr must be set before any LevelData is built, since
    // their lengths size these arrays.
    permitBuildingIndexSet = new int[LoadData.buildingsStr.length];
    permitFacilityIndexSet = new int[LoadData.facilitiesStr.length];
  }

}
