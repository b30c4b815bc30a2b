package app.feedback

/** The list adapter that keeps its host screen and its data: the one adapter of the feedback and drama lists. */
typealias HostedListAdapter = ContentAdapter
