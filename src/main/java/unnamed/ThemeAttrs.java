package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

public class ThemeAttrs {

  /**
   * The view's class name goes into the error message, so the failure names the component that
   * needs the attribute.
   */
  public static int resolveThemeAttr(View view, int attrRes) {
    Context context = view.getContext();
    String errorMessageComponent = view.getClass().getCanonicalName();
    return resolveThemeAttrOrThrow(context, attrRes, errorMessageComponent);
  }

  /**
   * Uses {@link #resolveTypedValue(Context, int)} then returns the data form the resolved {@link
   * TypedValue}. If unable to resolve the TypedValue, {@link IllegalArgumentException} is thrown
   */
  public static int resolveThemeAttrOrThrow(
      Context context, int attrRes, String errorMessageComponent) {

    TypedValue typedValue = resolveTypedValue(context, attrRes);

    if (typedValue == null) {
      throw new IllegalArgumentException(
          String.format(
              "%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
              errorMessageComponent, context.getResources().getResourceName(attrRes)));
    }

    // Returns the raw data word, for example a packed color int for a color attribute.
    return typedValue.data;
  }

  /**
   * Attempts to resolve the boolean value associated with the given {@code attrRes} in the current
   * theme, if not able to resolve, the provided {@code fallbackValue} is returned.
   */
  public static boolean resolveThemeBoolean(Context context, int attrRes, boolean fallbackValue) {
    TypedValue typedValue = resolveTypedValue(context, attrRes);
    // Only a value typed as boolean counts. An attribute set to any other type, such as an
    // integer, yields fallbackValue.
    if (typedValue != null && typedValue.type == TypedValue.TYPE_INT_BOOLEAN) {
      return typedValue.data != 0;
    }
    return fallbackValue;
  }

  /**
   * Given the {@code context} with a current theme and a theme attribute, this method resolves a
   * {@link TypedValue} for the given attribute.
   *
   * @param context the context with the theme to use for resolving the TypedValue
   * @param attrRes the theme attribute to resolve
   * @return the resolved TypedValue or {@code null} if not found.
   */
  public static TypedValue resolveTypedValue(Context context, int attrRes) {
    // A new TypedValue is created on each call, so returned values are never shared between
    // callers.
    TypedValue typedValue = new TypedValue();

    Resources.Theme currentTheme = context.getTheme();

    // Passing true follows references, so the result is the final value rather than a pointer to
    // another attribute.
    if (currentTheme.resolveAttribute(attrRes, typedValue, true)) {
      return typedValue;
    }
    return null;
  }

}
