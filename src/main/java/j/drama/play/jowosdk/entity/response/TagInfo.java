package j.drama.play.jowosdk.entity.response;

// One tag of the drama catalogue.
public class TagInfo {
    private int tagId;
    private String language;
    private String tagName;
    private int tagTypeId;

    public TagInfo() {
    }

    public TagInfo(int tagId, String language, String tagName, int tagTypeId) {
        this.tagId = tagId;
        this.language = language;
        this.tagName = tagName;
        this.tagTypeId = tagTypeId;
    }

    public int getTagId() { return tagId; }
    public void setTagId(int tagId) { this.tagId = tagId; }
    public String getLanguage() { return language; }
    public void setLanguage(String language) { this.language = language; }
    public String getTagName() { return tagName; }
    public void setTagName(String tagName) { this.tagName = tagName; }
    public int getTagTypeId() { return tagTypeId; }
    public void setTagTypeId(int tagTypeId) { this.tagTypeId = tagTypeId; }
}
