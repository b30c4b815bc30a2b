package app.animation;

import app.model.Actor;

import java.util.Objects;

/**
 * One entry of a filter or category list: its type, the data it stands for (an actor for type 2)
 * and, for list groups, its drama, group and title.
 */
public class DramaInfo2 {
    public final Object data;
    public final int type;
    public final int flags;
    public int status;
    public String key;
    public String dramaId;
    public String groupId;
    public String title;
    /** Rank of a group within its block, and the block it belongs to. */
    public int rank;
    public app.model.BlockType blockType;

    public DramaInfo2(Object data, int type, int flags) {
        this.data = data;
        this.type = type;
        this.flags = flags;
    }

    /** The key other entries are matched by: the set key, else the data's string form. */
    public String getKey() {
        return key != null ? key : Objects.toString(data, null);
    }

    /** The category id of the entry: a tag's id for type 2, else its key. */
    public String getCategoryId() {
        return data instanceof Actor ? ((Actor) data).getId() : getKey();
    }

    public String getDramaId() {
        return dramaId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getTitle() {
        return title;
    }
}
