/*
 * Keeps a running integer total in a dispatcher buffer: the newest buffered element is the current
 * total, and each add emits that total plus the increment as a new element.
 */
package app.coroutines2

import channels.OverflowStrategy
import flow.DispatcherGate
import flow.Flows
import flow.ValueHolder

class IntSumBuffer(

    size: Int, max: Int, overflow: OverflowStrategy

) : DispatcherGate(size, max, overflow), ValueHolder {

    // The current value is the last element in the buffer
    override val value: Int get() = synchronized(this) {

        (Flows.bufferAt(buffer!!, startIndex + (headIndex() + queueSize - startIndex).toInt() - 1L) as Number).toInt()

    }


    fun add(i: Int) {

        synchronized(this) {

            // Reading the total and emitting the new one under one lock keeps two concurrent adds
            // from starting from the same total.
            val j = (Flows.bufferAt(buffer!!, startIndex + (headIndex() + queueSize - startIndex).toInt() - 1L) as Number).toInt() + i

            emitValue(j)

        }

    }

}
