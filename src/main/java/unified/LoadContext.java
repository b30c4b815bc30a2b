package unified;

/** The context of one ad load, kept for the ad's later callbacks. */
public interface LoadContext extends AdContext {
}
