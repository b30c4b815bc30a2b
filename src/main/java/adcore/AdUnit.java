package adcore;

/**
 * One ad unit of a waterfall: network and unit id.
 */
public class AdUnit {
    public final String network;
    public final String unitId;

    public AdUnit(String network, String unitId) {
        this.network = network;
        this.unitId = unitId;
    }
}
