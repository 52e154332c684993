package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mediaplayer.movieplayer.mkv.player.videoplayer.Activitys.ScreenShotActivity;
import mediaplayer.movieplayer.mkv.player.videoplayer.Data.SingleMediaView.PhotoView.PhotoView;

/**
 * Pages of the full-screen viewer: one zoomable view per item, showing the image or a video's
 * first frame. A tap on a page switches full screen on or off.
 */
public class MediaPagerAdapter extends PagerAdapter {

    public List<MediaItem> items;

    /**
     * The page views that exist now, by position.
     */
    public Map<Integer, PhotoView> views = new HashMap<>();

    /**
     * Rotation in degrees of each item turned by the user, keyed by the item's id.
     */
    public Map<Long, Float> rotations = new HashMap<>();

    private ScreenShotActivity activity;

    public MediaPagerAdapter(List<MediaItem> items, ScreenShotActivity activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        MediaItem item = items.get(position);
        PhotoView photoView = new PhotoView(container.getContext());
        if (rotations.containsKey(item.getId())) {
            photoView.setRotationTo(rotations.get(item.getId()));
        }
        photoView.setOnClickListener(v -> activity.toggleFullScreen());
        Glide.with(activity)
                .load(item.getUri())
                .apply(new RequestOptions().frame(0L))
                .into(photoView);
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        views.put(position, photoView);
        return photoView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        if (views.get(position) == object) {
            views.remove(position);
        }
    }

    /**
     * Every page is rebuilt on notifyDataSetChanged, so a removed item does not leave its page
     * behind.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    public void applyRotation(MediaItem item, PhotoView view, Float angle) {
        rotations.put(item.getId(), angle);
        view.setRotationTo(angle);
    }
}
