package module;

/**
 * Holds a module's component and the service instance it provides.
 */
public class ModuleHolder {
    public Object component;
    public Object instance;
}
