package visibility;

// Told when a view becomes visible or hidden.
public interface VisibilityListener {
    void onVisibilityChanged(boolean visible);
}
