package tasks

/** Result of an upload: HTTP status, the error if any, and the response body. */
interface UploadCallback {
    fun onResult(status: Int, error: Throwable?, body: ByteArray?)
}
