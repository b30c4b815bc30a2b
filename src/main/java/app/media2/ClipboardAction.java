package app.media2;

/**
 * Actions that can be performed with a link
 */
public enum ClipboardAction {
    /**
     * Redirect to the link
     */
    REDIRECT,

    /**
     * Copy the link to clipboard
     */
    COPY_TO_CLIPBOARD
}
