package schema;

import java.util.Objects;

/** One column of a table as the schema expects or finds it. */
public final class Column {
    public final String name;
    public final int primaryKeyPosition;
    public final int createdFrom;
    public final String type;
    public final boolean notNull;
    public final String defaultValue;

    public Column(String name, int primaryKeyPosition, int createdFrom, String type, boolean notNull, String defaultValue) {
        this.name = name;
        this.primaryKeyPosition = primaryKeyPosition;
        this.createdFrom = createdFrom;
        this.type = type;
        this.notNull = notNull;
        this.defaultValue = defaultValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Column)) {
            return false;
        }
        Column c = (Column) o;
        return primaryKeyPosition == c.primaryKeyPosition && notNull == c.notNull
                && name.equals(c.name) && Objects.equals(type, c.type)
                && Objects.equals(defaultValue, c.defaultValue);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, type, notNull, primaryKeyPosition);
    }

    @Override
    public String toString() {
        return "Column{name='" + name + "', type='" + type + "', notNull=" + notNull
                + ", primaryKeyPosition=" + primaryKeyPosition + ", defaultValue='" + defaultValue + "'}";
    }
}
