package app.core.shared

import app.http.HttpClient

/** A hook and the handler to install with it. */
class HookRegistration(@JvmField val hook: Hook, @JvmField val handler: Any?) {
    /** A client hook. */
    interface Hook {
        fun install(client: HttpClient, handler: Any?)
    }
}
