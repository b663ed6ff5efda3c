/*
 * Result states carried by Resource; each has a matching factory there.
 */
package com.altarel.hdm.data.handler

enum class Status {
    SUCCESS,
    ERROR,
    LOADING,
    RUNNING
}
