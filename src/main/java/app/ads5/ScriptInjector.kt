/*
 * Holds a kind code and two untyped slots, webView and registry, whose meaning depends on which
 * constructor filled them. Kind 3 wraps a ManagedWebView with an empty insertion-ordered set, and
 * it is the form addDocumentStartScript expects. Kind 2 pairs a function with a result handler.
 * Kind 0 can only come from the three-argument constructor, and toString formats both of its slots
 * as strings. Kind 1 stores a new ProjectivePoint and a ten-element long array, which the
 * PartialPoint constructor then fills through transform.
 */
package app.ads5

import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import ecfield.FieldMath
import ecpartial.PartialPoint
import ecpoint.ProjectivePoint
import handlers.ResultHandler
import scriptlogs.ScriptLogMessage
import scripts.InjectedScript
import scripts.InjectionTiming
import web.ManagedWebView
import web.WebLog
import java.io.Serializable
import java.util.LinkedHashSet

class ScriptInjector {
    @JvmField
    var kind: Int
    @JvmField
    val webView: Any
    @JvmField
    val registry: Any?

    constructor(o: Any, javascriptInterfaceRegistry: Serializable, i: Int) {
        kind = i
        webView = o
        this.registry = javascriptInterfaceRegistry
    }

    constructor(function: Function1<*, *>, handler: ResultHandler?) {
        kind = 2
        webView = function
        registry = handler
    }

    constructor(view: ManagedWebView) {
        kind = 3
        webView = view
        registry = LinkedHashSet<Any>()
    }

    constructor() : this(ProjectivePoint(), LongArray(10), 1) {
        kind = 1
    }

    constructor(partial: PartialPoint) : this() {
        transform(this, partial)
    }

    companion object {
        // Multiplies the partial point's coordinates out into the target's x, y, z and t values.
        @JvmStatic
        fun transform(u: ScriptInjector, partial: PartialPoint) {
            // Only instances built by the no-argument constructor hold a ProjectivePoint in
            // webView, so transform fails at this cast for other kinds.
            val target: ProjectivePoint = u.webView as ProjectivePoint
            val targetX: LongArray = target.x as LongArray
            val source: ProjectivePoint = partial.point as ProjectivePoint
            val sourceX: LongArray = source.x as LongArray
            val t: LongArray = partial.t as LongArray
            FieldMath.multiply(targetX, sourceX, t)
            val targetY: LongArray = target.y as LongArray
            val sourceY: LongArray = source.y as LongArray
            val sourceZ: LongArray = source.z as LongArray
            FieldMath.multiply(targetY, sourceY, sourceZ)
            FieldMath.multiply(target.z as LongArray, sourceZ, t)
            // The fourth product, source x times source y, goes into the ten-element registry
            // array, which serves as the point's t value.
            FieldMath.multiply(u.registry as LongArray, source.x as LongArray, source.y as LongArray)
        }
    }


    override fun toString(): String {
        return when (kind) {
            // A null registry prints as "null", giving output such as "a, null".
            0 -> (webView as String) + ", " + (registry as String?)
            else -> super.toString()
        }
    }

    fun addDocumentStartScript(allowedOrigin: String?, f: InjectedScript) {
        val webView: ManagedWebView = webView as ManagedWebView
        // When the feature is missing, the script is only logged as a warning and is never
        // injected.
        if (!WebViewFeature.isFeatureSupported("DOCUMENT_START_SCRIPT")) {
            WebLog.warning(
                "ScriptInjector",
                ScriptLogMessage(f, 0)
            )
            return
        }
        val allowInSubframes: Boolean = f.restricted
        val allowList = when {
            allowInSubframes && allowedOrigin != null -> setOf(allowedOrigin)
            allowInSubframes -> setOf("https://localhost")
            else -> setOf("*")
        }
        val timing: InjectionTiming? = f.timing
        // For DOM_CONTENT_LOADED, the source is wrapped so that it waits for DOMContentLoaded
        // while the document is still loading. If that event has already passed and will not fire
        // again, the source runs at once.
        WebViewCompat.addDocumentStartJavaScript(
            webView,
            if (timing == InjectionTiming.DOM_CONTENT_LOADED) """
        (function() {
          if (document.readyState === 'loading') {
            document.addEventListener('DOMContentLoaded', function() {
              ${f.source}
            });
          } else {
            ${f.source}
          }
        })();
    """.trimIndent() else f.source,
            allowList
        )
        WebLog.info("ScriptInjector", ScriptLogMessage(f, 1))
    }
}
