// Stand-in for the on-device model runner of the Facebook SDK (not served here): called members only.
package fb.model;

// Runs on-device prediction models. No model is downloaded here, so there is no prediction.
public final class ModelRunner {
    private ModelRunner() {
    }

    public static String[] predict(ModelTask task, float[][] denseFeatures, String[] textFeatures) {
        return null;
    }
}
