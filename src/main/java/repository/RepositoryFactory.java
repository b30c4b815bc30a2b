package repository;

import di.Provider;

/**
 * Makes the repository from the client, config and module providers it is given; each get()
 * builds a new one, so callers wrap it in a singleton provider.
 */
public class RepositoryFactory implements Provider {
    public final Object clientProvider;
    public final Object configProvider;
    public final Object moduleProvider;

    public RepositoryFactory(Object clientProvider, Object configProvider, Object moduleProvider) {
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
        this.moduleProvider = moduleProvider;
    }

    @Override
    public Object get() {
        return new Repository(new ProvidedSource(clientProvider, configProvider));
    }

    /** A data source reading through the client with the config. */
    public static final class ProvidedSource implements DataSource {
        public final Object client;
        public final Object config;

        ProvidedSource(Object client, Object config) {
            this.client = client;
            this.config = config;
        }
    }
}
