package pt;

// Listener added to a presenter (a) that lets the registry (b) drop its entries.
public final class a_2 {
    public final Object a;
    public final b_2 b;

    public a_2(b_2 registry, Object presenter) {
        this.b = registry;
        this.a = presenter;
    }
}
