package com.altarel.hdm.ui.web

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.util.Log
import android.view.View
import android.view.ViewOutlineProvider
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.altarel.hdm.AppActivity
import com.altarel.hdm.R
import com.altarel.hdm.base.BaseAppConsts
import com.altarel.hdm.databinding.FragmentWebBinding
import com.altarel.hdm.utils.JustUtils
import com.altarel.hdm.utils.extensions.dataFromUri
import com.altarel.hdm.utils.extensions.getDevicePhoneNum
import com.altarel.hdm.utils.extensions.hideSoftKeyboard
import com.altarel.hdm.utils.extensions.showPopup
import com.altarel.hdm.utils.permission.requestPermission
import com.orhanobut.logger.Logger

import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URISyntaxException
import java.net.URL
import java.net.URLEncoder
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class WebFragment : Hilt_WebFragment(FragmentWebBinding::inflate) {

    @Inject
    @ApplicationContext
    lateinit var appContext: Context

    /**
     * Supplies the default headers sent by loadURL and by the intercepted POST, the stored
     * preference values that kdtf commands read and write, and the logout cleanup.
     */
    @Inject
    lateinit var justUtils: JustUtils

    /**
     * Time in milliseconds of the last back press on the login page at the root of history. A
     * second press within 2000 ms finishes the activity: a press at 10 000 and another at 11 500
     * gives 12 000 > 11 500, so the app exits.
     */
    var mBackPressedTime: Long = 0

    // region VIEW MODEL
    val viewModel: WebViewModel by viewModels()
    // endregion

    private val args: WebFragmentArgs by navArgs()
    private var requestedPermission: String? = null

    /**
     * Chooses which fragment result key the goMainActivity command uses. It is lazy, so the
     * arguments are read only on first use.
     */
    private val comingFromHome by lazy {
        args.comingFrom == "home"
    }

    var contactFunction = ""
    /**
     * Full URL set only by setUp and by logout, not by later navigations. When history holds one
     * entry, onBackPressed checks it for the login page.
     */
    var url = ""
    /**
     * URLs passed to loadURL, most recent last, with no two equal entries next to each other.
     * onBackPressed pops it, clearHistory trims it and logout empties it.
     */
    private val history = mutableListOf<String>()

    /**
     * WebView settings and clients are set up before setUp makes the first load, and the observers
     * are attached before setUp pushes the first title and toolbar state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpWebView()
        setBindings()
        setUp()
    }

    override fun onDestroyView() {
        viewModel.toolbarVisibility.removeObservers(viewLifecycleOwner)
        hideSoftKeyboard()
        super.onDestroyView()
    }

    /**
     * Caps text zoom at 130 percent and leaves lower values as they are: 150 becomes 130, while
     * 100 stays 100.
     */
    private fun setUpWebView() {
        val path = appContext.cacheDir.absolutePath
        binding.wv.settings.apply {
            javaScriptEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            domStorageEnabled = true
            allowContentAccess = true
            databaseEnabled = true
            setSaveFormData(true)
            // HTTPS pages do not load HTTP subresources.
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

            if (this.textZoom > 130) {
                this.textZoom = 130
            }
        }

        binding.wv.apply {
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            webViewClient = webClient
            webChromeClient = chromeClient
        }

        // Third-party cookies are accepted for this WebView only.
        CookieManager.getInstance().apply {
            setAcceptThirdPartyCookies(binding.wv, true)
            acceptCookie()
        }

        // Page scripts reach the methods marked @JavascriptInterface in WebAppInterface as
        // window.NativeAndroid.
        binding.wv.addJavascriptInterface(WebAppInterface(), "NativeAndroid")
    }

    private fun setBindings() {
        viewModel.title.observe(viewLifecycleOwner) { title ->
            binding.tvTbTitle.text = title
        }

        // True hides the toolbar and false shows it. Visibility is only written when it differs
        // from the current state.
        viewModel.toolbarVisibility.observe(viewLifecycleOwner) { isNoStatusBarUrl ->
            if (isNoStatusBarUrl) {
                if (binding.toolbar.visibility == View.VISIBLE) {
                    binding.toolbar.visibility = View.GONE
                }
            } else {
                if (binding.toolbar.visibility != View.VISIBLE) {
                    binding.toolbar.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * An empty URL argument pops this screen. Otherwise the path gets the server prefix unless it
     * already has one, so "/kdtf/a.do" becomes SERVER_URL + "/kdtf/a.do", and a full server URL is
     * kept as is.
     */
    private fun setUp() {
        if (args.params.url.isNotEmpty()) {

            viewModel.updateTitle(args.params.title)

            url = args.params.url
            url = if (url.startsWith(BaseAppConsts.SERVER_URL)) url else BaseAppConsts.SERVER_URL + url
            viewModel.updateToolbarVisibility(checkForNoStatusBar(url))

            loadURL(url)
        } else {
            findNavController().popBackStack()
        }

        // loadURL has already set the back icon above, so this close icon replaces it. The next
        // loadURL of an http URL sets the icon again.
        if (args.params.type == "DRIVER_CALL_URL") {
            binding.toolbar.setNavigationIcon(R.drawable.ic_close)
        }

        // Rewrites the argument's path and runs setUp again, so the settings page becomes the
        // loaded URL. shouldInterceptRequest reads args.params.url too, so this also changes its
        // POST target.
        binding.ivSettingBtn.setOnClickListener {
            args.params.url = "/kdtf/etc/goAppSettingView.do"
            setUp()
        }

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Turns page alert and confirm dialogs into native popups. Returning true tells the WebView
     * the app owns the dialog, so the page's script stays blocked until confirm or cancel is
     * called on the JsResult.
     */
    private val chromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onJsAlert(
            view: WebView,
            url: String,
            message: String,
            result: JsResult
        ): Boolean {

            if (BaseAppConsts.LOG_LEVEL >= BaseAppConsts.LOG_LEVEL_FOUR) {
                Logger.d("WebChromeClient", "onJsAlert message -> $message")
            }

            // An alert has only a positive button; tapping it resumes the script.
            this@WebFragment.showPopup(
                "알림",
                message,
                hideNegative = true,
                positiveAction = {
                    result.confirm()
                }
            )
            return true
        }

        override fun onJsConfirm(
            view: WebView,
            url: String,
            message: String,
            result: JsResult
        ): Boolean {

            if (BaseAppConsts.LOG_LEVEL >= BaseAppConsts.LOG_LEVEL_FOUR) {
                Logger.d("WebChromeClient", "onJsConfirm message -> $message")
            }

            // In the page, the positive button makes confirm() return true and the negative one
            // makes it return false.
            this@WebFragment.showPopup(
                "알림",
                message,
                positiveAction = {
                    result.confirm()
                }, negativeAction = {
                    result.cancel()
                }
            )
            return true
        }

        // Messages are logged only at the higher log level. Returning super's value keeps the
        // default console handling.
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            if (BaseAppConsts.LOG_LEVEL >= BaseAppConsts.LOG_LEVEL_FOUR) {
                Logger.d(
                    "WebChromeClient",
                    "${consoleMessage.message()}\n${consoleMessage.messageLevel()}\n${consoleMessage.sourceId()}"
                )
            }
            return super.onConsoleMessage(consoleMessage)
        }
    }

    private val webClient: WebViewClient = object : WebViewClient() {
        // The WebView calls this off the main thread, so the blocking network call and Glide's
        // get() can run here. Returning null or super's result lets the WebView load the resource
        // itself.
        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            try {
                // The payment page request is replaced by a POST to the argument URL whose form
                // body comes from payCoinParams. For pairs ("a","1") and ("b","x y"), the loop
                // builds "a=1&b=x+y&" and the trailing "&" is cut to give "a=1&b=x+y".
                if (request?.url?.path?.contains("/kdtf/kdtfcall/goPaycoinCallPaymentView.do") == true) {
                    var payload = ""
                    args.params.payCoinParams?.forEach {
                        val encodedValue = URLEncoder.encode(it.second, "UTF-8")
                        payload += "${it.first}=${encodedValue}&"
                    }

                    // With no parameters the payload is empty, and the request is loaded normally.
                    if (payload.isNotEmpty()) {
                        payload = payload.substring(0, payload.lastIndex)
                    } else {
                        return super.shouldInterceptRequest(view, request)
                    }

                    // Uses the same prefixing rule as setUp.
                    val finalURL = if (args.params.url.startsWith(BaseAppConsts.SERVER_URL)) {
                        args.params.url
                    } else {
                        BaseAppConsts.SERVER_URL + args.params.url
                    }

                    val url = URL(finalURL)
                    val connection = url.openConnection() as HttpURLConnection?
                    connection!!.requestMethod = "POST"
                    connection.doOutput = true

                    // Sends the same default headers that loadURL uses.
                    for (element in justUtils.getDefaultHeaders()) {
                        connection.addRequestProperty(element.key, element.value)
                    }

                    connection.outputStream.write(payload.toByteArray())
                    connection.outputStream.close()

                    // WebResourceResponse takes the MIME type and the encoding separately, so only
                    // the part before ";" is kept: "text/html;charset=UTF-8" gives "text/html".
                    // The encoding is fixed to utf-8.
                    val contentType = connection.contentType.substringBefore(";")
                    return WebResourceResponse(
                        contentType,
                        "utf-8",
                        connection.inputStream
                    )
                }

                // Serve image requests through Glide's disk cache
                val url = request?.url?.toString() ?: ""
                // Matches the extension anywhere in the lowercased URL, so both "a.JPG?x=1" and a
                // query containing ".png" match. JPEG is checked before PNG, and PNG before WebP.
                // The image is fetched through Glide's disk cache and then encoded again for the
                // response.
                if (url.lowercase(Locale.ROOT).contains(".jpg") || url.lowercase(Locale.ROOT).contains(".jpeg")) {
                    val bitmap = Glide
                        .with(binding.wv)
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .load(url)
                        .submit()
                        .get()
                    val input = getBitmapInputStream(bitmap, Bitmap.CompressFormat.JPEG)
                    return WebResourceResponse("image/jpg", "UTF-8", input)
                } else if (url.lowercase(Locale.ROOT).contains(".png")) {
                    val bitmap = Glide
                        .with(binding.wv)
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .load(url)
                        .submit()
                        .get()
                    val input = getBitmapInputStream(bitmap, Bitmap.CompressFormat.PNG)
                    return WebResourceResponse("image/png", "UTF-8", input)
                } else if (url.lowercase(Locale.ROOT).contains(".webp") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val bitmap = Glide
                        .with(binding.wv)
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .load(url)
                        .submit()
                        .get()
                    val input = getBitmapInputStream(bitmap, Bitmap.CompressFormat.WEBP_LOSSY)
                    return WebResourceResponse("image/webp", "UTF-8", input)
                }
            } catch (e: Exception) {
                // A failed load is left to the WebView, as an escaped exception would end the app
                e.printStackTrace()
                return null
            }

            // Requests that are not the payment page or an image get default handling.
            return super.shouldInterceptRequest(view, request)
        }

        // Updates the setting button, toolbar and status bar for the finished page.
        override fun onPageFinished(view: WebView?, url: String) {

            // A page can finish after the view is destroyed. This check keeps the binding and
            // viewLifecycleOwner from being touched then.
            if (this@WebFragment.view == null) {
                return
            }

            // The setting button shows only on the my-page URL.
            binding.ivSettingBtn.visibility = if (url.endsWith("/kdtf/cust/goMyPageView.do")) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // Runs in the view's lifecycle scope, so the delayed update is cancelled if the view
            // goes away during the 800 ms.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(800)
                viewModel.updateToolbarVisibility(checkForNoStatusBar(url))
            }

            // The login page gets the company status bar color; every other page gets white_00.
            if (url.endsWith("/kdtf/main/goLoginView.do")) {
                (requireActivity() as? AppActivity)?.let {
                    it.window.statusBarColor = ContextCompat.getColor(it, R.color.companyColor)
                }
            } else {
                (requireActivity() as? AppActivity)?.let {
                    it.window.statusBarColor = ContextCompat.getColor(it, R.color.white_00)
                }
            }

            super.onPageFinished(view, url)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            super.onReceivedError(view, request, error)
        }

        // Checks run in a fixed order: browser-list prefixes, app schemes, kdtf commands, store
        // and wallet links, dial and SMS links, and last plain URLs. Every branch returns true,
        // and exceptions also end in true, except a failed app-scheme launch whose doFallback
        // returns false, which hands the URL back to the WebView.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {

            if (BaseAppConsts.LOG_LEVEL >= BaseAppConsts.LOG_LEVEL_FOUR) {
                Logger.d("shouldOverrideUrlLoading url -> $url")
            }

            try {
                // Open in External
                if (checkOpenInBrowser(url)) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    startActivity(intent)
                    return true
                }

                // Open in app
                if (containsAppSchemes(url)) {
                    // Only browsable targets, with URI grant flags dropped and component and selector cleared
                    var intent: Intent? = null
                    try {
                        // URI_ANDROID_APP_SCHEME needs API 22. Older devices parse only intent:
                        // URIs.
                        intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                            Intent.parseUri(url, Intent.URI_INTENT_SCHEME or Intent.URI_ANDROID_APP_SCHEME)
                        } else {
                            Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        }
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        intent.component = null
                        intent.selector = null

                        startActivity(intent)
                        return true

                    } catch (e: ActivityNotFoundException) {
                        return doFallback(view, url, intent)

                    } catch (e: URISyntaxException) {
                        return doFallback(view, url, intent)
                    }
                }

                // TO GET PHONE NUMBER
                if (url.startsWith("kdtf://getMDN")) {
                    // Commands that expose or store data act only when the current page is on the
                    // server (see isServerPage). From any other page they are swallowed and return
                    // true with no effect.
                    if (!isServerPage(view)) {
                        return true
                    }
                    getPhoneNumber()
                    return true
                }

                // TO FAVORITE POPUP
                if (url.startsWith("kdtf://goFavoriteList")) {
                    val action = WebFragmentDirections.actionWebFragmentToFavoriteFragment()
                    findNavController().navigate(action)
                    return true
                }

                // Launches the installed app of the package shown with CLEAR_TOP. If no launch
                // intent exists, it opens the store listing through market:, and if no app handles
                // that, the web listing.
                if (Uri.parse(url).scheme == "paycoin://" || url.contains(
                        "paycoin://"
                    )
                ) {
                    val launchIntent =
                        context?.packageManager?.getLaunchIntentForPackage("com.payprotocol.walletkr")

                    if (launchIntent != null) {
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(launchIntent)
                    } else {
                        // 설치가 안되어 있을경우 market:// 로 시작 설치 페이지로 이동
                        try {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + "com.payprotocol.walletkr")
                                )
                            )
                        } catch (e: ActivityNotFoundException) {
                            // 스토어 앱이 없을 경우
                            val intent =
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=" + "com.payprotocol.walletkr")
                                )
                            startActivity(intent)
                        }
                    }
                    return true
                }

                //GO DEFAULT APP STORE
                if (Uri.parse(url).scheme == "market:" || url.contains(
                        "market:"
                    )
                ) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(url)
                        requireActivity().startActivity(intent)
                        return true
                    } catch (e: ActivityNotFoundException) {
                        val uri = Uri.parse(url)
                        view.loadUrl("http://play.google.com/store/apps/" + uri.host + "?" + uri.query)
                        return true
                    }
                } else if (url.startsWith("kdtf://setKakaoKey")) {
                    if (!isServerPage(view)) {
                        return true
                    }
                    // Stores the command's value parameter under the preference key shown.
                    justUtils.putPreferencesField("KAKAO_KEY", url.dataFromUri("value"))
                    return true
                } else if (url.startsWith("kdtf://setUID")) {
                    if (!isServerPage(view)) {
                        return true
                    }
                    justUtils.putPreferencesField("UID", url.dataFromUri("value"))
                    return true
                } else if (url.startsWith("kdtf://getBID")) {
                    // Unlike the other getters, this one has no server-page check and always
                    // passes the fixed string 'HDM' to the page function named by func.
                    val function = url.dataFromUri("func")
                    view.loadUrl("javascript:$function('HDM');")
                    return true
                } else if (url.startsWith("kdtf://getAuthKey")) {
                    Logger.d("url.startsWith(BaseAppConsts.SCHEME_GET_AUTH_KEY)")
                    if (!isServerPage(view)) {
                        return true
                    }
                    val function = url.dataFromUri("func")
                    // Passes the stored value to the page function named by func; the second
                    // argument of get is the value used when nothing is stored.
                    view.loadUrl("javascript:$function('${justUtils.get("AUTH_KEY", "")}');")
                    return true
                } else if (url.startsWith("kdtf://setAuthKey")) {
                    if (!isServerPage(view)) {
                        return true
                    }
                    justUtils.putPreferencesField("AUTH_KEY", url.dataFromUri("value"))
                    return true
                } else if (url.startsWith("kdtf://getDeviceId")) {
                    if (!isServerPage(view)) {
                        return true
                    }
                    val function = url.dataFromUri("func")
                    view.loadUrl("javascript:$function('${justUtils.get("DEVICE_ID", "")}');")
                    return true
                } else if (url.startsWith("kdtf://closePopup")) {
                    // Leaves this screen through the navigation back stack, whatever the history
                    // list holds.
                    findNavController().popBackStack()
                    return true
                } else if (url.startsWith("kdtf://openPopup")) {
                    // The path in the url parameter gets the server prefix and goes through
                    // loadURL, so it is added to history.
                    val url = BaseAppConsts.SERVER_URL + url.dataFromUri("url")
                    loadURL(url)
                    return true
                } else if (url.startsWith("kdtf://clearHistory")) {
                    // With history [A, B, C, D] and target B, the loop drops D, C and B, leaving
                    // [A]. loadURL then gives [A, B]. A target that is not in history empties the
                    // list, which then holds only the target.
                    val url = BaseAppConsts.SERVER_URL + url.dataFromUri("url")
                    // Drop history entries back to and including the target url
                    while (history.isNotEmpty()) {
                        if (history.last() == url) {
                            history.removeAt(history.lastIndex)
                            break
                        }
                        history.removeAt(history.lastIndex)
                    }
                    loadURL(url)
                    return true
                } else if (url.startsWith("kdtf://goMainActivity")) {
                    // The whole command URI goes back as the fragment result before leaving the
                    // screen.
                    val returnUri = Uri.parse(url)
                    returnUri?.let {
                        if (comingFromHome) {
                            setFragmentResult("GIFT_LISTENER_HOME", bundleOf("GIFT_ITEM_EXTRA" to it))
                        } else {
                            setFragmentResult("GIFT_LISTENER", bundleOf("GIFT_ITEM_EXTRA" to it))
                        }
                    }
                    findNavController().navigateUp()
                    return true
                } else if (url.startsWith("tel://")) {
                    val num = url.removePrefix("tel://")
                    val intent =
                        Intent(Intent.ACTION_DIAL).apply { data = Uri.parse("tel:$num") }
                    startActivity(intent)
                    return true
                } else if (url.startsWith("sms:")) {
                    try {
                        // "sms:?body=hi%20there" gives the body "hi there". A URL without exactly
                        // that prefix is decoded whole as the body.
                        val message = Uri.decode(url.removePrefix("sms:?body="))
                        val intent =
                            Intent(Intent.ACTION_SENDTO, Uri.fromParts("sms", "", null)).apply {
                                // Add the message (sms) with the key ("sms_body")
                                putExtra("sms_body", message)
                            }
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return true
                } else if (url.startsWith("kdtf://getContact")) {
                    // Picking a contact is asynchronous; the stored function name is used later in
                    // onActivityResult.
                    contactFunction = url.dataFromUri("func")!!
                    getContact()
                    return true
                } else if (url.startsWith("kdtf://setPageTitle")) {
                    val title = url.dataFromUri("value")
                    // A command without a value parameter leaves the title unchanged.
                    if (title != null) {
                        viewModel.updateTitle(title)
                    }
                    return true
                } else if (url.startsWith("kdtf://logout")) {

                    // region DATA CLEANING
                    justUtils.runLogOut()

                    // After the stored data, the cache, form data and cookies are cleared; flush
                    // writes the cookie removal to storage.
                    view.clearCache(true)
                    view.clearFormData()

                    CookieManager.getInstance().apply {
                        removeAllCookies(null)
                        flush()
                    }

                    // Resetting url and history puts the login page at the root, so a back press
                    // there triggers the double-press exit in onBackPressed.
                    this@WebFragment.url = BaseAppConsts.SERVER_URL + "/kdtf/main/goLoginView.do"
                    history.clear()

                    loadURL(this@WebFragment.url)
                    viewModel.updateToolbarVisibility(checkForNoStatusBar(this@WebFragment.url))
                    return true
                    // endregion
                } else if (url.startsWith("kdtf://resetMainActivity")) {
                    // Sends an empty result under this key and stays on the page.
                    setFragmentResult("PAY_COIN_SUCCESS_ACTION", bundleOf())
                    return true
                }

                // Server URLs go through loadURL, which sends the default headers and records
                // history. Other URLs load without those headers and are not recorded.
                if (url.startsWith(BaseAppConsts.SERVER_URL)) {
                    loadURL(url)
                } else {
                    view.loadUrl(url)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Loaded above (or failed): the WebView must not load the url again itself
            return true
        }
    }

    /**
     * Called when an app scheme URI can't be launched.
     *
     * @return true if the URI should be overridden
     */
    fun doFallback(view: WebView?, url: String, parsedIntent: Intent?): Boolean {
        if (parsedIntent == null) return false

        try {
            if (parsedIntent.action!!.contains("kakao")) {
                if (view != null) {
                    view.loadUrl(parsedIntent.getStringExtra("browser_fallback_url")!!)
                    return true
                }
            } else {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data =
                    Uri.parse("market://details?id=" + parsedIntent.getPackage())
                startActivity(intent)
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Loads a URL with the default headers, records it in history and updates the back icon. The
     * FAQ page drops the app bar's outline shadow, and any other page restores the BACKGROUND
     * outline only if it was removed.
     */
    private fun loadURL(url: String) {
        if (url.endsWith("/kdtf/cscenter/goFAQView.do")) {
            binding.appbarlayout.outlineProvider = null
        } else if (null == binding.appbarlayout.outlineProvider) {
            binding.appbarlayout.outlineProvider = ViewOutlineProvider.BACKGROUND
        }

        binding.wv.loadUrl(url, justUtils.getDefaultHeaders())
        // A page seen before counts again; only a reload of the page shown adds none
        if (history.lastOrNull() != url) history.add(url)

        manageBackNav(url)
    }

    /**
     * Only http and https URLs change the icon. Excepted server paths get no navigation icon and
     * all others get the back icon; other schemes leave the icon as it is.
     */
    private fun manageBackNav(url: String) {
        if (url.startsWith("http") || url.startsWith("https")) {
            if (checkExceptedUrl(url)) {
                binding.toolbar.navigationIcon = null
            } else {
                binding.toolbar.navigationIcon =
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_back)
            }
        }
    }

    /**
     * Encodes the bitmap at quality 80 and buffers the whole result in memory. PNG is lossless and
     * ignores the quality value.
     */
    private fun getBitmapInputStream(bitmap: Bitmap, compressFormat: Bitmap.CompressFormat): InputStream {
        val stream = ByteArrayOutputStream()
        bitmap.compress(compressFormat, 80, stream)
        val byteArray = stream.toByteArray()
        return ByteArrayInputStream(byteArray)
    }

    private fun isServerPage(view: WebView): Boolean {
        val current = view.url?.let { Uri.parse(it) } ?: return false
        val server = Uri.parse(BaseAppConsts.SERVER_URL)
        return current.scheme.equals(server.scheme, ignoreCase = true) &&
            current.host.equals(server.host, ignoreCase = true) &&
            current.port == server.port
    }

    /**
     * True when the URL starts with any listed scheme; the first match ends the search.
     */
    private fun containsAppSchemes(url: String): Boolean {
        for (scheme in BaseAppConsts.APP_SCHEMES) {
            if (url.startsWith(scheme)) return true
        }
        return false
    }

    /**
     * Uses the same prefix test against the list of URLs sent to the external browser.
     */
    private fun checkOpenInBrowser(url: String): Boolean {
        for (string in BaseAppConsts.OPEN_IN_BROWSER_URLS) {
            if (url.startsWith(string)) return true
        }
        return false
    }

    /**
     * Substring test: a URL containing any listed key anywhere counts, and true makes the toolbar
     * hidden.
     */
    fun checkForNoStatusBar(url: String): Boolean {
        for (key in BaseAppConsts.NO_TITLE_BAR_URLS) {
            if (url.contains(key)) {
                return true
            }
        }
        return false
    }

    /**
     * On grant submitPhoneNum runs; on denial only a log line is written and the page gets no
     * answer.
     */
    private fun getPhoneNumber() {
        requestedPermission = Manifest.permission.READ_PHONE_STATE
        requestPermission(
            Manifest.permission.READ_PHONE_STATE,
            ::submitPhoneNum,
            {
                Logger.d("READ_PHONE_STATE is not granted")
            }
        )
    }

    private fun submitPhoneNum() {
        // The function name comes from this fixed string, so the page function called is always
        // the same, whatever func the incoming getMDN command carried.
        val function = "kdtf://getMDN?func=setMDN".dataFromUri("func")
        binding.wv.loadUrl("javascript:$function('${requireContext().getDevicePhoneNum()}');")
    }

    /**
     * True when the URL starts with SERVER_URL plus any listed key; the loop stops at the first
     * match, and an empty list gives false.
     */
    private fun checkExceptedUrl(url: String): Boolean {
        var isExcepted = false

        for (key in BaseAppConsts.EXCEPTED_URLS) {
            isExcepted = url.startsWith(BaseAppConsts.SERVER_URL + key)
            if (isExcepted) break
        }

        return isExcepted
    }

    //CONTACT
    private fun getContact() {
        // With the permission granted, it opens the phone-number picker under the request code
        // that onActivityResult checks; on denial it shows a popup asking for the permission.
        requestPermission(Manifest.permission.READ_CONTACTS, {
            val intent = Intent(
                Intent.ACTION_PICK,
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI
            )
            startActivityForResult(intent, BaseAppConsts.REQUEST_CODE_ADDRESS_BOOK)
        }, {
            showPopup(
                msg = getString(R.string.plz_grant_read_contact_permission),
                hideNegative = true
            )
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled picks are ignored.
        if (requestCode != BaseAppConsts.REQUEST_CODE_ADDRESS_BOOK || resultCode != Activity.RESULT_OK) return
        // The picked contact's number goes to the page's function named by kdtf://getContact.
        val contactUri = data?.data ?: return
        // Reads only the number column of the picked phone row; a null number is sent as an empty
        // string.
        requireContext().contentResolver.query(contactUri, arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)) ?: ""
                binding.wv.loadUrl("javascript:$contactFunction('$number');")
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registering with the fragment as lifecycle owner keeps the callback active only while
        // the fragment is started. It is always enabled, so system back always comes to
        // onBackPressed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressed()
                }
            })
    }

    /**
     * With history [A, B, C], back drops C, leaving [A, B], and loads B. loadURL does not add B
     * again because it is already last. At a single entry, only the login page needs a double
     * press to exit; any other page leaves the screen.
     */
    override fun onBackPressed() {
        if (history.size > 1) {
            history.removeAt(history.lastIndex)
            Log.d("WebFragment", "onBackPressed: ${history.last()}")
            manageBackNav(history.last())
            loadURL(history.last())
        } else {
            if (url.endsWith("/kdtf/main/goLoginView.do")) {

                if (mBackPressedTime + 2000 > System.currentTimeMillis()) {
                    requireActivity().finish()
                } else {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.please_press_back_twice),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                mBackPressedTime = System.currentTimeMillis()

                return
            }
            findNavController().popBackStack()
        }
    }

    /**
     * The WebView calls bridge methods on a background thread, so the clipboard and toast work is
     * posted to the main thread in the fragment's lifecycle scope.
     */
    inner class WebAppInterface {

        @JavascriptInterface
        fun copyToClipboard(url: String) {
            lifecycleScope.launch(Dispatchers.Main) {
                val clipboard =
                    requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                val clip = ClipData.newPlainText(getString(R.string.app_name), url)
                clipboard?.setPrimaryClip(clip)

                Toast.makeText(requireContext(), "복사되었습니다", Toast.LENGTH_SHORT).show()
            }
        }
    }

}
