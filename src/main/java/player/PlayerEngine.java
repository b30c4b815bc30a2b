package player;

/**
 * The playing engine and where its analytics events go.
 */
public class PlayerEngine {
    public static int stateFlags;
    public AnalyticsDispatcher analyticsDispatcher;
}
