package components;

// Makes an instance of a component.
public interface InstanceFactory {
}
