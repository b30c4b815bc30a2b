package unified;

/** What an ad network adapter reports to about one ad: load and show outcomes go through it. */
public interface AdContext {
}
