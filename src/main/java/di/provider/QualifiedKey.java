/*
 * Pairs a type with a qualifier annotation class and compares keys by both. Keys made by
 * unqualified() use DefaultQualifier, and toString() prints them as the bare type name. Keys are
 * immutable, so they are suitable as map keys.
 */
package di.provider;

/** A type together with its qualifier annotation. */
public final class QualifiedKey {
    public final Class<?> qualifier;
    public final Class<?> type;

    public QualifiedKey(Class<?> qualifier, Class<?> type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    public static QualifiedKey unqualified(Class<?> type) {
        return new QualifiedKey(DefaultQualifier.class, type);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        QualifiedKey other = (QualifiedKey) obj;
        return type.equals(other.type) && qualifier.equals(other.qualifier);
    }

    @Override
    public int hashCode() {
        // The hash is consistent with equals because it combines the same two fields.
        return 31 * type.hashCode() + qualifier.hashCode();
    }

    @Override
    public String toString() {
        // For example, unqualified(String.class) prints "java.lang.String". A key with any other
        // qualifier Q prints "@" + Q's name + " java.lang.String".
        if (qualifier == DefaultQualifier.class) {
            return type.getName();
        } else {
            return "@" + qualifier.getName() + " " + type.getName();
        }
    }
}
