package unnamed;

public final class TimeUnits {
   // -1 marks an unset value and is passed through unchanged.
   public static int millisToSeconds(int millis) {
      // Division truncates toward zero: 1999 gives 1, and -1500 gives -1 too.
      return millis == -1 ? -1 : millis / 1000;
   }
}
