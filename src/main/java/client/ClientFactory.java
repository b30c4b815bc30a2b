package client;

/** Makes the network client from the module and adapter it is given. */
public class ClientFactory {
    public final Object moduleProvider;
    public final Object adapterProvider;

    public ClientFactory(Object moduleProvider, Object adapterProvider) {
        this.moduleProvider = moduleProvider;
        this.adapterProvider = adapterProvider;
    }
}
