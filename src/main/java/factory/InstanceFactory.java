package factory;

/** Makes or gives an instance. */
public interface InstanceFactory {
    Object get();
}
