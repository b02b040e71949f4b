/*
 * Keeps a set of star particles that burst from a centre point. setStarsParticleParam must run
 * first to create starsDS, and each starsMove call then advances every star by one step. A single
 * counter, loopCount, is shared by all stars and drives their acceleration.
 */
package particleSystem;

import Common.Tools;

/**
 * 粒子系统算法
 */
public class ParticleSystemAlg {
	public StarDataStruct[] starsDS;

	// x,y轴方向上垂直时间
	long loopCount = 0;

	/** 设置星型粒子系统的参数 */
	public void setStarsParticleParam(int particlesNum, int rangeWidth,
			int rangeHeight, int particleInitXAbsSpeed,
			int particleInitYAbsSpeed, int lifeValue, int maxImgFrameNum) {
		starsDS = new StarDataStruct[particlesNum];
		for (int i = 0; i < particlesNum; i++) {
			starsDS[i] = new StarDataStruct();
			starsDS[i].rangeWidth = rangeWidth;
			starsDS[i].rangeHeight = rangeHeight;
			// Even slots fly right and odd slots fly left; every star starts with an upward speed.
			if (i % 2 == 0) {
				starsDS[i].initSpeedX = particleInitXAbsSpeed
						+ Tools.getRnd(10);
			} else {
				starsDS[i].initSpeedX = -particleInitXAbsSpeed
						- Tools.getRnd(10);
			}
			starsDS[i].initSpeedY = -particleInitYAbsSpeed
					- Tools.getRnd(10);
			// Starting at MAX_LIFE makes the next starsMove place the star at the centre.
			starsDS[i].lifeValue = StarDataStruct.MAX_LIFE;
			starsDS[i].frameID = Tools.getRnd(maxImgFrameNum - 2,
					maxImgFrameNum - 1);
		}
	}

	/** 星星粒子系统的移动 */
	public void starsMove(int starCentreX, int starCentreY) {
		loopCount += 1;
		for (int i = starsDS.length; --i >= 0;) {
			if (starsDS[i].lifeValue == StarDataStruct.MAX_LIFE) {
				starsDS[i].starMovX = starCentreX;
				starsDS[i].starMovY = starCentreY;
				starsDS[i].alphaValue = 0xff;
				starsDS[i].lifeValue += -StarDataStruct.DECAY;
				continue;
			} else {
				starsDS[i].lifeValue -= StarDataStruct.DECAY;
				starsDS[i].alphaValue -= StarDataStruct.ALPHA_SPEED;

				if (starsDS[i].initSpeedX < 0) {
					starsDS[i].starMovX = (int) (starsDS[i].starMovX
							+ starsDS[i].initSpeedX - loopCount
							* StarDataStruct.ACC_X
							/ 5);
				} else {
					starsDS[i].starMovX = (int) (starsDS[i].starMovX
							+ starsDS[i].initSpeedX + loopCount
							* StarDataStruct.ACC_X
							/ 5);
				}
				// ACC_Y is 5, so loopCount*5/5 adds loopCount to Y on each call, pulling stars
				// down ever faster; ACC_X is 1, so sideways drift grows only by loopCount/5.
				starsDS[i].starMovY = (int) (starsDS[i].starMovY
						+ starsDS[i].initSpeedY + loopCount
						* StarDataStruct.ACC_Y
						/ 5);
				// There is no top limit. Alpha starts at 255 and loses 10 per call, so after 26
				// moving calls it reaches -5 and the star is reset.
				if (starsDS[i].starMovX > (starCentreX - (starsDS[i].rangeWidth >> 1))
						&& (starsDS[i].starMovX < (starCentreX + (starsDS[i].rangeWidth >> 1)))
						&& (starsDS[i].starMovY < (starCentreY + (starsDS[i].rangeHeight >> 1)))
						&& starsDS[i].alphaValue >= 0)
					continue;

				starsDS[i].alphaValue = 0;
				starsDS[i].lifeValue = StarDataStruct.MAX_LIFE;
				// Resetting the shared counter restarts the acceleration for all stars, not only
				// this one.
				loopCount = 0;
			}
		}
	}
}
