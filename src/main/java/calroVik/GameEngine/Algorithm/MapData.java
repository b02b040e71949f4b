/*
 * Holds one task map's location, background path, texts and its table of levels.
 */
package calroVik.GameEngine.Algorithm;

public class MapData {
    public int taskMapID;
    public int locationID;
    public String location;

    /**
     * Static, so one text is shared by all maps, unlike the per-map introduce field.
     */
    public static String introduceStr;
    public String mapBGpath;

    public String introduce;

    public String taskMapName;
    public int levelTotalNum;
    public LevelData levelTaskAttr[];

    /**
     * City indexes run from 0 to 15, one per city name.
     */
    public static final int CITY_BEIJING_INDEX=0;
    public static final int CITY_HONGKONG_INDEX=1;
    public static final int CITY_SHANGHAI_INDEX=2;
    public static final int CITY_TOKYO_INDEX=3;
    public static final int CITY_LISBON_INDEX=4;
    public static final int CITY_PARIS_INDEX=5;
    public static final int CITY_LONDON_INDEX=6;
    public static final int CITY_MILAN_INDEX=7;
    public static final int CITY_MUMBAI_INDEX=8;
    public static final int CITY_CAIRO_INDEX=9;
    public static final int CITY_CAPTOWN_INDEX=10;
    public static final int CITY_RIODEJANEIRO_INDEX=11;
    public static final int CITY_SANFRANCISCO_INDEX=12;
    public static final int CITY_NEWYORK_INDEX=13;
    public static final int CITY_TORONTO_INDEX=14;
    public static final int CITY_SYDNEY_INDEX=15;

    public  MapData() {
    	// The level table is sized by GameMainAlgorithm.MAP_MAX_NUM and every slot gets a new
    	// LevelData; levelTotalNum stays 0 until set.
    	levelTaskAttr=new LevelData[GameMainAlgorithm.MAP_MAX_NUM];
    	
    	for (int i=0;i<GameMainAlgorithm.MAP_MAX_NUM;++i)
    	{
    		levelTaskAttr[i]=new LevelData();
    	}
    }
}
