/*
 * Shows a list of fee entries. Each row pairs an icon, chosen from the entry's textType, with its
 * text. ListAdapter diffs each submitted list against the previous one using the callback below.
 * Each bind looks up the row's drawable through getTypeImage from the type string.
 */
package com.altarel.hdm.ui.favorite.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.altarel.hdm.R
import com.altarel.hdm.data.model.data_classes.AddFeeData
import com.altarel.hdm.databinding.ItemAddFeeBinding

/**
 * Identity compares textType and content compares type and text, so an item whose text changes
 * under the same type is rebound.
 */
class AddFeeAdapter : ListAdapter<AddFeeData, AddFeeAdapter.AddFeeAdapterViewHolder>(object :
    DiffUtil.ItemCallback<AddFeeData>() {
    /**
     * Rows with equal textType count as one item, so changing an entry's type is handled as a
     * removal plus an insertion rather than a rebind.
     */
    override fun areItemsTheSame(oldItem: AddFeeData, newItem: AddFeeData): Boolean {
        return oldItem.textType == newItem.textType
    }

    override fun areContentsTheSame(oldItem: AddFeeData, newItem: AddFeeData): Boolean {
        // Content equality rests on AddFeeData's own equals.
        return oldItem == newItem
    }
}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddFeeAdapterViewHolder {
        val binding =
            ItemAddFeeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddFeeAdapterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AddFeeAdapterViewHolder, position: Int) {
        // currentList holds the list most recently given to submitList.
        holder.displayItem(currentList[position])
    }

    inner class AddFeeAdapterViewHolder(val binding: ItemAddFeeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun displayItem(data: AddFeeData) {
            binding.run {
                // The drawable is resolved again on every bind against the row's context. Nothing
                // is cached.
                feeType.setImageDrawable(
                    ContextCompat.getDrawable(
                        root.context,
                        getTypeImage(data.textType)
                    )
                )
                feeText.text = data.text
            }
        }
    }


    // Matching is exact and case-sensitive, and every unmatched string falls back to ic_type_spot.
    // For example, "type_warning" or "" both get the spot icon.
    private fun getTypeImage(type: String): Int {
        return when (type) {
            "TYPE_WARNING" -> R.drawable.ic_type_warning
            "TYPE_DISTANCE" -> R.drawable.ic_type_distance
            "TYPE_WEATHER" -> R.drawable.ic_type_weather
            "TYPE_WEEKEND" -> R.drawable.ic_type_weekend
            "TYPE_ISSUE" -> R.drawable.ic_type_issue
            "TYPE_PICKTIME" -> R.drawable.ic_type_picktime
            else -> R.drawable.ic_type_spot
        }
    }
}
