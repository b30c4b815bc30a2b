package app.async

enum class CoroutineStart { DEFAULT, LAZY, ATOMIC, UNDISPATCHED }
