/*
 * Declares 42 int ids as static fields of an abstract class, each the decimal of the hex in its
 * name; 0x7f0903d2 = 0x7f090000 + 978 = 2131297234. Two ascending runs make up the list,
 * 0x7f0903d2 to 0x7f090498 and then 0x7f090035 to 0x7f0903ce.
 */
package resources;

public abstract class ViewIds {
  public static int view_7f0903d2 = 2131297234;
  
  public static int view_7f0903d3 = 2131297235;
  
  public static int view_7f0903d5 = 2131297237;
  
  public static int view_7f0903d9 = 2131297241;
  
  public static int view_7f0903e3 = 2131297251;
  
  public static int view_7f0903ec = 2131297260;
  
  public static int view_7f0903ff = 2131297279;
  
  public static int view_7f090405 = 2131297285;
  
  public static int view_7f09041b = 2131297307;
  
  public static int view_7f09041c = 2131297308;
  
  public static int view_7f090458 = 2131297368;
  
  public static int view_7f090459 = 2131297369;
  
  public static int view_7f09048d = 2131297421;
  
  public static int view_7f09048e = 2131297422;
  
  public static int view_7f090490 = 2131297424;
  
  /**
   * Highest value declared here, 0x7f090498 = 2131297432.
   */
  public static int view_7f090498 = 2131297432;
  
  /**
   * Second run begins: 0x7f090035 = 2131296309, below every earlier value in this class.
   */
  public static int view_7f090035 = 2131296309;
  
  public static int view_7f090036 = 2131296310;
  
  public static int view_7f090037 = 2131296311;
  
  public static int view_7f09003a = 2131296314;
  
  public static int view_7f09003b = 2131296315;
  
  public static int view_7f09003d = 2131296317;
  
  public static int view_7f090041 = 2131296321;
  
  public static int view_7f090043 = 2131296323;
  
  public static int view_7f090044 = 2131296324;
  
  public static int view_7f090052 = 2131296338;
  
  public static int view_7f090086 = 2131296390;
  
  public static int view_7f0900e8 = 2131296488;
  
  public static int view_7f0900e9 = 2131296489;
  
  public static int view_7f0900f3 = 2131296499;
  
  public static int view_7f0900f4 = 2131296500;
  
  public static int view_7f0900fb = 2131296507;
  
  public static int view_7f090147 = 2131296583;
  
  /**
   * 0x7f090249 = 2131296841; the steps in this run vary, here 258 after 0x7f090147 = 2131296583.
   */
  public static int view_7f090249 = 2131296841;
  
  public static int view_7f0902d1 = 2131296977;
  
  public static int view_7f09034c = 2131297100;
  
  public static int view_7f0903bd = 2131297213;
  
  public static int view_7f0903be = 2131297214;
  
  public static int view_7f0903bf = 2131297215;
  
  public static int view_7f0903ca = 2131297226;
  
  public static int view_7f0903cb = 2131297227;
  
  /**
   * Ends the second run at 0x7f0903ce = 2131297230, four below the first field's 2131297234.
   */
  public static int view_7f0903ce = 2131297230;
}
