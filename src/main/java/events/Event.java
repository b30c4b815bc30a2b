package events;

/** A named event of an ad's interactive script. */
public class Event {
    public final String name;

    public Event(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
