package qd;

/** A tag of the ranking pages: its name and id, and the gender and scope it is for. */
public class TagData {
    public final String tagName;
    public final String tagId;
    public final String gender;
    public final String scope;

    public TagData(String tagName, String tagId, String gender, String scope) {
        this.tagName = tagName;
        this.tagId = tagId;
        this.gender = gender;
        this.scope = scope;
    }
}
