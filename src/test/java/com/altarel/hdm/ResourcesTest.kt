/*
 * Runs three checks with no app screens. The first inflates each layout through its generated
 * binding and collects every exception and every null view field into one assertion message, so a
 * single run reports all broken layouts. The second pins two ClearEditText styleable indices. The
 * third starts HostActivity, whose fragment factory swaps the app's fragments for empty ones, then
 * checks the nav graph's actions and argument defaults and runs the generated Directions and Args
 * against a live NavController.
 */
package com.altarel.hdm

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import com.altarel.hdm.databinding.*
import com.altarel.hdm.ui.new_home.NewHomeFragmentDirections
import com.altarel.hdm.ui.splash.SplashFragmentDirections
import com.altarel.hdm.ui.web.WebFragmentArgs
import com.altarel.hdm.ui.web.WebFragmentDirections
import com.altarel.hdm.utils.data.WebNavArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Modifier

/**
 * The resources against the committed binding classes and navigation code: every layout inflates
 * through its binding's own inflate(), and the navigation graph holds the destinations, actions
 * and arguments the Directions/Args classes name. A plain Application runs it, so no Hilt or
 * Firebase setup is involved.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResourcesTest {

    /**
     * A fresh inflater on each read, themed with AppTheme so that the layouts' theme attributes
     * resolve.
     */
    private val inflater: LayoutInflater
        get() = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun everyBindingInflatesThroughItsInflate() {
        // Every binding that is inflated from a bare LayoutInflater. A failing entry does not stop
        // the others.
        val bindings: List<(LayoutInflater) -> ViewBinding> = listOf(
            DialodPreJustDoDirectCallBinding::inflate, DialogAdditionalFeeBinding::inflate,
            DialogContactSelectBinding::inflate, DialogCriteriaInformationBinding::inflate,
            DialogEditingValueBinding::inflate, DialogGuidePopupBinding::inflate,
            DialogHomeBottomBinding::inflate, DialogImageCenteredBinding::inflate,
            DialogInitialPopupBinding::inflate, DialogMainPopupBinding::inflate,
            DialogNocardNomileageBinding::inflate, DialogPhoneCallBinding::inflate,
            DialogPreDirectCallBinding::inflate, DialogServerDownBinding::inflate,
            FragmentCouponBinding::inflate, FragmentFavoriteBinding::inflate,
            FragmentHomeBinding::inflate, FragmentHomeNewBinding::inflate,
            FragmentHomePaymentLayoutBinding::inflate, FragmentMapBinding::inflate,
            FragmentPaymentBinding::inflate, FragmentProfileBinding::inflate,
            FragmentSearchLocationBinding::inflate, FragmentSearchLocationOnMapBinding::inflate,
            FragmentSplashBinding::inflate, FragmentStandardPriceBinding::inflate,
            FragmentWebBinding::inflate, ItemAddFeeBinding::inflate,
            ItemAddressPricingBinding::inflate, ItemCouponBinding::inflate,
            { ItemEmptyCuoponBinding.inflate(it) }, ItemFavoriteBinding::inflate,
            ItemGuideViewBinding::inflate, ItemHomeCallInsteadBinding::inflate,
            { ItemLoadMoreBinding.inflate(it) }, ItemMenuBannerBinding::inflate,
            ItemRecentAddressBinding::inflate, ItemRecentHomeBinding::inflate,
            ItemSearchAddressBinding::inflate, ItemSearchAddressBottomBinding::inflate,
            ItemSearchAddressHeaderBinding::inflate, ItemStopOverBinding::inflate,
            NavContentMainBinding::inflate, NavHeaderMainBinding::inflate,
            ViewCouponDialogBinding::inflate, ViewCouponErrorDialogBinding::inflate,
            ViewDialogBinding::inflate, ViewMessageDialogBinding::inflate,
            ViewProgressDialogBinding::inflate,
        )
        // Gathers failures across all bindings instead of stopping at the first.
        val failures = mutableListOf<String>()
        bindings.forEach { inflate ->
            try {
                val binding = inflate(inflater)
                // Public instance fields of View type, the views a binding exposes. Each null one
                // is reported by class and field name.
                binding.javaClass.fields
                    .filter { !Modifier.isStatic(it.modifiers) && View::class.java.isAssignableFrom(it.type) }
                    .filter { it.get(binding) == null }
                    .forEach { failures += "${binding.javaClass.simpleName}.${it.name} is null" }
            } catch (e: Throwable) {
                // The exception text is recorded and the loop goes on to the next binding.
                failures += e.toString()
            }
        }
        // The message lists every failure, one per line.
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }

    @Test
    fun clearEditTextReadsIconAtThreeAndModeAtFour() {
        // A TypedArray from this styleable is read by these positions, so they are pinned at 3 and
        // 4.
        assertEquals(3, R.styleable.ClearEditText_clearButtonImage)
        assertEquals(4, R.styleable.ClearEditText_clearButtonMode)
    }

    @Test
    fun navGraphHoldsTheDirectionsActions() {
        // setup() takes the activity through its start, so the graph is inflated and the start
        // destination is shown.
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHost.navController
        // The graph starts at splash.
        assertEquals(R.id.splashFragment, navController.currentDestination?.id)

        val graph = navController.graph
        // Each triple gives the node, the action and the node it must lead to. A missing node or
        // action fails on the !!.
        listOf(
            Triple(R.id.splashFragment, R.id.action_splashFragment_to_newHomeFragment, R.id.newHomeFragment),
            Triple(R.id.splashFragment, R.id.fromSplashToWeb, R.id.webFragment),
            Triple(R.id.newHomeFragment, R.id.action_newHomeFragment_to_pricingFragment, R.id.pricingFragment),
            Triple(R.id.newHomeFragment, R.id.action_newHomeFragment_to_searchLocationFragment, R.id.searchLocationFragment),
            Triple(R.id.newHomeFragment, R.id.action_newHomeFragment_to_searchDetailFragment, R.id.searchDetailFragment),
            Triple(R.id.newHomeFragment, R.id.action_newHomeFragment_to_webFragment, R.id.webFragment),
            Triple(R.id.newHomeFragment, R.id.action_newHomeFragment_to_favoriteFragment, R.id.favoriteFragment),
            Triple(R.id.homeFragment, R.id.fromHomeToWeb, R.id.webFragment),
            Triple(R.id.homeFragment, R.id.action_homeFragment_to_searchLocationFragment, R.id.searchLocationFragment),
            Triple(R.id.homeFragment, R.id.action_homeFragment_to_searchDetailFragment, R.id.searchDetailFragment),
            Triple(R.id.homeFragment, R.id.action_homeFragment_to_favoriteFragment, R.id.favoriteFragment),
            Triple(R.id.homeFragment, R.id.action_homeFragment_to_couponFragment, R.id.couponFragment),
            Triple(R.id.pricingFragment, R.id.action_pricingFragment_to_paymentFragment, R.id.paymentFragment),
            Triple(R.id.pricingFragment, R.id.action_pricingFragment_to_searchLocationFragment, R.id.searchLocationFragment),
            Triple(R.id.paymentFragment, R.id.action_paymentFragment_to_webFragment, R.id.webFragment),
            Triple(R.id.paymentFragment, R.id.action_paymentFragment_to_couponFragment, R.id.couponFragment),
            Triple(R.id.paymentFragment, R.id.action_paymentFragment_to_newHomeFragment, R.id.newHomeFragment),
            Triple(R.id.searchLocationFragment, R.id.action_searchLocationFragment_to_searchDetailFragment, R.id.searchDetailFragment),
            Triple(R.id.favoriteFragment, R.id.action_favoriteFragment_to_searchLocationFragment, R.id.searchLocationFragment),
            Triple(R.id.webFragment, R.id.action_webFragment_to_favoriteFragment, R.id.favoriteFragment),
        ).forEach { (from, action, to) ->
            assertEquals("action $action", to, graph.findNode(from)!!.getAction(action)!!.destinationId)
        }
        // The default search type differs between the two search destinations.
        assertEquals("DEST_ADDRESS", graph.findNode(R.id.searchLocationFragment)!!.arguments["searchType"]!!.defaultValue)
        assertEquals("KEY_DEST_ADDRESS", graph.findNode(R.id.searchDetailFragment)!!.arguments["searchType"]!!.defaultValue)
        // address may be navigated to as null.
        assertTrue(graph.findNode(R.id.searchDetailFragment)!!.arguments["address"]!!.isNullable)
        // requestAmount defaults to 0 when not passed.
        assertEquals(0, graph.findNode(R.id.couponFragment)!!.arguments["requestAmount"]!!.defaultValue)

        // The committed Directions navigate through the graph, and the Args read their bundle.
        navController.navigate(SplashFragmentDirections.actionSplashFragmentToNewHomeFragment())
        navController.navigate(NewHomeFragmentDirections.actionNewHomeFragmentToWebFragment(WebNavArgs("/kdtf/x.do", "t")))
        assertEquals(R.id.webFragment, navController.currentDestination?.id)
        val args = WebFragmentArgs.fromBundle(navController.currentBackStackEntry!!.arguments!!)
        assertEquals("/kdtf/x.do", args.params.url)
        // comingFrom defaults to an empty string when the Directions omit it.
        assertEquals("", args.comingFrom)
        navController.navigate(WebFragmentDirections.actionWebFragmentToFavoriteFragment())
        assertEquals(R.id.favoriteFragment, navController.currentDestination?.id)
        // The splash screen left the back stack when home opened.
        assertThrows(IllegalArgumentException::class.java) { navController.getBackStackEntry(R.id.splashFragment) }
    }

    /** Hosts activity_app with stand-in fragments, so the graph runs without the app's screens. */
    class HostActivity : AppCompatActivity() {
        /**
         * Builds activity_app with app fragments replaced, so the graph runs without the real
         * screens.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            // The factory is set before super.onCreate, so that fragments created or restored
            // during it go through the factory.
            supportFragmentManager.fragmentFactory = object : FragmentFactory() {
                override fun instantiate(classLoader: ClassLoader, className: String): Fragment = when {
                    // Names ending in CouponFragment get a DialogFragment, other app classes a
                    // plain Fragment, and the rest, such as NavHostFragment, are built as usual.
                    className.endsWith("CouponFragment") -> DialogFragment()
                    className.startsWith("com.altarel.hdm.") -> Fragment()
                    else -> super.instantiate(classLoader, className)
                }
            }
            super.onCreate(savedInstanceState)
            val binding = ActivityAppBinding.inflate(layoutInflater)
            setContentView(binding.root)
            // The layout must also expose the map container.
            assertNotNull(binding.mapContainer)
        }
    }
}
