/*
 * Kind 0 updates the node; any other kind lets the node's element, as a LocalsConsumer, consume
 * the node.
 */
package app.render

import app.locals.LocalsConsumer

class NodeCallback constructor(

    val node: AdManager,

    val kind: Int,

) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> node.update()
            else -> (node.element as LocalsConsumer).consume(node)
        }
    }

}
