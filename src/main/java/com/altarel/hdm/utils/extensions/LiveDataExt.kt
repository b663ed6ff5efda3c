/*
 * Builds derived LiveData by wrapping one to seven sources in a MediatorLiveData that reruns a
 * caller-supplied block whenever any source emits. Each function seeds the result with
 * defaultValue and registers one observer per source. Every observer passes its emitted value plus
 * the current `.value` of the other sources, so the block sees the latest known state of all
 * inputs. The mediator only observes its sources while it is active itself, so nothing is computed
 * until something observes the returned LiveData. Each function sets the initial value with
 * setValue, so it must be called on the main thread.
 */
package com.altarel.hdm.utils.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * Transforms a single source; the default stays visible until the source first emits, after which
 * the block's output replaces it, even when that output is null.
 */
fun <T, R> LiveData<T>.map(defaultValue: R? = null, block: (T?) -> R?): LiveData<R?> {
    val result = MediatorLiveData<R?>()
    // Seeding here means observers attached before any source emits receive defaultValue instead
    // of nothing, and a source that never receives a value leaves it in place.
    result.value = defaultValue
    result.addSource(this, object : Observer<T> {
        override fun onChanged(value: T) {
            // Runs on every emission, including a repeat of the same value, since no equality
            // check filters unchanged results.
            result.value = block(value)
        }
    })
    return result
}

/**
 * Pairs this LiveData with one other source. Passing the same LiveData as both receiver and source
 * makes the second addSource throw, because MediatorLiveData rejects a source already added with a
 * different observer.
 */
fun <T1, T2, R> LiveData<T1>.combineLatest(source: LiveData<T2>, defaultValue: R? = null, block: (T1?, T2?) -> R?): LiveData<R?> {
    val result = MediatorLiveData<R?>()
    result.value = defaultValue
    result.addSource(this, object : Observer<T1> {
        override fun onChanged(value: T1) {
            // The other side is read, not observed, at this moment, so it is null until it holds a
            // value. Example: with this holding 1, source empty and block (a, b) -> "$a/$b",
            // activation yields "1/null"; setting source to 2 later yields "1/2".
            result.value = block(value, source.value)
        }
    })
    result.addSource(source, object : Observer<T2> {
        override fun onChanged(value: T2) {
            // this@combineLatest names the receiver, because plain this inside the object
            // expression would be the Observer itself.
            result.value = block(this@combineLatest.value, value)
        }
    })
    return result
}

/**
 * Same scheme for three sources: the emitting one supplies its value directly and the other two
 * are sampled. When the mediator becomes active, each source that already holds a value emits
 * once, so the block can run up to three times and the last result wins.
 */
fun <T1, T2, T3, R> LiveData<T1>.combineLatest(source2: LiveData<T2>, source3: LiveData<T3>, defaultValue: R? = null, block: (T1?, T2?, T3?) -> R?): LiveData<R?> {
    val result = MediatorLiveData<R?>()
    result.value = defaultValue
    result.addSource(this, object : Observer<T1> {
        override fun onChanged(value: T1) {
            result.value = block(value, source2.value, source3.value)
        }
    })
    result.addSource(source2, object : Observer<T2> {
        override fun onChanged(value: T2) {
            result.value = block(this@combineLatest.value, value, source3.value)
        }
    })
    result.addSource(source3, object : Observer<T3> {
        override fun onChanged(value: T3) {
            result.value = block(this@combineLatest.value, source2.value, value)
        }
    })
    return result
}

/**
 * Four-source version; the argument order in block is always the receiver followed by source2 to
 * source4, no matter which one fired.
 */
fun <T1, T2, T3, T4, R> LiveData<T1>.combineLatest(source2: LiveData<T2>, source3: LiveData<T3>, source4: LiveData<T4>, defaultValue: R? = null, block: (T1?, T2?, T3?, T4?) -> R?): LiveData<R?> {
    val result = MediatorLiveData<R?>()
    result.value = defaultValue
    result.addSource(this, object : Observer<T1> {
        override fun onChanged(value: T1) {
            result.value = block(value, source2.value, source3.value, source4.value)
        }
    })
    result.addSource(source2, object : Observer<T2> {
        override fun onChanged(value: T2) {
            result.value = block(this@combineLatest.value, value, source3.value, source4.value)
        }
    })
    result.addSource(source3, object : Observer<T3> {
        override fun onChanged(value: T3) {
            result.value = block(this@combineLatest.value, source2.value, value, source4.value)
        }
    })
    result.addSource(source4, object : Observer<T4> {
        override fun onChanged(value: T4) {
            // Only the argument in the emitting source's position comes from the observer; the
            // rest are current values that may still be null.
            result.value = block(this@combineLatest.value, source2.value, source3.value, value)
        }
    })
    return result
}

/**
 * Five-source version following the identical pattern; a new arity must add one observer per
 * source and keep each observer's slot aligned with the block's parameter order.
 */
fun <T1, T2, T3, T4, T5, R> LiveData<T1>.combineLatest(source2: LiveData<T2>, source3: LiveData<T3>, source4: LiveData<T4>, source5: LiveData<T5>, defaultValue: R? = null, block: (T1?, T2?, T3?, T4?, T5?) -> R?): LiveData<R?> {
    val result = MediatorLiveData<R?>()
    result.value = defaultValue
    result.addSource(this, object : Observer<T1> {
        override fun onChanged(value: T1) {
            result.value = block(value, source2.value, source3.value, source4.value, source5.value)
        }
    })
    result.addSource(source2, object : Observer<T2> {
        override fun onChanged(value: T2) {
            result.value = block(this@combineLatest.value, value, source3.value, source4.value, source5.value)
        }
    })
    result.addSource(source3, object : Observer<T3> {
        override fun onChanged(value: T3) {
            result.value = block(this@combineLatest.value, source2.value, value, source4.value, source5.value)
        }
    })
    result.addSource(source4, object : Observer<T4> {
        override fun onChanged(value: T4) {
            result.value = block(this@combineLatest.value, source2.value, source3.value, value, source5.value)
        }
    })
    result.addSource(source5, object : Observer<T5> {
        override fun onChanged(value: T5) {
            // Misplacing value in this call would feed source5's value into the wrong parameter,
            // which type checking only catches when the generic types differ.
            result.value = block(this@combineLatest.value, source2.value, source3.value, source4.value, value)
        }
    })
    return result
}

/**
 * Six-source version; as with every overload, removing all observers from the result makes the
 * mediator inactive and detaches it from its sources, so an unobserved result does no work.
 */
fun <T1, T2, T3, T4, T5, T6, R> LiveData<T1>.combineLatest(source2: LiveData<T2>, source3: LiveData<T3>, source4: LiveData<T4>, source5: LiveData<T5>, source6: LiveData<T6>, defaultValue: R? = null, block: (T1?, T2?, T3?, T4?, T5?, T6?) -> R?): LiveData<R?> {
    val result = MediatorLiveData<R?>()
    result.value = defaultValue
    result.addSource(this, object : Observer<T1> {
        override fun onChanged(value: T1) {
            result.value = block(value, source2.value, source3.value, source4.value, source5.value, source6.value)
        }
    })
    result.addSource(source2, object : Observer<T2> {
        override fun onChanged(value: T2) {
            result.value = block(this@combineLatest.value, value, source3.value, source4.value, source5.value, source6.value)
        }
    })
    result.addSource(source3, object : Observer<T3> {
        override fun onChanged(value: T3) {
            result.value = block(this@combineLatest.value, source2.value, value, source4.value, source5.value, source6.value)
        }
    })
    result.addSource(source4, object : Observer<T4> {
        override fun onChanged(value: T4) {
            result.value = block(this@combineLatest.value, source2.value, source3.value, value, source5.value, source6.value)
        }
    })
    result.addSource(source5, object : Observer<T5> {
        override fun onChanged(value: T5) {
            result.value = block(this@combineLatest.value, source2.value, source3.value, source4.value, value, source6.value)
        }
    })
    result.addSource(source6, object : Observer<T6> {
        override fun onChanged(value: T6) {
            result.value = block(this@combineLatest.value, source2.value, source3.value, source4.value, source5.value, value)
        }
    })
    return result
}

/**
 * Seven-source version, the largest arity here; combining more inputs means nesting calls or
 * adding another overload of the same shape.
 */
fun <T1, T2, T3, T4, T5, T6, T7, R> LiveData<T1>.combineLatest(source2: LiveData<T2>, source3: LiveData<T3>, source4: LiveData<T4>, source5: LiveData<T5>, source6: LiveData<T6>, source7: LiveData<T7>, defaultValue: R? = null, block: (T1?, T2?, T3?, T4?, T5?, T6?, T7?) -> R?): LiveData<R?> {
    val result = MediatorLiveData<R?>()
    result.value = defaultValue
    result.addSource(this, object : Observer<T1> {
        override fun onChanged(value: T1) {
            result.value = block(value, source2.value, source3.value, source4.value, source5.value, source6.value, source7.value)
        }
    })
    result.addSource(source2, object : Observer<T2> {
        override fun onChanged(value: T2) {
            result.value = block(this@combineLatest.value, value, source3.value, source4.value, source5.value, source6.value, source7.value)
        }
    })
    result.addSource(source3, object : Observer<T3> {
        override fun onChanged(value: T3) {
            result.value = block(this@combineLatest.value, source2.value, value, source4.value, source5.value, source6.value, source7.value)
        }
    })
    result.addSource(source4, object : Observer<T4> {
        override fun onChanged(value: T4) {
            result.value = block(this@combineLatest.value, source2.value, source3.value, value, source5.value, source6.value, source7.value)
        }
    })
    result.addSource(source5, object : Observer<T5> {
        override fun onChanged(value: T5) {
            result.value = block(this@combineLatest.value, source2.value, source3.value, source4.value, value, source6.value, source7.value)
        }
    })
    result.addSource(source6, object : Observer<T6> {
        override fun onChanged(value: T6) {
            result.value = block(this@combineLatest.value, source2.value, source3.value, source4.value, source5.value, value, source7.value)
        }
    })
    result.addSource(source7, object : Observer<T7> {
        override fun onChanged(value: T7) {
            // Last registered observer; because block is recomputed on every emission, an
            // expensive block runs once per change of any of the seven sources.
            result.value = block(this@combineLatest.value, source2.value, source3.value, source4.value, source5.value, source6.value, value)
        }
    })
    return result
}
