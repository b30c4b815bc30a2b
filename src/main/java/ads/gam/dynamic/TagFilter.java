package ads.gam.dynamic;

/** The tag a dynamic GAM network is set up under; managers with the same tag share one AdManager. */
public final class TagFilter {
    public final String tag;

    public TagFilter(String tag) {
        this.tag = tag;
    }
}
