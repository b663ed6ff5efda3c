/*
 * Names the states a request can report, from loading to success or error.
 */
package com.altarel.hdm.data.network.enums

enum class Status {
    SUCCESS,
    ERROR,
    LOADING,
    RUNNING
}
