package ads.max;

/**
 * What the app-open provider hands the chosen loader for one show: the provider, the scene, the
 * impression id of the show and its extras.
 */
public final class LayerBlock {
    public final AppOpenAdProvider provider;
    public final String scene;
    public final String impressionId;
    public final Object extras;

    public LayerBlock(AppOpenAdProvider provider, String scene, String impressionId, Object extras) {
        this.provider = provider;
        this.scene = scene;
        this.impressionId = impressionId;
        this.extras = extras;
    }
}
