/*
 * Draws the star particles: each call first advances them through psa, then draws every star from
 * a strip image at its own alpha.
 */
package particleSystem;

import Common.Data;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * 粒子系统图形绘制
 */
public class ParticleSystemGraphic {
	/** 星星图片的大小 */
	public final static int[] STAR_SIZE = { 40, 38 };

	public ParticleSystemAlg psa = new ParticleSystemAlg();

	/** 星型粒子在中心点上绘制 */
	public void drawStarsParticle(Graphics g, Image starsImg, int centerX,
			int centerY) {
		psa.starsMove(centerX, centerY);
		for (int i = psa.starsDS.length; --i >= 0;) {
			// Clipping to one 40x38 cell and shifting the strip left by frameID*40 shows only that
			// star's frame; the clip is then reset to the full screen.
			g.setClip(psa.starsDS[i].starMovX, psa.starsDS[i].starMovY,
					STAR_SIZE[0], STAR_SIZE[1]);
			g.drawAlphaImage(starsImg, psa.starsDS[i].starMovX
					- psa.starsDS[i].frameID * STAR_SIZE[0],
					psa.starsDS[i].starMovY, 0, psa.starsDS[i].alphaValue);
			g.setClip(0, 0, Data.SW, Data.SH);
		}

	}
}
