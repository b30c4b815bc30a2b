// Stand-in for an internal enum of the Lottie animation view (not served under this name): called members only.
package ja;

/** What the user did to an animation view before it was laid out. */
public enum g_2 {
    SET_ANIMATION,
    SET_PROGRESS,
    SET_REPEAT_MODE,
    SET_REPEAT_COUNT,
    SET_IMAGE_ASSETS,
    PLAY_OPTION
}
