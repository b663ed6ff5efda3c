/*
 * Shows a list of Coupon values in a RecyclerView with three row layouts: a load-more button, an
 * empty-state row and a coupon card. getItemViewType turns each Coupon subtype into a CouponState
 * ordinal, onCreateViewHolder inflates the matching binding, and onBindViewHolder passes a
 * CouponItem to the one view holder class, which branches on the binding's concrete type. Taps on
 * available coupons go to selectedItem and taps on the load-more button go to loadMore. The
 * adapter keeps no selection state of its own: it reads selected from each item, so the caller
 * must submit a new list to change what is shown.
 */
package com.altarel.hdm.ui.coupon

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.altarel.hdm.R
import com.altarel.hdm.data.model.data_classes.Coupon
import com.altarel.hdm.databinding.ItemCouponBinding
import com.altarel.hdm.databinding.ItemEmptyCuoponBinding
import com.altarel.hdm.databinding.ItemLoadMoreBinding
import com.altarel.hdm.utils.extensions.format
import com.altarel.hdm.utils.extensions.moneyFormatToWon
import com.altarel.hdm.utils.extensions.setSingleSetClickListener

class CouponAdapter(
    val selectedItem: (Coupon.CouponItem) -> Unit,
    val loadMore: () -> Unit
) : ListAdapter<Coupon, CouponAdapter.CouponViewHolder>(diffUtils) {

    /**
     * The view type is the CouponState ordinal, and onCreateViewHolder compares against the same
     * ordinals, so the two stay in step even if the enum is reordered. For example, a Coupon.More
     * row gives More.ordinal, which is 2.
     */
    override fun getItemViewType(position: Int): Int {
        return when (currentList[position]) {
            is Coupon.EmptyCoupon -> CouponState.Empty.ordinal
            is Coupon.More -> CouponState.More.ordinal
            else -> CouponState.Data.ordinal
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CouponViewHolder {

        // Any view type other than More or Empty, including Data, inflates the coupon card layout.
        val binding = when (viewType) {
            CouponState.More.ordinal -> {
                ItemLoadMoreBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            }
            CouponState.Empty.ordinal -> {
                ItemEmptyCuoponBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            }
            else -> {
                ItemCouponBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            }
        }
        // One holder class wraps all three layouts; displayData decides what to do from the
        // binding it holds.
        return CouponViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        val data = currentList[position]
        // For an empty-state binding, displayData matches no branch, so the placeholder item has
        // no effect. For a load-more binding, only the button listener is set and the item is
        // ignored.
        if (data is Coupon.CouponItem)
            holder.displayData(data)
        else holder.displayData(Coupon.CouponItem()) // non-coupon rows get a default placeholder item
    }

    inner class CouponViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

        fun displayData(data: Coupon.CouponItem) {
            when (binding) {
                is ItemCouponBinding -> with(binding) {
                    // The listener is set again on every bind, so a recycled row's lambda captures
                    // the current item. Taps on unavailable coupons are ignored.
                    root.setOnClickListener {
                        if (data.isAvailable())
                            selectedItem(data)
                    }
                    coupanName.text = data.couponName
                    // With discType "02" and discRate 10, the amount shows "10" and the unit "%".
                    // Any other type shows discAmount through moneyFormatToWon with the unit "원".
                    coupanAmount.text =
                        if (data.discType == "02") data.discRate.toString() else data.discAmount.moneyFormatToWon()
                    coupanType.text = if (data.discType == "02") "%" else "원"
                    coupanDate.text =
                        "${data.startDate.format("yyyy.MM.dd")} ~ ${data.endDate.format("yyyy.MM.dd")}"
                    coupanMinAmount.text =
                        if (data.discType == "02") "최대할인요금 : ${data.maxDiscAmount.moneyFormatToWon()}원 까지" else
                            "최소이용요금 : ${data.minUseAmount.moneyFormatToWon()}원 이상"

                    // Every text view of an unavailable coupon is drawn in the same grey.
                    if (!data.isAvailable()) {

                        coupanName.setTextColor(
                            ContextCompat.getColor(
                                root.context,
                                R.color.color_77889c
                            )
                        )
                        coupanAmount.setTextColor(
                            ContextCompat.getColor(
                                root.context,
                                R.color.color_77889c
                            )
                        )
                        coupanType.setTextColor(
                            ContextCompat.getColor(
                                root.context,
                                R.color.color_77889c
                            )
                        )
                        coupanDate.setTextColor(
                            ContextCompat.getColor(
                                root.context,
                                R.color.color_77889c
                            )
                        )
                        coupanMinAmount.setTextColor(
                            ContextCompat.getColor(
                                root.context,
                                R.color.color_77889c
                            )
                        )
                    } else {
                        // A recycled row may still carry the grey of an unavailable coupon, so
                        // the layout's own colours are set back.
                        coupanName.setTextColor(ContextCompat.getColor(root.context, R.color.color_333333))
                        coupanAmount.setTextColor(ContextCompat.getColor(root.context, R.color.companyColor))
                        coupanType.setTextColor(ContextCompat.getColor(root.context, R.color.companyColor))
                        coupanDate.setTextColor(ContextCompat.getColor(root.context, R.color.color_828282))
                        coupanMinAmount.setTextColor(ContextCompat.getColor(root.context, R.color.color_828282))
                    }
                    // Availability is checked before selection, so an unavailable coupon always
                    // gets the unavailable background even when selected is true.
                    itemBg.background =
                        ContextCompat.getDrawable(
                            itemBg.context,
                            if (data.isAvailable()) if (data.selected) R.drawable.selected_available_coupon_bg else R.drawable.available_coupon_bg else R.drawable.unavailable_coupon_bg
                        )
                    // The selection indicators follow data.selected whether or not the coupon is
                    // available.
                    ivSelect.isSelected = data.selected
                    tvSelected.isSelected = data.selected
                }
                is ItemLoadMoreBinding -> with(binding) {
                    // Tapping only calls loadMore; the adapter adds no rows itself, so new items
                    // appear only when the caller submits an updated list.
                    tvAddMore.setSingleSetClickListener {
                        loadMore()
                    }
                }
            }

        }

    }

    /**
     * The declaration order sets the view type numbers: Empty is 0, Data is 1 and More is 2.
     */
    enum class CouponState {
        Empty,
        Data,
        More
    }

    companion object {

        // Only real coupon items are compared; placeholder rows never match
        private val diffUtils = object : DiffUtil.ItemCallback<Coupon>() {
            // Two coupon rows count as the same item when their couponCode values are equal.
            override fun areItemsTheSame(
                oldItem: Coupon,
                newItem: Coupon
            ) =
                (oldItem is Coupon.CouponItem && newItem is Coupon.CouponItem)
                        && oldItem.couponCode == newItem.couponCode

            // Only couponCode and selected are compared, so a matching row is rebound when its
            // selection changes. Changes to other fields, such as name or dates, do not cause a
            // rebind on their own.
            override fun areContentsTheSame(
                oldItem: Coupon,
                newItem: Coupon
            ): Boolean {
                return ((oldItem is Coupon.CouponItem && newItem is Coupon.CouponItem)
                        && oldItem.couponCode == newItem.couponCode &&
                        oldItem.selected == newItem.selected)
            }

        }
    }

}
