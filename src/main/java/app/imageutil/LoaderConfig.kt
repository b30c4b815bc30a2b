package app.imageutil

/** Image loader configuration. */
class LoaderConfig
