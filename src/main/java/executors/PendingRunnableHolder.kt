package executors

class PendingRunnableHolder {
    @JvmField var pendingRunnable: Runnable? = null
}
