package com.altarel.hdm.ui.home

import kotlinx.coroutines.CoroutineScope

/** Empty coroutine block launched when setting the address search result. */
internal class AddressSearchResultTask { suspend fun invoke(scope: CoroutineScope) {} }
