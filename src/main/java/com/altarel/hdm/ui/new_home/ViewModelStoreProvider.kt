/*
 * Resolves a ViewModelStore lazily by calling the producer on each invoke and casting its result
 * to ViewModelStoreOwner.
 */
package com.altarel.hdm.ui.new_home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider<T>(val ownerProducer: () -> T) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
