package components;

// Makes an instance of a component.
public interface InstanceFactory {
    Object create(inject.SignedParams params);
}
