package com.altarel.hdm.utils.custom

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.altarel.hdm.data.model.data_classes.AppResources
import com.altarel.hdm.databinding.ItemGuideViewBinding

/**
 * ViewPager2 pages of the guide popup: one image per guide image URL in the app resources.
 */
class GuidePopupAdapter(
    private val resources: AppResources
) : RecyclerView.Adapter<GuidePopupAdapter.GuideViewHolder>() {

    // Read once: each read of guideImages scans the resource list again.
    private val guideImages = resources.guideImages

    inner class GuideViewHolder(val binding: ItemGuideViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun display(url: String) {
            Glide.with(binding.root.context)
                .load(url)
                .into(binding.guideIv)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuideViewHolder {
        val binding =
            ItemGuideViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return GuideViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GuideViewHolder, position: Int) {
        holder.display(guideImages[position])
    }

    override fun getItemCount() = guideImages.size
}
