/*
 * Oil list screen that logs a browse screen-view event whenever an instance is constructed.
 */
package com.calnetra.saponify.view.oil_list

class OilListFragment : BaseOilsListFragment() {

    init {
        OilListTracker.trackScreenView()
    }
}
