package app.policy

/** Load error retry policy with a minimum number of retries. */
class RetryPolicy(@JvmField val minimumLoadableRetryCount: Int)
