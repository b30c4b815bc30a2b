/*
 * A mutable holder that pairs a width and height with a list of items, starting empty.
 */
package app.ui.layout;

import java.util.ArrayList;

public final class SizedItemList {
    public float height;
    public float width;
    public ArrayList items = new ArrayList();
}
