/*
 * Holds static timing constants for the catch-baby time bar, plus a mutable amount of lost time
 * that every instance shares.
 */
package calroVik.GameEngine.CatchBabyGame.GameEngine.Algorithm;

import javax.microedition.lcdui.Image;

public class TimeBar {
    public static final long TIMEBAR_TOTAL_TIME = 100000; //超时时间暂定100秒
    public static final long TIME_LOST_STEP = 100; //流失时间的步数
    /**
     * Static, so every TimeBar reads and writes one value, which starts at the full total.
     */
    public static long timeLost=TIMEBAR_TOTAL_TIME;  // 每一步流失的时间，初值为TIMEBAR_TOTAL_TIME
    public static int[] timeBarSize = new int[]{299,8};

    public TimeBar(Image totalBarImg,int x, int y, int width) {
    }
    public TimeBar() {
       
    }
}
