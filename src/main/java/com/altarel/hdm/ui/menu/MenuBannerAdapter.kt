/*
 * Feeds a RecyclerView with banner images: each row loads the URL at its position in the shared
 * AppResources' sideMenuImgs list with Glide and passes clicks to itemOnClicked with the row's
 * position. Touches on a row are also forwarded to setTouchEvent: false while a finger is down or
 * moving, and true once it lifts or is cancelled.
 */
package com.altarel.hdm.ui.menu

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.altarel.hdm.R
import com.altarel.hdm.data.model.data_classes.AppResources
import com.altarel.hdm.databinding.ItemMenuBannerBinding
import com.altarel.hdm.utils.extensions.setSingleSetClickListener

class MenuBannerAdapter(
    private val resources: AppResources,
    val itemOnClicked: (Int) -> Unit,
    private val setTouchEvent: (Boolean) -> Unit
) : RecyclerView.Adapter<MenuBannerAdapter.BannerViewHolder>() {


    inner class BannerViewHolder(val binding: ItemMenuBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Runs on every bind, so a recycled row gets its image, click listener and touch listener
         * set again for the new URL.
         */
        fun display(url: String) {
            Glide.with(binding.root.context)
                .load(url)
                .placeholder(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.test_main_banner
                    )
                )
                .into(binding.ivBanner)

            binding.root.setSingleSetClickListener {
                // adapterPosition is read when the click happens, not when the row is bound, so it
                // matches the row's current place in the list.
                this@MenuBannerAdapter.itemOnClicked(adapterPosition)
            }
            binding.root.setOnTouchListener { _, event ->
                when (event?.action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> this@MenuBannerAdapter.setTouchEvent(
                        false
                    )
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> this@MenuBannerAdapter.setTouchEvent(
                        true
                    )
                }
                // Returning false leaves the event unconsumed, so the click listener above still
                // receives it.
                return@setOnTouchListener false
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val binding =
            ItemMenuBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return BannerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        // The row count comes from sideMenuImgCount, so sideMenuImgs must hold at least that many
        // URLs or this lookup fails.
        holder.display(resources.sideMenuImgs[position])
    }

    override fun getItemCount() = resources.sideMenuImgCount
}
