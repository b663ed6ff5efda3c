/*
 * Drives the splash screen's startup server calls: getting an auth key for a user, checking the
 * app version and loading remote resources. Each fetch method passes a repository call to the base
 * class's safeCallApi, tagged with a BaseAppConsts code. fetchSuccess then switches on that code
 * and publishes the payload into the matching LiveData. Failures go to the base class's handling.
 */
package com.altarel.hdm.ui.splash

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.altarel.hdm.base.BaseAppConsts
import com.altarel.hdm.base.BaseViewModel
import com.altarel.hdm.data.handler.Resource
import com.altarel.hdm.data.model.APIResponseData
import com.altarel.hdm.data.model.data_classes.AppResources
import com.altarel.hdm.data.repository.APIRepository
import com.altarel.hdm.utils.JustUtils
import javax.inject.Inject

class SplashViewModel @Inject constructor(
    private val apiRepository: APIRepository,
    private val justUtils: JustUtils
) : BaseViewModel() {
    private val _authKey = MutableLiveData<String>()
    val authKey: LiveData<String> = _authKey


    private val _checkAppVersion = MutableLiveData<APIResponseData>()
    val checkAppVersion: LiveData<APIResponseData>
        get() = _checkAppVersion

    private val _resources = MutableLiveData<AppResources?>()

    val resources: LiveData<AppResources?> = _resources

    fun updateRemoteResource(resources: AppResources?) {
        _resources.postValue(resources)
    }

    /**
     * Arguments are sent in this order: user id, device id, stored DEVICE_TOKEN, "A", SDK level as
     * text, version info, then the second stored key. Both stored values default to "" when
     * missing.
     */
    fun fetchGetAuthKey(userID: String) {
        safeCallApi(
            BaseAppConsts.API_CODE_GETAUTHKEY,
            apiAction = {
                apiRepository.fetchData(
                    BaseAppConsts.API_CODE_GETAUTHKEY, userID, justUtils.getDeviceId(), justUtils["DEVICE_TOKEN", ""],
                    "A", Build.VERSION.SDK_INT.toString(),
                    justUtils.getVersionInfo(), justUtils["KAKAO_KEY", ""]
                )
            }
        )
    }

    fun fetchCheckAppVersion() {

        val list = ArrayList<Pair<String, Any>>().apply {
            add(Pair("DEVICE_TYPE", "A"))
            // The version sent is the literal "72", not the value getVersionInfo supplies to the
            // auth-key call.
            add(Pair("APP_VERSION", "72"))
        }

        safeCallApi(BaseAppConsts.API_CODE_CHECK_APP_VERSION, apiAction = {
            apiRepository.fetchData(BaseAppConsts.API_CODE_CHECK_APP_VERSION, list)
        })
    }

    fun fetchResource() {
        val list = ArrayList<Pair<String, Any>>().apply {
            add(Pair("DEVICE_TYPE", "A"))
        }
        safeCallApi(BaseAppConsts.API_CODE_RESOURCE, apiAction = {
            apiRepository.fetchData(BaseAppConsts.API_CODE_RESOURCE, list)
        })

    }

    override fun fetchSuccess(response: Resource<*>) {
        when (response.code) {
            BaseAppConsts.API_CODE_GETAUTHKEY -> {
                (response.data as? APIResponseData)?.let {
                    // A payload of another type is skipped, and a null AUTH_KEY is published as
                    // "". Setting value directly requires the main thread.
                    _authKey.value = it.AUTH_KEY ?: ""
                }
            }
            BaseAppConsts.API_CODE_CHECK_APP_VERSION -> {
                // A payload that is not APIResponseData is posted as null, so observers can
                // receive null.
                _checkAppVersion.postValue(response.data as? APIResponseData)
            }
            BaseAppConsts.API_CODE_RESOURCE -> {
                (response.data as? APIResponseData)?.let {
                    // Only the version and properties are kept; they are wrapped in AppResources
                    // and posted through updateRemoteResource.
                    updateRemoteResource(AppResources(it.RESOURCE_VERSION, it.RESOURCE_PROPERTIES))
                }
            }
        }
    }

    override fun fetchFail(response: Resource<*>) {
        when (response.code) {
            // The auth-key branch does nothing, so every failure, including that one, reaches the
            // base fetchFail.
            BaseAppConsts.API_CODE_GETAUTHKEY -> {
            }
        }
        super.fetchFail(response)
    }
}
