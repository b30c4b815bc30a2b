package landing;

/** The launcher screen as its presenter drives it. */
public interface LandingView {
    void updateProgress(int progress);

    void startMainActivity(String from);
}
