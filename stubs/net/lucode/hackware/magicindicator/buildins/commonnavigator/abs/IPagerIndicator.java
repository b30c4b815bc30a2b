// Stand-in for the MagicIndicator library (not served here): called members only.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** The indicator drawn under a navigator's titles. */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
