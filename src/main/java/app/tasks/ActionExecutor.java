package app.tasks;

/**
 * Runs an action on the object it is given.
 */
public interface ActionExecutor {
    void execute(Object param);
}
