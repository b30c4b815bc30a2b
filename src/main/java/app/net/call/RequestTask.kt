package app.net.call

/** Marks an object that performs network requests. */
interface RequestTask
