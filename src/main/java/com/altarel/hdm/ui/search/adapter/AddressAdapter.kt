/*
 * Renders a search list of section headers, address rows and per-section load-more footers in a
 * RecyclerView, and passes user actions to four callbacks supplied by the owner. getItemViewType
 * maps each AddressData item to a Parts ordinal, onCreateViewHolder turns that ordinal into an
 * inflated holder, and onBindViewHolder passes the item at the same position to that holder's
 * displayItem. Row text comes from the address document's prettyAddress pair, and the favorite
 * icon depends on the row's AddressType. The list is replaced whole through submitList, and
 * addressDiffUtil works out which rows changed.
 */
package com.altarel.hdm.ui.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.altarel.hdm.R
import com.altarel.hdm.data.model.data_classes.AddressData
import com.altarel.hdm.data.model.data_classes.AddressType
import com.altarel.hdm.databinding.ItemSearchAddressBinding
import com.altarel.hdm.databinding.ItemSearchAddressBottomBinding
import com.altarel.hdm.databinding.ItemSearchAddressHeaderBinding
import com.altarel.hdm.utils.extensions.setSingleSetClickListener

class AddressAdapter(
    val loadMore: (AddressType) -> Unit,
    val selectedItem: (AddressData.Address) -> Unit,
    val setOnFavorite: (AddressData.Address) -> Unit,
    val seeOnDetail: (AddressData.Address) -> Unit

) :
    ListAdapter<AddressData, AddressAdapter.AddressHolder>(
        addressDiffUtil
    ) {

    /**
     * Each ordinal is used as a RecyclerView view type, so getItemViewType and onCreateViewHolder
     * must both compare against these same values.
     */
    enum class Parts {
        Top, Body, Bottom, Swipeable
    }

    /**
     * Submits an empty list, so the adapter diffs the old rows away rather than invalidating
     * everything at once.
     */
    fun clear() {
        submitList(arrayListOf<AddressData>())
    }

    override fun getItemViewType(position: Int): Int {
        // Past and Favorite addresses get their own view type even though they share a layout with
        // plain rows; any other AddressData subtype falls back to Body.
        return when (val item = currentList[position]) {
            is AddressData.Address -> when (item.listType) {
                AddressType.Past,
                AddressType.Favorite -> Parts.Swipeable.ordinal
                else -> Parts.Body.ordinal
            }

            is AddressData.Bottom -> Parts.Bottom.ordinal
            is AddressData.Header -> Parts.Top.ordinal
            else -> Parts.Body.ordinal

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressHolder {
        return when (viewType) {
            Parts.Top.ordinal -> {
                AddressHeaderHolder(
                    ItemSearchAddressHeaderBinding.bind(
                        LayoutInflater
                            .from(parent.context)
                            .inflate(
                                R.layout.item_search_address_header,
                                parent,
                                false
                            )
                    )
                )
            }

            Parts.Bottom.ordinal -> {
                AddressBottomHolder(
                    ItemSearchAddressBottomBinding.bind(
                        LayoutInflater
                            .from(parent.context)
                            .inflate(
                                R.layout.item_search_address_bottom,
                                parent,
                                false
                            )
                    )
                )
            }

            // Inflates the same layout as the Body branch and differs only in holder class and
            // view type.
            Parts.Swipeable.ordinal -> {
                AddressSwipeableBodyHolder(
                    ItemSearchAddressBinding.bind(
                        LayoutInflater
                            .from(parent.context)
                            .inflate(
                                R.layout.item_search_address,
                                parent,
                                false
                            )
                    )
                )
            }

            else -> {
                AddressBodyHolder(
                    ItemSearchAddressBinding.bind(
                        LayoutInflater
                            .from(parent.context)
                            .inflate(
                                R.layout.item_search_address,
                                parent,
                                false
                            )
                    )
                )
            }
        }
    }


    override fun onBindViewHolder(holder: AddressHolder, position: Int) {
        // Reads from currentList, the snapshot last applied by submitList, so it matches the type
        // chosen in getItemViewType for this position.
        val item = currentList[position]
        holder.displayItem(item)
    }


    open inner class AddressHolder(open val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The base does nothing, so a holder that does not override this shows its inflated layout
         * unchanged.
         */
        open fun displayItem(data: AddressData) {}
    }

    inner class AddressHeaderHolder(override val binding: ItemSearchAddressHeaderBinding) :
        AddressHolder(binding) {
        override fun displayItem(data: AddressData) {
            with(binding) {
                // A non-Header item gives a null title, which clears the text.
                headerTitle.text = (data as? AddressData.Header)?.title
            }
        }
    }

    inner class AddressBodyHolder(override val binding: ItemSearchAddressBinding) :
        AddressHolder(binding) {
        override fun displayItem(data: AddressData) {
            val item = data as? AddressData.Address
            // An item that is not an Address leaves every view as it was last bound.
            if (item != null) {
                with(binding) {
                    // Example: a prettyAddress of ("Main St 5", "") sets the title and hides the
                    // subtitle, because the second value is empty.
                    tvTitle.text = item.document.prettyAddress.first
                    tvSubTitle.text = item.document.prettyAddress.second
                    tvSubTitle.isVisible = item.document.prettyAddress.second.isNotEmpty()
                    // Listeners are set again on every bind, so a recycled view calls back with
                    // its current item and not an earlier one.
                    tvSet.setOnClickListener {
                        selectedItem.invoke(item)
                    }
                    llAddress.setOnClickListener {
                        seeOnDetail(item)
                    }

                    // Every listed branch sets visibility explicitly, because a recycled view may
                    // still show the icon from a Favorite or Past row.
                    when (item.listType) {
                        // Favorite rows show the filled icon. Tapping it passes the item to
                        // setOnFavorite, and the owner decides what to do with it.
                        AddressType.Favorite -> {
                            ivMakeFavorite.isVisible = true
                            ivMakeFavorite.setImageResource(R.drawable.ic_favorite_start)
                            ivMakeFavorite.setOnClickListener {
                                setOnFavorite(item)
                            }
                        }

                        // Past rows show the empty icon, and the same setOnFavorite callback is
                        // used.
                        AddressType.Past -> {
                            ivMakeFavorite.isVisible = true
                            ivMakeFavorite.setImageResource(R.drawable.ic_not_favorite_start)
                            ivMakeFavorite.setOnClickListener {
                                setOnFavorite(item)
                            }
                        }

                        // Address and Local rows hide the icon. The click listener from an earlier
                        // bind is not removed, but it cannot be reached while the icon is hidden.
                        AddressType.Address -> {
                            ivMakeFavorite.isVisible = false

                        }

                        AddressType.Local -> {
                            ivMakeFavorite.isVisible = false
                        }


                    }
                }
            }
        }
    }

    inner class AddressSwipeableBodyHolder(override val binding: ItemSearchAddressBinding) :
        AddressHolder(binding) {
        /**
         * Repeats AddressBodyHolder's binding step for step, so a change to one probably needs the
         * same change in the other.
         */
        override fun displayItem(data: AddressData) {
            val item = data as? AddressData.Address
            if (item != null) {
                with(binding) {
                    tvTitle.text = item.document.prettyAddress.first
                    tvSubTitle.text = item.document.prettyAddress.second
                    tvSubTitle.isVisible = item.document.prettyAddress.second.isNotEmpty()
                    tvSet.setOnClickListener {
                        selectedItem.invoke(item)
                    }

                    llAddress.setOnClickListener {
                        seeOnDetail(item)
                    }

                    when (item.listType) {
                        AddressType.Favorite -> {
                            ivMakeFavorite.isVisible = true
                            ivMakeFavorite.setImageResource(R.drawable.ic_favorite_start)
                            ivMakeFavorite.setOnClickListener {
                                setOnFavorite(item)
                            }
                        }

                        AddressType.Past -> {
                            ivMakeFavorite.isVisible = true
                            ivMakeFavorite.setImageResource(R.drawable.ic_not_favorite_start)
                            ivMakeFavorite.setOnClickListener {
                                setOnFavorite(item)
                            }
                        }

                        AddressType.Address -> {
                            ivMakeFavorite.isVisible = false

                        }

                        AddressType.Local -> {
                            ivMakeFavorite.isVisible = false
                        }


                    }
                }
            }
        }
    }

    inner class AddressBottomHolder(override val binding: ItemSearchAddressBottomBinding) :
        AddressHolder(binding) {

        override fun displayItem(data: AddressData) {
            binding.root.setSingleSetClickListener {
                // The hard cast holds only because getItemViewType gives this holder Bottom items
                // alone; any other item throws ClassCastException on tap. The footer's listType
                // tells loadMore which section to extend.
                loadMore((data as AddressData.Bottom).listType)
            }
        }
    }
}
