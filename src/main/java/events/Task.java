package events;

/** A named task of an ad's interactive script. */
public class Task {
    public final String name;

    public Task(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
