package bo;

/** A session's key writer and id. */
public class TaskList {
    public Object writer;
    public Object sessionId;

    public TaskList(Object writer, Object sessionId) {
        this.writer = writer;
        this.sessionId = sessionId;
    }
}
