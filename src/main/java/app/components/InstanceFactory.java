package app.components;

import app.container.DependencyContainer;

/**
 * Makes one component from its dependencies.
 */
public interface InstanceFactory {
    Object create(DependencyContainer container);
}
