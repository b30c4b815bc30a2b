package app.modifier

/** Chain of modifier elements. */
interface Modifier {
    fun then(other: Modifier): Modifier = if (other === Empty) this else CombinedModifier(this, other)

    object Empty : Modifier {
        override fun then(other: Modifier): Modifier = other
    }
}

class CombinedModifier(val outer: Modifier, val inner: Modifier) : Modifier
