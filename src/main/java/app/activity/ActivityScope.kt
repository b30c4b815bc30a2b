package app.activity

import java.util.concurrent.LinkedBlockingQueue

/** Scope of one activity; signals sent to it are queued until read. */
class ActivityScope {
    val signals = LinkedBlockingQueue<Any>()
}
