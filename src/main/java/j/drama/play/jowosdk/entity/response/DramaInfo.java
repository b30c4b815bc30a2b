package j.drama.play.jowosdk.entity.response;

import java.util.List;

// One drama of the catalogue.
public class DramaInfo {
    private int vid;
    private String language;
    private String name;
    private String description;
    private String cover;
    private String coverHor;
    private int dramaCount;
    private int isDubbing;
    private int dramaNum;
    private List<TagInfo> tagInfos;

    public int getVid() { return vid; }
    public void setVid(int vid) { this.vid = vid; }
    public String getLanguage() { return language; }
    public void setLanguage(String language) { this.language = language; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getCover() { return cover; }
    public void setCover(String cover) { this.cover = cover; }
    public String getCoverHor() { return coverHor; }
    public void setCoverHor(String coverHor) { this.coverHor = coverHor; }
    public int getDramaCount() { return dramaCount; }
    public void setDramaCount(int dramaCount) { this.dramaCount = dramaCount; }
    public int getIsDubbing() { return isDubbing; }
    public void setIsDubbing(int isDubbing) { this.isDubbing = isDubbing; }
    public int getDramaNum() { return dramaNum; }
    public void setDramaNum(int dramaNum) { this.dramaNum = dramaNum; }
    public List<TagInfo> getTagInfos() { return tagInfos; }
    public void setTagInfos(List<TagInfo> tagInfos) { this.tagInfos = tagInfos; }
}
