// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package a8;

/** Joins the text of values with a separator. */
public final class a_2 {
    public final String separator;
    public final int kind;

    public a_2(String separator, int kind) {
        this.separator = separator;
        this.kind = kind;
    }

    public String b(Iterable<?> values) {
        StringBuilder sb = new StringBuilder();
        for (Object value : values) {
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(value);
        }
        return sb.toString();
    }
}
