package service;

/**
 * Makes a service from the repository provider given.
 */
public final class ServiceFactory {
    public final Object repositoryProvider;

    public ServiceFactory(Object repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }
}
