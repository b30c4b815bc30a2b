package indicator;

/**
 * The page indicator drawn inside a MagicIndicator; it follows the pager's scroll events.
 */
public interface Navigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
