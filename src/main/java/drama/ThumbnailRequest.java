package drama;

/**
 * A thumbnail to load for an item; type 1 is a slider cover, 2 a grid thumbnail. id and url are the
 * drama's id and cover (null for an item that is no drama).
 */
public final class ThumbnailRequest {
    public final Object item;
    public final int type;
    public final String id;
    public final String url;

    public ThumbnailRequest(Object item, int type) {
        this.item = item;
        this.type = type;
        this.id = item instanceof app.model.DramaItem ? ((app.model.DramaItem) item).getId() : null;
        this.url = item instanceof app.model.DramaItem ? ((app.model.DramaItem) item).getCoverUrl() : null;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ThumbnailRequest)) {
            return false;
        }
        ThumbnailRequest other = (ThumbnailRequest) o;
        return type == other.type && java.util.Objects.equals(item, other.item);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(item, type);
    }
}
