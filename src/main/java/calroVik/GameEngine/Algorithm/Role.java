/*
 * Extends SpriteEX with public constants and public fields that other classes can read and write;
 * the class itself reads or writes none of them, and its constructor only forwards its arguments
 * to SpriteEX.
 */
package calroVik.GameEngine.Algorithm;

import Common.SpriteEX;

import javax.microedition.lcdui.Image;


public class Role extends SpriteEX
{

    public static final int ROLE_MOVE_Y = 155;
    public static final int ROLE_MOVE_BASE_Y = 2;
    public static final int ROLE_MOVE_Y1_OFFSET = -22;
    public static final int ROLE_MOVE_Y2_OFFSET = 12;
    public static final int ROLE_MOVEUP_Y = 122;
    /**
     * Preference codes 0, 1 and 2, kept as bytes so they can be stored in the byte field
     * preferences.
     */
    public static final byte DEFAULT_PREFERENCES = 0;
    public static final byte MALE_GOURMET_PREFERENCES = 1;
    public static final byte FEMALE_GOURMET_PREFERENCES = 2;
    
    public static final int ROLE_BASE_MOOD = 50;

    /**
     * Declared long, the same type as the start-time fields such as startEmotionTime.
     */
    public static final long ROLE_EMOTION_HOLDTIME = 3000L;
    /**
     * Eight rows, each holding the same pair, 24 then 28.
     */
    public static final int[][] ROLE_SIZE_DATA =
    { { 24, 28 }, { 24, 28 }, { 24, 28 }, { 24, 28 }, { 24, 28 }, { 24, 28 }, { 24, 28 }, { 24, 28 } };
    public long startEmotionTime;
    public long startAngryEmotionTime;
    public int movX;
    public int movY;
    public int movNewY;
    public int nowCash;
    public int rolesMoney;
    public int moveSpeed;
    /**
     * Starts false whatever value the constructor's visible argument has, because the constructor
     * never assigns this field.
     */
    public boolean isVisible = false;
    public boolean sex;
    public int sexProportion;
    public byte attractBuildingId;
    public int moodValue;

    public byte preferences;

    public long startTimeAttractBuilding;
    public long startTimeInBuilding;
    public long startLeaveTime;
    public boolean isAttractByBuilding;
    public boolean isHaveInBuilding;
    public boolean isAngryLeaveBuilding = false;
    
    public byte attractFacilityId;
    
    public long startTimeAttractFacility;
    
    public long startTimeInFacility;
    
    public byte waitFacilityId;
    
    public boolean isAttractByFacility;
    
    public boolean isHaveInFacility;
    public boolean isAngryLeaveFacility = false;
    
    public int femaleGourmetProportion;
    public int maleGourmetProportion;
    public boolean isInBus;
    public byte shopBuildingId;
    public boolean isJustOffBus = false;
    public int rolesNumberNow;

    /**
     * Passes all five arguments to SpriteEX unchanged; every field declared here keeps its
     * declared default.
     */
    public Role(Image pngImage, int frameWidth, int frameHeight, int roleIntervalTimeMax, boolean visible)
        {
        super(pngImage, frameWidth, frameHeight, roleIntervalTimeMax, visible);
        }

}
