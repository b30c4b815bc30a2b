package drama;

/**
 * A drama as reported with ad events: id, title and episode.
 */
public class DramaInfo {
    public String dramaId;
    public String title;
    public int episode;
}
