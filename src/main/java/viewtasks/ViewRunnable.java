package viewtasks;

import com.telterel.core.ui.view.HorizontalThumbnailTopSlider;
import com.telterel.core.ui.view.VerticalThumbnailTopSlider;

/**
 * The auto-scroll step of the top sliders: kind 6 the horizontal slider, kind 7 the vertical one.
 * Unless the user is touching the slider, it moves to the next page, then posts itself again
 * 5 s later.
 */
public final class ViewRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ViewRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 6) {
            HorizontalThumbnailTopSlider slider = (HorizontalThumbnailTopSlider) target;
            if (!slider.isUserTouching) {
                slider.viewPager.setCurrentItem(slider.viewPager.getCurrentItem() + 1, true);
            }
            slider.handler.postDelayed(this, 5000L);
        } else {
            VerticalThumbnailTopSlider slider = (VerticalThumbnailTopSlider) target;
            if (!slider.isUserScrolling) {
                slider.viewPager.setCurrentItem(slider.viewPager.getCurrentItem() + 1, true);
            }
            slider.handler.postDelayed(this, 5000L);
        }
    }
}
