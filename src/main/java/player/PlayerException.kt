package player

class PlayerException(message: String?, cause: Throwable?) : Exception(message, cause)
