/*
 * Holds one day's settings inside a level, such as bus riders, speed, role count and money.
 */
package calroVik.GameEngine.Algorithm;

public class DayData {
  public int     dayID;
  public int     busPeople;
  public int     moveSpeed;
  public boolean isHaveBus;

  public int     roleNumberNow;
  public int     roleMoney;
  
  /**
   * The static copies are shared by every DayData, apart from the per-day fields of the same name.
   */
  public static int roleNumberNow_static=0;
  public static int sexProportion_static=0;
  public static int maleGourmetProportion_static=0;
  public static int femaleGourmetProportion_static=0;

  public int sexProportion       = 0;
  /**
   * 男性/女性美食客比例
   */
  public int maleGourmetProportion   = 0;
  public int femaleGourmetProportion = 0;
}
