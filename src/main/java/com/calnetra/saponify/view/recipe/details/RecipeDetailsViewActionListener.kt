/*
 * Callback for taps on the recipe details screen; only onOilCartClicked carries data, the oil's id
 * and title.
 */
package com.calnetra.saponify.view.recipe.details

interface RecipeDetailsViewActionListener {
    fun onAddOilClicked()
    fun onOilCartClicked(oilId: String, oilTitle: String)
    fun onTotalWeightClicked()
    fun onPercentsClicked()
    fun onCostClicked()
    fun onQualitiesClicked()
    fun onLyePurityClicked()
}
