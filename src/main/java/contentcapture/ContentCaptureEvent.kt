package contentcapture

class ContentCaptureEvent(
    @JvmField val id: Int,
    @JvmField val timestamp: Long,
    @JvmField val type: ContentCaptureEventType,
    @JvmField val structure: Any?
)
