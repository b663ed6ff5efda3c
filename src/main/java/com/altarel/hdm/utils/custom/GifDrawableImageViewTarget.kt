package com.altarel.hdm.utils.custom

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.ImageViewTarget

/**
 * Shows a Glide drawable in the ImageView; a GIF plays loopCount times (GifDrawable.LOOP_FOREVER,
 * -1, keeps it looping). Other drawables are shown as they are.
 */
class GifDrawableImageViewTarget(view: ImageView, private val loopCount: Int) :
    ImageViewTarget<Drawable>(view) {

    override fun setResource(resource: Drawable?) {
        if (resource is GifDrawable) {
            resource.setLoopCount(loopCount)
        }
        view.setImageDrawable(resource)
    }
}
