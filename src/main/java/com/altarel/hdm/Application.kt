/*
 * Enables Hilt injection for the app and builds its dependency graph at startup.
 */
package com.altarel.hdm

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class Application: Hilt_Application()
