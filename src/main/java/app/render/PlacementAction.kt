package app.render

import app.frame.OwnerView
import app.layout.PlaceScope

class PlacementAction constructor(

    val node: ResultHandler,

    val scopeProvider: NodeOwner,

    val frameTime: Long,

) : () -> Unit {

    override fun invoke() {
        val layoutState = node.layoutState
        // An outer root always takes the plain scope of its wrapper, never the lookahead one.
        val outerRoot = NodeChecks.isOuterRoot(layoutState.node)
        // Use the parent's lookahead scope unless the node places itself through the parent's own scope;
        // fall back to the owner's scope.
        val placementScope = if (!outerRoot && !layoutState.ownScopePlacement) {
            layoutState.outerCoordinator().wrappedBy?.lookahead()?.placementScope
        } else {
            layoutState.outerCoordinator().wrappedBy?.placementScope
        } ?: (scopeProvider as OwnerView).placementScope

        // The outer coordinator must already have a lookahead delegate, or the !! throws before
        // anything is placed.
        val linkedDelegate = layoutState.outerCoordinator().lookahead()!!

        PlaceScope.placeAt(
            placementScope, linkedDelegate, frameTime
        )
    }

}
