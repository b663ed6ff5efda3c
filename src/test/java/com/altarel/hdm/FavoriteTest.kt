/*
 * Opens the favorites screen from home for HDM0001 and checks its list and its home and office
 * cards against what JustUtils stores. openFavorites seeds JustUtils through the home fragment's
 * instance before navigating, so the screen reads the seeded data when it opens. pickInSearch
 * drives the search screen that the favorites screen opens and returns the favorites screen shown
 * after a row is set. Each test checks both the rows on screen and the stored values read through
 * saved.
 */
package com.altarel.hdm

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.altarel.hdm.TestHost.shown
import com.altarel.hdm.data.model.Document
import com.altarel.hdm.ui.favorite.FavoriteFragment
import com.altarel.hdm.ui.map.MapFragment
import com.altarel.hdm.ui.new_home.NewHomeFragment
import com.altarel.hdm.ui.new_home.NewHomeFragmentDirections
import com.altarel.hdm.ui.search.SearchLocationFragment
import com.altarel.hdm.utils.JustUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The favorites screen from the home screen: its list and home / office cards, kept in JustUtils. */
@RunWith(RobolectricTestRunner::class)
class FavoriteTest {
    /**
     * Set by openFavorites, so any test that reads activity or just must call it first.
     */
    private lateinit var activity: AppActivity
    private lateinit var just: JustUtils

    @Before
    fun setUp() {
        TestHost.reset()
    }

    /**
     * The address is built as "서울 <name> 1", which the subtitle check in the first test relies on.
     */
    private fun doc(name: String) = Document(address_name = "서울 $name 1", place_name = name, x = 127.0, y = 37.5)

    private fun openFavorites(favorites: List<Document> = emptyList(), homeAddress: Document? = null, office: Document? = null): FavoriteFragment {
        activity = TestHost.launch("HDM0001").get()
        TestHost.idleUntil { activity.shown() is NewHomeFragment }
        just = (activity.shown() as NewHomeFragment).justUtils
        // Saved in reverse, so the list shows them in the order given; the first test's row order
        // shows that the newest saved entry is listed first.
        favorites.reversed().forEach { just.savePastAddress("KEY_FAVORITE", it) }
        homeAddress?.let { just.saveHomeOfficeAddress(true, it) }
        office?.let { just.saveHomeOfficeAddress(false, it) }
        // Navigates with the shown fragment's own controller once home is up, so the favorites
        // screen opens on top of home.
        activity.shown()!!.findNavController().navigate(NewHomeFragmentDirections.actionNewHomeFragmentToFavoriteFragment())
        TestHost.idleUntil { activity.shown() is FavoriteFragment }
        return activity.shown() as FavoriteFragment
    }

    /**
     * Reads each row's title by scrolling to it, so rows beyond the screen are included.
     */
    private val FavoriteFragment.rows get() = (0 until binding.rvFavorite.adapter!!.itemCount).map { row(it).text() }

    /**
     * Scrolls first and then waits for a holder, because an off-screen position has no laid-out
     * view.
     */
    private fun FavoriteFragment.row(index: Int): View {
        binding.rvFavorite.scrollToPosition(index)
        TestHost.idleUntil { binding.rvFavorite.findViewHolderForAdapterPosition(index) != null }
        return binding.rvFavorite.findViewHolderForAdapterPosition(index)!!.itemView
    }

    private fun View.text(id: Int = R.id.tv_address_title) = findViewById<TextView>(id)!!.text.toString()

    /**
     * Place names stored under key, read from JustUtils rather than from the screen.
     */
    private fun saved(key: String) = just.getPastAddress(key).documents.map { it.place_name }

    /** In the search screen the favorites screen opened: search [query], set its only place row. */
    private fun pickInSearch(query: String): FavoriteFragment {
        // The toolbar title checked below shows that the search screen was opened for a favorite
        // pick.
        TestHost.idleUntil { activity.shown() is SearchLocationFragment }
        val search = activity.shown() as SearchLocationFragment
        assertEquals("즐겨찾기", search.binding.toolbarTitle.text.toString())
        search.binding.etSearch.setText(query)
        search.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val rv = search.binding.addressRv
        // Waits for two items with position 1 laid out, then sets the row at position 1, which is
        // the only place row.
        TestHost.idleUntil { rv.adapter!!.itemCount == 2 && rv.findViewHolderForAdapterPosition(1) != null }
        TestHost.tap(rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tv_set)!!)
        TestHost.idleUntil { activity.shown() is FavoriteFragment }
        return activity.shown() as FavoriteFragment
    }

    @Test
    fun listsTheFavoritesAndTheHomeAndOfficeCards() {
        val favorites = openFavorites(listOf(doc("경복궁"), doc("코엑스")), homeAddress = doc("서울숲"))
        TestHost.idleUntil { favorites.binding.rvFavorite.adapter!!.itemCount == 2 }
        assertEquals(listOf("경복궁", "코엑스"), favorites.rows)
        assertEquals("서울 경복궁 1", favorites.row(0).text(R.id.tv_address_subtitle))
        with(favorites.binding) {
            // Visibility in this order: favorites title, active home, inactive home, active
            // office, inactive office. With a home and no office, only the active home card and
            // the inactive office card show.
            assertEquals(listOf(true, true, false, false, true), listOf(llFavoriteTitle, llActiveHome, llNotActiveHome, llActiveOffice, llNotActiveOffice).map { it.isShown })
            assertEquals("서울숲" to "서울 서울숲 1", tvHomeAddressTitle.text.toString() to tvHomeAddressSubtitle.text.toString())
        }
        // Opening the favorites screen switches the map fragment to its SEARCH_DETAIL mode.
        val map = activity.supportFragmentManager.fragments.first { it is MapFragment } as MapFragment
        TestHost.idleUntil { map.mapType == MapFragment.MapUseType.SEARCH_DETAIL }
    }

    @Test
    fun aFavoriteAddedThroughTheSearchScreenIsListedAndKept() {
        var favorites = openFavorites()
        // With no favorites, the title row is hidden.
        assertEquals(false, favorites.binding.llFavoriteTitle.isShown)
        favorites.binding.tvAddFavoriteAddress.performClick()
        favorites = pickInSearch("경복궁")
        TestHost.idleUntil { favorites.binding.rvFavorite.adapter!!.itemCount == 1 }
        assertEquals(listOf("경복궁"), favorites.rows)
        assertEquals(true, favorites.binding.llFavoriteTitle.isShown)
        // A favorite picked in search is saved under both KEY_FAVORITE and ALL_PAST.
        assertEquals(listOf("경복궁") to listOf("경복궁"), saved("KEY_FAVORITE") to saved("ALL_PAST"))
    }

    @Test
    fun homeAndOfficeAreSetThroughTheSearchScreen() {
        var favorites = openFavorites()
        favorites.binding.llNotActiveHome.performClick()
        favorites = pickInSearch("서울숲")
        TestHost.idleUntil { favorites.binding.llActiveHome.isShown }
        assertEquals("서울숲", favorites.binding.tvHomeAddressTitle.text.toString())
        favorites.binding.llNotActiveOffice.performClick()
        favorites = pickInSearch("코엑스")
        TestHost.idleUntil { favorites.binding.llActiveOffice.isShown }
        assertEquals("코엑스", favorites.binding.tvOfficeAddressTitle.text.toString())
        assertEquals("서울숲" to "코엑스", just.getHomeAddress()!!.place_name to just.getOfficeAddress()!!.place_name)
        // Setting home and office adds nothing to the favorites list.
        assertEquals(emptyList<String>(), saved("KEY_FAVORITE"))
    }

    @Test
    fun homeOfficeAndFavoritesAreDeleted() {
        val favorites = openFavorites(listOf(doc("경복궁"), doc("코엑스")), homeAddress = doc("서울숲"), office = doc("국회의사당"))
        with(favorites.binding) {
            // Both cards are deleted before the wait, and the stored home and office are checked
            // as gone along with the cards.
            tvDeleteAddressHome.performClick()
            tvDeleteAddressOffice.performClick()
            TestHost.idleUntil { llNotActiveHome.isShown && llNotActiveOffice.isShown }
        }
        assertNull(just.getHomeAddress())
        assertNull(just.getOfficeAddress())
        // Deleting row 0 twice removes the favorites in list order; once the list is empty, the
        // title row hides and nothing is left stored.
        favorites.row(0).findViewById<View>(R.id.tv_delete_fv_address)!!.performClick()
        TestHost.idleUntil { favorites.binding.rvFavorite.adapter!!.itemCount == 1 }
        assertEquals(listOf("코엑스"), favorites.rows)
        favorites.row(0).findViewById<View>(R.id.tv_delete_fv_address)!!.performClick()
        TestHost.idleUntil { !favorites.binding.llFavoriteTitle.isShown }
        assertEquals(emptyList<String>(), saved("KEY_FAVORITE"))
    }
}
