package playback;

/** Supplies the play page's custom ads; the app adds none of its own to the page. */
public class AdCustomProvider {
}
