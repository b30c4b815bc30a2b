package model;

/** A row of the Preference table: a key and its long value (null when unset). */
public class Preference {
    public final String key;
    public final Long value;

    public Preference(String key, Long value) {
        this.key = key;
        this.value = value;
    }
}
