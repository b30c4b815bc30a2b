package app.core

import kotlin.jvm.internal.Ref
import java.util.function.UnaryOperator

/** Looks up each value in the current adapter data. */
class AdapterConfigMapper(val adapterData: Ref.ObjectRef<com.google.gson.q_2>) : UnaryOperator<String> {
    override fun apply(t: String): String {
        val list = ads_mobile_sdk.a2_2.D0
        return JsonLookup.getString(adapterData.element, t)
    }
}
