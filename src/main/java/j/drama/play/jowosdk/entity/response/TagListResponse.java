package j.drama.play.jowosdk.entity.response;

import java.util.List;

// The catalogue's tags.
public class TagListResponse {
    private final List<TagInfo> tagInfos;

    public TagListResponse(List<TagInfo> tagInfos) {
        this.tagInfos = tagInfos;
    }

    public List<TagInfo> getTagInfos() {
        return tagInfos;
    }
}
