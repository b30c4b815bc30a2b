package trackselection;

/** The user's track constraints that candidates are scored against. */
public class TrackSelectionParams {
    public int maxVideoWidth = Integer.MAX_VALUE;
    public int maxVideoHeight = Integer.MAX_VALUE;
    public int maxVideoBitrate = Integer.MAX_VALUE;
    public String preferredAudioLanguage;
    public String preferredTextLanguage;
    public boolean exceedRendererCapabilitiesIfNecessary = true;
}
