/*
 * Holds plain data with no behavior: seventeen styleableValue ints, eighty-two styleableIndex ints
 * and fifteen int arrays. The ints are compile-time constants, so Java copies their values into
 * each class that reads them, and those classes must be recompiled after a change. The index
 * constants hold positions from 0 to 35, not array entries. Nothing in the class ties a given
 * index constant to a given array.
 */
package unnamed;

public final class StyleableAttributes {
  /**
   * The values count down from 9 to 0 and then restart at 9 down to 3; position 9 exists only in
   * arrays with at least ten entries, namely styleableArray03, 07, 12, 14 and 15.
   */
  public static final int styleableValue01 = 9;

  public static final int styleableValue02 = 8;

  public static final int styleableValue03 = 7;

  public static final int styleableValue04 = 6;

  public static final int styleableValue05 = 5;

  public static final int styleableValue06 = 4;

  public static final int styleableValue07 = 3;

  public static final int styleableValue08 = 2;

  public static final int styleableValue09 = 1;

  public static final int styleableValue10 = 0;

  public static final int styleableValue11 = 9;

  public static final int styleableValue12 = 8;

  public static final int styleableValue13 = 7;

  public static final int styleableValue14 = 6;

  public static final int styleableValue15 = 5;

  public static final int styleableValue16 = 4;

  public static final int styleableValue17 = 3;

  /**
   * Several constants share a value, for example styleableIndex01, 08, 17 and 22 are all 0, so a
   * value does not identify a single field.
   */
  public static final int styleableIndex01 = 0;

  /**
   * styleableIndex02 = 27 starts a run that falls by one at irregular name steps (04 = 26, 07 =
   * 25, 10 = 24, on down to styleableIndex59 = 5), interleaved with shorter runs that count toward
   * 0; only styleableArray07 has a position 27.
   */
  public static final int styleableIndex02 = 27;

  public static final int styleableIndex03 = 2;

  public static final int styleableIndex04 = 26;

  public static final int styleableIndex05 = 1;

  public static final int styleableIndex06 = 4;

  public static final int styleableIndex07 = 25;

  public static final int styleableIndex08 = 0;

  public static final int styleableIndex09 = 3;

  public static final int styleableIndex10 = 24;

  public static final int styleableIndex11 = 2;

  public static final int styleableIndex12 = 23;

  public static final int styleableIndex13 = 6;

  public static final int styleableIndex14 = 1;

  public static final int styleableIndex15 = 22;

  public static final int styleableIndex16 = 5;

  public static final int styleableIndex17 = 0;

  public static final int styleableIndex18 = 21;

  public static final int styleableIndex19 = 4;

  public static final int styleableIndex20 = 20;

  public static final int styleableIndex21 = 3;

  public static final int styleableIndex22 = 0;

  public static final int styleableIndex23 = 19;

  public static final int styleableIndex24 = 2;

  public static final int styleableIndex25 = 18;

  public static final int styleableIndex26 = 1;

  public static final int styleableIndex27 = 11;

  public static final int styleableIndex28 = 17;

  public static final int styleableIndex29 = 10;

  public static final int styleableIndex30 = 16;

  public static final int styleableIndex31 = 9;

  public static final int styleableIndex32 = 15;

  public static final int styleableIndex33 = 3;

  public static final int styleableIndex34 = 8;

  public static final int styleableIndex35 = 14;

  public static final int styleableIndex36 = 2;

  public static final int styleableIndex37 = 7;

  public static final int styleableIndex38 = 13;

  public static final int styleableIndex39 = 6;

  public static final int styleableIndex40 = 12;

  public static final int styleableIndex41 = 2;

  public static final int styleableIndex42 = 5;

  public static final int styleableIndex43 = 11;

  public static final int styleableIndex44 = 1;

  public static final int styleableIndex45 = 4;

  public static final int styleableIndex46 = 10;

  public static final int styleableIndex47 = 3;

  public static final int styleableIndex48 = 9;

  public static final int styleableIndex49 = 3;

  public static final int styleableIndex50 = 2;

  public static final int styleableIndex51 = 8;

  public static final int styleableIndex52 = 2;

  public static final int styleableIndex53 = 1;

  public static final int styleableIndex54 = 7;

  public static final int styleableIndex55 = 1;

  public static final int styleableIndex56 = 0;

  public static final int styleableIndex57 = 6;

  public static final int styleableIndex58 = 0;

  public static final int styleableIndex59 = 5;

  public static final int styleableIndex60 = 5;

  public static final int styleableIndex61 = 4;

  public static final int styleableIndex62 = 4;

  public static final int styleableIndex63 = 3;

  /**
   * styleableIndex64, 67, 70, 73, 75, 77, 80 and 82 count 35 down to 28, positions that only
   * styleableArray07 has.
   */
  public static final int styleableIndex64 = 35;

  public static final int styleableIndex65 = 3;

  public static final int styleableIndex66 = 2;

  public static final int styleableIndex67 = 34;

  public static final int styleableIndex68 = 2;

  public static final int styleableIndex69 = 1;

  public static final int styleableIndex70 = 33;

  public static final int styleableIndex71 = 1;

  public static final int styleableIndex72 = 0;

  public static final int styleableIndex73 = 32;

  public static final int styleableIndex74 = 0;

  public static final int styleableIndex75 = 31;

  public static final int styleableIndex76 = 3;

  public static final int styleableIndex77 = 30;

  public static final int styleableIndex78 = 0;

  public static final int styleableIndex79 = 2;

  public static final int styleableIndex80 = 29;

  public static final int styleableIndex81 = 1;

  public static final int styleableIndex82 = 28;

  /**
   * Every array lists its entries in ascending numeric order; since elements are reached by
   * position, inserting or removing an entry shifts every later position and changes what an index
   * constant past it selects.
   */
  public static final int[] styleableArray01 = new int[] {
    0x0101030e,
    0x7f0403cd,
  };

  /**
   * styleableArray14 holds these six entries plus four more, so 0x7f040193 sits at position 3 here
   * but at position 5 there.
   */
  public static final int[] styleableArray02 = new int[] {
    0x010101ef,
    0x010101f0,
    0x010101f1,
    0x7f040193,
    0x7f040425,
    0x7f040426,
  };

  public static final int[] styleableArray03 = new int[] {
    0x010101f2,
    0x010101f3,
    0x010101f4,
    0x010101f5,
    0x010101f6,
    0x010101f7,
    0x7f04018c,
    0x7f04018d,
    0x7f04018e,
    0x7f040192,
    0x7f04033c,
    0x7f040380,
  };

  /**
   * Its single entry is also the last entry of styleableArray05.
   */
  public static final int[] styleableArray04 = new int[] {
    0x7f0404cc,
  };

  /**
   * Equals styleableArray06 with one more entry at the end, so positions 0 to 3 select the same
   * values in both arrays.
   */
  public static final int[] styleableArray05 = new int[] {
    0x010100b2,
    0x010101f8,
    0x7f0401c9,
    0x7f0401ca,
    0x7f0404cc,
  };

  public static final int[] styleableArray06 = new int[] {
    0x010100b2,
    0x010101f8,
    0x7f0401c9,
    0x7f0401ca,
  };

  /**
   * With 36 entries this is the longest array and the only one that reaches position 35; its first
   * sixteen entries begin 0x0101 and its last twenty begin 0x7f04.
   */
  public static final int[] styleableArray07 = new int[] {
    0x01010002,
    0x0101000d,
    0x0101000e,
    0x010100f2,
    0x010101e1,
    0x010101e6,
    0x010101e8,
    0x010101e9,
    0x010101ea,
    0x010101eb,
    0x010101ec,
    0x010101ed,
    0x010101ee,
    0x010102e3,
    0x0101055c,
    0x01010561,
    0x7f040032,
    0x7f040034,
    0x7f040184,
    0x7f040188,
    0x7f0401bc,
    0x7f0401be,
    0x7f040213,
    0x7f040236,
    0x7f04023c,
    0x7f040255,
    0x7f04026f,
    0x7f040279,
    0x7f04034a,
    0x7f040365,
    0x7f0403cc,
    0x7f0403d8,
    0x7f0403ef,
    0x7f040424,
    0x7f040497,
    0x7f0404df,
  };

  /**
   * styleableArray08 and styleableArray09 hold the same four entries in the same order, yet each
   * initializer builds its own array, so == between them is false while Arrays.equals is true.
   */
  public static final int[] styleableArray08 = new int[] {
    0x010100f2,
    0x01010129,
    0x0101012a,
    0x7f040033,
  };

  public static final int[] styleableArray09 = new int[] {
    0x010100f2,
    0x01010129,
    0x0101012a,
    0x7f040033,
  };

  public static final int[] styleableArray10 = new int[] {
    0x010101e7,
    0x7f040251,
    0x7f04034b,
  };

  public static final int[] styleableArray11 = new int[] {
    0x0101011f,
    0x01010120,
    0x7f0402fd,
    0x7f040301,
  };

  /**
   * Seventeen entries, positions 0 to 16, making it the longest array after styleableArray07.
   */
  public static final int[] styleableArray12 = new int[] {
    0x7f0400b9,
    0x7f04018f,
    0x7f0401b2,
    0x7f0401b6,
    0x7f040381,
    0x7f040382,
    0x7f040383,
    0x7f040384,
    0x7f040385,
    0x7f040386,
    0x7f040387,
    0x7f040388,
    0x7f040389,
    0x7f04038a,
    0x7f0403c8,
    0x7f04042b,
    0x7f04042c,
  };

  public static final int[] styleableArray13 = new int[] {
    0x010100f2,
    0x01010136,
    0x7f04002d,
    0x7f040309,
    0x7f0403c7,
    0x7f0403df,
    0x7f0404c8,
  };

  public static final int[] styleableArray14 = new int[] {
    0x010101ef,
    0x010101f0,
    0x010101f1,
    0x0101036b,
    0x0101036c,
    0x7f040193,
    0x7f040425,
    0x7f040426,
    0x7f04042f,
    0x7f040430,
  };

  /**
   * Matches styleableArray14 entry for entry but is a separate array, so writing an element of one
   * leaves the other unchanged.
   */
  public static final int[] styleableArray15 = new int[] {
    0x010101ef,
    0x010101f0,
    0x010101f1,
    0x0101036b,
    0x0101036c,
    0x7f040193,
    0x7f040425,
    0x7f040426,
    0x7f04042f,
    0x7f040430,
  };
}
