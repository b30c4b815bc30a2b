package key;

/**
 * The config keys to look up: each key, with the prefix before it when one is set, and with each
 * postfix after it ("key_postfix"; a null postfix stands for the bare key).
 */
public class KeySpec {
    public final int kind;
    public final boolean strict;
    public String prefix;
    public String[] keys;
    public String[] postfixes;

    public KeySpec(int kind, boolean strict) {
        this.kind = kind;
        this.strict = strict;
    }

    public KeySpec(String prefix, String[] keys) {
        this(0, false);
        this.prefix = prefix;
        this.keys = keys;
    }

    /** The candidate keys in the order they are tried. */
    public java.util.List<String> candidates() {
        java.util.ArrayList<String> list = new java.util.ArrayList<>();
        if (keys == null) {
            return list;
        }
        String[] posts = postfixes == null ? new String[]{null} : postfixes;
        for (String key : keys) {
            String base = prefix == null || prefix.isEmpty() ? key : prefix + "_" + key;
            for (String post : posts) {
                list.add(post == null || post.isEmpty() ? base : base + "_" + post);
            }
            if (postfixes != null) {
                list.add(base);
            }
        }
        return list;
    }
}
