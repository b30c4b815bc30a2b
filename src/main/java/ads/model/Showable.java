/*
 * Contract for anything that can be shown through one no-argument show call.
 */
package ads.model;

public interface Showable {
    void show();
}
