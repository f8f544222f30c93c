/*
 * Wraps a SettingsItemView as a RecyclerView holder with no state of its own.
 */
package com.calnetra.saponify.view.settings

import androidx.recyclerview.widget.RecyclerView

class SettingsViewHolder(view: SettingsItemView) : RecyclerView.ViewHolder(view)
