package app.memory

/** Pool of byte arrays shared by image decoders. */
interface ArrayPool
