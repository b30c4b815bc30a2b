package categories;

import app.model.Actor;

// One entry of a category filter: its data (type 2 is a tag) and the kind of list it feeds.
public class DramaInfo2 {
    public final Object data;
    public final int type;
    public final int kind;

    public DramaInfo2(Object data, int type, int kind) {
        this.data = data;
        this.type = type;
        this.kind = kind;
    }

    // The id the entry is matched by.
    public String getKey() {
        if (type == 2 && data instanceof Actor) {
            return ((Actor) data).getId();
        }
        return String.valueOf(data);
    }

    public String getTitle() {
        return getKey();
    }

    @Override
    public String toString() {
        return "DramaInfo2{type=" + type + ", key=" + getKey() + "}";
    }
}
