/*
 * Helpers for walking layout trees and delegate chains. They push and pop nodes for a stack-based
 * traversal, find a drawing node among delegates, and reach a node's coordinator and owner,
 * failing when the node is detached.
 */
package app.render

import app.collection.MutableNodeVector
import app.core.Strings
import app.modifier.ModifierNode

// Pushes the head node of every child, last child first.
fun collectCoordinators(target: MutableNodeVector, node: ModifierNode) {
    val children = requireCoordinator(node).children()
    var i = children.size - 1
    // Pushing the last child first makes popLastNode return children in order: children A, B, C
    // push C, B, A, and A pops first.
    if (i < children.content.size) {
        while (i >= 0) {
            val element = children.content[i] as DelegatingNode
            target.add(element.nodes.head)
            i--
        }
    }
}

/**
 * Returns null for a missing or empty vector; otherwise removes and returns the last element,
 * giving stack order.
 */
fun popLastNode(vector: MutableNodeVector?): ModifierNode? = if (vector == null || vector.size == 0) {
    null
} else {
    vector.removeAt(vector.size - 1) as ModifierNode
}

fun findTargetNode(node: ModifierNode): DrawingNode? {
    if (node.kindSet and 2 != 0) {
        if (node is DrawingNode) return node
        if (node is OptionViewHolder) {
            var current: ModifierNode? = node.firstDelegate
            while (current != null) {
                if (current is DrawingNode) return current
                // Descends only into delegating holders that carry bit 2; any other delegate moves
                // on to its next sibling.
                current = if (current is OptionViewHolder && current.kindSet and 2 != 0) {
                    current.firstDelegate
                } else {
                    current.nextDelegate
                }
            }
        }
    }
    return null
}

fun getInnerCoordinator(m: NodeOwnerHolder, kind: Int): NodeCoordinator {
    val coordinator = (m as ModifierNode).node.coordinator!!
    // Steps inward to the wrapped coordinator only when m is this coordinator's tail and the kind
    // includes itself in traversal.
    return if (coordinator.tail() !== m || !NodeKindUtils.includeSelfInTraversal(kind)) {
        coordinator
    } else {
        coordinator.wrapped!!
    }
}

fun requireCoordinator(m: NodeOwnerHolder): DelegatingNode {
    val coordinator = (m as ModifierNode).node.coordinator
        ?: throw Strings.stateError("Cannot obtain node coordinator. Is the Modifier.Node attached?")
    return coordinator.layoutNode
}

fun requireOwner(m: NodeOwnerHolder): NodeOwner = requireCoordinator(m).owner ?: throw Strings.stateError("This node does not have an owner.")
