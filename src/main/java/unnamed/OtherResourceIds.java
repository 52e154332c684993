/*
 * Declares twenty-two int constants that all share the high half 0x7f0d. Java inlines compile-time
 * constants like these into each class that reads them, so such classes need recompiling after a
 * value changes. No two constants hold the same value.
 */
package unnamed;

public final class OtherResourceIds {
  /**
   * otherResourceId01 stands apart at 0x7f0d00eb; the rest fall from 0x7f0d001c to 0x7f0d0001 with
   * gaps, for example 0x7f0d001b and 0x7f0d0015 do not appear.
   */
  public static final int otherResourceId01 = 0x7f0d00eb;

  public static final int otherResourceId02 = 0x7f0d001c;

  public static final int otherResourceId03 = 0x7f0d001a;

  public static final int otherResourceId04 = 0x7f0d0019;

  public static final int otherResourceId05 = 0x7f0d0018;

  public static final int otherResourceId06 = 0x7f0d0017;

  public static final int otherResourceId07 = 0x7f0d0016;

  public static final int otherResourceId08 = 0x7f0d0014;

  public static final int otherResourceId09 = 0x7f0d0013;

  public static final int otherResourceId10 = 0x7f0d0012;

  public static final int otherResourceId11 = 0x7f0d0011;

  public static final int otherResourceId12 = 0x7f0d0010;

  public static final int otherResourceId13 = 0x7f0d000f;

  public static final int otherResourceId14 = 0x7f0d000e;

  public static final int otherResourceId15 = 0x7f0d000d;

  public static final int otherResourceId16 = 0x7f0d000c;

  public static final int otherResourceId17 = 0x7f0d0008;

  public static final int otherResourceId18 = 0x7f0d0007;

  public static final int otherResourceId19 = 0x7f0d0006;

  public static final int otherResourceId20 = 0x7f0d0004;

  public static final int otherResourceId21 = 0x7f0d0003;

  public static final int otherResourceId22 = 0x7f0d0001;
}
