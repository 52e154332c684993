/*
 * Owns a single overlay window, kept in a static field. with(Context).build() creates it only when
 * none exists, and the constructor attaches the view at once. Size and position come from screen
 * ratios read at construction. Visibility combines the wanted flag from show and hide with a count
 * of resumed app activities, kept by lifecycle callbacks. Drags call moveBy; settle may slide the
 * window to an edge afterwards. dismiss clears the static state, unregisters the callbacks and
 * removes the view.
 */
package mediaplayer.movieplayer.mkv.player.videoplayer.Float;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import mediaplayer.movieplayer.mkv.player.videoplayer.App;

import unnamed.PlaybackTracker;

/**
 * The floating player window: one overlay window at a time, built with with(Context), moved by
 * dragging and slid to the nearer screen edge when let go.
 */
public class FloatWindowManager {
    /** Set once the floating window has been handed its player. */
    public static boolean isFloatingFinished;
    /** True while the floating window is visible. */
    public static boolean isShowing;

    /**
     * Set by Builder.build and cleared by dismiss; get() returns null between the two.
     */
    private static FloatWindowManager instance;

    private final Context context;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private final View view;
    private final int moveType;
    private final boolean desktopShow;
    private final long slideDuration;
    private final TimeInterpolator slideInterpolator;
    private final Application.ActivityLifecycleCallbacks lifecycle;
    private int resumedActivities;
    private boolean wanted;

    private FloatWindowManager(Builder b) {
        context = b.context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        view = b.view;
        moveType = b.moveType;
        desktopShow = b.desktopShow;
        slideDuration = b.slideDuration;
        slideInterpolator = b.slideInterpolator;
        // Screen size is read once here; a later rotation does not resize the window.
        int sw = WindowUtils.getScreenWidth(context), sh = WindowUtils.getScreenHeight(context);
        // TYPE_APPLICATION_OVERLAY is required from Android O on; older releases use TYPE_PHONE.
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.RGBA_8888;
        // Not focusable, so key input and focus stay with the windows behind it.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.gravity = Gravity.START | Gravity.TOP;
        // Selector 0 uses the screen width and any other value uses the height. For example,
        // widthOf 0 with ratio 0.5 on a 1080-pixel-wide screen gives width 540.
        params.width = (int) ((b.widthOf == 0 ? sw : sh) * b.widthRatio);
        params.height = (int) ((b.heightOf == 0 ? sw : sh) * b.heightRatio);
        params.x = (int) ((b.xOf == 0 ? sw : sh) * b.xRatio);
        params.y = (int) ((b.yOf == 0 ? sw : sh) * b.yRatio);
        lifecycle = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                // Counts the app's activities that are currently resumed; the window shows only at
                // zero, unless desktopShow is set.
                resumedActivities++;
                updateVisibility();
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Clamped at 0, so a pause whose resume came before registration cannot push the
                // count negative.
                resumedActivities = Math.max(0, resumedActivities - 1);
                updateVisibility();
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        };
        // Callbacks are registered only for an Application context. Otherwise resumedActivities
        // stays 0 and the window shows whenever it is wanted.
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(lifecycle);
        }
        // The view is attached immediately and keeps its own visibility until show, hide or a
        // lifecycle event runs updateVisibility.
        windowManager.addView(view, params);
    }

    public static FloatWindowManager get() {
        return instance;
    }

    public static Builder with(Context context) {
        return new Builder(context.getApplicationContext());
    }

    public void show() {
        wanted = true;
        // dismiss undoes both of these flags.
        App.playbackState.floatingRequested = true;
        PlaybackTracker.instance.setSuspended(true);
        updateVisibility();
    }

    public void hide() {
        wanted = false;
        updateVisibility();
    }

    /** Without desktopShow, the window stays hidden while one of the app's screens is in front. */
    private void updateVisibility() {
        // For example, with wanted true, desktopShow false and one activity resumed, the view is
        // GONE; once that activity pauses, the count is 0 and the view becomes VISIBLE.
        boolean visible = wanted && (desktopShow || resumedActivities == 0);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        isShowing = visible;
    }

    /** Moves the window by a drag. */
    void moveBy(int dx, int dy) {
        params.x += dx;
        params.y += dy;
        windowManager.updateViewLayout(view, params);
    }

    /** After a drag: move type 3 slides the window to the nearer side edge. */
    void settle() {
        // Other move types leave the window where it was dropped.
        if (moveType != 3) return;
        int screenWidth = WindowUtils.getScreenWidth(context);
        // Compares the window's centre with the screen's centre. For example, with screen 1080,
        // width 400 and x 100, the centre is 300 < 540, so the target is 0; with x 500, the centre
        // is 700, so the target is 680.
        int target = params.x + params.width / 2 < screenWidth / 2 ? 0 : screenWidth - params.width;
        ValueAnimator animator = ValueAnimator.ofInt(params.x, target);
        animator.setDuration(slideDuration);
        if (slideInterpolator != null) animator.setInterpolator(slideInterpolator);
        animator.addUpdateListener(a -> {
            // Stops updating once this window has been dismissed or replaced, because its view is
            // no longer attached.
            if (instance != this) return;
            params.x = (int) a.getAnimatedValue();
            windowManager.updateViewLayout(view, params);
        });
        animator.start();
    }

    /** Closes the floating window, if one is up. */
    public static void dismiss() {
        FloatWindowManager manager = instance;
        // Cleared first, so get() returns null and any running slide animation stops before the
        // view is removed.
        instance = null;
        isShowing = false;
        App.playbackState.floatingRequested = false;
        PlaybackTracker.instance.setSuspended(false);
        // The static flags above are reset even when no window exists.
        if (manager == null) return;
        if (manager.context instanceof Application) {
            ((Application) manager.context).unregisterActivityLifecycleCallbacks(manager.lifecycle);
        }
        try {
            // removeView throws IllegalArgumentException for a view that is not attached; it is
            // caught and printed.
            manager.windowManager.removeView(manager.view);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /** Builds the floating window; sizes and positions are a ratio of the screen width (0) or height (1). */
    public static class Builder {
        private final Context context;
        private View view;
        private int widthOf, heightOf, xOf, yOf;
        /**
         * By default the window is half the screen width wide and half the screen width high,
         * placed at the top-left corner.
         */
        private float widthRatio = 0.5f, heightRatio = 0.5f, xRatio, yRatio;
        private int moveType;
        private boolean desktopShow;
        private long slideDuration;
        private TimeInterpolator slideInterpolator;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setWidth(int screenType, float ratio) {
            widthOf = screenType;
            widthRatio = ratio;
            return this;
        }

        public Builder setHeight(int screenType, float ratio) {
            heightOf = screenType;
            heightRatio = ratio;
            return this;
        }

        public Builder setX(int screenType, float ratio) {
            xOf = screenType;
            xRatio = ratio;
            return this;
        }

        public Builder setY(int screenType, float ratio) {
            yOf = screenType;
            yRatio = ratio;
            return this;
        }

        public Builder setMoveType(int moveType) {
            this.moveType = moveType;
            return this;
        }

        public Builder setDesktopShow(boolean desktopShow) {
            this.desktopShow = desktopShow;
            return this;
        }

        public Builder setMoveStyle(long duration, TimeInterpolator interpolator) {
            slideDuration = duration;
            slideInterpolator = interpolator;
            return this;
        }

        public void build() {
            // Ignored while a window exists: the new settings are dropped until dismiss clears the
            // instance.
            if (instance != null) return;
            instance = new FloatWindowManager(this);
        }
    }
}
