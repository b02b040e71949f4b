/*
 * Carries one image name with its frame width and height, both 0 until set.
 */
package calroVik.GameEngine.Algorithm;

public class ImgInfoStruct {
  
  /** 建筑图片名称*/
  public String imgName;
  
  /** 建筑图片帧的宽*/
  public int    imgFrameWidth        = 0;
  
  /** 建筑图片帧的高*/
  public int    imgFrameHeight      = 0;

}
