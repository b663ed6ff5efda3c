/*
 * An IOException type that ApiInterceptor throws when the device has no network.
 */
package com.altarel.hdm.data.network.exception

import java.io.IOException

class NoConnectivityException: IOException()
