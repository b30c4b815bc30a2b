// Stand-in for the MagicIndicator library (not served here): called members only.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** One title of a navigator; told when its page is selected or left. */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
