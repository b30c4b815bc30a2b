/*
 * Holds four dispatchers. Each is created on first access by a caller-supplied factory and cached
 * by a Kotlin lazy, so a factory runs at most once per instance unless it throws. DEFAULT passes
 * the main, main-immediate, io and default factory objects in that constructor order.
 */
package app.ads

import app.coroutines.ExecutorDispatcher
import kotlin.jvm.functions.Function0

class Dispatchers {

    val defaultLazy: Lazy<ExecutorDispatcher>
    val ioLazy: Lazy<ExecutorDispatcher>
    val mainLazy: Lazy<ExecutorDispatcher>
    val mainImmediateLazy: Lazy<ExecutorDispatcher>

    val defaultFactory: Function0<Any?>
    val ioFactory: Function0<Any?>
    val mainFactory: Function0<Any?>
    val mainImmediateFactory: Function0<Any?>

    constructor(mainProvider: Function0<Any?>, mainImmediateProvider: Function0<Any?>, ioProvider: Function0<Any?>, defaultProvider: Function0<Any?>): super() {
        // The lazies are built before the factory fields are set; this works because a
        // DispatcherProxy reads its factory only when value is first requested, after the
        // constructor has finished.
        this.defaultLazy = lazy(DispatcherProxy((this as Dispatchers), 0))
        this.ioLazy = kotlin.lazy<ExecutorDispatcher>(DispatcherProxy((this as Dispatchers), 1))
        this.mainLazy = kotlin.lazy<ExecutorDispatcher>(DispatcherProxy((this as Dispatchers), 2))
        this.mainImmediateLazy = kotlin.lazy<ExecutorDispatcher>(DispatcherProxy((this as Dispatchers), 3))

        this.mainFactory = mainProvider
        this.mainImmediateFactory = mainImmediateProvider
        this.ioFactory = ioProvider
        this.defaultFactory = defaultProvider
    }

    fun defaultDispatcher(): ExecutorDispatcher  {
        return defaultLazy.value
    }

    fun ioDispatcher(): ExecutorDispatcher  {
        return ioLazy.value
    }

    fun mainDispatcher(): ExecutorDispatcher {
        return mainLazy.value
    }

    fun mainImmediateDispatcher(): ExecutorDispatcher {
        return mainImmediateLazy.value
    }

    companion object {

        val DEFAULT: Dispatchers = Dispatchers(MainDispatcherFactory, MainImmediateDispatcherFactory, IoDispatcherFactory, DefaultDispatcherFactory)
    }

}
