package lists;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** A list that can't be changed after it is built. */
public final class FrozenList extends AbstractList<Object> {
    private final Object[] items;

    FrozenList(List<Object> items) {
        this.items = items.toArray();
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }

    public static final class Builder {
        private final ArrayList<Object> items = new ArrayList<>();

        public Builder add(Object item) {
            items.add(item);
            return this;
        }

        public FrozenList build() {
            return new FrozenList(items);
        }
    }
}
