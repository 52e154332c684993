/*
 * Builds a rate dialog whose five star views set starRating and unlock the positive button, which
 * routes to submitRating; the neutral button routes to sendAdvice. Star taps reach the dialog
 * field through showRating, so they rely on show having assigned it.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import mediaplayer.movieplayer.mkv.player.videoplayer.App;
import mediaplayer.movieplayer.mkv.player.videoplayer.R;

/**
 * The five-star rate dialog. Five stars opens the store page; fewer stars thanks the user for the
 * feedback; the neutral button writes feedback. Either way the prompt is marked done.
 */
public class RateDialog {

    /**
     * Latest dialog built by show.
     */
    private AlertDialog dialog;
    /**
     * Zero until a star is tapped, then 1 to 5.
     */
    private int starRating;
    private ImageView[] stars;

    public AlertDialog show(Activity activity) {
        // Reset so a reused instance starts each dialog without a rating.
        starRating = 0;
        View dialogView = createRateView(activity);

        // setCancelable(false) means back or an outside tap cannot close it; Cancel closes it
        // without writing RATE_DONE.
        dialog = new AlertDialog.Builder(activity, UiUtils.isNightMode() ? R.style.MyDialogThemeDark : R.style.MyDialogTheme)
                .setTitle(R.string.rate_us)
                .setMessage(R.string.rate_us_msg)
                .setView(dialogView)
                .setPositiveButton(R.string.to_rate, (d, w) -> submitRating(activity))
                .setNegativeButton(R.string.cancel, null)
                .setNeutralButton(R.string.advice, (d, w) -> sendAdvice(activity))
                .setCancelable(false)
                .show();

        dialog.getWindow().setBackgroundDrawableResource(UiUtils.isNightMode() ? R.drawable.shape_bg_waring_dark : R.drawable.shape_bg_waring);

        // The positive button stays unclickable until a star is tapped, so starRating is 1 to 5
        // when it is pressed.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setClickable(false);
        // The half alpha only makes the unclickable button look disabled.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setAlpha(.5f);
        // getButton returns null before the dialog is shown, so these lines must follow the
        // builder's show().
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(App.settingsCache.accentColor);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(App.settingsCache.accentColor);
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(App.settingsCache.accentColor);
        UiUtils.setDialogWidth(dialog, 0.85f);
        return dialog;
    }

    private View createRateView(Activity activity) {
        LayoutInflater inflater = activity.getLayoutInflater();
        // Either layout must contain star_iv1 to star_iv5.
        View dialogView = inflater.inflate(UiUtils.isNightMode() ? R.layout.dialog_rate_black : R.layout.dialog_rate, null);
        stars = new ImageView[]{
                dialogView.findViewById(R.id.star_iv1),
                dialogView.findViewById(R.id.star_iv2),
                dialogView.findViewById(R.id.star_iv3),
                dialogView.findViewById(R.id.star_iv4),
                dialogView.findViewById(R.id.star_iv5)
        };
        for (int i = 0; i < stars.length; i++) {
            // A final copy per pass, so star i's listener captures i + 1; the third star sets 3.
            final int rating = i + 1;
            stars[i].setOnClickListener(v -> showRating(rating));
        }
        return dialogView;
    }

    /**
     * Lights stars 1 through rating, greys the rest and enables the positive button.
     */
    private void showRating(int rating) {
        starRating = rating;
        for (int i = 0; i < stars.length; i++) {
            // For rating 3, stars 0 to 2 turn yellow and 3 to 4 grey.
            stars[i].setImageResource(i < rating ? R.mipmap.ic_star_yellow : R.mipmap.ic_star);
        }
        // Once enabled, the button stays enabled for later taps.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setClickable(true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setAlpha(1f);
    }

    private void submitRating(Activity activity) {
        // Ratings 1 to 4 write RATE_DONE here; a five-star press only calls UiUtils.rateApp and
        // shows a toast, with no RATE_DONE write in this method.
        if (starRating != 5) {
            PrefsHelper.putBoolean(PrefKeys.RATE_DONE, true);
            Toast.makeText(activity, R.string.thank_feedback, Toast.LENGTH_SHORT).show();
        } else {
            UiUtils.rateApp(activity, false);
            Toast.makeText(activity, R.string.thanks_five_star, Toast.LENGTH_LONG).show();
        }
    }

    private void sendAdvice(Activity activity) {
        UiUtils.sendFeedback(activity);
        // Written after the feedback call whether or not the user sends anything.
        PrefsHelper.putBoolean(PrefKeys.RATE_DONE, true);
    }
}
