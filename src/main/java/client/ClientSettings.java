package client;

/** The settings a network client is made with. */
public class ClientSettings {
    public int connectTimeoutMs = 10000;
    public int readTimeoutMs = 10000;
}
