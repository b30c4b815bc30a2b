package httpstack;

/**
 * A step of an upload, run on the upload executor.
 */
public interface UploadTask extends Runnable {
}
