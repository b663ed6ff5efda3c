/*
 * Assigns each failure kind a fixed negative code: -9001 to -9013 for network, cipher and JSON
 * exceptions, and -10000 for anything else.
 */
package com.altarel.hdm.data.network.enums

enum class ErrorCodes(val code: Int) {
    HttpE(-9001),
    SocketTimeoutE(-9002),
    NoConnectivityE(-9003),
    IOE(-9004),
    UnknownHostE(-9005),

    UnsupportedEncodingE(-9006),
    NoSuchAlgorithmE(-9007),
    NoSuchPaddingE(-9008),
    InvalidKeyE(-9009),
    InvalidAlgorithmParameterE(-9010),
    IllegalBlockSizeE(-9011),
    BadPaddingE(-9012),
    JSONE(-9013),

    UNKNOWN(-10000)
}
