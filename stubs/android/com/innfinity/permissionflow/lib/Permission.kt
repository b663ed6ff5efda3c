// Stand-in for com.innfinity.permissionflow.lib (the permission-flow library, not served by any
// registry): the result of one permission request.
package com.innfinity.permissionflow.lib

data class Permission(val permission: String, val isGranted: Boolean)
