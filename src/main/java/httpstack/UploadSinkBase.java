package httpstack;

/**
 * Receives the body an upload data provider writes.
 */
public abstract class UploadSinkBase {
}
