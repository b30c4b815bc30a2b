package bridge;

/** Builds a network's ad from the properties it holds (target). */
public class NetworkAdBuilder {
    public Object target;

    public NetworkAdBuilder(Object target) {
        this.target = target;
    }
}
