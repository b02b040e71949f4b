/*
 * Runs a countdown clock on its own thread, which the constructor starts. While stopped, run polls
 * every 100 ms and holds nowTime at maxTime. While started, it decrements nowTime once every 1200
 * ms tick and calls the AI, warning or end handler when the count reaches their thresholds.
 * setClockData is meant to run before startClock. The static isClockStartAry, shared by all
 * clocks, must already hold at least clockPosID entries, and clockPosID must be at least 1.
 */
package calroVik.GameEngine.MainCanvas;

import Common.Tools;

import calroVik.GameEngine.Data.GameData;

public class GameClock implements Runnable {

    public boolean isVisible;
    public int maxTime;
    public int warnTime;
    public volatile int nowTime;
    public byte clockSex = 0; // 0 or 1
    public int posX;
    public int posY;
    /**
     * One tick every 1200 ms, so a maxTime of 30 runs out after about 36 seconds.
     */
    private long sleepTime = 1200; //睡眠时间
    private volatile boolean isClockStart = false;
    public Thread gcThread = null;
    public int guiAITime;
    public byte clockPosID; //时钟标志

    /**
     * Entry clockPosID - 1 records whether each clock is running. startClock, endTimeProcess and
     * pauseTimeProcess write it.
     */
    public static boolean[] isClockStartAry;
    GameMainCanvas gmc = null;

    public GameClock(GameMainCanvas gmc) {
        this.gmc = gmc;
        // The thread loops forever and never leaves run.
        gcThread = new Thread(this);
        gcThread.start();
    }

    public void startClock() {
        isClockStart = true;
        nowTime = maxTime;
        isClockStartAry[clockPosID - 1] = true;
        this.isVisible = true;
    }

    /**
     * Restarts the count like startClock, but leaves isClockStartAry and isVisible as they were.
     */
    public void startTimeCount() {
        isClockStart = true;
        nowTime = maxTime;
    }

    /**
     * A warnTime above maxTime is clamped down to maxTime, and any clockSex other than 0 or 1 is
     * stored as 0.
     */
    public void setClockData(int maxTime, int warnTime, int posX, int posY, byte clockSex, byte clockPosID, int guiAITime) {
        // 警告时间不超过最大时间
        if (warnTime > maxTime) {
            warnTime = maxTime;
        }
        this.maxTime = maxTime;
        this.warnTime = warnTime;
        this.posX = posX;
        this.posY = posY;
        nowTime = maxTime;
        if (clockSex != 0 && clockSex != 1) {
            this.clockSex = 0;
        } else {
            this.clockSex = clockSex;
        }

        this.clockPosID = clockPosID;
        this.guiAITime = guiAITime;

    }

    public void warnTimeProcess() {
        System.out.println("warning");
    }

    public void endTimeProcess() {
        GameData.isMyOverTime = true;
        isClockStart = false;
        isClockStartAry[clockPosID - 1] = false; //更新挂钟列表
        this.isVisible = false;
        nowTime = maxTime;
    }

    public void pauseTimeProcess() {
        isClockStart = false;
        isClockStartAry[clockPosID - 1] = false; //更新挂钟列表
        this.isVisible = false;
        // Picks a new AI delay for the next run of the clock.
        guiAITime = Tools.getRnd(GameData.guiAIClockData[1]) + GameData.guiAIClockData[0];
        nowTime = maxTime;
    }

    public void pauseTimeCount() {
        isClockStart = false;
        nowTime = maxTime;
    }

    public void guiAIProcess() {
    }

    @Override
    public void run() {

        while (true) {
            if (isClockStart) {// 自动倒计时
                long start = System.currentTimeMillis();
                nowTime--;

                // guiAIProcess触发

                if (nowTime == maxTime - guiAITime - 2) {
                    guiAIProcess();
                } else if (nowTime == warnTime) {
                    warnTimeProcess();
                }
                // Checked on its own, so a count of 0 ends the clock even when it is also the AI or
                // warning time.
                if (nowTime == 0) {
                    endTimeProcess();
                }
                long end = System.currentTimeMillis();

                // Subtracting the time spent on this tick keeps ticks close to 1200 ms apart. If
                // the handlers take longer than that, the next tick starts with no sleep.
                if ((end - start) < sleepTime) {
                    try {
                        Thread.sleep(sleepTime - (end - start));
                    } catch (InterruptedException ex) {
                    }
                }
            } else {
                // Holding nowTime at the full count means any restart begins from maxTime.
                nowTime = maxTime;
                try {
                    Thread.sleep(100);
                } catch (InterruptedException ex) {
                }
            }
        }
    }
}
