/*
 * A custom LinearLayout that shows a soap recipe as an editable form and reads it back.
 * `populateView` pushes a `Recipe` into the child views and hands each editable child a shared
 * callback. That callback rebuilds the recipe from the children via `getRecipe` and refreshes the
 * read-only rows: liquid weight, one or two lye weights and total oils weight. `getRecipeResponse`
 * validates in a fixed order and highlights the first failing field. Lye purities from
 * `PreferenceManager` are applied both when a recipe is shown and when one is read back.
 */
package com.calnetra.saponify.view.recipe.details

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.calnetra.saponify.R
import com.calnetra.saponify.data.models.FailureReason
import com.calnetra.saponify.data.models.LiquidAsPercentOfOils
import com.calnetra.saponify.data.models.LiquidValidationResponse
import com.calnetra.saponify.data.models.recipe.LyeType
import com.calnetra.saponify.data.models.recipe.Recipe
import com.calnetra.saponify.data.models.recipe.updateTotalWeight
import com.calnetra.saponify.data.prefs.PreferenceManager
import com.calnetra.saponify.databinding.RecipeDetailsViewBinding
import com.calnetra.saponify.utils.Units
import com.calnetra.saponify.utils.UnitsConverter
import com.calnetra.saponify.view.ExtendedTextWatcher
import com.calnetra.saponify.view.getString
import com.calnetra.saponify.view.highlightMissingValueAndRequestFocus
import com.calnetra.saponify.view.setDefaultColor
import com.calnetra.saponify.view.setMaxLength
import com.calnetra.saponify.view.toStringWithoutZeros
import com.calnetra.saponify.view.recipe.details.liquid.LiquidView
import com.calnetra.saponify.view.recipe.details.lye.LyeTypeView
import com.calnetra.saponify.view.recipe.details.oils.OilsUnitsType
import com.calnetra.saponify.view.recipe.details.oils.OilsUnitsTypeView
import com.calnetra.saponify.view.recipe.details.oils.OilsView
import com.calnetra.saponify.view.recipe.details.totalweight.TotalWeightView

/**
 * The three constructors repeat the same inflation, click wiring and title setup, so any change to
 * that setup has to be made in all three.
 */
class RecipeDetailsView : LinearLayout {

	companion object {
		/**
		 * Passed to `setMaxLength` on the title field in every constructor.
		 */
		const val TITLE_MAX_LENGTH = 50
	}

	private lateinit var viewBinding: RecipeDetailsViewBinding
	/**
	 * Nullable, so clicks or callbacks that fire before a listener is attached are dropped by the
	 * safe calls.
	 */
	var actionListener: RecipeDetailsViewActionListener? = null

	constructor(context: Context) : super(context) {
		// The binding is inflated without a parent and then added, so MATCH_PARENT layout params
		// are set explicitly on its root afterwards.
		viewBinding = RecipeDetailsViewBinding.inflate(LayoutInflater.from(context))
		addView(viewBinding.root)

		viewBinding.root.layoutParams = LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.MATCH_PARENT
		)

		// Each control forwards to exactly one listener method, and both lye weight rows report
		// the same purity click.
		fab.setOnClickListener { actionListener?.onAddOilClicked() }
		qualitiesButton.setOnClickListener { actionListener?.onQualitiesClicked() }
		costButton.setOnClickListener { actionListener?.onCostClicked() }
		oilsTotalWeightView.setOnClickListener { actionListener?.onTotalWeightClicked() }
		lyeWeightView.setOnClickListener { actionListener?.onLyePurityClicked() }
		secondLyeWeightView.setOnClickListener { actionListener?.onLyePurityClicked() }

		// The watcher below puts the default colour back once the title holds any non-whitespace
		// text; a blank title leaves the colour as it is.
		titleView.setDefaultColor()
		titleView.setMaxLength(TITLE_MAX_LENGTH)

		titleView.addTextChangedListener(
			object : ExtendedTextWatcher() {
				override fun afterTextChanged(s: Editable?) {
					if (titleView.text.isNotBlank()) {
						titleView.setDefaultColor()
					}
				}
			}
		)
	}

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
		viewBinding = RecipeDetailsViewBinding.inflate(LayoutInflater.from(context))
		addView(viewBinding.root)

		viewBinding.root.layoutParams = LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.MATCH_PARENT
		)

		fab.setOnClickListener { actionListener?.onAddOilClicked() }
		qualitiesButton.setOnClickListener { actionListener?.onQualitiesClicked() }
		costButton.setOnClickListener { actionListener?.onCostClicked() }
		oilsTotalWeightView.setOnClickListener { actionListener?.onTotalWeightClicked() }
		lyeWeightView.setOnClickListener { actionListener?.onLyePurityClicked() }
		secondLyeWeightView.setOnClickListener { actionListener?.onLyePurityClicked() }

		titleView.setDefaultColor()
		titleView.setMaxLength(TITLE_MAX_LENGTH)

		titleView.addTextChangedListener(
			object : ExtendedTextWatcher() {
				override fun afterTextChanged(s: Editable?) {
					if (titleView.text.isNotBlank()) {
						titleView.setDefaultColor()
					}
				}
			}
		)
	}

	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
		context,
		attrs,
		defStyleAttr
	) {
			viewBinding = RecipeDetailsViewBinding.inflate(LayoutInflater.from(context))
			addView(viewBinding.root)

			viewBinding.root.layoutParams = LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT
			)

			fab.setOnClickListener { actionListener?.onAddOilClicked() }
		qualitiesButton.setOnClickListener { actionListener?.onQualitiesClicked() }
		costButton.setOnClickListener { actionListener?.onCostClicked() }
		oilsTotalWeightView.setOnClickListener { actionListener?.onTotalWeightClicked() }
		lyeWeightView.setOnClickListener { actionListener?.onLyePurityClicked() }
		secondLyeWeightView.setOnClickListener { actionListener?.onLyePurityClicked() }

		titleView.setDefaultColor()
		titleView.setMaxLength(TITLE_MAX_LENGTH)

		titleView.addTextChangedListener(
			object : ExtendedTextWatcher() {
				override fun afterTextChanged(s: Editable?) {
					if (titleView.text.isNotBlank()) {
						titleView.setDefaultColor()
					}
				}
			}
		)
	}

	/**
	 * Purity is adjusted before anything is displayed. Modifiable fields are filled first, with a
	 * callback that re-reads the whole form, so any later edit in a child recalculates the
	 * read-only weights. The read-only rows are then filled once from the given recipe, and the
	 * notes are set last.
	 */
	fun populateView(recipe: Recipe, units: Units, selectedUnitsType: OilsUnitsType) {
		recipe.adjustRecipePurity(PreferenceManager.naohPurity, PreferenceManager.kohPurity)
		populateModifiableFields(recipe, units, selectedUnitsType, object : OnRecipeUpdated {
			override fun recipeUpdated() {
				populateUnmodifiableFields(getRecipe(units), units)
			}
		})
		populateUnmodifiableFields(recipe, units)
		notesView.setText(recipe.notes)
	}

	/**
	 * Exact Double equality guards against a full repopulate: asking for 500.0 g when the oils
	 * already total 500.0 g does nothing. Otherwise the scaled recipe is redisplayed with the
	 * units type currently selected.
	 */
	fun updateTotalOilsWeight(newTotalOilsWeightInGrams: Double, units: Units) {
		val recipe = getRecipe(units)
		if (recipe.totalOilsWeightInGrams() == newTotalOilsWeightInGrams) {
			return
		}
		populateView(
			recipe.updateTotalWeight(newTotalOilsWeightInGrams),
			units,
			currentOilsUnitsType
		)
	}

	/**
	 * Builds a fresh `Recipe` purely from the current state of the child views. The first argument
	 * is an empty string and both Long arguments are 0. A missing liquid value falls back to 0% of
	 * oils.
	 */
	fun getRecipe(units: Units) : Recipe {
		val title = titleView.text.toString()
		val lyeType = lyeView.getSelectedLyeType()
		val naohPercentForHybrid = lyeView.getNaohPercentsForHybrid()
		val superFat = superFatView.superFat
		val liquid = liquidView.getLiquid() ?: LiquidAsPercentOfOils(0.0)
		val oils = oilsView.getOilToGramsWeightMap(units)

		val recipe = Recipe(
			"",
			title,
			0L,
			0L,
			oils,
			lyeType,
			naohPercentForHybrid,
			superFat,
			liquid,
			notesView.text.toString()
		)

		// Purity is applied on every read, so results follow the current preference values.
		recipe.adjustRecipePurity(PreferenceManager.naohPurity, PreferenceManager.kohPurity)
		return recipe
	}

	/**
	 * Checks run in a fixed order and stop at the first failure, which is the only field
	 * highlighted. For example, a blank title together with no oils yields only `NO_TITLE`.
	 */
	fun getRecipeResponse(units: Units): RecipeResponse {
		val recipe = getRecipe(units)
		val liquidValidationResponse = recipe.liquid.validationResponse()

		return when {
			recipe.title.isBlank() -> {
				titleView.highlightMissingValueAndRequestFocus()
				RecipeResponse.Failure(RecipeFailure.NO_TITLE)
			}
			liquidValidationResponse is LiquidValidationResponse.Invalid -> {
				liquidView.highlightMissingValueAndRequestFocus()

				RecipeResponse.Failure(
					when (liquidValidationResponse.reason) {
						FailureReason.LIQUID_AS_PERCENT_OF_OILS_NOT_VALID -> RecipeFailure.LIQUID_AS_PERCENT_OF_OILS_NOT_VALID
						FailureReason.LIQUID_AS_LYE_CONCENTRATION_NOT_VALID -> RecipeFailure.LIQUID_AS_LYE_CONCENTRATION_NOT_VALID
						FailureReason.LIQUID_AS_LIQUID_LYE_RATIO_NOT_VALID -> RecipeFailure.LIQUID_AS_LIQUID_LYE_RATIO_NOT_VALID
					}
				)
			}
			// Only values strictly above 100 fail; exactly 100 passes.
			recipe.superFatPercent > 100 -> {
				superFatView.highlightExceedingValue()
				RecipeResponse.Failure(RecipeFailure.SUPER_FAT_IS_TOO_BIG)
			}
			recipe.oilsWeightMap.isEmpty() -> {
				oilsView.highlightNoOilsMessage()
				RecipeResponse.Failure(RecipeFailure.NO_OILS)
			}
			// Any oil whose weight is exactly 0.0 fails. The units toggle is switched to UNITS
			// before the oil inputs are highlighted.
			recipe.oilsWeightMap.values.any { it == 0.0 } -> {
				oilsUnitsTypeView.selectedType = OilsUnitsType.UNITS
				oilsView.highlightMissingValueAndRequestFocus()
				RecipeResponse.Failure(RecipeFailure.EMPTY_OIL_WEIGHT)
			}
			else -> RecipeResponse.Success(recipe)
		}
	}

	/**
	 * Read by `updateTotalOilsWeight` so that rescaling keeps the user's current units choice.
	 */
	val currentOilsUnitsType: OilsUnitsType get() = oilsUnitsTypeView.selectedType

	/**
	 * Rebuilds the whole recipe only to test whether any oils are present.
	 */
	fun highlightNoOilsMessage(units: Units) {
		val recipe = getRecipe(units)
		if (recipe.oilsWeightMap.isEmpty()) {
			oilsView.highlightNoOilsMessage()
		}
	}

	private fun populateModifiableFields(
		recipe: Recipe,
		units: Units,
		selectedUnitsType: OilsUnitsType,
		onRecipeUpdated: OnRecipeUpdated
	) {
		titleView.setText(recipe.title)
		// Every editable child gets the same callback, so an edit in any of them refreshes all the
		// read-only rows.
		lyeView.populateView(recipe.lyeType, recipe.naohPercentsForHybrid, onRecipeUpdated)
		liquidView.populateView(recipe.liquid, onRecipeUpdated)
		superFatView.populateView(recipe.superFatPercent, onRecipeUpdated)
		// The two lambdas forward oil-level and percentage clicks to the action listener.
		oilsView.populateView(
			recipe,
			units,
			selectedUnitsType,
			onRecipeUpdated,
			{ id, title -> actionListener?.onOilCartClicked(id, title) },
			{ actionListener?.onPercentsClicked() },
		)

		// The units toggle is hidden while the recipe has no oils.
		oilsUnitsTypeView.isVisible = recipe.oilsWeightMap.isNotEmpty()
		// On a units-type change, the oils list is switched first. The whole view is then
		// repopulated from the current form contents with the new type.
		oilsUnitsTypeView.populateView(units, selectedUnitsType) {
			oilsView.changeSelectedUnitsType(it)
			populateView(getRecipe(units), units, it)
		}
	}

	/**
	 * Weights come in grams and are converted to the display units before formatting. The value
	 * string receives the number first and the units sign second.
	 */
	internal fun populateUnmodifiableFields(recipe: Recipe, units: Units) {
		val unitsSign = UnitsConverter.getUnitsSign(units)
		val liquidWeight = UnitsConverter.getWeightInUnits(recipe.liquidWeight(), units)

		liquidWeightView.populateView(
			getString(R.string.liquid),
			getString(R.string.value_with_units).format(liquidWeight.toStringWithoutZeros(), unitsSign)
		)

		populateLyeViews(recipe, unitsSign, units)
		oilsTotalWeightView.populateView(units, recipe.totalOilsWeightInGrams())
	}

	private fun populateLyeViews(recipe: Recipe, unitsSign: String, units: Units) {
		// Purities are read from preferences at display time, not taken from the recipe.
		val naohPurity = PreferenceManager.naohPurity
		val kohPurity = PreferenceManager.kohPurity

		val naohPurityString = getString(R.string.purity_percents).format(
			getString(R.string.percents_amount).format(
				naohPurity.toStringWithoutZeros()
			)
		)

		val kohPurityString = getString(R.string.purity_percents).format(
			getString(R.string.percents_amount).format(
				kohPurity.toStringWithoutZeros()
			)
		)

		// A hybrid recipe shows two rows, NaOH in the first and KOH in the second. Any other type
		// hides the second row and titles the first from `titleResId`. There, NAOH gets the NaOH
		// purity and every other non-hybrid type gets the KOH purity.
		if (recipe.lyeType == LyeType.HYBRID) {
			secondLyeWeightView.isVisible = true

			val kohLyeWeight = UnitsConverter.getWeightInUnits(recipe.hybridKohLyeWeight, units)
			val naohLyeWeight = UnitsConverter.getWeightInUnits(recipe.hybridNaohLyeWeight, units)

			lyeWeightView.populateView(
				getString(R.string.naoh),
				getString(R.string.value_with_units).format(
					naohLyeWeight.toStringWithoutZeros(),
					unitsSign
				),
				naohPurityString
			)

			secondLyeWeightView.populateView(
				getString(R.string.koh),
				getString(R.string.value_with_units).format(kohLyeWeight.toStringWithoutZeros(), unitsSign),
				kohPurityString
			)
		} else {
			secondLyeWeightView.isVisible = false

			val lyeWeight = UnitsConverter.getWeightInUnits(recipe.lyeWeight(), units)

			lyeWeightView.populateView(
				getString(recipe.lyeType.titleResId),
				getString(R.string.value_with_units).format(lyeWeight.toStringWithoutZeros(), unitsSign),
				if (recipe.lyeType == LyeType.NAOH) naohPurityString else kohPurityString
			)
		}
	}

	/**
	 * These getters read `viewBinding` on each access, so they are valid only after a constructor
	 * has inflated it.
	 */
	internal val titleView: EditText get() = viewBinding.recipeDetailsViewTitle
	internal val fab: FloatingActionButton get() = viewBinding.recipeDetailAddOilFab
	internal val qualitiesButton: MaterialButton get() = viewBinding.recipeDetailQualitiesButton
	internal val costButton: MaterialButton get() = viewBinding.recipeDetailCostButton
	internal val lyeView: LyeTypeView get() = viewBinding.recipeDetailsViewLye
	internal val liquidView: LiquidView get() = viewBinding.recipeDetailsViewLiquid
	internal val superFatView: SuperFatView get() = viewBinding.recipeDetailsViewSuperfat
	internal val oilsView: OilsView get() = viewBinding.recipeDetailsOilsValuesView
	internal val liquidWeightView: RecipeDetailsWeightView get() = viewBinding.recipeDetailsViewLiquidWeight
	internal val lyeWeightView: RecipeDetailsWeightView get() = viewBinding.recipeDetailsViewLyeWeight
	internal val secondLyeWeightView: RecipeDetailsWeightView get() = viewBinding.recipeDetailsViewSecondLyeWeight
	internal val oilsUnitsTypeView: OilsUnitsTypeView get() = viewBinding.unitsTypeRadiobutton
	internal val oilsTotalWeightView: TotalWeightView get() = viewBinding.recipeDetailsViewTotalOilsWeight
	internal val notesView: EditText get() = viewBinding.recipeDetailsNotes
}
