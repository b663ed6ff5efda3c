/*
 * Declares an identifier and forces implementers to redeclare equals explicitly.
 */
package com.altarel.hdm.base

interface Identifiable<T> {
	val identifier: T
	override fun equals(other: Any?): Boolean
}
