/*
 * Shows a list of Document entries where the first row uses the home layout and every later row
 * uses the address layout. getItemViewType picks the layout from the position, onCreateViewHolder
 * inflates the matching binding, and the one view holder fills in text only for the address
 * layout. Taps are routed by the row's position at tap time: row 0 goes to the home callback and
 * every other row goes to address.
 */
package com.altarel.hdm.ui.new_home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.altarel.hdm.data.model.Document
import com.altarel.hdm.databinding.ItemRecentAddressBinding
import com.altarel.hdm.databinding.ItemRecentHomeBinding

class RecentAddressesAdapter(
    val home: (item: Document) -> Unit,
    val address: (item: Document) -> Unit
) : ListAdapter<Document, RecentAddressesAdapter.RecentViewHolder>(
    object : DiffUtil.ItemCallback<Document>() {
        /**
         * Both checks compare only prettyAddress.first, so two Documents with the same first
         * address count as the same unchanged row and are not rebound when a new list is
         * submitted.
         */
        override fun areItemsTheSame(oldItem: Document, newItem: Document) = oldItem.prettyAddress.first == newItem.prettyAddress.first
        override fun areContentsTheSame(oldItem: Document, newItem: Document) = oldItem.prettyAddress.first == newItem.prettyAddress.first
    }
) {
    override fun getItemViewType(position: Int): Int {
        if (position == 0)
            return RecentViewType.HOME.ordinal
        return RecentViewType.ADDRESS.ordinal
    }

    enum class RecentViewType {
        HOME, ADDRESS,
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentViewHolder {
        val binding = when {
            viewType == RecentViewType.HOME.ordinal -> ItemRecentHomeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            else -> ItemRecentAddressBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        }
        return RecentViewHolder(binding)
    }

    override fun getItemCount(): Int = currentList.size

    override fun onBindViewHolder(holder: RecentViewHolder, position: Int) {
        holder.display(currentList[position])
    }

    inner class RecentViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun display(data: Document) {
            binding.root.setOnClickListener {
                // layoutPosition is read when the row is tapped, not when it is bound, and it
                // follows the same row-0 rule as getItemViewType.
                if (layoutPosition == 0)
                    home(data)
                else
                    address(data)
            }
            when (binding) {
                is ItemRecentAddressBinding -> {
                    // The title puts layoutPosition after a fixed prefix, and row 0 is the home
                    // row, so the first address row is numbered 1.
                    binding.title.text = "최근${layoutPosition}"
                    binding.address.text = data.prettyAddress.first
                }
            }
        }
    }
}
