package app.api

/** The app's API. */
interface Api
