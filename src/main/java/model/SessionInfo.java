package model;

/** What a native crash session was opened with: the generator and the app, OS and device data. */
public class SessionInfo {
    public final String generator;
    public final String appData;
    public final String osData;
    public final String deviceData;

    public SessionInfo(String generator, String appData, String osData, String deviceData) {
        this.generator = generator;
        this.appData = appData;
        this.osData = osData;
        this.deviceData = deviceData;
    }
}
