/*
 * Holds a tab's tag, its TabIconInfo and the fragment class to show; all three are fixed at
 * construction.
 */
package app.tabs;

import maintabs.TabIconInfo;

public final class TabSpec {
    public final TabIconInfo tabInfo;
    public final Class fragmentClass;
    public final String tag;

    public TabSpec(String str, TabIconInfo tabIconInfo, Class cls) {
        this.tag = str;
        this.tabInfo = tabIconInfo;
        this.fragmentClass = cls;
    }
}
