package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Maps view bounds into an ancestor's coordinates, including ancestor scroll offsets and view
 * transforms.
 */
public class ViewBoundsUtils {
    /**
     * These are per-thread scratch objects, so calls on different threads never share a Matrix or
     * RectF.
     */
    private static final ThreadLocal<Matrix> matrixCache = new ThreadLocal<>();
    private static final ThreadLocal<RectF> rectFCache = new ThreadLocal<>();

    /**
     * Coordinates are rounded by adding 0.5 and truncating. For example, 10.5 becomes 11, 10.4
     * becomes 10, and -0.7 becomes 0.
     */
    public static void mapRectToAncestor(ViewGroup root, View target, Rect rect) {
        // Cache temp matrix to avoid allocations
        ThreadLocal<Matrix> matrixCache = ViewBoundsUtils.matrixCache;
        Matrix matrix = matrixCache.get();
        if (matrix == null) {
            matrix = new Matrix();
            matrixCache.set(matrix);
        } else {
            matrix.reset();
        }
        // Get the concatenated matrix from the target view up to the parent root
        concatParentMatrix(root, target, matrix);

        // Cache temp RectF
        ThreadLocal<RectF> rectFCache = ViewBoundsUtils.rectFCache;
        RectF rectF = rectFCache.get();
        if (rectF == null) {
            rectF = new RectF();
            rectFCache.set(rectF);
        }
        rectF.set(rect);
        // Map the rect using the matrix
        matrix.mapRect(rectF);
        // Round the rect to whole numbers
        rect.set(
                (int) (rectF.left + 0.5f),
                (int) (rectF.top + 0.5f),
                (int) (rectF.right + 0.5f),
                (int) (rectF.bottom + 0.5f));
    }

    /**
     * Recursion reaches the outermost ancestor first, so each inner translation and transform is
     * pre-applied after it. It stops below root or at a non-View parent. The root's own scroll is
     * never applied.
     */
    private static void concatParentMatrix(ViewParent parent, View view, Matrix matrix) {
        ViewParent viewParent = view.getParent();
        if (viewParent instanceof View && viewParent != parent) {
            View parentView = (View) viewParent;
            concatParentMatrix(parent, parentView, matrix);
            // Take each ancestor's scroll offset into account
            matrix.preTranslate(-parentView.getScrollX(), -parentView.getScrollY());
        }
        matrix.preTranslate(view.getLeft(), view.getTop());
        if (!view.getMatrix().isIdentity()) {
            matrix.preConcat(view.getMatrix());
        }
    }

    /**
     * Sets the given {@code rect} to the absolute bounds of {@code view} relative to {@code
     * ancestor}. The view must be a descendant of {@code ancestor}.
     *
     * @param ancestor The {@link ViewGroup} that is an ancestor of the view.
     * @param view     The view to get the bounds of relative to the ancestor.
     * @param rect     The rect that will be updated to the bounds of the view.
     */
    public static void getDescendantRect(ViewGroup ancestor, View view, Rect rect) {
        // Starts from the view's local bounds, whose origin is always 0,0.
        rect.set(0, 0, view.getWidth(), view.getHeight());
        mapRectToAncestor(ancestor, view, rect);
    }
}
