package particleSystem;

/**
 * 星型粒子数据结构
 */
public class StarDataStruct
{
	
	/** 渐隐速度 */
	public static final int ALPHA_SPEED = 10;
	
	/** 粒子寿命 36*/
	public static final int MAX_LIFE = 36;
	
    /** 粒子衰减指数 */
    public static final int DECAY = 6;

	/** 栅格宽度 */
	public static final int GRID = 0;
	
	/** X轴加速度 */
	public static final int ACC_X = 1;
	
	/** Y轴加速度 */
	public static final int ACC_Y = 5;
	
	/** 渐隐值 */
	public int alphaValue;

	/** 设定每个星星范围长度 */
	public int rangeWidth;
	/**
	 * Half of rangeWidth and rangeHeight is the allowed offset from the centre before
	 * ParticleSystemAlg respawns the particle.
	 */
	public int rangeHeight;

	/** 每颗粒子水平方向初速度 */
	public int initSpeedX;
	/** 每颗粒子垂直方向初速度 */
	public int initSpeedY;

	/** 每颗粒子的寿命 */
	public int lifeValue;

	/** 移动的水平位置 */
	public int starMovX;
	/** 移动的垂直位置 */
	public int starMovY;

	/** 图片帧ID */
	public int frameID;

	/**
	 * isVisible is not read by ParticleSystemAlg or ParticleSystemGraphic.
	 */
	public boolean isVisible = true;
}
