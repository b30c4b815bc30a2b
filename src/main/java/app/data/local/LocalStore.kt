package app.data.local

/** Local data store. */
class LocalStore
