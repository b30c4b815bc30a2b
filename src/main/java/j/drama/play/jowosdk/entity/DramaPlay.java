package j.drama.play.jowosdk.entity;

// What playing one episode needs: the episode's file and signature, and the drama it belongs to.
public class DramaPlay {
    private int dramaNum;
    private String fileId;
    private long expireTime;
    private long saveTime;
    private String playerSign;
    private int dramaCount;
    private int vid;
    private String name;
    private String description;
    private String language;
    private String cover;
    private String coverHor;
    private int isDubbing;

    public void setDramaNum(int dramaNum) {
        this.dramaNum = dramaNum;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    public String getPlayerSign() {
        return playerSign;
    }

    public void setPlayerSign(String playerSign) {
        this.playerSign = playerSign;
    }

    public void setDramaCount(int dramaCount) {
        this.dramaCount = dramaCount;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCoverHor(String coverHor) {
        this.coverHor = coverHor;
    }

    public void setIsDubbing(int isDubbing) {
        this.isDubbing = isDubbing;
    }
}
