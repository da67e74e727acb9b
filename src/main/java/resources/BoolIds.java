/*
 * Holds thirteen int ids in ascending order, each the decimal of the hex in its name: 0x7f060016 =
 * 2131099670 through 0x7f060359 = 2131100505.
 */
package resources;

public abstract class BoolIds {
  public static int bool_7f060016 = 2131099670;
  
  public static int bool_7f060017 = 2131099671;
  
  public static int bool_7f060029 = 2131099689;
  
  public static int bool_7f06002a = 2131099690;
  
  public static int bool_7f060036 = 2131099702;
  
  public static int bool_7f060037 = 2131099703;
  
  public static int bool_7f06003b = 2131099707;
  
  public static int bool_7f06003c = 2131099708;
  
  public static int bool_7f06003d = 2131099709;
  
  /**
   * Values jump here from 2131099709 to 2131100501.
   */
  public static int bool_7f060355 = 2131100501;
  
  public static int bool_7f060356 = 2131100502;
  
  public static int bool_7f060358 = 2131100504;
  
  public static int bool_7f060359 = 2131100505;
}
