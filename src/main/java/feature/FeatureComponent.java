package feature;

/** A component registered for a feature of the app (marker type of the component registry). */
public interface FeatureComponent {
}
