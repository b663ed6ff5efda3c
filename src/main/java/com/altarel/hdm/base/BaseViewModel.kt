/*
 * Runs API calls as coroutines for view models, publishes loading and error state through
 * LiveData, and lets only one call per integer code run at a time. Both call methods follow the
 * same path: show loading on the main thread, register the job under its code, run the action,
 * hide loading, pass the result to fetchSuccess or fetchFail on the main thread, then release the
 * code through removeCallAPI. A call whose code is already registered skips its action and only
 * hides loading. Subclasses react by overriding fetchSuccess, fetchFail or updateIsLoading.
 */
package com.altarel.hdm.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.altarel.hdm.data.handler.Resource
import com.altarel.hdm.data.handler.Status
import com.altarel.hdm.data.model.APIResponseData
import com.altarel.hdm.utils.extensions.scopeLaunch
import com.orhanobut.logger.Logger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

abstract class BaseViewModel : ViewModel() {

    /**
     * The object is its own context key (CoroutineExceptionHandler), so passing it to scopeLaunch
     * installs it as the handler; it swallows each exception it receives.
     */
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
                                            CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (BaseAppConsts.FLAG_OF_TEST) {
                exception.printStackTrace()
            }
        }
    }

    /**
     * Written only by fetchFail, from the failed Resource's code; updateErrorMsg changes the
     * message but leaves this value unchanged.
     */
    var errorCode = 0
    private val _errorMsg = MutableLiveData<String>()
    val errorMsg: LiveData<String> = _errorMsg
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    /**
     * Shared by both call methods, so codes from both draw on the same set of slots. A present key
     * marks a running call; a null job still holds its slot, and removeCallAPI then skips the
     * cancel but still frees it.
     */
    private val mapJobWithIds = HashMap<Int, Job?>()

    protected fun safeCallApi(
        apiCode: Int,
        job: Job = Job(),
        apiAction: suspend () -> Resource<APIResponseData?>,
        isAvoidLoading: Boolean = false
    ): Job {
        // Other uncaught failures (from the result callbacks) go to exceptionHandler, which only
        // prints them when BaseAppConsts.FLAG_OF_TEST is set.
        return scopeLaunch(exceptionHandler = exceptionHandler, job = job, block = {
            withContext(Dispatchers.Main) {
                if (!isAvoidLoading) {
                    updateIsLoading(true)
                }
            }
            val isCall = addCallAPI(apiCode, job)
            if (isCall) {
                val response = try {
                    apiAction.invoke()
                } catch (e: Exception) {
                    // A throwing action fails like an error answer: fetchFail runs and the code is
                    // released below. A cancel (removeCallAPI) still stops the call.
                    if (e is CancellationException) throw e
                    Resource.error(apiCode, e.toString(), null)
                }
                withContext(Dispatchers.Main) {
                    if (!isAvoidLoading) {
                        updateIsLoading(false)
                    }
                }
                if (response.status == Status.SUCCESS) {
                    withContext(Dispatchers.Main) {
                        fetchSuccess(response)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        fetchFail(response)
                    }
                }
                removeCallAPI(apiCode)
            } else {
                withContext(Dispatchers.Main) {
                    if (!isAvoidLoading) {
                        updateIsLoading(false)
                    }
                }
            }
        })
    }

    /**
     * Same flow as safeCallApi, but the action may return a Resource of any payload type; results
     * reach the same fetchSuccess and fetchFail.
     */
    protected fun safeCallRestApi(
        apiCode: Int,
        job: Job = Job(),
        apiAction: suspend () -> Resource<*>,
        isAvoidLoading: Boolean = false
    ): Job {
        return scopeLaunch(exceptionHandler = exceptionHandler, job = job, block = {
            withContext(Dispatchers.Main) {
                if (!isAvoidLoading) {
                    updateIsLoading(true)
                }
            }
            val isCall = addCallAPI(apiCode, job)
            if (isCall) {
                val response = try {
                    apiAction.invoke()
                } catch (e: Exception) {
                    // A throwing action fails like an error answer: fetchFail runs and the code is
                    // released below. A cancel (removeCallAPI) still stops the call.
                    if (e is CancellationException) throw e
                    Resource.error(apiCode, e.toString(), null)
                }
                withContext(Dispatchers.Main) {
                    if (!isAvoidLoading) {
                        updateIsLoading(false)
                    }
                }
                if (response.status == Status.SUCCESS) {
                    withContext(Dispatchers.Main) {
                        fetchSuccess(response)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        fetchFail(response)
                    }
                }
                removeCallAPI(apiCode)
            } else {
                withContext(Dispatchers.Main) {
                    if (!isAvoidLoading) {
                        updateIsLoading(false)
                    }
                }
            }
        })
    }

    // Registers the job for the given api code; returns false if a call with that code is already running
    private fun addCallAPI(apiCode: Int, job: Job?): Boolean {
        var isCall = false
        Logger.d("addCallAPI $apiCode contain -> ${mapJobWithIds.containsKey(apiCode)}")
        if (!mapJobWithIds.containsKey(apiCode)) {
            mapJobWithIds[apiCode] = job
            isCall = true
        }
        return isCall
    }

    /**
     * postValue delivers the value on a later main-thread pass, so observers see it after the
     * current step ends even though callers already run on Dispatchers.Main.
     */
    open fun updateIsLoading(isLoading: Boolean) {
        _loading.postValue(isLoading)
    }

    open fun fetchSuccess(response: Resource<*>) {
    }

    open fun fetchFail(response: Resource<*>) {
        // errorCode is set before the message is set (on the main thread, where this runs), so an
        // errorMsg observer reads the matching code.
        errorCode = response.code
        _errorMsg.value = response.message ?: ""
    }

    /**
     * Uses postValue, so any thread may call it; fetchFail does not run.
     */
    fun updateErrorMsg(message: String) {
        _errorMsg.postValue(message)
    }

    /**
     * Cancels the stored job unless already cancelled, then frees the code; an unknown code does
     * nothing. Runs at the end of every registered call and can be called from outside to stop
     * one.
     */
    fun removeCallAPI(apiCode: Int) {
        if (mapJobWithIds.containsKey(apiCode)) {
            mapJobWithIds[apiCode]?.apply {
                try {
                    if (!isCancelled) {
                        cancel()
                    }
                } catch (e: Exception) {
                    if (BaseAppConsts.FLAG_OF_TEST) {
                        e.printStackTrace()
                        Logger.d("Exception -> {$e}")
                    }
                }
            }
            mapJobWithIds.remove(apiCode)
        }
    }
}
