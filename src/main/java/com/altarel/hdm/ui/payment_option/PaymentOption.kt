/*
 * Fixed set of four payment methods, with ordinals in declaration order starting at Card.
 */
package com.altarel.hdm.ui.payment_option

enum class PaymentOption {
    Card, Coin, Cash, BIZ
}
