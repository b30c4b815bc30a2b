package app.calmetec;

import j.drama.play.jowosdk.entity.response.TagInfo;

/** A Jowo catalogue tag as the app lists it. */
public class JowoTagItem {
    public final TagInfo tagInfo;

    public JowoTagItem(TagInfo tagInfo) {
        this.tagInfo = tagInfo;
    }
}
