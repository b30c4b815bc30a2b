/*
 * Pairs a listener key with a builder of pending flags plus pending and released markers, which
 * MessageHandler mode 0 reads and resets on each dispatch. Equality and hashing use only key, so a
 * set keeps at most one holder per key.
 */
package app.core2;

import builders.FlagSetBuilder;

public final class Holder {

    /**
     * This must not be null, because equals and hashCode call methods on it directly.
     */
    public final Object key;

    public FlagSetBuilder state;

    public boolean pending;

    public boolean released;


    public Holder(Object key) {
        this.key = key;
        state = new FlagSetBuilder(2);

    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;

        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        Holder holder = (Holder) obj;
        return key.equals(holder.key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
