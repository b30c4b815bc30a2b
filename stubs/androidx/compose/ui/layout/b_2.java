// Stand-in for the Compose UI layout library (not served here): called members only.
package androidx.compose.ui.layout;

import java.util.ArrayList;
import java.util.List;

import app.layout.RulerGroup;
import app.node.InsetsRulerScope;

public final class b_2 {
    // Inset edges, each with its primary and secondary rulers.
    public static final List<RulerGroup> b = new ArrayList<>();

    private b_2() {
    }

    // Provides one ruler's value within a node of the given width and height.
    public static void a(InsetsRulerScope scope, Object ruler, Object value, int width, int height) {
        if (value instanceof Number) {
            scope.provide(ruler, ((Number) value).intValue());
        }
    }
}
