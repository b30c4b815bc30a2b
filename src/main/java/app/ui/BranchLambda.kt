/*
 * Renders button content in one of two modes chosen by mode. Mode 0 builds a single row layout
 * node, sized from the ButtonSizes minimums and padding with centered arrangement, and runs
 * content inside it with RowScopeImpl.instance as receiver. Any other mode reads the button style
 * from the current typography and passes ComposeUtils.ProvideDefault a new mode-0 BranchLambda, so
 * the row content sees that style merged into the provided default. padding, content and changed
 * pass unchanged from the outer instance to the inner one.
 */
package app.ui

import composable.ComposableLambdas
import composition.ComposerImpl
import composition.RuntimeFunctions
import groups.GroupEnds
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import layout.Arrangements
import layout.PaddingValues
import layout.RowPolicies
import layout.RowScopeImpl
import materialize.LayoutMaterializer
import node.NodeSetters
import platform.PlatformLocals
import platform.ViewConfig
import text.UpdaterHelpers
import unit.Density
import unit.LayoutDirection

class BranchLambda(val padding: PaddingValues?, val content: Function3<Any, ComposerImpl, Int, Unit>, val changed: Int, val mode: Int) : Lambda<Unit>(2), Function2<ComposerImpl, Int, Unit> {

    public override fun invoke(p: ComposerImpl, int: Int) {
        when (mode) {
            0 -> {
                // The body is skipped only when int and 0xB equals 2 and the composer reports
                // skipping; any other masked value, or a composer that is not skipping, composes
                // it.
                if ((int and 0xB) != 2 || !p.getSkipping()) {
                    var modifier = androidx.compose.foundation.layout.b_2.b(androidx.compose.foundation.layout.c_2.a(ButtonSizes.minWidth, ButtonSizes.minHeight), padding)
                    val arrangement = Arrangements.center
                    // Only bits 28 to 30 of changed reach the content flag: shr 18 moves them to
                    // bits 10 to 12, and the constant 0x1b0 drops out once shr 6 and and 0x70 are
                    // applied below.
                    var rowFlags = this.changed shr 18 and 0x1c00 or 0x1b0
                    p.startReplaceableGroup(693286680)
                    val measurePolicy = RowPolicies.rowMeasurePolicy(arrangement, p, 54)
                    p.startReplaceableGroup(-1323940314)
                    val density = p.consume(PlatformLocals.localDensity) as Density?
                    val layoutDirection = p.consume(PlatformLocals.localLayoutDirection) as LayoutDirection?
                    val viewConfiguration = p.consume(PlatformLocals.localViewConfiguration) as ViewConfig?
                    val node = NodeSetters.nodeConstructor
                    val measure = LayoutMaterializer.materializerOf(modifier)
                    p.startReusableNode()
                    // A new node is created while the composer is inserting, and the existing node
                    // is used otherwise; the measure policy, density and layout direction are then
                    // set before the materializer runs.
                    if (p.inserting) {
                        p.createNode(node)
                    } else {
                        p.useNode()
                    }
                    p.reusing = false
                    RuntimeFunctions.setNodeValue(measurePolicy, NodeSetters.setMeasurePolicy, p)
                    RuntimeFunctions.setNodeValue(density, NodeSetters.setDensity, p)
                    RuntimeFunctions.setNodeValue(layoutDirection, NodeSetters.setLayoutDirection, p)
                    measure.invoke(UpdaterHelpers.setAndWrap(p, viewConfiguration, NodeSetters.setViewConfiguration, p), p, 0)
                    p.startReplaceableGroup(2058660585)
                    p.startReplaceableGroup(-678309503)
                    // Example: with changed 0, rowFlags is 0x1b0, shr 6 gives 6, and 0x70 gives 0,
                    // or 6 gives 6; with changed 0x70000000, rowFlags is 0x1db0 and content
                    // receives 0x76.
                    val integer = rowFlags shr 6 and 0x70 or 6
                    var content = content
                    content.invoke(RowScopeImpl.instance, p, integer)
                    p.endGroup(false)
                    GroupEnds.endNodeGroups(p, false, true, false, false)
                } else {
                    p.skipToGroupEnd()
                }
            }
            else -> {
                if ((int and 0xB) != 2 || !p.getSkipping()) {
                    val style = (p.consume(TypographyLocals.localTypography) as TypographySet).button
                    val changed = this.changed
                    // The flag 48 is what lets ProvideDefault skip when style is unchanged, as
                    // traced in that function.
                    ComposeUtils.ProvideDefault(style, ComposableLambdas.composableLambda(p, -630330208, BranchLambda(padding, content, changed, 0)), p, 48)
                } else {
                    p.skipToGroupEnd()
                }
            }
        }
    }
}
