package ads.gam.dynamic;

/** The network manager a full-screen ad adapter belongs to. */
public interface ManagerRef {
}
