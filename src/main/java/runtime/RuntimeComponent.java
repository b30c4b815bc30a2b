package runtime;

/** Marker for components of the ad runtime. */
public interface RuntimeComponent {
}
