package app.core

interface ContentExtractor {
    suspend fun requestValue(): Any?
    suspend fun requestFallback(): Any?

    suspend fun fetch(): Any? {
        // By default this returns null, so extractGroup returns null unless fetch is overridden.
        return null
    }

    companion object {
        /**
         * Fetches the content and returns the first capture group of [ContentPatterns.groupPattern],
         * or null when there is no content or no match.
         */
        suspend fun extractGroup(extractor: ContentExtractor): String? {
            // A null result returns null. A non-null result that is not a String makes the cast
            // throw ClassCastException.
            val response = extractor.fetch() as String? ?: return null
            // get(1) assumes groupPattern has at least one capture group. Without one, a match
            // throws instead of returning null.
            return ContentPatterns.groupPattern.find(response, 0)?.destructured?.match?.groupValues?.get(1)
        }
    }
}
