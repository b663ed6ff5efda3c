/*
 * Lists favorite addresses, each with a title, an optional subtitle and a delete control. A tap
 * hands the row's Document to the deleteAddress callback supplied by the owner. The adapter never
 * removes rows itself; the list changes only when a new list is submitted, such as the one
 * FavoriteViewModel.deleteFavoriteItem publishes.
 */
package com.altarel.hdm.ui.favorite.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.altarel.hdm.data.model.Document
import com.altarel.hdm.databinding.ItemFavoriteBinding

class FavoriteAdapter(val deleteAddress: (item: Document) -> Unit) :
    ListAdapter<Document, FavoriteAdapter.FavoriteViewHolder>(object :
        DiffUtil.ItemCallback<Document>() {
        /**
         * Identity is the whole prettyAddress pair, so two favorites with the same title and
         * subtitle are treated as one row.
         */
        override fun areItemsTheSame(oldItem: Document, newItem: Document): Boolean {
            return newItem.prettyAddress == oldItem.prettyAddress
        }

        override fun areContentsTheSame(oldItem: Document, newItem: Document): Boolean {
            return oldItem == newItem
        }

    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteViewHolder {
        val binding = ItemFavoriteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FavoriteViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FavoriteViewHolder, position: Int) {
        holder.displayItem(currentList[position])
    }

    inner class FavoriteViewHolder(val binding: ItemFavoriteBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun displayItem(data: Document) {
            binding.run {
                tvAddressTitle.text = data.prettyAddress.first
                tvAddressSubtitle.text = data.prettyAddress.second
                // Visibility is set in both directions, so a recycled holder does not keep GONE
                // from an earlier row that had no subtitle.
                tvAddressSubtitle.visibility =
                    if (data.prettyAddress.second.isEmpty()) View.GONE else View.VISIBLE
                // The listener is replaced on every bind, so a recycled holder deletes the
                // Document it currently shows.
                tvDeleteFvAddress.setOnClickListener {
                    deleteAddress(data)
                }
            }
        }
    }
}
