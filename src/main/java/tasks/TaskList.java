package tasks;

/** A list request: the key it was made for, and the handler (target) its result goes to. */
public class TaskList {
    public final Object target;
    public final Object key;

    public TaskList(Object target, Object key) {
        this.target = target;
        this.key = key;
    }
}
