package com.altarel.hdm

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class Application: android.app.Application()
