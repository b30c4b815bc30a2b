package layout;

import java.util.ArrayList;

import graphics.EdgeInsets;

/** Hands the window insets down to its children, keeping the last pair it saw. */
public class InsetsDispatcher {
    public final ArrayList<InsetsChild> children = new ArrayList<>();
    public EdgeInsets visibleInsets = EdgeInsets.NONE;
    public EdgeInsets ignoringInsets = EdgeInsets.NONE;

    public void add(InsetsChild child) {
        child.visibleInsets = visibleInsets;
        child.ignoringInsets = ignoringInsets;
        children.add(child);
    }
}
