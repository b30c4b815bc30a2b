package app.ads3;

import aderrors.AdPhaseError;
import adphase.AdPhaseController;

// Told how an ad phase load ended.
public interface AdPhaseListener {
    void onAdPhaseLoaded(AdPhaseController adPhaseController);

    void onAdPhaseFailToLoad(AdPhaseController adPhaseController, AdPhaseError error);
}
