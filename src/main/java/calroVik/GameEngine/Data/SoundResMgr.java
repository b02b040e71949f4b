/*
 * Gives each sound clip a byte index. The indices run consecutively from 0 to 10 with no gaps, so
 * they can select entries in an 11-element array.
 */
package calroVik.GameEngine.Data;

/**
 * 这个是音乐管理类，只负责管理音乐资源
 *
 */
public class SoundResMgr {

    public static final byte GAME_SOUND_WIN_INDEX = 0;   //闯关胜利
    public static final byte GAME_SOUND_NORMAL_WIN_INDEX = 1; //闯关获胜

    //输音乐提示
    public static final byte GAME_SOUND_VERY_LOSE_INDEX = 2;
    public static final byte GAME_SOUND_NORMAL_LOSE_INDEX = 3;
    public static final byte GAME_SOUND_LITTLE_LOSE_INDEX = 4;
    //发牌音乐标签
    public static final byte GAME_SOUND_SEND_CARDS_INDEX = 5;
    //游戏界面音乐标签
    public static final byte GAME_SOUND_PASSION_BG_INDEX = 6;
    /**
     * Background tracks take indices 6 to 8. The outcome sounds take 0 to 4.
     */
    public static final byte GAME_SOUND_NORMAL_BG_INDEX = 7;
    public static final byte GAME_SOUND_TENDERNESS_BG_INDEX = 8;
    //连接失败
    public static final byte GAME_SOUND_CONNECT_FAIL_INDEX = 9;
    //密码错误
    public static final byte GAME_SOUND_PWD_ERR_INDEX = 10;
   
}
