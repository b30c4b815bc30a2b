package mappers;

import java.util.function.Function;

import com.telterel.core.model.DramaFavoritesInfo;

/** Picks the key of an element: kind 15 gives a favorite's drama id as text. */
public final class KeySelector implements Function<Object, Object> {
    public final int kind;

    public KeySelector(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object element) {
        if (element instanceof DramaFavoritesInfo) {
            return String.valueOf(((DramaFavoritesInfo) element).dramaId);
        }
        return String.valueOf(element);
    }
}
