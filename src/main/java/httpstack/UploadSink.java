package httpstack;

/**
 * The upload sink of one request.
 */
public final class UploadSink extends UploadSinkBase {
    public final FallbackRequest request;

    public UploadSink(FallbackRequest request) {
        this.request = request;
    }
}
