/*
 * Shows a map that follows commands from an injected command bus and reports the address under the
 * map centre back onto that bus. Setup first starts collecting commands, then observes address
 * results and location state, then attaches the map view and schedules a location request. Each
 * finished camera move, and each location result, starts a coordinate-to-address lookup in the
 * ViewModel. The lookup's result reaches addressData, which is forwarded through
 * emitAddressFromMap. The current pin image, the map use type, the zoom level and the last centre
 * location are shared fields that commands and map events overwrite.
 */
package com.altarel.hdm.ui.map

import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.altarel.hdm.AppActivity
import com.altarel.hdm.R
import com.altarel.hdm.base.BaseAppConsts
import com.altarel.hdm.data.model.Document
import com.altarel.hdm.databinding.FragmentMapBinding
import com.altarel.hdm.ui.map.map_commands.Commands
import com.altarel.hdm.ui.map.map_commands.MapCommands
import com.altarel.hdm.utils.extensions.dpToPx
import com.altarel.hdm.utils.extensions.showMsgFocusedPopup
import com.altarel.hdm.utils.extensions.showPopup
import com.altarel.hdm.utils.location.LocationUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.daum.mf.map.api.CameraUpdateFactory
import net.daum.mf.map.api.MapPOIItem
import net.daum.mf.map.api.MapPoint
import net.daum.mf.map.api.MapPolyline
import net.daum.mf.map.api.MapView

/**
 * The fragment registers itself as the map's event listener, so gestures on the map drive the
 * address lookups; the view binding comes from the generated base class through the inflate
 * reference.
 */
@AndroidEntryPoint
class MapFragment :  Hilt_MapFragment(FragmentMapBinding::inflate), MapView.MapViewEventListener {

    private val TAG = "MapFragment"
    /**
     * One object carries both directions: commands arrive through sharedFlow, and resolved
     * addresses leave through emitAddressFromMap.
     */
    @Inject lateinit var mapCommands: MapCommands

    /**
     * The map is built once per fragment instance and is reused when the view is recreated, which
     * is why initMapView detaches it from any earlier parent; its first access needs the fragment
     * to be attached to an activity.
     */
    private val mapView : MapView by lazy { MapView(requireActivity()) }
    private val viewModel : MapViewModel by viewModels()

    /**
     * HOME and SEARCH_DETAIL clear markers and lines, PRICING hides the centre pin, and each type
     * picks a different bottom space.
     */
    enum class MapUseType { HOME, PRICING, SEARCH_DETAIL }

    // init data
    var mapType = MapUseType.HOME
    /**
     * This is refreshed on each zoom change and falls back to 1f when the callback gives no view;
     * cameraUpdate does not read it.
     */
    var zoomLevel = 1f
    /**
     * This pin is shown whenever a camera move finishes, and AddressType commands replace it.
     */
    private var mapCenterImageRes = R.drawable.img_location_start
    /**
     * The getter runs on every access and casts the host activity, so it works only while the
     * fragment is attached to an AppActivity.
     */
    private val locationUtil get() = (requireActivity() as AppActivity).locationUtil
    /**
     * This is assigned on each finished map move; reading it before the first move throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var location : Location

    override fun onBackPressed() {
        // intentionally does nothing
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The command collector is launched before the map is set up, so it is already subscribed
        // when the camera moves and location is requested.
        mapCommandsImpl()

        initObserving()

        initMapView()
    }

    private fun initObserving() {

        // received address coordinate from map
        viewModel.addressData.observe(viewLifecycleOwner) {
            // Emitting suspends, so it runs in the view lifecycle scope and is cancelled when the
            // view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                mapCommands.emitAddressFromMap(it)
            }
        }

        // received user location
        locationUtil.locationState.observe(viewLifecycleOwner) { state->
            if(state is LocationUtil.LocationState.Result) {
                // Longitude is passed before latitude, the same order used in
                // onMapViewMoveFinished.
                viewModel.fetchCoordToAddress(state.point.mapPointGeoCoord.longitude , state.point.mapPointGeoCoord.latitude)
                cameraUpdate(state.point)
            }
            else if(state is LocationUtil.LocationState.Denied ) {
                showLocationDenied()
            } else if(state is LocationUtil.LocationState.Loading) {

            } else if(state is LocationUtil.LocationState.GpsNotEnabled) {
                // The positive action opens the system location source settings screen.
                showPopup(
                    msg = "위치 권한을 '사용'으로 전환해주시기 바랍니다.",
                    positiveAction = {
                        // 설정 화면으로 이동
                        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        startActivity(intent)
                    }
                )
            }
        }

    }

    private fun initMapView() {
        binding.rlMapContainer.removeAllViews()

        // log the map API key authentication result
        mapView.setOpenAPIKeyAuthenticationResultListener { _, resultCode, description ->
            Log.d("KakaoMap", "resultcode = $resultCode, message = ${description}")
        }

        // add the map view
        with(binding.rlMapContainer) {
            // The event listener is set only when the map view is newly added, so it is never
            // registered twice on the same container. A map view kept from an earlier view of
            // this fragment leaves that old container first.
            if (indexOfChild(mapView) == -1) {
                (mapView.parent as? ViewGroup)?.removeView(mapView)
                // After a null-safe detach from an older container, addView does not meet a view
                // that already has a parent.
                addView(mapView)
                mapView.setMapViewEventListener(this@MapFragment)
            }
        }

        // set default location
        val defaultPoint = MapPoint.mapPointWithGeoCoord(BaseAppConsts.DEFAULT_START_LOCATION.y, BaseAppConsts.DEFAULT_START_LOCATION.x)
        // The default point takes y as latitude and x as longitude.
        cameraUpdate(defaultPoint)

        // get user location first time
        if (viewModel.locationRequestFirstTime) {
            viewLifecycleOwner.lifecycleScope.launch {
                // The one-second delay runs inside the view scope, so a view destroyed within that
                // second cancels the request.
                delay(1000)
                locationUtil.getLocationOnce(true)
            }
            // The flag lives in the ViewModel, so it survives view recreation; it is cleared at
            // once, not after the request completes, so only the first view passes true.
            viewModel.locationRequestFirstTime = false
        }
        // get user location on later times
        else {
            viewLifecycleOwner.lifecycleScope.launch {
                delay(1000)
                locationUtil.getLocationOnce()
            }
        }
    }

    override fun onMapViewInitialized(view: MapView?) {
    }

    override fun onMapViewCenterPointMoved(view: MapView?, point: MapPoint?) {
    }

    override fun onMapViewZoomLevelChanged(view: MapView?, level: Int) {
        // zoomLevelFloat is read from the view instead of the Int level argument.
        zoomLevel = view?.zoomLevelFloat ?: 1f
    }

    override fun onMapViewSingleTapped(view: MapView?, point: MapPoint?) {

    }

    override fun onMapViewDoubleTapped(view: MapView?, point: MapPoint?) {
        // ignore
    }

    override fun onMapViewLongPressed(view: MapView?, point: MapPoint?) {
    }

    override fun onMapViewDragStarted(view: MapView?, point: MapPoint?) {
        // Starting a drag cancels any pending coordinate-to-address call, so a lookup for the old
        // centre cannot arrive mid-gesture.
        viewModel.removeCallAPI(BaseAppConsts.API_CODE_COORD_TO_ADDRESS)
    }

    override fun onMapViewDragEnded(view: MapView?, point: MapPoint?) {
        // The loading pin stays until onMapViewMoveFinished puts back mapCenterImageRes.
        binding.ivMapCenter.setImageResource(R.drawable.img_location_loading)
    }

    override fun onMapViewMoveFinished(map: MapView?, pos: MapPoint?) {
        binding.ivMapCenter.setImageResource(mapCenterImageRes)

        // get the map center point geo location
        if(map != null) {
            // The provider name "gps" is only a label; the coordinates are copied from the map
            // centre.
            location = Location("gps").apply {
                latitude = map.mapCenterPoint.mapPointGeoCoord.latitude
                longitude = map.mapCenterPoint.mapPointGeoCoord.longitude
            }

            viewModel.fetchCoordToAddress(map.mapCenterPoint.mapPointGeoCoord.longitude, map.mapCenterPoint.mapPointGeoCoord.latitude)
        }

    }

    private fun cameraUpdate(point: MapPoint) {
        // Every camera update uses zoom level 1f, whatever zoomLevel holds.
        mapView.moveCamera(CameraUpdateFactory.newMapPoint(point, 1f))
    }

    private fun mapCommandsImpl() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Commands are handled one at a time in arrival order until the view lifecycle scope
            // is cancelled.
            mapCommands.sharedFlow.collect { command ->
                if (command is Commands.MapLocation) {
                    cameraUpdate(command.location)
                }
                else if (command is Commands.LocateMe) {
                    locationUtil.getLocationOnce(true)
                }
                else if (command is Commands.AddressType) {
                    when(command.searchType) {
                        "START_ADDRESS" -> mapCenterImageRes = R.drawable.img_location_start
                        "DEST_ADDRESS" -> mapCenterImageRes = R.drawable.img_location_destination
                        "STOPOVER_ADDRESS" -> mapCenterImageRes = R.drawable.img_location_stopover
                    }
                    binding.ivMapCenter.setImageResource(mapCenterImageRes)
                } else if(command is Commands.MarkersOnMap) {
                    setUpMapMarkers(command.addresses)
                } else if(command is Commands.DrawLineOnMap) {
                    drawPolylineBetween(command.path)
                } else if(command is Commands.UseType) {
                    when(command.type) {
                        // PRICING falls into the empty branch and keeps the existing markers and
                        // lines.
                        MapUseType.HOME, MapUseType.SEARCH_DETAIL -> {
                            cleanUpAllMarkers()
                            clearPolyLines()
                        }
                        else -> {  }
                    }
                    setMapBottomSpaceByMapUse(command.type)
                    binding.ivMapCenter.visibility = if(command.type == MapUseType.PRICING) View.GONE else View.VISIBLE
                    // mapType is stored only after the layout for the new type has been applied.
                    mapType = command.type
                }
            }
        }
    }

    private fun setMapBottomSpaceByMapUse(type: MapUseType) {
        val collapsePadding = when(type) {
            // These values are in dp and are converted to pixels by dpToPx, for example 290 for
            // HOME.
            MapUseType.HOME -> 290
            MapUseType.PRICING -> 270
            else -> 150
        }
        binding.bottomSpace.layoutParams = binding.bottomSpace.layoutParams.apply {
            height = collapsePadding.dpToPx()
        }
    }

    private fun drawPolylineBetween(path :List<List<Double>>) {
        clearPolyLines()

        // An empty path still clears the old line first, so it leaves the map with no polyline.
        if(path.isEmpty()) return

        // each coordinate pair is [longitude, latitude]
        val mapPoints = path.map { coords ->
            MapPoint.mapPointWithGeoCoord(coords[1], coords[0])
        }.toTypedArray()

        val polyline = MapPolyline().apply {
            tag = 2123
            lineColor = ContextCompat.getColor(requireContext(), R.color.companyColor)
            addPoints(mapPoints)
        }

        mapView.addPolyline(polyline)
    }

    private fun clearPolyLines() {
        mapView.removeAllPolylines()
    }

    private fun setUpMapMarkers(addresses : List<Document>) {
        // Markers are replaced on each call, not added to the old set.
        mapView.removeAllPOIItems()

        for(i in addresses.indices) {
            // The branches are checked in order, so one address gets only the start mark; three
            // addresses give start, stop-by and destination.
            val markerImage = when(i) {
                0 -> R.drawable.ic_pricing_start_mark
                addresses.lastIndex -> R.drawable.ic_pricing_dest_mark
                else -> R.drawable.ic_pricing_stop_by_mark
            }
            val customMarker = MapPOIItem().apply {
                itemName = addresses[i].prettyAddress.first
                tag = 0
                mapPoint = addresses[i].mapPoint
                setCustomImageAutoscale(false)
                markerType = MapPOIItem.MarkerType.CustomImage
                customImageResourceId = markerImage
            }

            mapView.addPOIItem(customMarker)
        }

        // The view first fits every marker, then zooms out one animated step so the markers do not
        // sit on the edge.
        mapView.fitMapViewAreaToShowAllPOIItems()
        mapView.zoomOut(true)
    }

    private fun cleanUpAllMarkers() {
        mapView.removeAllPOIItems()
    }

    private fun showLocationDenied() {
        showMsgFocusedPopup(
            "",
            msg = "고객님의 현재 위치 정보 사용을 위해,\n[설정 > 애플리케이션 > 핸들대리 > 권한 > 위치]에서 '앱 사용하는 중에만 허용'을 체크해주시길 바랍니다.",
            positiveAction = {
                try {
                    // The intent opens this app's details screen in system settings; any exception
                    // from starting it is printed and ignored.
                    Intent().apply {
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        data = Uri.fromParts("package", requireContext().packageName, null)
                    }.also {
                        startActivity(it)
                    }
                } catch (e : Exception) {
                    e.printStackTrace()
                }

            }
        )
    }
}
