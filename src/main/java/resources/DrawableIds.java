/*
 * Lists 45 int ids, each the decimal of the hex in its field name; 0x7f070065 = 0x7f070000 + 101 =
 * 2131165285. The fields fall into two ascending runs, 0x7f070065 to 0x7f070078 and then
 * 0x7f07002b to 0x7f07005f, so declaration order is not numeric order.
 */
package resources;

public abstract class DrawableIds {
  public static int drawable_7f070065 = 2131165285;
  
  public static int drawable_7f070066 = 2131165286;
  
  public static int drawable_7f070067 = 2131165287;
  
  public static int drawable_7f070068 = 2131165288;
  
  public static int drawable_7f070069 = 2131165289;
  
  public static int drawable_7f07006a = 2131165290;
  
  public static int drawable_7f07006b = 2131165291;
  
  public static int drawable_7f07006c = 2131165292;
  
  public static int drawable_7f07006d = 2131165293;
  
  public static int drawable_7f07006e = 2131165294;
  
  /**
   * Names and values both step by two here, from 0x7f07006e = 2131165294 to 0x7f070070 =
   * 2131165296.
   */
  public static int drawable_7f070070 = 2131165296;
  
  public static int drawable_7f070071 = 2131165297;
  
  public static int drawable_7f070072 = 2131165298;
  
  public static int drawable_7f070073 = 2131165299;
  
  public static int drawable_7f070074 = 2131165300;
  
  public static int drawable_7f070075 = 2131165301;
  
  public static int drawable_7f070076 = 2131165302;
  
  public static int drawable_7f070077 = 2131165303;
  
  public static int drawable_7f070078 = 2131165304;
  
  /**
   * Second run starts: 0x7f07002b = 2131165227, lower than every value above it.
   */
  public static int drawable_7f07002b = 2131165227;
  
  public static int drawable_7f07002d = 2131165229;
  
  public static int drawable_7f07002e = 2131165230;
  
  public static int drawable_7f07002f = 2131165231;
  
  public static int drawable_7f070032 = 2131165234;
  
  public static int drawable_7f070033 = 2131165235;
  
  public static int drawable_7f070034 = 2131165236;
  
  public static int drawable_7f070035 = 2131165237;
  
  public static int drawable_7f07003a = 2131165242;
  
  public static int drawable_7f07003b = 2131165243;
  
  public static int drawable_7f07003c = 2131165244;
  
  public static int drawable_7f07003e = 2131165246;
  
  public static int drawable_7f07003f = 2131165247;
  
  public static int drawable_7f070040 = 2131165248;
  
  public static int drawable_7f070043 = 2131165251;
  
  public static int drawable_7f070045 = 2131165253;
  
  public static int drawable_7f070046 = 2131165254;
  
  public static int drawable_7f070048 = 2131165256;
  
  public static int drawable_7f070049 = 2131165257;
  
  public static int drawable_7f07004a = 2131165258;
  
  /**
   * 0x7f070050 = 2131165264; the next field jumps eleven ids to 0x7f07005b = 2131165275.
   */
  public static int drawable_7f070050 = 2131165264;
  
  public static int drawable_7f07005b = 2131165275;
  
  public static int drawable_7f07005c = 2131165276;
  
  public static int drawable_7f07005d = 2131165277;
  
  public static int drawable_7f07005e = 2131165278;
  
  /**
   * Last and largest of the second run, 0x7f07005f = 2131165279, still below the first run's
   * 2131165285.
   */
  public static int drawable_7f07005f = 2131165279;
}
