package strings;

/** Joins parts with a separator; null parts are written as "null". */
public class Joiner {
    public final String separator;

    public Joiner(String separator) {
        this.separator = separator;
    }

    public static CharSequence toText(Object part) {
        if (part == null) {
            return "null";
        }
        return part instanceof CharSequence ? (CharSequence) part : part.toString();
    }
}
