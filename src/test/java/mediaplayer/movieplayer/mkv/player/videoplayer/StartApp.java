/*
 * Exercises the main screen end to end under Robolectric with native drawing. The steps share
 * App.mainActivity, a static the app fills, and must run in order: serve the folder, build
 * MainActivity, feed it a granted permission result, wait for the loading label to go, then lay
 * out, print and draw.
 */
package mediaplayer.movieplayer.mkv.player.videoplayer;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import mediaplayer.movieplayer.mkv.player.videoplayer.Activitys.MainActivity;

/**
 * The start: launches the real App and MainActivity under Robolectric on the videos of the
 * folder given as -Dvideos=DIR, allows the storage request as a user would, lets the first load
 * finish, prints the texts the screen shows and writes the window to -Dshot (target/start.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The folder is served before the activity is built, so the first load can find its
        // videos; without the property it is a videos folder under the working directory.
        MediaFixture.serve(new File(System.getProperty("videos", "videos")));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MediaFixture.allowStorage();
        String[] asked = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Request code 1 and these three permissions go straight to the activity's callback with
        // every result granted, which stands in for the user accepting the prompt.
        controller.get().onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The wait ends once App.mainActivity exists and its tv_load_tag view is present but no
        // longer shown, which is taken as the first load being done.
        MediaFixture.settle(() -> App.mainActivity != null && App.mainActivity.findViewById(R.id.tv_load_tag) != null
                && !App.mainActivity.findViewById(R.id.tv_load_tag).isShown());
        View root = App.mainActivity.getWindow().getDecorView();
        // Exact 720 by 1280 specs give every view a size before drawing, and the bitmap below
        // matches them, so nothing is clipped.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The parent folder of the shot path must already exist, or opening the stream throws and
        // the test fails.
        try (FileOutputStream out = new FileOutputStream(System.getProperty("shot", "target/start.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Walks the tree depth first in child order. A view that is not shown ends the walk for its
     * whole subtree, since isShown is false below any hidden ancestor.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
