/*
 * Shows one recipe quality as a row: a title, a value, a range text, an info icon and a details
 * text that starts hidden. Each constructor inflates the binding and adds its root as the only
 * child. It then gives the row and the root match-parent width with wrap-content height, hides the
 * details and sets up the info toggle. Tapping the info icon while the details are hidden first
 * runs the listener given to populateView, then shows the details. Tapping it while they are shown
 * only hides them. Before populateView is called the listener is null, so a tap only toggles this
 * row.
 */
package com.calnetra.saponify.view.recipe.qualities

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.calnetra.saponify.R
import com.calnetra.saponify.databinding.RecipeQualitiesRowViewBinding
import com.calnetra.saponify.view.getString

/**
 * shows a row with recipe quality info for a specific [RecipeQuality]
 */
class RecipeQualitiesRowView : LinearLayout {
  /**
   * Set at the start of every constructor, before any of the view accessors below read it.
   */
  private lateinit var viewBinding: RecipeQualitiesRowViewBinding

  constructor(context: Context) : super(context) {
    // Inflating without a parent drops the root's XML layout params, which is why they are set by
    // hand two lines below.
    viewBinding = RecipeQualitiesRowViewBinding.inflate(LayoutInflater.from(context))
    addView(viewBinding.root)
    // A parent that adds this row with its own params, as RecipeQualitiesView does, replaces
    // these.
    layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    viewBinding.root.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    detailsView.isVisible = false
    infoView.setOnClickListener {
      if (detailsView.isVisible) {
        detailsView.isVisible = false
      } else {
        // The listener runs before the details are shown because the parent's listener hides every
        // row, this one included; showing afterwards leaves only this row open.
        listener?.invoke()
        detailsView.isVisible = true
      }
    }
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    viewBinding = RecipeQualitiesRowViewBinding.inflate(LayoutInflater.from(context))
    addView(viewBinding.root)
    layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    viewBinding.root.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    detailsView.isVisible = false
    infoView.setOnClickListener {
      if (detailsView.isVisible) {
        detailsView.isVisible = false
      } else {
        listener?.invoke()
        detailsView.isVisible = true
      }
    }
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    viewBinding = RecipeQualitiesRowViewBinding.inflate(LayoutInflater.from(context))
    addView(viewBinding.root)
    layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    viewBinding.root.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    detailsView.isVisible = false
    infoView.setOnClickListener {
      if (detailsView.isVisible) {
        detailsView.isVisible = false
      } else {
        listener?.invoke()
        detailsView.isVisible = true
      }
    }
  }

  /**
   * Stays null until populateView runs. Property initializers run before the constructor bodies,
   * so it is already null when the click listeners are set up.
   */
  private var listener: (() -> Unit)? = null

  /**
   * populates the view with a specific quality of a recipe
   */
  fun populateView(
    title: String,
    value: Int,
    startRange: Int,
    endRange: Int,
    details: String,
    listener: () -> Unit) {
    this.listener = listener
    titleView.text = title
    valueView.text = value.toString()
    // The range resource string is formatted with startRange as the first argument and endRange as
    // the second.
    rangeView.text = getString(R.string.recipe_quality_range).format(startRange, endRange)
    detailsView.text = details
  }

  /**
   * The parent calls this on every row so that another row's details can close.
   */
  fun hideDetails() {
    detailsView.isVisible = false
  }

  // region views
  internal val titleView: TextView
    get() = viewBinding.recipeQualitiesRowViewTitle

  /**
   * Like the other accessors here, this reads the binding on each access, so it is valid only
   * after a constructor has run.
   */
  internal val valueView: TextView
    get() = viewBinding.recipeQualitiesRowViewValue

  internal val rangeView: TextView
    get() = viewBinding.recipeQualitiesRowViewRange

  internal val infoView: ImageView
    get() = viewBinding.recipeQualitiesRowViewInfo

  internal val detailsView: TextView
    get() = viewBinding.recipeQualitiesRowViewDetails
  // endregion
}
