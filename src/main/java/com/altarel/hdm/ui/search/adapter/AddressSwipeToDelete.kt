package com.altarel.hdm.ui.search.adapter

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Lets the rows of AddressAdapter.Parts.Swipeable (recent and favorite addresses) be swiped left or
 * right; every other row stays put. onSwiped gets the adapter position of the swiped row.
 */
fun RecyclerView.addressSwipeToDelete(onSwiped: (Int) -> Unit) {
    ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
        override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
            if (viewHolder.itemViewType == AddressAdapter.Parts.Swipeable.ordinal) super.getSwipeDirs(recyclerView, viewHolder)
            else 0

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean = false

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            val position = viewHolder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onSwiped.invoke(position)
        }
    }).attachToRecyclerView(this)
}
