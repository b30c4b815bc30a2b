package fb.suggestions;

import org.json.JSONObject;

import app.lifecycle.AppLogger2;

/**
 * Features of a clicked view for the suggested-events model. Dense features need the model's
 * feature rules of a downloaded model; none is downloaded here, so there are none (null) and no
 * prediction is made.
 */
public final class ViewFeatures {
    public static final AppLogger2 LOG = new AppLogger2("ViewFeatures");
    private ViewFeatures() {
    }

    public static float[] getDenseFeatures(String appName, JSONObject viewData) {
        return null;
    }

    /** The text the model reads: button text, screen name and app name, lower-cased. */
    public static String getTextFeature(String buttonText, String screenName, String appName) {
        return (appName + " | " + screenName + ", " + buttonText).toLowerCase();
    }

    public static void handlePrediction(String predicted, String buttonText, float[] denseFeatures) {
        LOG.debug("Predicted event: " + predicted + " for button: " + buttonText);
    }
}
