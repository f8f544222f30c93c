/*
 * Shows oils as OilListView rows and keeps the set of checked oils. populate sets the list order,
 * setSelectedOils turns checkboxes on or off and redraws, and getSelectedOils reads the checked
 * set back. Each row's check callback writes into that same set.
 */
package com.calnetra.saponify.view.oil_list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnetra.saponify.data.models.Oil

class OilListAdapter : RecyclerView.Adapter<OilViewHolder>() {
    private var shouldSelectOils = false
    private var oilsList: List<Oil> = emptyList()
    /**
     * Rows look oils up with contains, so whether a row shows as checked depends on how Oil
     * defines equality.
     */
    private val selectedOils = mutableSetOf<Oil>()
    var onItemClick: (Oil) -> Unit = {}

    override fun getItemCount() = oilsList.size
    override fun getItemViewType(position: Int): Int = position
    override fun getItemId(position: Int): Long = position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OilViewHolder {
        return OilViewHolder(
            view = OilListView(parent.context)
        )
    }

    /**
     * Each bind replaces the row's click and check callbacks, so they always act on the oil at
     * this position.
     */
    override fun onBindViewHolder(holder: OilViewHolder, position: Int) {
        val oil = oilsList[position]
        holder.setIsRecyclable(false)
        if (holder.itemView is OilListView) {
            (holder.itemView as OilListView).populateView(
                oil,
                selectedOils.contains(oil),
                shouldSelectOils
            )
            holder.itemView.setOnClickListener { onItemClick(oil) }
            (holder.itemView as OilListView).onItemCheck = { item, isChecked ->
                if (isChecked) {
                    selectedOils.add(item)
                } else {
                    selectedOils.remove(item)
                }
            }
        }
    }

    fun populate(oils: List<Oil>) {
        // Checked oils come first. If rhs is checked and lhs is not, compareValues(true, false)
        // returns 1, so lhs sorts after rhs. sortedWith is stable, so oils keep their given order
        // within each group.
        oilsList = oils.sortedWith { lhs, rhs ->
            compareValues(
                selectedOils.contains(rhs),
                selectedOils.contains(lhs)
            )
        }
    }

    /**
     * Null hides the checkboxes but leaves the earlier set in place. A list replaces the set and
     * shows the checkboxes.
     */
    fun setSelectedOils(selectedOils: List<Oil>?) {
        if (selectedOils == null) {
            shouldSelectOils = false
        } else {
            shouldSelectOils = true
            this.selectedOils.clear()
            this.selectedOils.addAll(selectedOils)
        }
        notifyDataSetChanged()
    }

    /**
     * Null while selection is off.
     */
    fun getSelectedOils(): Set<Oil>? =
        if (shouldSelectOils) selectedOils else null

}
