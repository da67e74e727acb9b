/*
 * Publishes 39 int ids as static fields of an abstract class, read without an instance. Each value
 * is the decimal of the hex in its field name, e.g. 0x7f030279 = 2130903673, and every value here
 * also appears in StyleableIds.styleable_01010057_127. The fields are not final, so they are not
 * compile-time constants and cannot serve as switch case labels.
 */
package resources;

public abstract class AttrIds {
  public static int attr_7f030279 = 2130903673;
  
  public static int attr_7f030315 = 2130903829;
  
  public static int attr_7f030316 = 2130903830;
  
  public static int attr_7f0303c6 = 2130904006;
  
  public static int attr_7f0303fc = 2130904060;
  
  public static int attr_7f0303fe = 2130904062;
  
  /**
   * 2130904095 sits at position 95 of StyleableIds.styleable_01010057_127.
   */
  public static int attr_7f03041f = 2130904095;
  
  public static int attr_7f030429 = 2130904105;
  
  public static int attr_7f03045d = 2130904157;
  
  public static int attr_7f030498 = 2130904216;
  
  public static int attr_7f0304e9 = 2130904297;
  
  public static int attr_7f03052b = 2130904363;
  
  public static int attr_7f03052c = 2130904364;
  
  /**
   * A second ascending run begins here, so declaration order is not numeric order: 0x7f030004 =
   * 2130903044 is smaller than every value above.
   */
  public static int attr_7f030004 = 2130903044;
  
  public static int attr_7f030005 = 2130903045;
  
  public static int attr_7f030007 = 2130903047;
  
  public static int attr_7f03000b = 2130903051;
  
  public static int attr_7f03000c = 2130903052;
  
  public static int attr_7f03001a = 2130903066;
  
  public static int attr_7f03001e = 2130903070;
  
  public static int attr_7f030021 = 2130903073;
  
  public static int attr_7f030022 = 2130903074;
  
  public static int attr_7f03002d = 2130903085;
  
  public static int attr_7f03002e = 2130903086;
  
  public static int attr_7f03002f = 2130903087;
  
  public static int attr_7f030047 = 2130903111;
  
  public static int attr_7f0300a0 = 2130903200;
  
  public static int attr_7f0300c9 = 2130903241;
  
  public static int attr_7f0300d4 = 2130903252;
  
  public static int attr_7f03010c = 2130903308;
  
  public static int attr_7f03010f = 2130903311;
  
  public static int attr_7f030111 = 2130903313;
  
  public static int attr_7f030112 = 2130903314;
  
  public static int attr_7f030113 = 2130903315;
  
  public static int attr_7f03012d = 2130903341;
  
  public static int attr_7f030146 = 2130903366;
  
  public static int attr_7f0301b1 = 2130903473;
  
  public static int attr_7f0301cf = 2130903503;
  
  public static int attr_7f0301d7 = 2130903511;
}
