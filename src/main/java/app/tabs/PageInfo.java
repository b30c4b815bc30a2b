/*
 * Pairs a page tag with the fragment class the pager creates for it.
 */
package app.tabs;

public final class PageInfo {
    public final String tag;
    public final Class fragmentClass;

    public PageInfo(String str, Class cls) {
        this.tag = str;
        this.fragmentClass = cls;
    }
}
