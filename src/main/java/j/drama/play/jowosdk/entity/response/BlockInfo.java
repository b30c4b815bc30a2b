package j.drama.play.jowosdk.entity.response;

// One block (section) of the catalogue: its id, block name, display name and language.
public class BlockInfo {
    private int blockId;
    private String blockName;
    private String name;
    private String language;

    public int getBlockId() {
        return blockId;
    }

    public void setBlockId(int blockId) {
        this.blockId = blockId;
    }

    public String getBlockName() {
        return blockName;
    }

    public void setBlockName(String blockName) {
        this.blockName = blockName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
