package pager;

import androidx.viewpager2.widget.ViewPager2;

/** A ViewPager2 page change callback. */
public abstract class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
}
