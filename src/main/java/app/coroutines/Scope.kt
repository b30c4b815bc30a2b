package app.coroutines

/** A coroutine scope. */
interface Scope
