package inject;

/** Supplies an instance, built on each call. */
public interface InstanceProvider {
    Object get();
}
