package app.relocation

/** Relocation requests in arrival order. */
class RequestQueue {
    private val requests = ArrayList<PendingRequest>()

    fun add(request: PendingRequest) {
        requests.add(request)
    }

    fun remove(request: PendingRequest): Boolean = requests.remove(request)
}
