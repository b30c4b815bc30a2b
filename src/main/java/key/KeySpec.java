package key;

/**
 * The config keys to look up: each key, with the prefix before it when one is set, and with each
 * postfix after it ("key_postfix"; a null postfix stands for the bare key). It is the config
 * key type that the config readers take (ComponentHolder), so a spec can be passed wherever they
 * ask for a key.
 */
public class KeySpec extends app.core6.ComponentHolder {
    public final boolean strict;
    public String prefix;
    public String[] keys;
    public String[] postfixes;

    public KeySpec(int kind, boolean strict) {
        super(kind, strict);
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
