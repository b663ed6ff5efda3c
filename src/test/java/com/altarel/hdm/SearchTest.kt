/*
 * Drives the search screen and the pick-on-map screen under Robolectric, always reaching them from
 * the home fragment through the NavHost. openSearch first stores favorites, recents or a home
 * address in JustUtils, so the lists the search screen builds from storage can be checked. The
 * rows extension flattens the AddressAdapter's current list into strings such as "# 최근 검색",
 * "Local: 코엑스" or "more Address". waitRows then runs the main looper until that list matches
 * exactly. Taps on list items go through row(), which scrolls the RecyclerView until a view holder
 * exists, and saved() reads back what JustUtils stored under a key.
 */
package com.altarel.hdm

import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageButton
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.altarel.hdm.TestHost.shown
import com.altarel.hdm.data.model.Document
import com.altarel.hdm.data.model.data_classes.AddressData
import com.altarel.hdm.ui.map.MapFragment
import com.altarel.hdm.ui.new_home.NewHomeFragment
import com.altarel.hdm.ui.new_home.NewHomeFragmentDirections
import com.altarel.hdm.ui.search.SearchLocationFragment
import com.altarel.hdm.ui.search.adapter.AddressAdapter
import com.altarel.hdm.ui.search.search_detail.SearchLocationOnMapFragment
import com.altarel.hdm.utils.JustUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The search screen and the pick-on-map screen, reached from the home screen inside the app's
 * NavHost, against the server stand-in's Kakao-style search (5 a page) and coord2address.
 */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    /**
     * Set by openSearch; home, just and map all read it, so they fail if used before a test opens
     * the search.
     */
    private lateinit var activity: AppActivity

    @Before
    fun setUp() {
        // Each test gets a new server holding the data file's state, so searches and paging start
        // from the same results.
        TestHost.reset()
    }

    /**
     * Read anew on each use: the cast fails while any screen other than home is on top.
     */
    private val home get() = activity.shown() as NewHomeFragment
    /**
     * The home fragment's JustUtils; saved() reads lists and slots back through it.
     */
    private lateinit var just: JustUtils

    /** Starts the app, keeps [favorites] / [recents] / a [homeAddress] in JustUtils, opens the search as [type]. */
    private fun openSearch(type: String, favorites: List<Document> = emptyList(), recents: List<Document> = emptyList(),
                           homeAddress: Document? = null): SearchLocationFragment {
        activity = TestHost.launch("HDM0001").get()
        TestHost.idleUntil { activity.shown() is NewHomeFragment }
        just = home.justUtils
        // Stored in reverse because the newest address is listed first (a picked 코엑스 lands before
        // 서울숲), so the stored order ends up as given.
        favorites.reversed().forEach { just.savePastAddress("KEY_FAVORITE", it) }
        recents.reversed().forEach { just.savePastAddress("ALL_PAST", it) }
        // The true flag fills the home slot: the home-shortcut test finds tvHomeAddress selected
        // afterwards.
        homeAddress?.let { just.saveHomeOfficeAddress(true, it) }
        // The storage is filled before navigating, so the search screen finds these lists when it
        // first builds its rows.
        return searchFromHome(type)
    }

    private fun searchFromHome(type: String): SearchLocationFragment {
        // After a back press or a pick, the NavHost may still be switching screens, and the
        // navigate call below needs home as the current destination.
        TestHost.idleUntil { activity.shown() is NewHomeFragment }
        // The type chooses the screen's title and hint, as the first test checks for all five
        // types.
        home.findNavController().navigate(NewHomeFragmentDirections.actionNewHomeFragmentToSearchLocationFragment(type, null))
        TestHost.idleUntil { activity.shown() is SearchLocationFragment }
        return activity.shown() as SearchLocationFragment
    }

    /**
     * For example, a stored favorite reads "Favorite: 경복궁", a section title "# 즐겨찾기", and a
     * section's load-more row "more Local"; only the first part of prettyAddress is used.
     */
    private val SearchLocationFragment.rows: List<String>
        get() = (binding.addressRv.adapter as AddressAdapter).currentList.map {
            when (it) {
                is AddressData.Header -> "# ${it.title}"
                is AddressData.Address -> "${it.listType}: ${it.document.prettyAddress.first}"
                is AddressData.Bottom -> "more ${it.listType}"
            }
        }

    /**
     * With no arguments it waits for an empty list.
     */
    private fun SearchLocationFragment.waitRows(vararg expected: String) =
        TestHost.idleUntil { rows == expected.toList() }

    /** The IME search key on the search field, as the keyboard sends it. */
    private fun SearchLocationFragment.imeSearch(query: String) {
        binding.etSearch.setText(query)
        // Sends the action straight to the field, as the keyboard's search key would, without
        // waiting for the typing pause.
        binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /** The view of the row showing [text] (scrolled into view), or of row [index]. */
    private fun SearchLocationFragment.row(text: String? = null, index: Int = rows.indexOf(text)): View {
        // RecyclerView binds only rows near the screen, so the row is scrolled to and the looper
        // run until its holder exists. A text missing from rows gives index -1, and the wait then
        // times out.
        val rv = binding.addressRv
        rv.scrollToPosition(index)
        TestHost.idleUntil { rv.findViewHolderForAdapterPosition(index) != null }
        return rv.findViewHolderForAdapterPosition(index)!!.itemView
    }

    /**
     * Goes through TestHost.tap, so the child must be shown, not just present.
     */
    private fun View.tap(id: Int) = TestHost.tap(findViewById<View>(id)!!)

    /** The app's popup showing [msg]. */
    private fun popup(msg: String) = ShadowDialog.getShownDialogs().last { it.findViewById<TextView>(R.id.tv_alert_msg)?.text?.toString() == msg }

    /**
     * The place names stored under the key, in stored order.
     */
    private fun saved(key: String) = just.getPastAddress(key).documents.map { it.place_name }

    /**
     * Every document gets the same coordinates, so rows differ only by name.
     */
    private fun doc(name: String) = Document(address_name = "서울 $name 1", place_name = name, x = 127.0, y = 37.5)

    @Test
    fun titleAndHintFollowTheSearchTypeAndBackReturnsHome() {
        // Only the first type needs openSearch; the later ones search again from home after the
        // back press below.
        var search = openSearch("START_ADDRESS")
        for ((type, title) in listOf("START_ADDRESS" to "출발지 검색", "DEST_ADDRESS" to "도착지 검색",
            "STOPOVER_ADDRESS" to "경유지 검색", "KEY_HOME" to "즐겨찾기", "KEY_FAVORITE" to "즐겨찾기")) {
            if (type != "START_ADDRESS") search = searchFromHome(type)
            assertEquals(title, search.binding.toolbarTitle.text.toString())
            assertEquals(title, search.binding.etSearch.hint.toString())
            val toolbar = search.binding.toolbar
            (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
            TestHost.idleUntil { activity.shown() is NewHomeFragment }
        }
    }

    @Test
    fun emptyInputShowsFavoritesThenRecents() {
        // Favorites are shown as their own section above recents, in stored order.
        val search = openSearch("DEST_ADDRESS", favorites = listOf(doc("경복궁")), recents = listOf(doc("코엑스"), doc("서울숲")))
        search.waitRows("# 즐겨찾기", "Favorite: 경복궁", "# 최근 검색", "Past: 코엑스", "Past: 서울숲")
        // The saved-address shortcuts show for a route search; the home-slot search below hides
        // them.
        assertEquals(View.VISIBLE, search.binding.llSetSavedAddress.visibility)
    }

    @Test
    fun aQuerySearchesAddressesThenPlacesAndANewQueryReplacesThem() {
        val search = openSearch("DEST_ADDRESS")
        search.imeSearch("역")
        // Five place results plus "more Local" means the first page of 5 did not reach the end,
        // while one address match leaves no load-more row.
        search.waitRows("# 주소 검색 결과", "Address: 강남역 2호선",
            "# 장소 검색 결과", "Local: 서울역", "Local: 용산역", "Local: 강남역 2호선", "Local: 잠실역 2호선", "Local: 여의도역 5호선", "more Local")
        // the same query from the search button beside the map button
        search.binding.etSearch.setText("서울 강남")
        TestHost.tap(search.binding.llSearchFromMap)
        // Two results per section and no load-more rows: neither section has a second page.
        search.waitRows("# 주소 검색 결과", "Address: 강남역 2호선", "Address: 코엑스", "# 장소 검색 결과", "Local: 강남역 2호선", "Local: 코엑스")
        // a query with places only: no address rows are left from the one before
        search.imeSearch("롯데")
        // The address section and its header vanish when the new query finds no addresses.
        search.waitRows("# 장소 검색 결과", "Local: 롯데월드타워")
    }

    @Test
    fun moreLoadsTheNextPageOfItsSectionUntilIsEnd() {
        val search = openSearch("DEST_ADDRESS")
        search.imeSearch("서울")
        // Both sections have a further page for this query.
        TestHost.idleUntil { "more Address" in search.rows && "more Local" in search.rows }
        for (pages in 2..3) {
            // one tap a second passes (the row keeps its click listener while only its place changes)
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            search.row("more Address").performClick()
            // The first tap brings 10 address rows (two pages of 5) and the second brings 15.
            TestHost.idleUntil { search.rows.count { it.startsWith("Address") } == pages * 5 }
        }
        // After the third page the address section has reached its end, while places still offer
        // more.
        assertFalse("more Address" in search.rows)
        assertTrue("more Local" in search.rows)
        search.imeSearch("역")
        // A new query resets the address section to its single match.
        TestHost.idleUntil { search.rows.count { it.startsWith("Address") } == 1 && "Local: 잠실역 2호선" in search.rows }
        search.row("more Local").performClick()
        // 5 places from the first page plus 3 from the second.
        TestHost.idleUntil { search.rows.count { it.startsWith("Local") } == 8 }
        assertEquals(listOf("Local: 홍대입구역 2호선", "Local: 수원역 1호선", "Local: 서현역 수인분당선"), search.rows.takeLast(3))
    }

    @Test
    fun typingSearchesAfterThePauseAndClearingShowsRecentsAgain() {
        val search = openSearch("DEST_ADDRESS", recents = listOf(doc("서울숲")))
        search.waitRows("# 최근 검색", "Past: 서울숲")
        // Typing only searches in a focused field, after the pause that idleUntil lets pass in
        // real time.
        search.binding.etSearch.requestFocus()
        search.binding.etSearch.setText("코엑스")
        search.waitRows("# 장소 검색 결과", "Local: 코엑스")
        TestHost.idleUntil { TestHost.noCallsRunning(search.viewModel) }   // the address search answered too
        // An empty field drops the results and rebuilds the recents list.
        search.binding.etSearch.setText("")
        search.waitRows("# 최근 검색", "Past: 서울숲")
    }

    @Test
    fun aPickedRowIsSavedToRecentsAndHandedBackToHome() {
        val search = openSearch("DEST_ADDRESS", recents = listOf(doc("서울숲")))
        search.imeSearch("코엑스")
        search.waitRows("# 장소 검색 결과", "Local: 코엑스")
        // tv_set picks the row and hands it back; tapping ll_address instead opens the map (see
        // openOnMap).
        search.row("Local: 코엑스").tap(R.id.tv_set)
        TestHost.idleUntil { activity.shown() is NewHomeFragment }
        assertEquals("서울 강남구 영동대로 513", home.viewModel.destLocationInfo.value!!.road_address_name)
        // The pick is saved at the front of the recents, ahead of the stored 서울숲.
        assertEquals(listOf("코엑스", "서울숲"), saved("ALL_PAST"))
    }

    @Test
    fun aHomeSearchSavesTheHomeSlotNotTheRoute() {
        val search = openSearch("KEY_HOME", recents = listOf(doc("서울숲")))
        // The home-slot search shows no stored lists, although a recent exists.
        search.waitRows()
        assertEquals(View.GONE, search.binding.llSetSavedAddress.visibility)
        search.imeSearch("경복궁")
        search.waitRows("# 장소 검색 결과", "Local: 경복궁")
        search.row("Local: 경복궁").tap(R.id.tv_set)
        TestHost.idleUntil { activity.shown() is NewHomeFragment }
        assertEquals("경복궁", just.getHomeAddress()!!.place_name)
        // Picking for the home slot leaves the route's destination empty.
        assertEquals(null, home.viewModel.destLocationInfo.value)
    }

    @Test
    fun theStarMovesARowBetweenRecentsAndFavorites() {
        val search = openSearch("DEST_ADDRESS", recents = listOf(doc("코엑스"), doc("서울숲")))
        search.waitRows("# 최근 검색", "Past: 코엑스", "Past: 서울숲")
        // The star moves a recent into favorites and out of the recents; the second tap moves it
        // back to the front of the recents.
        search.row("Past: 코엑스").tap(R.id.iv_make_favorite)
        search.waitRows("# 즐겨찾기", "Favorite: 코엑스", "# 최근 검색", "Past: 서울숲")
        assertEquals(listOf("코엑스") to listOf("서울숲"), saved("KEY_FAVORITE") to saved("ALL_PAST"))
        search.row("Favorite: 코엑스").tap(R.id.iv_make_favorite)
        search.waitRows("# 최근 검색", "Past: 코엑스", "Past: 서울숲")
        assertEquals(emptyList<String>() to listOf("코엑스", "서울숲"), saved("KEY_FAVORITE") to saved("ALL_PAST"))
    }

    /** A finger dragged across row [index] from left to right. */
    private fun SearchLocationFragment.swipe(index: Int) {
        val rv = binding.addressRv
        val rowView = row(index = index)
        // Row top is relative to the RecyclerView, so y is the row's middle in the coordinates the
        // events are sent in.
        val y = rowView.top + rowView.height / 2f
        val downTime = SystemClock.uptimeMillis()
        // Events go 16 ms apart, and x runs from 5 to 5 plus nine tenths of the list's width, so
        // the drag crosses most of the row.
        fun send(action: Int, i: Int) = rv.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + i * 16L, action, 5f + i * rv.width / 10f, y, 0))
        send(MotionEvent.ACTION_DOWN, 0)
        for (i in 1..9) send(MotionEvent.ACTION_MOVE, i)
        send(MotionEvent.ACTION_UP, 9)
    }

    @Test
    fun aSwipeDeletesARecentOrAFavorite() {
        val search = openSearch("DEST_ADDRESS", favorites = listOf(doc("경복궁")), recents = listOf(doc("코엑스"), doc("서울숲")))
        search.waitRows("# 즐겨찾기", "Favorite: 경복궁", "# 최근 검색", "Past: 코엑스", "Past: 서울숲")
        // Index 3 is "Past: 코엑스", after the favorites header, the favorite and the recents header.
        search.swipe(3)
        search.waitRows("# 즐겨찾기", "Favorite: 경복궁", "# 최근 검색", "Past: 서울숲")
        // Index 1 is the favorite; removing the only favorite also removes its header.
        search.swipe(1)
        search.waitRows("# 최근 검색", "Past: 서울숲")
        assertEquals(emptyList<String>() to listOf("서울숲"), saved("KEY_FAVORITE") to saved("ALL_PAST"))
        // The empty view stays hidden while any stored row remains.
        assertFalse(search.binding.tvEmpty.isShown)
        // the last one gone: the empty view says so
        search.swipe(1)
        search.waitRows()
        TestHost.idleUntil { search.binding.tvEmpty.isShown }
        assertEquals("즐겨찾기와 최근 검색한 주소가 없습니다", search.binding.tvEmpty.text.toString())
    }

    @Test
    fun theHomeShortcutHandsBackTheSavedHomeAndTheOfficeOneOffersToSetIt() {
        var search = openSearch("DEST_ADDRESS", homeAddress = doc("서울숲"))
        // Only the slot with a stored address is marked selected.
        assertTrue(search.binding.tvHomeAddress.isSelected)
        assertFalse(search.binding.tvOfficeAddress.isSelected)
        search.binding.tvHomeAddress.performClick()
        TestHost.idleUntil { activity.shown() is NewHomeFragment }
        assertEquals("서울숲", home.viewModel.destLocationInfo.value!!.place_name)

        search = searchFromHome("DEST_ADDRESS")
        search.binding.tvOfficeAddress.performClick()
        // the button the code gives the change to, labelled "네"
        val yes = popup("등록된 회사 주소가 없습니다. 지금 등록하시겠습니까?").findViewById<android.widget.TextView>(R.id.tv_alert_nagative)!!
        assertEquals("네", yes.text.toString())
        yes.performClick()
        // Accepting turns this same screen into a favorite-slot search, titled "즐겨찾기", with the
        // shortcuts hidden.
        TestHost.idleUntil { search.binding.toolbarTitle.text.toString() == "즐겨찾기" }
        assertEquals(View.GONE, search.binding.llSetSavedAddress.visibility)
        search.imeSearch("코엑스")
        search.waitRows("# 장소 검색 결과", "Local: 코엑스")
        search.row("Local: 코엑스").tap(R.id.tv_set)
        TestHost.idleUntil { activity.shown() is NewHomeFragment }
        // One pick both fills the office slot and becomes the route's destination.
        assertEquals("코엑스", just.getOfficeAddress()!!.place_name)
        assertEquals("코엑스", home.viewModel.destLocationInfo.value!!.place_name)
    }

    @Test
    fun aBlankQueryAsksForInputAndAQueryWithoutMatchesEmptiesTheList() {
        val search = openSearch("DEST_ADDRESS", recents = listOf(doc("서울숲")))
        search.waitRows("# 최근 검색", "Past: 서울숲")
        search.binding.etSearch.setText("   ")
        // A query of only spaces is refused with a popup, and its positive button closes it.
        TestHost.tap(search.binding.llSearchFromMap)
        TestHost.tap(popup("주소 또는 장소를 입력해주세요").findViewById(R.id.tv_alert_positive))
        search.imeSearch("코엑스")
        search.waitRows("# 장소 검색 결과", "Local: 코엑스")
        search.imeSearch("부산")
        // A query without matches leaves the list empty instead of keeping the previous results.
        search.waitRows()
    }

    // ---- pick on map (searchDetailFragment) ----------------------------------------------------

    private val map get() = activity.supportFragmentManager.fragments.first { it is MapFragment } as MapFragment

    private fun openOnMap(type: String, query: String, row: String): SearchLocationOnMapFragment {
        val search = openSearch(type)
        search.imeSearch(query)
        TestHost.idleUntil { row in search.rows }
        // ll_address opens the pick-on-map screen for the row instead of handing it back.
        search.row(row).tap(R.id.ll_address)
        TestHost.idleUntil { activity.shown() is SearchLocationOnMapFragment }
        return activity.shown() as SearchLocationOnMapFragment
    }

    /**
     * The MapFragment sits in the activity's fragments next to the NavHost; the pin is read back
     * as its drawable's resource id.
     */
    private fun pin() = shadowOf(map.binding.ivMapCenter.drawable).createdFromResId

    @Test
    fun myLocationMovesThePinThereAndSetHandsBackThatAddress() {
        val onMap = openOnMap("START_ADDRESS", "코엑스", "Local: 코엑스")
        TestHost.idleUntil { onMap.binding.tvTitle.text.toString() == "코엑스" }
        // A start search shows the start pin.
        assertEquals(R.drawable.img_location_start, pin())
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(activity.getSystemService(LocationManager::class.java))
        locations.setLocationEnabled(true)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 37.5444; longitude = 127.0375; time = System.currentTimeMillis()
        })
        // With the permission granted and a GPS fix available, the button moves the map there, and
        // the title changes to the name the coord2address lookup gives.
        onMap.binding.fabMyLocation.performClick()
        TestHost.idleUntil { onMap.binding.tvTitle.text.toString() == "서울숲" }
        onMap.binding.tvSet.performClick()
        TestHost.idleUntil { activity.shown() is NewHomeFragment }
        assertEquals("서울숲", home.viewModel.startLocationInfo.value!!.place_name)
    }
}
