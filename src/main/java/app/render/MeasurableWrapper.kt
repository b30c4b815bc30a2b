/*
 * Measures a layout modifier against the wrapped node's lookahead delegate and records each
 * alignment line position it resolves.
 */
package app.render

import app.layout.LineKey
import app.layout.PlacedItem
import app.units.SizeLimits

class MeasurableWrapper constructor(

    val params: TelteRelFragment,

) : DelegatePlaceable(params) {

    override fun measure(key: Long): PlacedItem {
        // Constraints are stored before the modifier runs; its result becomes this placeable's
        // measure result, and the wrapper returns itself.
        applyConstraints(key)
        SizeLimits(key)
        val layoutModifier = params.layoutModifier
        val wrapped = params.wrapped!!
        val lookahead = wrapped.lookahead()!!
        DelegatePlaceable.assignResult(
            this,
            layoutModifier.measure(this, lookahead, key),
        )
        return this
    }

    override fun getAlignmentLine(line: LineKey): Int {
        val position = NodeChecks.alignmentPosition(
            this, line,
        )
        AlignmentRecorder.record(position, line)
        return position
    }

}
