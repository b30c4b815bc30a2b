package contract;

/**
 * The play screen as its presenter holds it; DramaPlayView says what the presenter's tasks report.
 */
public interface PlayView {
}
