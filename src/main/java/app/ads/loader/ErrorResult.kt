/*
 * Wraps a Throwable; its string form is the error's own toString.
 */
package app.ads.loader

class ErrorResult(val error: Throwable) {
    override fun toString(): String {
        return error.toString()
    }
}
