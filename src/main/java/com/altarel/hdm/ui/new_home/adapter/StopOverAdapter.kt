/*
 * Lists stopover Documents, and each row shows its order number, its address and a delete control
 * that reports the row's index through deleteAt. The adapter never removes items itself, so a new
 * list must be submitted for a deleted row to disappear.
 */
package com.altarel.hdm.ui.new_home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.altarel.hdm.data.model.Document
import com.altarel.hdm.databinding.ItemStopOverBinding
import com.altarel.hdm.utils.extensions.setSingleSetClickListener

class StopOverAdapter(
    val deleteAt: (Int) -> Unit,
) : ListAdapter<Document, StopOverAdapter.StopOverAdapterViewHolder>(
    object : DiffUtil.ItemCallback<Document>() {
        /**
         * An item counts as the same only if both the first address and hashCode match. An entry
         * whose hashCode changes is treated as removed and re-added even when its address is
         * unchanged.
         */
        override fun areItemsTheSame(oldItem: Document, newItem: Document): Boolean =
            oldItem.prettyAddress.first == newItem.prettyAddress.first &&
                    oldItem.hashCode() == newItem.hashCode()

        override fun areContentsTheSame(oldItem: Document, newItem: Document) =
            oldItem.prettyAddress.first == newItem.prettyAddress.first
    }
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StopOverAdapterViewHolder {
        val binding = ItemStopOverBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return StopOverAdapterViewHolder(binding)
    }

    inner class StopOverAdapterViewHolder(val binding: ItemStopOverBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun displayItem(data: Document) {
            // The order label is layoutPosition plus one, so the first stopover reads 1.
            binding.tvStopOverOrder.text = "경유 ${layoutPosition + 1}"
            binding.tvStopover.text = data.prettyAddress.first
            // The index is read when tapped, not when bound, so deleteAt gets the row's current
            // position in the list after earlier removals; a row without one yet deletes nothing.
            binding.tvStopoverDelete.setSingleSetClickListener {
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) deleteAt(bindingAdapterPosition)
            }
        }
    }

    override fun onBindViewHolder(holder: StopOverAdapterViewHolder, position: Int) {
        holder.displayItem(currentList[position])
    }

    override fun getItemCount(): Int = currentList.size
}
