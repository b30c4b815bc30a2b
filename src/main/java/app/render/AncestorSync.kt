/*
 * Copies alignment lines from an active child owner into a registry. The child's own measured
 * lines are added at its inner coordinator, then the lines recorded on each coordinator between
 * that child and the registry owner's inner coordinator are added. Inactive children add nothing.
 */
package app.render

class AncestorSync constructor(

    val owner: LineRegistry,

) : (LinesOwner) -> Unit {

    override fun invoke(childOwner: LinesOwner) {
        if (childOwner.isActive()) {
            // Stale lines are recomputed first, so the values copied below are current.
            if (childOwner.lines().dirty) {
                childOwner.refreshLines()
            }
            // Propagate the alignment lines of the child owner itself.
            for ((line, value) in childOwner.lines().lineValues) {
                LineRegistry.addLine(
                    owner,
                    line,
                    value,
                    childOwner.innerCoordinator(),
                )
            }
            // Propagate the lines of each coordinator up to the registry owner's inner coordinator.
            var wrapper = childOwner.innerCoordinator().wrappedBy!!
            while (wrapper != (owner.linesOwner as LinesOwner).innerCoordinator()) {
                for (line in owner.linesOf(wrapper).keys) {
                    LineRegistry.addLine(
                        owner,
                        line,
                        owner.positionOf(wrapper, line),
                        wrapper,
                    )
                }
                wrapper = wrapper.wrappedBy!!
            }
        }
    }

}
