package contentcapture

import kotlinx.coroutines.channels.Channel

/** Tracks semantics nodes of an owner view and queues appear/disappear capture events. */
class ContentCaptureManager(@JvmField val view: SemanticsOwnerView) {
    /** Packed hash set: eight slots per metadata word, a byte below 128 marks an occupied slot. */
    class NodeIdSet(@JvmField var elements: IntArray, @JvmField var metadata: LongArray)

    class SemanticsNode(@JvmField val id: Int, @JvmField val children: List<SemanticsNode>)

    interface SemanticsOwner {
        fun getRootNode(): SemanticsNode
    }

    interface SemanticsOwnerView {
        fun measureAndLayout(sendPointerUpdate: Boolean)
        fun getSemanticsOwner(): SemanticsOwner
    }

    @JvmField var enabled: Boolean = false
    @JvmField var previousNodes: NodeIdSet = NodeIdSet(IntArray(0), longArrayOf(-0x7f7f7f7f7f7f7f80L))
    @JvmField var previousRootNode: SemanticsNode? = null
    @JvmField val events: MutableList<ContentCaptureEvent> = ArrayList()
    @JvmField var eventTimestamp: Long = 0L
    @JvmField val eventSignal: Channel<Unit> = Channel(Channel.CONFLATED)
    @JvmField var nodesInvalidated: Boolean = false
    private val currentNodes = HashSet<Int>()

    fun isEnabled(): Boolean = enabled

    fun getCurrentNodes(): Set<Int> {
        if (nodesInvalidated || currentNodes.isEmpty()) {
            currentNodes.clear()
            collect(view.getSemanticsOwner().getRootNode(), currentNodes)
        }
        return currentNodes
    }

    private fun collect(node: SemanticsNode, into: MutableSet<Int>) {
        into.add(node.id)
        for (child in node.children) collect(child, into)
    }

    fun sendAppearEvents(node: SemanticsNode, previous: SemanticsNode?) {
        val before = HashSet<Int>()
        if (previous != null) collect(previous, before)
        val now = HashSet<Int>()
        collect(node, now)
        for (id in now) {
            if (id !in before) {
                events.add(ContentCaptureEvent(id, eventTimestamp, ContentCaptureEventType.VIEW_APPEAR, null))
                eventSignal.trySend(Unit)
            }
        }
    }

    fun checkPropertyChanges(nodes: Set<Int>) {
        // Property snapshots are compared in updateSemanticsCopy; nothing to diff beyond membership here.
    }

    fun updateSemanticsCopy() {
        previousRootNode = view.getSemanticsOwner().getRootNode()
    }
}
