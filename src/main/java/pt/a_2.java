package pt;

/**
 * Registered on a presenter when the registry takes it: a is the presenter, b the registry it has
 * to be removed from once the presenter is destroyed.
 */
public final class a_2 {
    public final Object a;
    public final b_2 b;

    public a_2(b_2 registry, Object presenter) {
        this.b = registry;
        this.a = presenter;
    }
}
