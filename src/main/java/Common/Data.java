/*
 * Holds screen metrics, key codes and fonts as shared statics; AnimateButton, for example,
 * restores its clip to SW by SH. The fonts are built once when the class is first loaded, and the
 * int fields without initialisers stay 0 until some code assigns them.
 */
package Common;

import javax.microedition.lcdui.Font;

public class Data {

	/**
	 * Both the game size and the screen size start at 480x320.
	 */
	public static int GAME_W = 480;
	public static int GAME_H = 320;

	public static int SW = 480;
	public static int SH = 320;

	public static int SW_HALF;
	public static int SH_HALF;
	// 实际机器分辨率
	public static int REAL_SW;
	public static int REAL_SH;

	/**
	 * 左按键
	 */
	public static final int KEY_LEFT = -3;
	/**
	 * 右按键
	 */
	public static final int KEY_RIGHT = -4;
	/**
	 * 上按键
	 */
	public static final int KEY_UP = -1;
	/**
	 * 下按键
	 */
	public static final int KEY_DOWN = -2;

	/**
	 * OK按键
	 */
	public static final int KEY_OK = -5;
	/**
	 * 清屏按键
	 */
	public static final int KEY_LS = -6;
	/**
	 * 返回按键
	 */
	public static final int KEY_RS = -7;
	/**
	 * Back按键
	 */
	public static final int KEY_BACK = -11;

	/**
	 * Number-pad keys use their ASCII character codes ('#' 35, '*' 42, '0'..'9' 48..57), while the
	 * directional and soft keys above use negative codes.
	 */
	public static final byte KEY_SHARP = 35;
	public static final byte KEY_STAR = 42;
	public static final byte KEY_0 = 48;
	public static final byte KEY_1 = 49;// 1
	public static final byte KEY_2 = 50;// 2
	public static final byte KEY_3 = 51;// 3
	public static final byte KEY_4 = 52;// 4
	public static final byte KEY_5 = 53;// 5
	public static final byte KEY_6 = 54;// 6
	public static final byte KEY_7 = 55;// 7
	public static final byte KEY_8 = 56;// 8
	public static final byte KEY_9 = 57;// 9

	public static Font fontSmall = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, 12);
	public static Font fontSmall2 = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, 16);
	public static Font fontSmall3 = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, 18);

	public static int fontSmallH;

	public static Font fontMediumBold = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, 12);
	public static Font fontMedium = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, 24);

	public static int fontMediumH;

	public static Font fontBold = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, 24);
	public static Font fontBold2 = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, 16);
	public static Font fontBold3 = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, 18);
	public static Font fontBold4 = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, 20);
}
