/*
 * Wraps an OilListView as a RecyclerView item holder and adds no behavior.
 */
package com.calnetra.saponify.view.oil_list

import androidx.recyclerview.widget.RecyclerView

class OilViewHolder(view: OilListView) : RecyclerView.ViewHolder(view)
