/*
 * Wraps a result with its request code and a Status. The factories set the status, leave message
 * null except for errors, and leave data null for loading and running.
 */
package com.altarel.hdm.data.handler

data class Resource<out T>(val code: Int, val status: Status, val data: T?, val message: String?) {

	companion object {

		fun <T> success(code: Int, data: T?): Resource<T> {
			return Resource(code, Status.SUCCESS, data, null)
		}

		fun <T> error(code: Int, msg: String, data: T?): Resource<T> {
			return Resource(code, Status.ERROR, data, msg)
		}

		fun <T> loading(code: Int): Resource<T> {
			return Resource(code, Status.LOADING, null, null)
		}

		fun <T> running(code: Int): Resource<T> {
			return Resource(code, Status.RUNNING, null, null)
		}
	}

}
