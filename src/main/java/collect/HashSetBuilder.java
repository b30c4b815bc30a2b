package collect;

import java.util.Arrays;

/** Builds a set in an open-addressed hash table; contents holds the table. */
public class HashSetBuilder extends CollectionBuilder {
    public Object[] contents;
    public int size;

    public HashSetBuilder(int expectedSize) {
        Checks.checkNonNegative(expectedSize, "expectedSize");
        this.contents = new Object[SetSizing.tableSize(expectedSize)];
    }

    @Override
    public HashSetBuilder add(Object item) {
        if (item == null) {
            throw new NullPointerException();
        }
        if ((size + 1) * 2 > contents.length) {
            Object[] old = contents;
            contents = new Object[SetSizing.tableSize(size + 1)];
            size = 0;
            for (Object o : old) {
                if (o != null) {
                    insert(o);
                }
            }
        }
        insert(item);
        return this;
    }

    private void insert(Object item) {
        int mask = contents.length - 1;
        int i = (item.hashCode() * 0x1b873593) & mask;
        while (contents[i] != null) {
            if (contents[i].equals(item)) {
                return;
            }
            i = (i + 1) & mask;
        }
        contents[i] = item;
        size++;
    }

    public boolean contains(Object item) {
        for (Object o : contents) {
            if (o != null && o.equals(item)) {
                return true;
            }
        }
        return false;
    }

    public int size() {
        return size;
    }

    @Override
    public String toString() {
        return Arrays.toString(contents);
    }
}
