package unnamed;

import android.content.Context;

public final class SharedInstanceAccess {
  static {
    // Touches the shared instance so ContextSingleton is initialized with this class.
    ContextSingleton.Type type;
    type = ContextSingleton.INSTANCE;
  }

  /**
   * All callers reach the one shared INSTANCE; the context is passed through unchanged.
   */
  public static ContextSingleton getContextSingleton(Context context) { return ContextSingleton.INSTANCE.get(context); }
}
