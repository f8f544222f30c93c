/*
 * Shows a vertical form with one OilPropertyView per OilProperty value. Every constructor creates
 * these rows in enum order and keeps them in a map keyed by property. showOil() fills the fields
 * from an Oil and enables or locks them according to the OilType. getOilResponse() validates every
 * field and builds an Oil with getOil() only if all of them pass. mutableMapOf keeps insertion
 * order, so getAllFields() returns the rows in the same order they appear on screen.
 */
package com.calnetra.saponify.view.oil.oilview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.calnetra.saponify.data.models.Oil
import com.calnetra.saponify.view.oil.OilType
import com.calnetra.saponify.view.oil.oilview.OilProperty.*
import com.calnetra.saponify.view.oil.validation.ValidationResponse

class OilView : LinearLayout {

    /**
     * Filled once per property by createField; a lookup returns null only for a property that has
     * no row.
     */
    private val oilPropertyToViewMap: MutableMap<OilProperty, OilPropertyView> = mutableMapOf()

    constructor(context: Context) : super(context) {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        createAllFields()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        createAllFields()
    }

    constructor(context: Context, attrs: AttributeSet?, attributeSetId: Int) : super(context, attrs, attributeSetId) {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        createAllFields()
    }

    /**
     * NewOil and EditableOil both leave zero values blank and make the fields editable.
     * NonEditableOil writes every value, zeros included, and locks the fields. A null type leaves
     * the form as it is.
     */
    fun showOil(oilType: OilType?, oil: Oil) {
        when (oilType) {
            is OilType.NewOil -> {
                showOil(oil, true)
                changeFieldsEnabledState(true)
            }
            is OilType.EditableOil -> {
                showOil(oil, true)
                changeFieldsEnabledState(true)
            }
            is OilType.NonEditableOil -> {
                showOil(oil, false)
                changeFieldsEnabledState(false)
            }
            null -> Unit
        }
    }

    /**
     * Validation runs before reading, so a Failure means at least one field is now showing its
     * error text.
     */
    fun getOilResponse(): OilResponse {
        return if (allFieldsAreValid()) OilResponse.Success(getOil()) else OilResponse.Failure
    }

    /**
     * Text that doesn't parse falls back to zero. For example, an empty NAOH field gives naoh =
     * 0.0, and "abc" in INS gives ins = 0. Title, percentage and description keep the raw text. No
     * validation happens here.
     */
    fun getOil(): Oil {
        val title: String = getViewByOilProperty(TITLE)?.getValue() ?: ""
        val naoh: Double = getViewByOilProperty(NAOH)?.getValue()?.toDoubleOrNull() ?: 0.0
        val koh: Double = getViewByOilProperty(KOH)?.getValue()?.toDoubleOrNull() ?: 0.0
        val percentage: String = getViewByOilProperty(PERCENTAGE)?.getValue() ?: ""
        val description: String = getViewByOilProperty(DESCRIPTION)?.getValue() ?: ""
        val ins: Int = getViewByOilProperty(INS)?.getValue()?.toIntOrNull() ?: 0
        val bubbly: Int = getViewByOilProperty(BUBBLY)?.getValue()?.toIntOrNull() ?: 0
        val cleansing: Int = getViewByOilProperty(CLEANSING)?.getValue()?.toIntOrNull() ?: 0
        val conditioning: Int = getViewByOilProperty(CONDITIONING)?.getValue()?.toIntOrNull() ?: 0
        val creamy: Int = getViewByOilProperty(CREAMY)?.getValue()?.toIntOrNull() ?: 0
        val hardness: Int = getViewByOilProperty(HARDNESS)?.getValue()?.toIntOrNull() ?: 0
        val iodine: Int = getViewByOilProperty(IODINE)?.getValue()?.toIntOrNull() ?: 0
        val lauric: Int = getViewByOilProperty(LAURIC)?.getValue()?.toIntOrNull() ?: 0
        val linoleic: Int = getViewByOilProperty(LINOLEIC)?.getValue()?.toIntOrNull() ?: 0
        val linolenic: Int = getViewByOilProperty(LINOLENIC)?.getValue()?.toIntOrNull() ?: 0
        val myristic: Int = getViewByOilProperty(MYRISTIC)?.getValue()?.toIntOrNull() ?: 0
        val oleic: Int = getViewByOilProperty(OLEIC)?.getValue()?.toIntOrNull() ?: 0
        val palmitic: Int = getViewByOilProperty(PALMITIC)?.getValue()?.toIntOrNull() ?: 0
        val ricinoleic: Int = getViewByOilProperty(RICINOLEIC)?.getValue()?.toIntOrNull() ?: 0
        val stearic: Int = getViewByOilProperty(STEARIC)?.getValue()?.toIntOrNull() ?: 0

        return Oil(
            "",
            title,
            naoh,
            koh,
            false,
            ins,
            bubbly,
            cleansing,
            conditioning,
            creamy,
            hardness,
            iodine,
            lauric,
            linoleic,
            linolenic,
            myristic,
            oleic,
            palmitic,
            ricinoleic,
            stearic,
            percentage,
            description
        )
    }

    /**
     * Rows appear on screen in the declaration order of OilProperty.
     */
    private fun createAllFields() = OilProperty.values().forEach { oilProperty ->
        createField(oilProperty)
    }

    private fun createField(oilProperty: OilProperty) {
        val view = OilPropertyView(context).apply {
            val marginParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                // setMargins takes pixels, so the 12 below each row is not scaled by screen
                // density.
                setMargins(0,0,0,12)
            }
            // Params are applied before the row is added, so it is ready for validate() as soon as
            // it is in the map.
            setup(OilPropertyFactory.getOilPropertyParams(oilProperty))
            this@OilView.addView(this, marginParams)
        }

        oilPropertyToViewMap[oilProperty] = view
    }

    // Enabled fields leave zero values empty
    private fun showOil(oil: Oil, enabled: Boolean) =
        OilProperty.values().forEach { oilProperty ->
            val value = oil.getOilValueByProperty(oilProperty)
            // When enabled is true, a value of "0" or "0.0" is skipped and the field's current
            // text is left alone. For example, an empty new field stays empty and its hint stays
            // visible. When enabled is false, every value is written.
            if (!enabled || !(value == "0.0" || value == "0")) {
                getViewByOilProperty(oilProperty)?.setText(value)
            }
        }

    private fun changeFieldsEnabledState(enabled: Boolean) = getAllFields().forEach { it.isEnabled = enabled }

    /**
     * filter is used instead of any or all so that every field is validated and shows its own
     * message, rather than stopping at the first failure.
     */
    private fun allFieldsAreValid() = getAllFields().filter { it.validate() != ValidationResponse.Valid }.isEmpty()

    internal fun getViewByOilProperty(oilProperty: OilProperty): OilPropertyView? = oilPropertyToViewMap[oilProperty]

    /**
     * A live view of the map's values, in insertion order.
     */
    internal fun getAllFields(): Collection<OilPropertyView> = oilPropertyToViewMap.values

}
