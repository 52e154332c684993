/*
 * Holds a View with a position and optional tag in final fields.
 */
package unnamed;

import android.view.View;

public final class ViewTarget {

    public final View view;

    public final String tag;

    public final int position;

    @Deprecated
    public ViewTarget(View view, int position) {
        // Delegates with a null tag, so tag may be null.
        this(view, position, null);
    }

    @Deprecated
    public ViewTarget(View view, int position, String tag) {
        this.view = view;
        this.position = position;
        this.tag = tag;
    }

}
