package com.altarel.hdm.ui.home

import kotlinx.coroutines.CoroutineScope

/** Empty coroutine block launched when clearing the call status. */
internal class ClearCallStatusTask { suspend operator fun invoke(scope: CoroutineScope) {} }
