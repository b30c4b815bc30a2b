package actions;

// Listener told that an action was requested.
public interface ActionListener {
    void onAction();
}
