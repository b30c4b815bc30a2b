package providers;

/**
 * Marker of an instance-factory role.
 */
public interface InstanceFactory {
}
