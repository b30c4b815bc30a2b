/*
 * Gathers properties from the pointer-input nodes of a node chain into one shared holder. Invoking
 * the lambda walks every node of the owner's chain and descends into delegates with an explicit
 * stack. Each PointerInputNode it reaches writes into ref.element. A node that clears descendants
 * replaces that holder, so ref.element must already hold a PointerEventState before the first node
 * that does not clear.
 */
package app.render

import app.collection.MutableNodeVector
import app.modifier.ModifierNode
import app.semantics.PointerEventState
import app.semantics.PropertyReceiver
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class DrawInvalidateLambda(
    val node: DelegatingNode,
    val ref: Ref.ObjectRef<Any?>
) : Lambda<Unit>(0), Function0<Unit> {
    override operator fun invoke() {
        val chain = node.nodes
        // Skips the whole walk when no node in the chain has bit 8 set in the head's aggregate
        // kind set.
        if (chain.head.aggregateChildKindSet and 8 != 0) {
            var current: ModifierNode? = chain.firstNode
            while (current != null) {
                if (current.kindSet and 8 != 0) {
                    var delegate: ModifierNode? = current
                    var stack: MutableNodeVector? = null
                    // Depth-first walk over one node's delegates: delegate holds the node to visit
                    // next, and stack holds the pending ones.
                    while (delegate != null) {
                        if (delegate is PointerInputNode) {
                            val inputNode: PointerInputNode = delegate
                            if (inputNode.clearsDescendants()) {
                                val state = PointerEventState()
                                // A clearing node starts a fresh state, so anything written by
                                // earlier nodes is dropped from ref.
                                ref.element = state
                                state.clearing = true
                            }
                            if (inputNode.mergesDescendants()) {
                                (ref.element as PointerEventState).merging = true
                            }
                            inputNode.applyTo(ref.element as PropertyReceiver)
                        } else if (delegate.kindSet and 8 != 0 && delegate is OptionViewHolder) {
                            var next = delegate.firstDelegate
                            var count = 0
                            while (next != null) {
                                if (next.kindSet and 8 != 0) {
                                    count++
                                    if (count == 1) {
                                        delegate = next
                                    } else {
                                        // The stack is made only when a node has two or more
                                        // matching delegates; with exactly one, the loop just
                                        // moves into it.
                                        if (stack == null) stack = MutableNodeVector(arrayOfNulls<ModifierNode>(16))
                                        if (delegate != null) {
                                            stack.add(delegate)
                                            delegate = null
                                        }
                                        stack.add(next)
                                    }
                                }
                                next = next.nextDelegate
                            }
                            // A single match becomes the next delegate without touching the stack.
                            // Otherwise the next node is popped from the stack, and null there
                            // ends this node's walk.
                            if (count == 1) continue
                        }
                        delegate = popLastNode(stack)
                    }
                }
                current = current.child
            }
        }
    }
}
