/*
 * Shows a five-star rating dialog and tracks which star is picked. Stars one to four are
 * ImageViews with selected and unselected drawables, and the fifth is a Lottie animation.
 * starRating holds the chosen index, 0 to 4, or -1 before any pick. Star clicks call
 * resetStarImage to restore the previous star and updateButtonState to enable the button and show
 * the message for the new rating. Cancelling bumps two counters in framework_config, and
 * dismissing finishes the hosting activity.
 */
package app.dispatch4;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import one.drama.shorts.R;

import app.base2.PresenterBaseDialogFragment;
import player.ui.OptionClickListener;

public final class RateDialogFragment extends PresenterBaseDialogFragment {

    /**
     * Zero-based selection: 0 to 3 are the image stars, 4 is the animated fifth star, and -1 means
     * none has been chosen yet.
     */
    public int starRating = -1;

    /**
     * Views for stars one to four; index i lines up with imageIds, starImage and starImage2 at i.
     */
    public final ImageView[] imageViews = new ImageView[4];

    public final int[] imageIds;

    public final int[] starImage;

    public final int[] starImage2;

    public TextView message;

    public LottieAnimationView rate5;

    public Button feedbackButton;

    /**
     * Indexed by starRating, so it needs five entries: ratings 0 to 3 share the feedback text and
     * 4 shows the excellent text.
     */
    public final int[] messageIds;

    public RateDialogFragment() {
        this.imageIds = new int[] { R.id.img_rate_one, R.id.img_rate_two, R.id.img_rate_three, R.id.img_rate_four };
        this.messageIds = new int[] { R.string.rate_text_feedback, R.string.rate_text_feedback, R.string.rate_text_feedback, R.string.rate_text_feedback, R.string.rate_text_excellent };
        this.starImage = new int[] { R.drawable.pic_rate_one_select, R.drawable.pic_rate_two_select, R.drawable.pic_rate_three_select, R.drawable.pic_rate_four_select };
        this.starImage2 = new int[] { R.drawable.pic_rate_one_unselect, R.drawable.pic_rate_two_unselect, R.drawable.pic_rate_three_unselect, R.drawable.pic_rate_four_unselect };
    }

    @Override
    public final void onCancel(final DialogInterface dialogInterface) {
        final Context context = this.requireContext();
        final SharedPreferences sharedPreferences = this.requireContext().getSharedPreferences("framework_config", Context.MODE_PRIVATE);
        int int1;
        if (sharedPreferences == null) {
            int1 = 0;
        }
        else {
            int1 = sharedPreferences.getInt("refuse_to_rate_times", 0);
        }
        // Each cancel adds one to refuse_to_rate_times; a missing file or key starts from 0, so
        // the first cancel stores 1.
        final int n = int1 + 1;
        final SharedPreferences sharedPreferences2 = context.getSharedPreferences("framework_config", Context.MODE_PRIVATE);
        android.content.SharedPreferences.Editor edit;
        if (sharedPreferences2 == null) {
            edit = null;
        }
        else {
            edit = sharedPreferences2.edit();
        }
        if (edit != null) {
            edit.putInt("refuse_to_rate_times", n);
            edit.apply();
        }
        final Context context2 = this.requireContext();
        final SharedPreferences sharedPreferences3 = this.requireContext().getSharedPreferences("framework_config", Context.MODE_PRIVATE);
        int int2;
        if (sharedPreferences3 == null) {
            int2 = 0;
        }
        else {
            int2 = sharedPreferences3.getInt("cancelled_rate_dialog_times", 0);
        }
        // cancelled_rate_dialog_times is counted the same way but separately from the refusal
        // counter.
        final int n2 = int2 + 1;
        final SharedPreferences sharedPreferences4 = context2.getSharedPreferences("framework_config", Context.MODE_PRIVATE);
        android.content.SharedPreferences.Editor edit2;
        if (sharedPreferences4 == null) {
            edit2 = null;
        }
        else {
            edit2 = sharedPreferences4.edit();
        }
        // Without an editor only this second count is skipped; the first may already have been
        // written.
        if (edit2 == null) {
            return;
        }
        edit2.putInt("cancelled_rate_dialog_times", n2);
        edit2.apply();
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View inflate = layoutInflater.inflate(R.layout.fragment_dialog_rate_stars, viewGroup);
        // Each star view that has an id gets an OptionClickListener built with this fragment, its
        // index i and action code 1.
        for (int i = 0; i < this.imageViews.length; ++i) {
            final ImageView[] allImageViews = this.imageViews;
            if (i < this.imageIds.length) {
                (allImageViews[i] = (ImageView)inflate.findViewById(this.imageIds[i])).setOnClickListener(new OptionClickListener(this, i, 1));
            }
        }
        this.rate5 = (LottieAnimationView) inflate.findViewById(R.id.img_rate_five);
        this.feedbackButton = (Button)inflate.findViewById(R.id.btn_feedback);
        this.message = (TextView)inflate.findViewById(R.id.tv_rate_result_message);
        // Action 0 on the fifth star selects it, and action 1 on the button sends the user to the
        // store or to feedback, as handled in RateStarsClickListener.
        this.rate5.setOnClickListener(new RateStarsClickListener(this, 0));
        this.feedbackButton.setOnClickListener(new RateStarsClickListener(this, 1));
        return inflate;
    }

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Dismissing also closes the hosting activity; the guard keeps a detached fragment from
        // throwing in requireActivity.
        if (this.getActivity() != null) {
            this.requireActivity().finish();
        }
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The button starts grey and unclickable until updateButtonState runs after a star is
        // chosen.
        this.feedbackButton.setClickable(false);
        this.feedbackButton.setBackground(this.requireContext().getDrawable(R.drawable.shape_bg_button_grey));
    }

    public final void resetStarImage() {
        // With no earlier choice there is nothing to unselect.
        if (this.starRating < 0) {
            return;
        }
        // Unselecting the fifth star plays the unselect animation instead of swapping a drawable.
        if (this.starRating == 4) {
            this.rate5.setImageAssetsFolder("fiveStarUnSelect/");
            this.rate5.setAnimation(R.raw.five_star_unselect);
            this.rate5.playAnimation();
            return;
        }
        final ImageView[] imageViews = this.imageViews;
        // The bounds checks keep an index beyond the four image stars from throwing.
        if (this.starRating < imageViews.length) {
            final ImageView imageView = imageViews[this.starRating];
            if (imageView != null) {
                final int[] starImage2 = this.starImage2;
                if (this.starRating < starImage2.length) {
                    imageView.setImageResource(starImage2[this.starRating]);
                }
            }
        }
    }

    /**
     * Requires starRating from 0 to 4, because it indexes messageIds unchecked; for example, 4
     * shows rate_on_play_store with the excellent message, while 2 shows feedback.
     */
    public final void updateButtonState() {
        final int n2 = this.starRating;
        this.feedbackButton.setClickable(true);
        this.feedbackButton.setBackground(this.requireContext().getDrawable(R.drawable.shape_bg_button_primary));
        if (n2 == 4) {
            this.feedbackButton.setText(this.getResources().getString(R.string.rate_on_play_store));
        }
        else {
            this.feedbackButton.setText(this.getResources().getString(R.string.feedback));
        }
        this.message.setText(this.requireContext().getString(this.messageIds[n2]));
    }
}
