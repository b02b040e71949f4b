package Common;

import android.content.Context;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * 工具类
 */
public class Tools {
	public static RecordStore rs;
	public static Random rnd = new Random(); // 定义一个Random变量

	/**
	 * This is the fixed advance for direct drawing in drawSpeedString: one CJK glyph wide plus 2
	 * pixels.
	 */
	public static int charWidth = Data.fontSmall.charWidth('中') + 2;

	/**
	 * 获取需要使用的图片
	 */
	public static final Image createImage(String imgName) {
		Image image;
		try {
			// ".png" is appended to the name. On any failure this returns null, which callers must
			// handle.
			image = Image.createImage(imgName + ".png");
		} catch (Exception e) {
			e.printStackTrace();
			image = null;
		}
		return image;

	}

	/**
	 * 用黑色绘制或填充圆弧
	 */
	public static final void drawArc(int endx, int endy, int w, int h, int startAngle, int arcAngle, boolean isFill, int anchor,
			Graphics g) {
		// The clip is reset first so the arc is not cut by a clip left from earlier drawing.
		g.setClip(0, 0, Data.SW, Data.SH);
		int y = endy;
		// Any anchor other than TOP|LEFT or 0 treats endy as the bottom edge, so the shape moves
		// up by h.
		if ((anchor != (Graphics.TOP | Graphics.LEFT)) && (anchor != 0))
			y = endy - h;
		g.setColor(0);
		if (isFill)
			g.fillArc(endx, y, w, h, startAngle, arcAngle);
		else {
			g.drawArc(endx, y, w, h, startAngle, arcAngle);
		}
	}

	/**
	 * 用黑色绘制或填充矩形
	 */
	public static final void drawRect(int endx, int endy, int w, int h, boolean isFill, int anchor, Graphics g) {
		int y = endy;
		// Unlike drawArc, anchor 0 also counts as bottom here. With endy 100 and h 20, the top is
		// at 80.
		if (anchor != (Graphics.TOP | Graphics.LEFT))
			y = endy - h;
		g.setColor(0);
		if (isFill)
			g.fillRect(endx, y, w, h);
		else {
			g.drawRect(endx, y, w, h);
		}
	}

	/**
	 * 绘制带阴影边框的圆角框
	 */
	public static final void drawFrame(int x, int y, int w, int h, Graphics g) {
		g.setColor(42, 112, 172);
		g.fillRoundRect(x, y, w, h, 8, 8);

		// The black outline is offset one pixel down-right and drawn before the white one, so the
		// white outline stays on top.
		g.setColor(0);
		g.drawRoundRect(x + 1, y + 1, w, h, 8, 8);
		g.setColor(255, 255, 255);
		g.drawRoundRect(x, y, w, h, 8, 8);
	}

	/**
	 * 绘制阴影文字
	 * 
	 * @param str
	 *            String
	 * @param x
	 *            int
	 * @param y
	 *            int
	 * @param anchor
	 *            int
	 * @param color
	 *            int
	 * @param g
	 *            Graphics
	 */
	public static final void drawShadowString(String str, int x, int y, int anchor, int color, Graphics g) {
		g.setFont(Data.fontSmall);
		// The black copy at +1,+1 goes first so the colored text covers it and only the shadow
		// edge shows.
		g.setColor(0);
		g.drawString(str, x + 1, y + 1, anchor);
		g.setColor(color);
		g.drawString(str, x, y, anchor);
	}

	/**
	 * 绘制阴影文字
	 * 
	 * @param font
	 *            Font
	 * @param str
	 *            String
	 * @param x
	 *            int
	 * @param y
	 *            int
	 * @param anchor
	 *            int
	 * @param color
	 *            int
	 * @param g
	 *            Graphics
	 */
	public static final void drawShadowString(Font font, String str, int x, int y, int anchor, int color, Graphics g) {
		g.setFont(font);
		g.setColor(0);
		g.drawString(str, x + 1, y + 1, anchor);
		g.setColor(color);
		g.drawString(str, x, y, anchor);
	}

	/***************************************************************************
	 * 得到上下界之间的一个随机数
	 * 
	 * @param _s
	 *            下界
	 * @param _e
	 *            上界
	 */
	public static final int getRnd(int _s, int _e) {
		// Both bounds are included: getRnd(3, 7) gives 3 to 7. _e must be at least _s, because _e
		// - _s + 1 == 0 divides by zero.
		return (java.lang.Math.abs(rnd.nextInt() % (_e - _s + 1))) + _s;
	}

	/**
	 * 获取随机数，0～n之间的随机数
	 * 
	 * @param n
	 *            上限
	 */
	public static int getRnd(int n) {
		// The multiplication may wrap around int, but the result still lies in 0..n. n must not be
		// -1.
		return Math.abs(rnd.nextInt() * 10000 % (n + 1));
	}

	/**
	 * 除去特定文字写文字
	 * 
	 * @param g
	 *            画笔
	 * @param str
	 *            字符
	 * @param splitStr
	 *            分割字符
	 * @param x
	 *            X坐标
	 * @param y
	 *            Y坐标
	 * @param xSpace
	 *            X边距
	 * @param ySpace
	 *            Y边距
	 * @param font
	 *            字体
	 * @param maxWidth
	 *            最大宽度
	 */
	public static void drawSplitLineString(Graphics g, String str, String splitStr, int x, int y, int xSpace,
			int ySpace, Font font, int color, int maxWidth) {
		// Each segment is drawn lower by font height times tmpLineCount, the lines of all the
		// segments before it.
		String[] tmpSplitString = TxtAnalyzer.split(str, splitStr);
		int tmpLineCount = 0;
		for (int i = 0; i < tmpSplitString.length; i++) {
			if (i > 0) {
				tmpLineCount += getAutoLineString(tmpSplitString[i - 1], x, y, xSpace, ySpace, font, maxWidth);
			}
			drawAutoLineString(g, tmpSplitString[i], x, y + ySpace + font.getHeight() * tmpLineCount, xSpace, ySpace,
					font, color, maxWidth);
		}
	}

	/**
	 * 获取自动换行的长度
	 * 
	 * @param str
	 *            字符
	 * @param x
	 *            X坐标
	 * @param y
	 *            Y坐标
	 * @param xSpace
	 *            X边距
	 * @param ySpace
	 *            Y边距
	 * @param font
	 *            字体
	 * @param maxWidth
	 *            最大宽度
	 */
	public static int getAutoLineString(String str, int x, int y, int xSpace, int ySpace, Font font, int maxWidth) {
		int tmpStrWidth = font.stringWidth(str);
		int tmpLineCount = 0;
		// Text narrower than maxWidth counts as one line. Longer text is one line plus one per wrap,
		// estimated as drawAutoLineString wraps, with font.getSize() as the advance per character.
		if (tmpStrWidth < maxWidth) {
			tmpLineCount = 1;
		} else {
			char[] charAry = str.toCharArray();
			// Starting below zero by font.getWidth() lets the first line run that much longer than
			// later lines before wrapping.
			int strWidth = -font.getWidth();
			int tmpCharCount = 0;
			int fontSize = font.getSize();
			tmpLineCount = 1;
			for (int i = 0; i < charAry.length; i++) {
				if (strWidth >= maxWidth) {
					tmpCharCount = 0;
					strWidth = 0;
					tmpLineCount++;
					tmpCharCount++;
				} else {
					tmpCharCount++;
					strWidth += fontSize + xSpace;
				}
			}
		}
		return tmpLineCount;
	}

	/**
	 * 自动换行写字
	 * 
	 * @param g
	 *            画笔
	 * @param str
	 *            字符
	 * @param x
	 *            X坐标
	 * @param y
	 *            Y坐标
	 * @param xSpace
	 *            X边距
	 * @param ySpace
	 *            Y边距
	 * @param font
	 *            字体
	 * @param maxWidth
	 *            最大宽度
	 */
	public static void drawAutoLineString(Graphics g, String str, int x, int y, int xSpace, int ySpace, Font font,
			int color, int maxWidth) {
		g.setFont(font);
		g.setColor(color);
		int tmpStrWidth = font.stringWidth(str);
		int tmpLineCount = 0;
		if (tmpStrWidth < maxWidth) {
			g.drawString(str, x, y, 0);
		} else {
			char[] charAry = str.toCharArray();
			int strWidth = -font.getWidth();
			int tmpCharCount = 0;
			int fontSize = font.getSize();
			for (int i = 0; i < charAry.length; i++) {
				// Once the advance reaches maxWidth, the current character starts the next line at
				// column 0.
				if (strWidth >= maxWidth) {
					tmpCharCount = 0;
					strWidth = 0;
					tmpLineCount++;
					// Characters whose x would fall left of 0 are skipped, not clipped.
					if (fontSize * tmpCharCount + x + xSpace >= 0) {
						g.drawChar(charAry[i], fontSize * tmpCharCount + x + xSpace, font.getHeight() * tmpLineCount + y
								+ ySpace, 0);
					}
					tmpCharCount++;
				} else {
					if (fontSize * tmpCharCount + x + xSpace >= 0) {
						g.drawChar(charAry[i], fontSize * tmpCharCount + x + xSpace, font.getHeight() * tmpLineCount + y
								+ ySpace, 0);
					}
					tmpCharCount++;
					strWidth += fontSize + xSpace;
				}
			}
		}
	}

	/**
	 * 画速度写字
	 * 
	 * @param g
	 *            画笔
	 * @param str
	 *            字符
	 * @param x
	 *            X坐标
	 * @param y
	 *            Y坐标
	 * @param xSpace
	 *            X间隙
	 * @param ySpace
	 *            Y间隙
	 * @param font
	 *            字体
	 * @param color
	 *            颜色
	 * @param maxWidth
	 *            最大宽度
	 * @param anchor
	 *            方向
	 * 
	 * @param isDirectDraw
	 *            是否逐字直接绘制(不换行)
	 */
	public static void drawSpeedString(Graphics g, String str, int x, int y, int xSpace, int ySpace, Font font,
			int color, int maxWidth, int anchor, boolean isDirectDraw) {
		// The text is rendered in Data.fontSmall. font only drives measuring and line height.
		g.setFont(Data.fontSmall);
		g.setColor(color);
		char[] charAry = str.toCharArray();
		int strWidth = -font.getWidth();
		int tmpCharCount = 0;
		short tmpLineCount = 0;
		// Direct mode never wraps. It steps each character by charWidth and passes anchor through.
		if (isDirectDraw) {
			for (int i = 0; i < charAry.length; i++) {
				if (charWidth * tmpCharCount + x + xSpace >= 0)
					g.drawChar(charAry[i], charWidth * tmpCharCount + x + xSpace, font.getHeight() * tmpLineCount + y
							+ ySpace, anchor);
				tmpCharCount++;
			}
		} else {
			// 判断写字的宽度是否超出范围
			if (font.charsWidth(charAry, 0, charAry.length) <= maxWidth) {
				if (x >= 0)
					g.drawChars(charAry, 0, charAry.length, x, y, anchor);
			} else {
				int fontSize = font.getSize();
				for (int i = 0; i < charAry.length; i++) {
					if (strWidth >= maxWidth) {
						tmpCharCount = 0;
						strWidth = 0;
						tmpLineCount++;
						if (fontSize * tmpCharCount + x + xSpace >= 0) {
							g.drawChar(charAry[i], fontSize * tmpCharCount + x + xSpace, font.getHeight()
									* tmpLineCount + y + ySpace, 0);
						}
						tmpCharCount++;
					} else {
						if (fontSize * tmpCharCount + x + xSpace >= 0) {
							g.drawChar(charAry[i], fontSize * tmpCharCount + x + xSpace, font.getHeight()
									* tmpLineCount + y + ySpace, 0);
						}
						tmpCharCount++;
						strWidth += fontSize + xSpace;
					}
				}
			}
		}
	}

	/**
	 * 画数字
	 * 
	 * @param g
	 *            画笔
	 * @param num
	 *            数字
	 * @param numImg
	 *            图片
	 * @param x
	 *            X坐标
	 * @param y
	 *            Y坐标
	 * @param numWidth
	 *            数字宽度
	 * @param numHeight
	 *            数字高度
	 * @param space
	 *            数字间隙
	 */
	public static void drawNumber(Graphics g, int num, Image numImg, int x, int y, int numWidth, int numHeight,
			int space) {
		byte[] tmpNumAry = splitNum(num);
		for (int i = 0; i < tmpNumAry.length; i++) {
			// numImg is a horizontal strip of digits, each numWidth wide, and space is the step
			// between drawn digits. For 305 with space 12, digits land at x, x+12 and x+24, and
			// the 5 shifts the strip left by 5*numWidth.
			g.setClip(space * i + x, y, numWidth, numHeight);
			g.drawImage(numImg, space * i + x - tmpNumAry[i] * numWidth, y, Graphics.TOP | Graphics.LEFT);
		}
		g.setClip(0, 0, Data.SW, Data.SH);
	}

	/**
	 * 判断字符是否为数字
	 * 
	 * @param str
	 *            字符
	 */
	public static boolean isStringNum(String str) {
		boolean isNum = false;
		try {
			// Only values that parse as an int count. Text beyond int range, or null, gives false.
			Integer.parseInt(str);
			isNum = true;
		} catch (NumberFormatException e) {
			isNum = false;
		}
		return isNum;
	}

	/**
	 * 分割数字(分割成byte)
	 * 
	 * @param num
	 *            数字
	 */
	public static byte[] splitNum(int num) {
		byte tmpCount = 0;
		int tmpNum = num;
		// The do-while counts at least one digit, so 0 yields {0}. The count is capped at 30.
		do {
			tmpCount++;
			tmpNum = tmpNum / 10;
		} while (tmpCount < 30 && tmpNum != 0);

		byte[] tmpByteAry = new byte[tmpCount];
		tmpNum = num;
		// Digits fill from the right: 305 becomes {3, 0, 5}.
		while (tmpNum != 0) {
			byte tmpByte = (byte) (tmpNum % 10);
			tmpNum = tmpNum / 10;
			tmpByteAry[tmpCount - 1] = tmpByte;
			tmpCount--;
		}
		return tmpByteAry;
	}

	/**
	 * 删除数据库
	 */
	public static void delDB() {
		try {
			// Failures, including a missing store, are printed and ignored.
			RecordStore.deleteRecordStore("HJHA_DB");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 打开数据库
	 */
	public static int openDB() {
		int numRecords = 0;
		try {
			// The store is created if absent. rs stays open for later use, and 0 is returned on
			// failure.
			rs = RecordStore.openRecordStore("HJHA_DB", true);
			numRecords = rs.getNumRecords();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return numRecords;
	}

	/**
	 * 写数据库
	 */
	public static void writeGameData(String[] gameData) {
		try {
			RecordStore.fos = MIDlet.appContext.openFileOutput(RecordStore.DATA_DIR + ".dat", Context.MODE_WORLD_WRITEABLE);
			RecordStore.dos = new DataOutputStream(RecordStore.fos);

			// Layout: the count as a decimal string, then one UTF entry per item. readGameData
			// expects exactly this.
			RecordStore.dos.writeUTF(String.valueOf(gameData.length));
			for (int i = 0; i < gameData.length; i++) {
				RecordStore.dos.writeUTF(gameData[i]);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				RecordStore.dos.close();
				RecordStore.fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * 读数据库
	 */
	public static String[] readGameData() {
		String[] gameData = new String[0];
		try {
			try {
				if ((RecordStore.fis = MIDlet.appContext.openFileInput(RecordStore.DATA_DIR + ".dat")) != null) {
					RecordStore.dis = new DataInputStream(RecordStore.fis);
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				System.out.println("open rs file not exist");
			}
			// The count parsed here is the string written first by writeGameData. If reading fails
			// after this, unread slots stay null. If it fails before, an empty array is returned.
			gameData = new String[Integer.valueOf(RecordStore.dis.readUTF()).intValue()];

			for (int i = 0; i < gameData.length; i++) {
				gameData[i] = RecordStore.dis.readUTF();
			}
			RecordStore.dis.close();
			RecordStore.fis.close();
		} catch (Exception e) {
			try {
				rs.closeRecordStore();
			} catch (RecordStoreException rse) {
			}
			e.printStackTrace();
		}
		return gameData;
	}

	/**
	 * 写入角色资料到数据库
	 */
	public static void writePlayerInfo(String userName, String userPwd) {
		try {
			// A file of its own, beside the game save, that only this app may read or write.
			RecordStore.fos = MIDlet.appContext.openFileOutput(RecordStore.DATA_DIR + "_player.dat", Context.MODE_PRIVATE);
			RecordStore.dos = new DataOutputStream(RecordStore.fos);

			RecordStore.dos.writeUTF(userName);
			RecordStore.dos.writeUTF(userPwd);

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				RecordStore.dos.close();
				RecordStore.fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * 读取角色资料
	 */
	public static String[] readDB() {
		// If nothing can be read, two empty strings are returned. If only the second read fails,
		// the first slot keeps its value.
		String[] userData = new String[] { "", "" };
		try {
			try {
				if ((RecordStore.fis = MIDlet.appContext.openFileInput(RecordStore.DATA_DIR + "_player.dat")) != null) {
					RecordStore.dis = new DataInputStream(RecordStore.fis);
					System.out.println("open rs file exist");
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				System.out.println("open rs file not exist");
			}
			userData[0] = RecordStore.dis.readUTF();
			userData[1] = RecordStore.dis.readUTF();
			RecordStore.dis.close();
			RecordStore.fis.close();
		} catch (Exception e) {
			try {
				rs.closeRecordStore();
			} catch (RecordStoreException rse) {
			}
			e.printStackTrace();
		}
		return userData;
	}

}
