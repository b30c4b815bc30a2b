package qw;

// Adapter of a VAST ad: the controller playing it, dropped when the ad is destroyed.
public class VastAdAdapter {
    // Plays the VAST ad; t() releases it.
    public interface VastController {
        void t();
    }

    public VastController vastController;
}
