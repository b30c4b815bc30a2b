package app.core

import ads_mobile_sdk.dg0
import ads_mobile_sdk.pk0
import ads_mobile_sdk.se3
import ads_mobile_sdk.vt0

import android.os.Parcel

import coroutines.CompletableResult

/**
 * Abstract class representing a remote service stub for handling request transactions.
 * This class extends [BaseStub] and dispatches incoming transactions to the [se3] service.
 *
 * @param descriptor The descriptor string used for identifying this interface.
 */
abstract class RemoteRequestStub(descriptor: String) : BaseStub(descriptor) {
    /**
     * Called when a transaction is received from the client.
     * This method handles two specific codes:
     * - 1: Reads a token and a `dg0` request, then completes the service's pending result once
     * - 2: Reads an optional `pk0` and passes it to the service
     *
     * @param code The transaction code indicating the type of operation.
     * @param data The incoming data from the client.
     * @param reply The outgoing data to the client.
     * @return True if the transaction was handled, false otherwise.
     */
    final override fun dispatchTransaction(code: Int, data: Parcel, reply: Parcel): Boolean {
        when (code) {
            1 -> {
                // Reads must follow the writer's order exactly: the string first, then the
                // presence int, then the parcelable.
                val bundle = data.readString()
                // A non-zero int means a dg0 follows. Zero means it was written as null and no
                // further bytes belong to it.
                val params = if (data.readInt() != 0) {
                    dg0.CREATOR.createFromParcel(data)
                } else {
                    null
                }
                // Unread bytes are rejected with an exception rather than ignored, so any extra
                // field from the caller fails the call.
                data.dataAvail()
                    .takeIf { i -> i > 0 }
                    ?.let { n ->
                        throw android.os.BadParcelableException("Parcel data not fully consumed, unread size: $n")
                    }
                // Assumes the concrete stub is an se3. Any other subclass throws
                // ClassCastException here.
                val service = this as se3
                // A null token string throws NullPointerException at this point.
                val result = vt0(bundle!!)
                // Only the first request completes the pending result.
                if (!service.f.getAndSet(true)) {
                    (service.h as CompletableResult).complete(result)
                }
            }
            2 -> {
                val feedbackData = if (data.readInt() != 0) {
                    pk0.CREATOR.createFromParcel(data)
                } else {
                    null
                }
                // Same leftover-data rejection as code 1, applied after the optional pk0.
                data.dataAvail()
                    .takeIf { i -> i > 0 }
                    ?.let { n ->
                        throw android.os.BadParcelableException("Parcel data not fully consumed, unread size: $n")
                    }
                (this as se3).a(feedbackData)
            }
            else -> return false
        }
        // Write no exception to the reply parcel, indicating success.
        reply.writeNoException()
        // Unknown codes return false earlier, without writing anything to reply.
        return true
    }
}
