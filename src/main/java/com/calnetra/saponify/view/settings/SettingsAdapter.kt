/*
 * Adapts a list of SettingsMenuItem values to rows of SettingsItemView. Each row's title is
 * resolved from its string resource, and taps are forwarded to the replaceable onItemClick
 * callback.
 */
package com.calnetra.saponify.view.settings

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class SettingsAdapter : RecyclerView.Adapter<SettingsViewHolder>() {

    private var settingsList = listOf<SettingsMenuItem>()
    var onItemClick: (SettingsMenuItem) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsViewHolder =
        SettingsViewHolder(SettingsItemView(parent.context))

    override fun getItemCount() = settingsList.size

    override fun onBindViewHolder(holder: SettingsViewHolder, position: Int) {
        val item = settingsList[position]
        holder.setIsRecyclable(false)
        (holder.itemView as? SettingsItemView)?.let {
            val extraTitle = item.extraTitle.orEmpty()
            // extraTitle fills the string's format argument, for example APP_VERSION's version
            // text; other items pass an empty string.
            val title = holder.itemView.context.getString(item.titleResId, extraTitle)
            it.populateView(title, item.hasArrow)
            holder.itemView.setOnClickListener {
                onItemClick(item)
            }
        }
    }

    fun populate(items: List<SettingsMenuItem>) {
        settingsList = items
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position as the view type gives every row its own type, so a holder made for
     * one position is never bound to another.
     */
    override fun getItemViewType(position: Int) = position
}
