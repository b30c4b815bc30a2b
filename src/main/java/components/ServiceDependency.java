package components;

// Something a context-bound service needs.
public interface ServiceDependency {
}
