package versioning;

/** The version of a bound service: code, name, and whether it was read from the service. */
public class ServiceVersion {
    public final int versionCode;
    public final String versionName;
    public final boolean resolved;

    public ServiceVersion(int versionCode, String versionName, boolean resolved) {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.resolved = resolved;
    }
}
