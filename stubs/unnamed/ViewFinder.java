// Stand-in for androidx.viewbinding.ViewBindings (the viewbinding library is not served): the
// lookup the hand-written view bindings use.
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class ViewFinder {

    /**
     * Returns the first view with the id below rootView (rootView itself excluded), or null.
     */
    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        int childCount = rootViewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
