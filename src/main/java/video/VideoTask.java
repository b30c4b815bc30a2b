/*
 * Task with one operation, execute2, which takes no arguments and returns nothing.
 */
package video;

public interface VideoTask {
    void execute2();
}
