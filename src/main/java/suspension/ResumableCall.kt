package suspension

/** A suspended call, resumed once with its result. */
interface ResumableCall {
    fun resumeWith(result: Result<Any?>)
}
