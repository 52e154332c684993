/*
 * Declares forty-two int constants that all share the high half 0x7f0a and differ in the low half.
 * As compile-time constants their values are inlined into every class that reads them, which must
 * be recompiled when a value changes. The three runs described below do not overlap, so no two
 * constants hold the same value.
 */
package unnamed;

public final class ViewResourceIds {
  /**
   * viewResourceId01 to viewResourceId23 fall in strict order from 0x7f0a033b down to 0x7f0a00a2.
   */
  public static final int viewResourceId01 = 0x7f0a033b;

  public static final int viewResourceId02 = 0x7f0a0328;

  public static final int viewResourceId03 = 0x7f0a0309;

  public static final int viewResourceId04 = 0x7f0a0308;

  public static final int viewResourceId05 = 0x7f0a0305;

  public static final int viewResourceId06 = 0x7f0a0304;

  public static final int viewResourceId07 = 0x7f0a02ab;

  public static final int viewResourceId08 = 0x7f0a0294;

  public static final int viewResourceId09 = 0x7f0a0282;

  public static final int viewResourceId10 = 0x7f0a0214;

  public static final int viewResourceId11 = 0x7f0a0211;

  public static final int viewResourceId12 = 0x7f0a0210;

  public static final int viewResourceId13 = 0x7f0a0202;

  public static final int viewResourceId14 = 0x7f0a01ff;

  public static final int viewResourceId15 = 0x7f0a01f9;

  public static final int viewResourceId16 = 0x7f0a01e9;

  public static final int viewResourceId17 = 0x7f0a01b8;

  public static final int viewResourceId18 = 0x7f0a01b7;

  public static final int viewResourceId19 = 0x7f0a014f;

  public static final int viewResourceId20 = 0x7f0a0136;

  public static final int viewResourceId21 = 0x7f0a0135;

  public static final int viewResourceId22 = 0x7f0a0109;

  public static final int viewResourceId23 = 0x7f0a00a2;

  /**
   * From here the constants alternate between two falling runs: even-numbered names go from
   * 0x7f0a03d5 down to 0x7f0a036c, odd-numbered names from 0x7f0a00a0 down to 0x7f0a0053.
   */
  public static final int viewResourceId24 = 0x7f0a03d5;

  public static final int viewResourceId25 = 0x7f0a00a0;

  public static final int viewResourceId26 = 0x7f0a03d0;

  public static final int viewResourceId27 = 0x7f0a009d;

  public static final int viewResourceId28 = 0x7f0a039a;

  public static final int viewResourceId29 = 0x7f0a0096;

  public static final int viewResourceId30 = 0x7f0a0399;

  public static final int viewResourceId31 = 0x7f0a0091;

  public static final int viewResourceId32 = 0x7f0a0396;

  public static final int viewResourceId33 = 0x7f0a008b;

  public static final int viewResourceId34 = 0x7f0a0395;

  public static final int viewResourceId35 = 0x7f0a0076;

  public static final int viewResourceId36 = 0x7f0a037e;

  public static final int viewResourceId37 = 0x7f0a0055;

  public static final int viewResourceId38 = 0x7f0a0376;

  public static final int viewResourceId39 = 0x7f0a0054;

  public static final int viewResourceId40 = 0x7f0a0370;

  public static final int viewResourceId41 = 0x7f0a0053;

  /**
   * Ends the even-numbered run; its value lies above the first constant's 0x7f0a033b, so values
   * are not ordered by name across the class.
   */
  public static final int viewResourceId42 = 0x7f0a036c;
}
