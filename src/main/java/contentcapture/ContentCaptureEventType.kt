package contentcapture

enum class ContentCaptureEventType { VIEW_APPEAR, VIEW_DISAPPEAR }
