/*
 * Supplies the page indicator for a thumbnail slider. getCount reads the size of the slider
 * adapter's item list. createIndicator builds a DotIndicatorView sized to that count, and
 * createItemView returns a plain NavigatorItemView.
 */
package app.slider;

import android.content.Context;
import android.widget.FrameLayout;

import com.telterel.core.ui.view.HorizontalThumbnailTopSlider;
import com.telterel.core.ui.view.VerticalThumbnailTopSlider;

import itemview.NavigatorItemView;

import java.util.List;

import logutil.LogUtils;

import navigatoradapter.NavigatorAdapter;

/**
 * Indicator adapter for the thumbnail sliders; {@code type} 0 is the horizontal slider, otherwise vertical.
 */
public final class SliderNavigatorAdapter extends NavigatorAdapter {
    /**
     * With 0, slider is cast to HorizontalThumbnailTopSlider; with any other value, to
     * VerticalThumbnailTopSlider. A slider of the other class throws ClassCastException.
     */
    public final int type;
    public final FrameLayout slider;

    public SliderNavigatorAdapter(FrameLayout slider, int type) {
        this.type = type;
        this.slider = slider;
    }

    @Override
    public final int getCount() {
        switch (type) {
            case 0:
                {
                    List items = (List) ((HorizontalThumbnailTopSlider) slider).adapter.items;
                    int count;
                    // A null item list counts as zero pages. Only the horizontal branch logs the
                    // count.
                    if (items == null) {
                        count = 0;
                    } else {
                        count = items.size();
                    }
                    LogUtils.logWithValue("getCount > count is: ", count, HorizontalThumbnailTopSlider.LOG);
                    return count;
                }
            default:
                {
                    List items = (List) ((VerticalThumbnailTopSlider) slider).adapter.items;
                    return items == null ? 0 : items.size();
                }
        }
    }

    @Override
    public final DotIndicatorView createIndicator(Context context) {
        switch (type) {
            case 0:
                {
                    DotIndicatorView indicatorView = new DotIndicatorView(context);
                    // The count is copied when the indicator is created. Later item changes reach
                    // the indicator only if setCount is called again.
                    indicatorView.setCount(getCount());
                    return indicatorView;
                }
            default:
                {
                    DotIndicatorView indicatorView = new DotIndicatorView(context);
                    indicatorView.setCount(getCount());
                    return indicatorView;
                }
        }
    }

    @Override
    public final NavigatorItemView createItemView(Context context) {
        switch (type) {
            case 0:
                return new NavigatorItemView(context);
            default:
                return new NavigatorItemView(context);
        }
    }
}
