/*
 * Creates a Page for a qk.k_2 key and an int index.
 */
package app.core;

public interface PageFactory {
    Page createPage(qk.k_2 key, int index);
}
