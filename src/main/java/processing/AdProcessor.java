package processing;

/** Processes an ad response before the ad is shown. */
public interface AdProcessor {
}
