/*
 * Drives the new home screen through the NewHome helpers and checks what the map and MapFragment's
 * binding end up showing: markers, route polyline, centre pin drawable and visibility, and bottom
 * spacing. Each test opens the home first, then clicks through bindings and waits with
 * TestHost.idleUntil, because map and screen changes arrive asynchronously. Robolectric shadows
 * stand in for the permission and location-service state and record the activities that are
 * started. The permission cases check both the settings intent that is opened and that a
 * permission callback waits for the activity's result.
 */
package com.altarel.hdm

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import com.altarel.hdm.ui.map.MapFragment
import com.altarel.hdm.ui.search.search_detail.SearchLocationOnMapFragment
import com.altarel.hdm.TestHost.shown
import com.altarel.hdm.utils.extensions.dpToPx
import com.altarel.hdm.utils.permission.requestLocationPermissions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The map (MapFragment over the map stand-in) as the home, pricing and search screens command it. */
@RunWith(RobolectricTestRunner::class)
class MapTest {

    /**
     * Every test starts from the shared NewHome state, so each one can call NewHome.open() without
     * setting anything up itself.
     */
    @Before
    fun setUp() = NewHome.setUp()

    @Test
    fun pricingShowsMarkersAndTheRouteWithoutThePinAndHomeClearsThem() {
        // Adds a stopover from the search, takes recent row 1 as the destination, then asks for a
        // driver call, which prices the route onto the map.
        val (activity, home) = NewHome.open()
        home.binding.tvAddStopOver.performClick()
        NewHome.pick(activity, "경복궁")
        val back = NewHome.shownHome(activity)
        NewHome.row(back.binding.recentAdapter, 1).performClick()
        back.binding.llDriverCall.performClick()
        val map = NewHome.map(activity)
        // The route polyline is drawn after pricing returns, so the assertions below have to wait
        // for it.
        TestHost.idleUntil { map.polylines.isNotEmpty() }
        assertEquals(listOf("서울역", "경복궁", "서울 영등포구 의사당대로 1"), map.getPOIItems().map { it.itemName })
        assertEquals(listOf(R.drawable.ic_pricing_start_mark, R.drawable.ic_pricing_stop_by_mark, R.drawable.ic_pricing_dest_mark),
            map.getPOIItems().map { it.customImageResourceId })
        // The single polyline runs through the same three points, in order, as the start, stopover
        // and destination markers above.
        assertEquals(listOf(126.970606, 126.977041, 126.914133), map.polylines.single().mapPoints.map { it.mapPointGeoCoord.longitude })
        val pin = NewHome.mapFragment(activity).binding
        // While pricing is shown, the centre pin is hidden and the bottom space is 270dp; going
        // back to home restores the pin and 290dp.
        assertEquals(View.GONE, pin.ivMapCenter.visibility)
        assertEquals(270.dpToPx(), pin.bottomSpace.layoutParams.height)

        NewHome.back(activity)
        TestHost.idleUntil { map.getPOIItems().isEmpty() && map.polylines.isEmpty() }
        assertEquals(View.VISIBLE, pin.ivMapCenter.visibility)
        assertEquals(290.dpToPx(), pin.bottomSpace.layoutParams.height)
    }

    @Test
    fun aSearchDetailCentresTheDestinationPinOnThePlaceAndSetsIt() {
        val (activity, home) = NewHome.open()
        val pin = NewHome.mapFragment(activity).binding
        // On the home the centre pin uses the start drawable. The search detail switches it to the
        // destination drawable, and setting the place switches it back.
        assertEquals(R.drawable.img_location_start, shadowOf(pin.ivMapCenter.drawable).createdFromResId)
        home.binding.tvDestAddress.performClick()
        NewHome.pick(activity, "코엑스", click = R.id.ll_address)
        TestHost.idleUntil { (activity.shown() as? SearchLocationOnMapFragment)?.binding?.tvTitle?.text?.toString() == "코엑스" }
        val onMap = activity.shown() as SearchLocationOnMapFragment
        assertEquals("서울 강남구 영동대로 513", onMap.binding.tvSubTitle.text.toString())
        assertEquals(MapFragment.MapUseType.SEARCH_DETAIL, NewHome.mapFragment(activity).mapType)
        assertEquals(R.drawable.img_location_destination, shadowOf(pin.ivMapCenter.drawable).createdFromResId)
        // The search detail uses a 150dp bottom space and centres the map on the place, here
        // latitude 37.511620.
        assertEquals(150.dpToPx(), pin.bottomSpace.layoutParams.height)
        assertEquals(37.511620, NewHome.map(activity).mapCenterPoint.mapPointGeoCoord.latitude, 1e-6)

        onMap.binding.tvSet.performClick()
        val back = NewHome.shownHome(activity)
        TestHost.idleUntil { back.binding.tvDestAddress.text.toString() == "코엑스" }
        // Setting the place also records it in the past-address list under "ALL_PAST", and the
        // list holds nothing else.
        assertEquals(listOf("코엑스"), back.justUtils.getPastAddress("ALL_PAST").documents.map { it.place_name })
        assertEquals(R.drawable.img_location_start, shadowOf(pin.ivMapCenter.drawable).createdFromResId)
    }

    @Test
    fun withoutPermissionOrWithLocationOffMyLocationOpensTheSettings() {
        val (activity, home) = NewHome.open()
        val app = RuntimeEnvironment.getApplication()
        // Both location permissions are denied, so the my-location button shows the permission
        // alert rather than moving the map.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        home.binding.fabMyLocation.performClick()
        TestHost.idleUntil { NewHome.dialogWith(R.id.tv_ALert_msg) != null }
        val denied = NewHome.dialogWith(R.id.tv_ALert_msg)!!
        assertTrue(denied.findViewById<android.widget.TextView>(R.id.tv_ALert_msg).text.contains("권한 > 위치"))
        NewHome.tap(R.id.tv_ALert_positive)
        // The alert's positive button opens the app's details page in the system settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        // Once the permissions are granted but the location service is off, the second press takes
        // the other branch and opens the location-source settings.
        shadowOf(app).grantPermissions(*AppStartTest.PERMISSIONS)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(false)
        NewHome.idle(1_000)
        home.binding.fabMyLocation.performClick()
        TestHost.idleUntil { NewHome.alert() == "위치 권한을 '사용'으로 전환해주시기 바랍니다." }
        NewHome.tap(R.id.tv_alert_positive)
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun theMapFragmentsViewMadeAgainTakesBackTheSameMap() {
        val (activity, _) = NewHome.open()
        val fragment = NewHome.mapFragment(activity)
        val map = NewHome.map(activity)
        // Detaching and reattaching destroys and recreates the fragment's view, yet the map object
        // it returns afterwards is the same instance.
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        assertSame(map, NewHome.map(activity))
    }

    @Test
    fun askingForLocationFromAShownScreenWaitsForTheAnswer() {
        val (activity, home) = NewHome.open()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val answers = mutableListOf<String>()
        // Neither callback runs while the request is still pending, so the list stays empty until
        // the result is delivered below.
        home.requestLocationPermissions({ answers += "granted" }, { answers += "denied" })
        assertEquals(emptyList<String>(), answers)
        val asked = shadowOf(activity).lastRequestedPermission
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        // An IntArray of zeros means every result is PackageManager.PERMISSION_GRANTED (0), so
        // only the granted callback fires.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        assertEquals(listOf("granted"), answers)
    }
}
