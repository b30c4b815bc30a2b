/*
 * A dependency-free singleton that returns a new AndroidTransactionEventRepository on each invoke,
 * in the same form as OperativeEventRepositoryProvider.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AndroidTransactionEventRepository
import com.unity3d.ads.core.data.repository.TransactionEventRepository

import dv.a_2

internal object TransactionEventRepositoryProvider : a_2<TransactionEventRepository> {
    override fun invoke(): TransactionEventRepository {
        return AndroidTransactionEventRepository()
    }
}
