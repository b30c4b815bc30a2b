package eventapi;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/** Marker of the callbacks that take an activity's result event; it listens to a rating bar too. */
public interface EventCallback extends MaterialRatingBar.OnRatingChangeListener {
    // The stars' value is read when the form is sent (FeedbackClickListener2), so a change needs nothing here.
    @Override
    default void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
    }
}
