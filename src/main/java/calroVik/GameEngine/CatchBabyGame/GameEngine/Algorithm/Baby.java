/*
 * Sprite for the catch game: it extends SpriteEX with public fields for type, status, speeds,
 * position and score, plus drawBaby, which moves one step through an animation sequence on each
 * call. The constructor passes the image to SpriteEX as not visible and sets babyStatus to
 * BABY_STATUS_INIT; every other field keeps its declared default.
 */
package calroVik.GameEngine.CatchBabyGame.GameEngine.Algorithm;

import Common.SpriteEX;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Baby extends SpriteEX
{
  public boolean isCatch;
  public int babyMovX;
  public int babyMovY;
  public int babyX;
  public int babyY;
  public boolean isVisible;
  public int speedAccX = 3;
  public byte babyType;
  public static final byte BABY_TYPE_GIRL = 1;
  public static final byte BABY_TYPE_BOY = 2;
  public static final byte BABY_TYPE_RABBIT = 3;
  public static final byte BABY_TYPE_LUCKY_PACKAGE = 4;
  public static final byte BABY_TYPE_PET = 5;
  public static final byte BABY_TYPE_BOMB = 6;
  public static final byte BABY_TYPE_LITTLE_STAR = 7;
  public static final byte BABY_TYPE_DOUBLE_SCORE = 8;
  public static final byte BABY_TYPE_DOUBLE_PINCER_SPEED = 9;
  public int speedAccY = 1;
  public int speedNormalY = 0;
  public int speedNormalAccY = 0;
  public int speedX = 2;
  public int speedY = 0;
  public int normal_init_speedX = 2;
  public static final int BABY_NORMAL_INIT_MOV_SPEEDX = 2;
  public static final int BABY_NORMAL_INIT_ACC_SPEED_Y = 1;
  public static final int BABY_NORMAL_INIT_SPEED_Y = 5;
  public int babyTopY = 65;
  public int babyFloorY = 0;
  public long babyStartDropTime = 0;
  public long babyTimeCount = 0;
  public int seqIndex = 0;
  public byte babyMovDirect = 0;
  public static final byte BABY_DIRECT_LEFT = 1;
  public static final byte BABY_DIRECT_RIGHT = 2;
  /**
   * Nine rows of width and height; only the sixth row, index 5, differs, at 19 by 21.
   */
  public static final int[][] babySize =
  { { 24, 28 }, { 24, 28 }, { 24, 28 }, { 24, 28 }, { 24, 28 }, { 19, 21 },
      { 24, 28 }, { 24, 28 }, { 24, 28 } };
  public int babyHeight;
  public int babyWidth;
  public static final int[][] babyMovRange =
  { { 33, 60 }, { 447, 291 } };
  public int score;
  public boolean isInitLeft;
  public int babyIndex;
  public int addTime;
  /**
   * The three sequences hold the same frame indexes; drawBaby reads only babyAnimate1Seq.
   */
  public int[] babyAnimate1Seq =
  { 0, 1, 2, 3, 4 };
  public int[] babyAnimate2Seq =
  { 0, 1, 2, 3, 4 };
  public int[] babyAnimate3Seq =
  { 0, 1, 2, 3, 4 };
  public static final byte BABY_STATUS_INIT = 1;
  public static final byte BABY_STATUS_DROP = 2;
  public static final byte BABY_STATUS_NORMAL = 3;
  public static final byte BABY_STATUS_CATCHED = 4;
  public byte babyStatus;

  public Baby(javax.microedition.lcdui.Image pngImage, int frameWidth,
      int frameHeight, int roleIntervalTimeMax)
  {
    super(pngImage, frameWidth, frameHeight, roleIntervalTimeMax, false);
    babyStatus = BABY_STATUS_INIT;
  }

  /**
   * Moves seqIndex forward before drawing, so the first call draws sequence entry 1, not 0; with
   * five entries the frames shown run 1, 2, 3, 4, 0, 1 and so on.
   */
  public void drawBaby(Graphics g, int latestX, int latestY)
  {
    // Wraps once the last index, length minus one, is reached, so the index never goes past the
    // array.
    if (seqIndex >= babyAnimate1Seq.length - 1)
    {
      seqIndex = 0;
    } else
    {
      seqIndex++;
    }
    // Falls back to frame 0 when the sequence names a frame the image lacks; with totalFrames of
    // 3, the entries 1, 2, 3, 4, 0 draw as 1, 2, 0, 0, 0.
    if (babyAnimate1Seq[seqIndex] <= totalFrames - 1)
    {
      drawFrame(g, latestX, latestY, 0, babyAnimate1Seq[seqIndex]);
    } else
    {
      drawFrame(g, latestX, latestY, 0, 0);
    }
  }
}
