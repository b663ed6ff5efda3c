package com.altarel.hdm.utils.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import net.daum.mf.map.api.MapPoint
import javax.inject.Inject

/**
 * One-shot user location through the platform LocationManager, reported on locationState.
 */
class LocationUtil
    @Inject
    constructor(
        private val context: Context
    ) {

    sealed class LocationState {
        data class Result(val point: MapPoint) : LocationState()
        object Denied : LocationState()
        object Loading : LocationState()
        object GpsNotEnabled : LocationState()
    }

    private val _locationState = MutableLiveData<LocationState>()
    val locationState: LiveData<LocationState> = _locationState

    private val locationManager get() =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Reports Denied without a location permission and GpsNotEnabled with location turned off;
     * otherwise Loading, then one Result: the newest last known location, or else the next fix.
     * isRequest is true when the user asked for the location (first run, locate me): only then are
     * Denied and GpsNotEnabled reported, since they open settings popups; a background refresh
     * just ends there.
     */
    @SuppressLint("MissingPermission")
    fun getLocationOnce(isRequest: Boolean = false) {
        val fineGranted = isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
        if (!fineGranted && !isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            if (isRequest) _locationState.value = LocationState.Denied
            return
        }
        val manager = locationManager
        // GPS needs the fine permission; the network provider works with either.
        val providers = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .filter { (fineGranted || it != LocationManager.GPS_PROVIDER) && manager.isProviderEnabled(it) }
        if (!LocationManagerCompat.isLocationEnabled(manager) || providers.isEmpty()) {
            if (isRequest) _locationState.value = LocationState.GpsNotEnabled
            return
        }

        _locationState.value = LocationState.Loading

        val lastKnown = providers.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        if (lastKnown != null) {
            postResult(lastKnown)
            return
        }
        manager.requestSingleUpdate(providers.first(), object : LocationListener {
            override fun onLocationChanged(location: Location) = postResult(location)
            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
            override fun onProviderEnabled(provider: String) {}
            override fun onProviderDisabled(provider: String) {}
        }, Looper.getMainLooper())
    }

    private fun postResult(location: Location) {
        _locationState.value = LocationState.Result(MapPoint.mapPointWithGeoCoord(location.latitude, location.longitude))
    }

    private fun isGranted(permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
