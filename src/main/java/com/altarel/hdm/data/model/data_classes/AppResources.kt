/*
 * Turns a flat list of named resource strings into settings for side-menu ads, the intro ad and
 * main popup guide images. Counted groups parse a length key, such as com.sidemenu.ad.length, to
 * an int. They then collect the keys ending .1 through that count, in index order. Single values
 * return the first match or an empty string. Each property recomputes on every read.
 */
package com.altarel.hdm.data.model.data_classes

import java.io.Serializable

data class AppResources (
    private val resourceVersion: String,
    private val resources: List<ResourceProperties>
): Serializable
{
    // Every resource that matches an index is added, so a duplicate name adds twice and a missing
    // index adds nothing. Example: length 2 with only type.1 present gives one entry.
    val sideMenuType: List<String> get() {
        val result = mutableListOf<String>()
        val length = sideMenuImgCount
        for (index in (1..length)) {
            for (resource in resources) {
                if (resource.resourceName == "com.sidemenu.ad.type.$index") {
                    result.add(resource.resourceValue)
                }
            }
        }
        return result
    }

    // Gathers the img keys in the same way as sideMenuType. The three side-menu lists line up by
    // position only when each index has exactly one entry.
    val sideMenuImgs: List<String> get() {
        val result = mutableListOf<String>()
        val length = sideMenuImgCount
        for (index in (1..length)) {
            for (resource in resources) {
                if (resource.resourceName == "com.sidemenu.ad.img.$index") {
                    result.add(resource.resourceValue)
                }
            }
        }
        return result
    }

    val sideMenuImgLinks: List<String> get() {
        val result = mutableListOf<String>()
        val length = sideMenuImgCount
        for (index in (1..length)) {
            for (resource in resources) {
                if (resource.resourceName == "com.sidemenu.ad.link.$index") {
                    result.add(resource.resourceValue)
                }
            }
        }
        return result
    }

    // A missing length key or a non-integer value gives 0, which makes 1..0 empty, so every
    // side-menu list comes back empty.
    val sideMenuImgCount: Int get() {
        val lengthStr = resources.firstOrNull { it.resourceName == "com.sidemenu.ad.length" }?.resourceValue
        return lengthStr?.toIntOrNull() ?: 0
    }

    // Picks one of the numbered intro URLs at random on each read, or gives an empty string when
    // there are none.
    val randomIntroUrl: String get() {
        return getIntroUrls().randomOrNull() ?: ""
    }

    private fun getIntroUrlCount() : Int {
        val lengthStr = resources.firstOrNull { it.resourceName == "com.intro.ad.length" }?.resourceValue
        return lengthStr?.toIntOrNull() ?: 0
    }

    private fun getIntroUrls() : List<String> {
        val result = mutableListOf<String>()
        val length = getIntroUrlCount()
        for (index in (1..length)) {
            for (resource in resources) {
                if (resource.resourceName == "com.intro.ad.url.$index") {
                    result.add(resource.resourceValue)
                }
            }
        }
        return result
    }

    // Reads the unnumbered intro URL key, which is separate from the numbered keys used by
    // randomIntroUrl. The first match wins; otherwise it returns an empty string.
    val introUrl: String get() {
        for (resource in resources) {
            if (resource.resourceName == "com.intro.ad.url") {
                return resource.resourceValue
            }
        }
        return ""
    }

    val introBgColor: String get() {
        for (resource in resources) {
            if (resource.resourceName == "com.intro.ad.background") {
                return resource.resourceValue
            }
        }
        return ""
    }

    val introBannerUrl: String get() {
        for (resource in resources) {
            if (resource.resourceName == "com.intro.banner.url") {
                return resource.resourceValue
            }
        }
        return ""
    }

    val guideImageCount: Int get() {
        val lengthStr = resources.firstOrNull() { it.resourceName == "com.main.popup.length" }?.resourceValue
        return lengthStr?.toIntOrNull() ?: 0
    }

    val guideImages: List<String> get() {
        val result = mutableListOf<String>()
        val length = guideImageCount
        for (index in (1..length)) {
            for (resource in resources) {
                if (resource.resourceName == "com.main.popup.url.$index") {
                    result.add(resource.resourceValue)
                }
            }
        }
        return result
    }
}
