package com.altarel.hdm.ui.home

import kotlinx.coroutines.CoroutineScope

/** Empty coroutine block launched from a click listener. */
internal class ClickListenerTask { suspend fun invoke(scope: CoroutineScope) {} }
