package u1;

/**
 * A shader registered for a title and whether it is on.
 */
public class ShaderEntry {
    public final Object id;
    public boolean active;

    public ShaderEntry(Object id, boolean active) {
        this.id = id;
        this.active = active;
    }
}
