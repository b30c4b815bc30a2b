package drama;

/**
 * An actor or tag of a drama: id and display name.
 */
public class Actor {
    public final String id;
    public final String name;

    public Actor(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
