/*
 * Holds two shared LayerBlock constants, both built with 1000, differing only in their second
 * argument.
 */
package grid;

public abstract class SizeSpecs {
    public static final grid.LayerBlock PRIMARY;

    public static final grid.LayerBlock SECONDARY;

    static {
        PRIMARY = new grid.LayerBlock(1000, 1);

        SECONDARY = new grid.LayerBlock(1000, 0);
    }
}
