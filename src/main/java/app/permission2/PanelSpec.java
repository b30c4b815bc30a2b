/*
 * Immutable holder for a single int style.
 */
package app.permission2;

public final class PanelSpec {

    public final int style;

    public PanelSpec(int style) {
        this.style = style;
    }
}
