package app.tabs;

import app.profile.ProfileInfo;

public final class TabSpec {
    public final ProfileInfo info;
    public final Class fragmentClass;
    public final String tag;

    public TabSpec(String str, ProfileInfo profileInfo, Class cls) {
        this.tag = str;
        this.info = profileInfo;
        this.fragmentClass = cls;
    }
}
