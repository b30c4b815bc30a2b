package profile;

/** Marker of objects that report install diagnostics. */
public interface InstallDiagnostics {
}
