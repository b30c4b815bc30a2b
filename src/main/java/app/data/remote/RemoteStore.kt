package app.data.remote

/** Remote data store. */
class RemoteStore
