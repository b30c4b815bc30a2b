package profile;

/** Hears the results of a profile install: each result code and a diagnostic about the profile. */
public interface InstallDiagnostics {
    /** resultCode is one of the installer's result codes; data carries the failure for error codes. */
    void onInstallResult(int resultCode, Object data);

    void onDiagnosticCompressed();
}
