/*
 * Value key made of an owner and a composite key. Two instances are equal exactly when their
 * owners are equal and their keys match, and hashCode combines both fields, so equal instances
 * hash alike.
 */
package app.compose

import app.tasks.PreloadTask

class BackHandlerInfo(
    val owner: Any,
    val compositeKey: Long,
) : PreloadTask() {
    final override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BackHandlerInfo) {
            return false
        }
        if (this.owner != other.owner) {
            return false
        }
        return this.compositeKey == other.compositeKey
    }

    final override fun hashCode(): Int {
        var result = this.owner.hashCode()
        result = 31 * result + this.compositeKey.hashCode()
        return result
    }

    final override fun toString(): String = "BackHandlerInfo(owner=${this.owner}, compositeKey=${this.compositeKey})"
}
