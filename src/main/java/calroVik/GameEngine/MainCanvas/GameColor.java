/*
 * Defines drawing colors as ARGB ints with a full 0xFF alpha. For example, COLOR_ORANGE 0xFFFFA500
 * is red 255, green 165 and blue 0.
 */
package calroVik.GameEngine.MainCanvas;

public class GameColor {

    public static final int COLOR_PURPLE = 0xFF8849BA;
    public static final int COLOR_LIGHT_GREEN = 0xFF00FF5A;
    public static final int COLOR_WHITE = 0xFFFFFFFF;
    public static final int COLOR_BLACK = 0xFF000000;
    public static final int COLOR_ORANGE = 0xFFFFA500;
    public static final int COLOR_STR_GRAY = 0xff303030;
    public static final int COLOR_MONEY_GOLDEN = 0xffe99c1a;
    public static final int COLOR_BUILDING_BAR_GREEN = 0xFF00FF5F; //建筑底下能量条
    public static final int COLOR_BUILDING_BAR_GRAY = 0xFF5F5F00; //建筑底下能量条灰色
    public static final int COLOR_MAINGAME_SYSTEM_BLUE = 0xff0000ff;
   
}
