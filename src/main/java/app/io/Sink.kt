package app.io

import app.io.raw.RawSink

/** A writable stream. */
interface Sink : RawSink
