package app.slider;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import com.telterel.core.ui.view.HorizontalThumbnailTopSlider;
import com.telterel.core.ui.view.VerticalThumbnailTopSlider;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * The slider's page dots: one per drama, the selected one opaque. Kind 0 serves the horizontal
 * slider, 1 the vertical one; a tap on a dot moves the pager there.
 */
public class SliderPagerAdapter extends CommonNavigatorAdapter {
    public final Object slider;
    public final int kind;

    public SliderPagerAdapter(Object slider, int kind) {
        this.slider = slider;
        this.kind = kind;
    }

    private List<?> items() {
        Object data = kind == 0
                ? ((HorizontalThumbnailTopSlider) slider).adapter.data
                : ((VerticalThumbnailTopSlider) slider).adapter.data;
        return (List<?>) data;
    }

    @Override
    public int getCount() {
        List<?> items = items();
        return items == null ? 0 : items.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        DotView dot = new DotView(context);
        dot.setOnClickListener(v -> {
            if (kind == 0) {
                ((HorizontalThumbnailTopSlider) slider).viewPager.setCurrentItem(index);
            } else {
                ((VerticalThumbnailTopSlider) slider).viewPager.setCurrentItem(index);
            }
        });
        return dot;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }

    /** A small round dot, dimmed unless its page is selected. */
    static final class DotView extends View implements IPagerTitleView {
        DotView(Context context) {
            super(context);
            int size = (int) (6 * context.getResources().getDisplayMetrics().density);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            setLayoutParams(params);
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(0xFFFFFFFF);
            setBackground(shape);
            setAlpha(0.4f);
        }

        @Override
        public void onSelected(int index, int totalCount) {
            setAlpha(1f);
        }

        @Override
        public void onDeselected(int index, int totalCount) {
            setAlpha(0.4f);
        }

        @Override
        public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        }

        @Override
        public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        }
    }
}
