/*
 * Wraps an XML pull parser and collects configuration-change bits while float attributes are read
 * from a TypedArray. readFloatAttribute reads the value only when the parser has the attribute,
 * else returns the default, and in both cases ORs the array's changing configurations into config.
 * Equality and hashing depend only on the parser and config.
 */
package graphics.vector

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import app.misc.DispatchHolder
import androidx.core.content.res.TypedArrayUtils
import org.xmlpull.v1.XmlPullParser

internal class AndroidVectorParser(xmlParser: XmlResourceParser) {
    val xmlParser: XmlPullParser
    var config: Int = 0
        private set
    /**
     * Not part of equals, hashCode or toString.
     */
    val scratch = DispatchHolder(21, false).apply { delegate = FloatArray(64) }

    init {
        this.xmlParser = xmlParser
        this.config = 0
    }

    fun readFloatAttribute(array: TypedArray, s: String, i: Int, defaultValue: Float): Float {
        // Falls back to defaultValue when the parser has no such attribute. The array's
        // changing configurations are merged either way.
        val f = if (TypedArrayUtils.hasAttribute(xmlParser, s))
            array.getFloat(i, defaultValue)
        else
            defaultValue
        addChangingConfigurations(array.changingConfigurations)
        return f
    }

    fun addChangingConfigurations(i: Int) {
        // Bits only accumulate. For example, config 0x1 with i 0x4 gives 0x5, and repeated bits
        // change nothing.
        config = i or config
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidVectorParser) return false
        if (xmlParser != other.xmlParser) return false
        return config == other.config
    }

    /**
     * Uses the same two fields as equals, so equal instances hash alike.
     */
    override fun hashCode(): Int = xmlParser.hashCode() * 31 + config.hashCode()

    override fun toString(): String =
        "AndroidVectorParser(xmlParser=$xmlParser, config=$config)"
}
