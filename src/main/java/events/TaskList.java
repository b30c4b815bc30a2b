package events;

/** The sources, converters and runner a repository is built from. */
public class TaskList {
    public Object firstSource;
    public Object secondSource;
    public Object thirdSource;
    public Object fourthSource;
    public Object firstConverter;
    public Object secondConverter;
    public Object taskRunner;
}
