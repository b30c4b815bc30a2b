package items;

// A category filter entry (see categories.DramaInfo2).
public class DramaInfo2 extends categories.DramaInfo2 {
    public DramaInfo2(Object data, int type, int kind) {
        super(data, type, kind);
    }
}
