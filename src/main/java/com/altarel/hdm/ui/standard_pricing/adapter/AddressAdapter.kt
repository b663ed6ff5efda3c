/*
 * Shows an ordered route of addresses as list rows: the first row is the start, the last is the
 * destination, and any rows between are stopovers. The list comes in through ListAdapter
 * submission. Each bind reads the row's position together with isPricing and distance to choose
 * its icon and which controls show. Add and delete clicks are passed out through the two
 * constructor callbacks, and the adapter never edits the list itself.
 */
package com.altarel.hdm.ui.standard_pricing.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.altarel.hdm.R
import com.altarel.hdm.data.model.Document
import com.altarel.hdm.databinding.ItemAddressPricingBinding

class AddressAdapter(
    val addStopOverOn: () -> Unit,
    val deleteStopOver: (index: Int) -> Unit
) : ListAdapter<Document, AddressAdapter.StopOverAdapterViewHolder>(
    object : DiffUtil.ItemCallback<Document>() {
        override fun areItemsTheSame(oldItem: Document, newItem: Document): Boolean {
            // Rows match only when both the first address text and the hashCode agree, so a
            // Document whose hash changes counts as a new item.
            return oldItem.prettyAddress.first == newItem.prettyAddress.first && oldItem.hashCode() == newItem.hashCode()
        }

        override fun areContentsTheSame(oldItem: Document, newItem: Document): Boolean {
            return oldItem.prettyAddress.first == newItem.prettyAddress.first
        }
    }) {
    // Both fields are plain vars read at bind time, so changing them does not rebind any row by
    // itself.
    var isPricing = false
    // At -1 the distance label and the add-stopover button stay hidden on the last row; any other
    // value is shown as whole kilometres.
    var distance = -1

    inner class StopOverAdapterViewHolder(val binding: ItemAddressPricingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun displayItem(data: Document) {
            // A one-entry list gets the start icon, because position 0 is tested before the last
            // index.
            val icon =
                if (layoutPosition == 0) R.drawable.ic_home_start_address
                else if (layoutPosition == currentList.lastIndex) R.drawable.ic_home_dest_address
                else R.drawable.ic_home_stopover_address
            val distanceVisibility =
                if (layoutPosition == currentList.lastIndex && distance != -1) View.VISIBLE else View.GONE
            // The add button shows on the last row only while fewer than five addresses exist,
            // e.g. four addresses show it and five hide it.
            val addStopOverVisibility =
                if (layoutPosition == currentList.lastIndex && distance != -1 && currentList.size < 5) View.VISIBLE else View.GONE
            val pointerVisibility =
                if (layoutPosition == currentList.lastIndex) View.GONE else View.VISIBLE
            // Only middle rows, the stopovers, can be deleted, and only in pricing mode.
            val deleteVisibility =
                if (isPricing && layoutPosition != 0 && layoutPosition != currentList.lastIndex) View.VISIBLE else View.GONE

            binding.tvDistance.visibility = distanceVisibility
            binding.tvAddStopOver.visibility = addStopOverVisibility
            binding.nextPointer.visibility = pointerVisibility
            binding.tvStopoverDelete.visibility = deleteVisibility
            binding.tvDistance.text = distance.toString() + " km"
            binding.tvAddress.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
            binding.tvAddress.text = data.prettyAddress.first
            // Listeners are set again on every bind; the delete listener reads layoutPosition at
            // click time, so a click on row 2 reports stopover index 1.
            binding.tvAddStopOver.setOnClickListener { addStopOverOn() }
            // Stopover indices exclude the start address at position 0
            binding.tvStopoverDelete.setOnClickListener { deleteStopOver(layoutPosition - 1) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StopOverAdapterViewHolder {
        return StopOverAdapterViewHolder(
            ItemAddressPricingBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: StopOverAdapterViewHolder, position: Int) {
        holder.displayItem(currentList[position])
    }

    override fun onCurrentListChanged(previousList: MutableList<Document>, currentList: MutableList<Document>) {
        // A row's icon and buttons follow its place in the route, which the diff does not see, so
        // every row is bound again, e.g. the destination's add button after a stopover is deleted.
        notifyItemRangeChanged(0, currentList.size)
    }

    override fun getItemCount(): Int {
        return currentList.size
    }
}
