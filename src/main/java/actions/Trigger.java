package actions;

// Something that can be fired.
public interface Trigger {
    void fire();
}
