package app.ui

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import text.LayoutResultState

class UnitLambda(arity: Int) : Lambda<Unit>(arity), Function1<LayoutResultState, Unit> {

    // Default text layout callback; does nothing with the result.
    public override fun invoke(it: LayoutResultState) {
    }

    companion object {

        /**
         * One shared instance serves as Text's default onTextLayout, so every defaulted call
         * passes the same object.
         */
        @JvmField
        val instance = UnitLambda(1)
    }
}
