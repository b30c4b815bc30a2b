/*
 * Callback for a row click, receiving the row's position and tag.
 */
package app.torvetor.item;

public interface ItemClickListener {
    void onItemClick(int position, int tag);
}
