package app.input

enum class DispatchMode { Unknown, Dispatching, NotDispatching }
