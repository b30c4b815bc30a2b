/*
 * Tracks one ad's lifecycle as independent atomic flags and broadcasts each transition to a set of
 * observers. The mark and update methods use compareAndSet, so a transition fires its event only
 * once until destroy resets every flag, sends Destroyed and empties the observer set. The observer
 * set doubles as the lock for adding, notifying and clearing.
 */
package ad.state

import java.util.concurrent.atomic.AtomicBoolean
import app.util.AdTaskHandler

open class AdState {
    val logger: Any
    val loaded: Any
    val loadingStarted: Any
    val pending: Any
    val destroyed: Any
    val loadFinished: Any
    val closed: Any
    val shown: Any
    val clicked: Any
    val paused: Any
    val resumed: Any
    val appeared: Any
    val skipped: Any
    val dismissed: Any

    /**
     * Insertion-ordered, so the LoggingObserver added by the primary constructor receives each
     * event before later observers; a repeated add of the same observer is ignored.
     */
    val observers: Any

    constructor(parent: String) {
        logger = AdTaskHandler("DefaultAdState ($parent)", 17)
        loaded = AtomicBoolean(false)
        loadingStarted = AtomicBoolean(false)
        pending = AtomicBoolean(false)
        destroyed = AtomicBoolean(false)
        loadFinished = AtomicBoolean(false)
        closed = AtomicBoolean(false)
        shown = AtomicBoolean(false)
        clicked = AtomicBoolean(false)
        paused = AtomicBoolean(false)
        resumed = AtomicBoolean(false)
        appeared = AtomicBoolean(false)
        skipped = AtomicBoolean(false)
        dismissed = AtomicBoolean(false)
        observers = LinkedHashSet<LifecycleObserver>()
        this.addObserver(LoggingObserver(this))
    }

    // Holds the tracking event lists in the same fields; no observer is registered.
    constructor(
        click: List<*>,
        creativeView: List<*>,
        start: List<*>,
        firstQuartile: List<*>,
        midpoint: List<*>,
        thirdQuartile: List<*>,
        complete: List<*>,
        mute: List<*>,
        unMute: List<*>,
        pause: List<*>,
        resume: List<*>,
        rewind: List<*>,
        skip: List<*>,
        closeLinear: List<*>,
        progress: List<*>,
    ) {
        this.logger = click
        this.loaded = creativeView
        this.loadingStarted = start
        this.pending = firstQuartile
        this.destroyed = midpoint
        this.loadFinished = thirdQuartile
        this.closed = complete
        this.shown = mute
        this.clicked = unMute
        this.paused = pause
        this.resumed = resume
        this.appeared = rewind
        this.skipped = skip
        this.dismissed = closeLinear
        observers = progress
    }

    open fun notifyObservers(event: AdEvent) {
        // Callbacks run on a snapshot while the lock is held, so an observer may remove itself, as
        // AdLifecycleObserver does, but a slow callback blocks addObserver and other
        // notifications.
        synchronized(observers) {
            (observers as LinkedHashSet<LifecycleObserver>).toList().forEach { obsr ->
                obsr.onStateChanged(this, event)
            }
        }
    }

    open fun addObserver(observer: LifecycleObserver) {
        // Observers added after destroy are silently dropped, so the set stays empty from then on.
        if ((destroyed as AtomicBoolean).get()) {
            return
        }

        synchronized(observers) {
            (observers as LinkedHashSet<LifecycleObserver>).add(observer)
        }
    }

    open fun isReady(): Boolean {
        return (loaded as AtomicBoolean).get() && !(destroyed as AtomicBoolean).get()
    }

    /**
     * The loaded flag is overwritten on every call, but the event fires only on the first call
     * after construction or destroy. Example: markLoaded(true) then markLoaded(false) sends only
     * Loaded and returns true then false, yet leaves isReady false.
     */
    open fun markLoaded(success: Boolean): Boolean {
        (loadingStarted as AtomicBoolean).set(false)
        (loaded as AtomicBoolean).set(success)
        // compareAndSet runs before the destroyed check, so a call after destroy still sets
        // loadFinished and returns false without notifying.
        if ((loadFinished as AtomicBoolean).compareAndSet(false, true) && !(destroyed as AtomicBoolean).get()) {
            val event = if (success) {
                AdEvent.Loaded
            } else {
                AdEvent.FailedToLoad
            }

            notifyObservers(event)

            return true
        }

        return false
    }

    /**
     * Not guarded by destroyed; returns false while a load is already marked started, until
     * markLoaded clears the flag.
     */
    open fun markLoadingStarted(): Boolean {
        if ((loadingStarted as AtomicBoolean).compareAndSet(false, true)) {
            notifyObservers(AdEvent.LoadingStarted)

            return true
        }

        return false
    }

    open fun markShown(): Boolean {
        return if ((shown as AtomicBoolean).compareAndSet(false, true)) {
            notifyObservers(AdEvent.Shown)

            true
        } else {
            false
        }
    }

    open fun updateAppeared(value: Boolean): Boolean {
        // compareAndSet(!value, value) succeeds only on a real change: with appeared false,
        // updateAppeared(false) returns false and updateAppeared(true) sends Appeared.
        return if ((appeared as AtomicBoolean).compareAndSet(!value, value)) {
            val event = if (value) {
                AdEvent.Appeared
            } else {
                AdEvent.Disappeared
            }

            notifyObservers(event)

            true
        } else {
            false
        }
    }

    /**
     * Flags are cleared before Destroyed is sent, so observers see destroyed true and everything
     * else false; the set is emptied afterward, so a second call notifies nobody.
     */
    open fun destroy() {
        (destroyed as AtomicBoolean).set(true)
        (loaded as AtomicBoolean).set(false)
        (loadingStarted as AtomicBoolean).set(false)
        (pending as AtomicBoolean).set(false)
        (loadFinished as AtomicBoolean).set(false)
        (closed as AtomicBoolean).set(false)
        (shown as AtomicBoolean).set(false)
        (clicked as AtomicBoolean).set(false)
        (paused as AtomicBoolean).set(false)
        (resumed as AtomicBoolean).set(false)
        (appeared as AtomicBoolean).set(false)
        (skipped as AtomicBoolean).set(false)
        (dismissed as AtomicBoolean).set(false)

        notifyObservers(AdEvent.Destroyed)

        synchronized(observers) {
            (observers as LinkedHashSet<LifecycleObserver>).clear()
        }
    }
}
