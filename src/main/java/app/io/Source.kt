package app.io

import app.io.raw.RawSource

/** A readable stream. */
interface Source : RawSource
