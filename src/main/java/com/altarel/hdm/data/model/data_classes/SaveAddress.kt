/*
 * Wraps the mutable Document list read from the JSON documents key; Java serialization of it also
 * needs each Document to be serializable.
 */
package com.altarel.hdm.data.model.data_classes

import com.altarel.hdm.data.model.Document
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SaveAddress (
    @SerializedName("documents")
    var documents: MutableList<Document>
): Serializable
