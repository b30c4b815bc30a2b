/*
 * Immutable holder for one ad's creative id, campaign, label, target and weight, each set once by
 * the constructor; weight is boxed and may be null.
 */
package ads.model;

public final class AdMetadata {
    public final String creativeId;
    public final String campaign;
    public final String label;
    public final String target;
    public final Integer weight;

    public AdMetadata(String creativeId, String campaign, String label, String target, Integer weight) {
        this.creativeId = creativeId;
        this.campaign = campaign;
        this.label = label;
        this.target = target;
        this.weight = weight;
    }
}
