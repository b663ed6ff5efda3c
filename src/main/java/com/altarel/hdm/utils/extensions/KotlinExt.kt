/*
 * General helpers for launching coroutines, converting dp and sp to pixels and running a block
 * with exception handling. scopeLaunch builds a fresh scope per call from a dispatcher, a parent
 * Job and a handler that prints uncaught exceptions. avoidException turns exceptions into a
 * fallback return value.
 */
package com.altarel.hdm.utils.extensions

import android.content.res.Resources

import com.altarel.hdm.base.BaseAppConsts
import com.orhanobut.logger.Logger

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 코루틴 기본 스코프
 */
fun scopeLaunch(
    context: CoroutineContext = Dispatchers.IO,
    exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    },
    job: Job = Job(),
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job {
    // The given job is the parent of the launched coroutine. Cancelling it cancels the block, and
    // a caller can pass one job to several launches to cancel them together.
    return CoroutineScope(
        context.plus(job).plus(exceptionHandler)
    ).launch(context, start, block)
}


/**
 * Same arithmetic as Int.dpToPx, truncated toward zero.
 */
fun dpToPx(dp: Int): Int {
    return (dp * Resources.getSystem().displayMetrics.density).toInt()
}

/**
 * scaledDensity includes the user's font-size setting, so the result grows with larger system
 * text.
 */
fun spToPx(sp: Int): Int {
    return (sp * Resources.getSystem().displayMetrics.scaledDensity).toInt()
}


// allowPrint 가 false 일 경우 배포일 시 출력하지 않도록 한다
inline fun <T> avoidException(
    allowPrint: Boolean = BaseAppConsts.FLAG_OF_TEST,
    exceptionBlock: (e: Exception) -> T? = { null },
    finallyBlock: () -> T? = { null },
    tryBlock: () -> T? = { null },
): T? {
    // Returns the try block's value, or exceptionBlock's value after an Exception. The value of
    // finallyBlock is discarded. Because the function is inline, a return inside these lambdas can
    // return from the caller.
    return try {
        tryBlock()
    } catch (e: Exception) {
        if (allowPrint) {
            e.printStackTrace()
            Logger.d("Exception -> {$e}")
        }
        exceptionBlock(e)
    } finally {
        finallyBlock()
    }
}

fun <A, B> ofPair(first: A, second: B): Pair<A, B> = Pair(first, second)
