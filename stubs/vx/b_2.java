// Stand-in for an obfuscated media3 DASH class (media3-exoplayer-dash is not served here): called members only.
package vx;

/** A base URL of a DASH manifest: a the URL, b the service location, c the priority, d the weight. They order by priority, then service location. */
public final class b_2 implements Comparable<b_2> {
    public final String a;
    public final String b;
    public final int c;
    public final int d;

    public b_2(String url, String serviceLocation, int priority, int weight) {
        this.a = url;
        this.b = serviceLocation;
        this.c = priority;
        this.d = weight;
    }

    @Override
    public int compareTo(b_2 other) {
        int byPriority = Integer.compare(c, other.c);
        return byPriority != 0 ? byPriority : b.compareTo(other.b);
    }
}
