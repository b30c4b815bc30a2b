// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.internal

sealed class Result<out T, out E>

data class SuccessResult<out T>(@JvmField val value: T) : Result<T, Nothing>()

data class FailureResult<out E>(@JvmField val error: E) : Result<Nothing, E>()
