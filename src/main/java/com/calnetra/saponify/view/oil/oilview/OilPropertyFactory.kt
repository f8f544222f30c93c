/*
 * Builds the input settings for each OilProperty: hint and helper-text resource ids, the Android
 * InputType bit mask for the keyboard, the Validation object that checks the entry, and whether
 * the more-details icon shows. The single entry point, getOilPropertyParams, holds no state. It
 * returns a fresh OilPropertyParams on every call, with a new validation object. Together with
 * Oil.getOilValueByProperty, which supplies the current text for the same property, it lets a
 * caller set up one generic input field for any enum value.
 */
package com.calnetra.saponify.view.oil.oilview

import android.text.InputType
import com.calnetra.saponify.R
import com.calnetra.saponify.view.oil.validation.KOHValidation
import com.calnetra.saponify.view.oil.validation.NaOHValidation
import com.calnetra.saponify.view.oil.validation.NameValidation
import com.calnetra.saponify.view.oil.validation.SimpleNumberPropertyValidation
import com.calnetra.saponify.view.oil.validation.SimpleTextPropertyValidation

class OilPropertyFactory {

    /**
     * The function lives in the companion, so it is called as
     * OilPropertyFactory.getOilPropertyParams with no instance and nothing to initialise first.
     */
    companion object {

        /**
         * The when is an expression over the enum, so it must be exhaustive: adding an OilProperty
         * value fails compilation here until a branch is added. For example, HARDNESS yields its
         * hint and helper ids, TYPE_CLASS_NUMBER, a new SimpleNumberPropertyValidation and the
         * default true for the icon.
         */
        fun getOilPropertyParams(oilProperty: OilProperty): OilPropertyParams {
            return when (oilProperty) {
                // The name is text whose sentences start with a capital letter. R.string.empty as
                // details, together with false, means no helper text and no more-details icon for
                // this field.
                OilProperty.TITLE -> OilPropertyParams(
                    R.string.oil_property_name_hint,
                    InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_CLASS_TEXT,
                    R.string.empty,
                    NameValidation(),
                    false
                )

                // The two SAP values are the only numeric fields that add
                // TYPE_NUMBER_FLAG_DECIMAL, so the keyboard allows a decimal point. Each also gets
                // its own validation class instead of the shared simple number check.
                OilProperty.NAOH -> OilPropertyParams(
                    R.string.oil_property_naoh_hint,
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
                    R.string.oil_property_naoh_helper_text,
                    NaOHValidation()
                )

                OilProperty.KOH -> OilPropertyParams(
                    R.string.oil_property_koh_hint,
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
                    R.string.oil_property_koh_helper_text,
                    KOHValidation()
                )

                // Percentage is entered as free multi-line text and checked with the text
                // validation, not as a number. This matches Oil.percentage being read back as a
                // nullable String.
                OilProperty.PERCENTAGE -> OilPropertyParams(
                    R.string.oil_property_percentage_hint,
                    InputType.TYPE_CLASS_TEXT or
                            InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or
                            InputType.TYPE_TEXT_FLAG_MULTI_LINE,
                    R.string.oil_property_percentage_helper_text,
                    SimpleTextPropertyValidation()
                )

                // Like TITLE, the description has no helper text and passes false, so its icon is
                // hidden. The multi-line flag lets it span several lines.
                OilProperty.DESCRIPTION -> OilPropertyParams(
                    R.string.oil_property_description_hint,
                    InputType.TYPE_CLASS_TEXT or
                            InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or
                            InputType.TYPE_TEXT_FLAG_MULTI_LINE,
                    R.string.empty,
                    SimpleTextPropertyValidation(),
                    false
                )

                // From here on, each numeric property uses TYPE_CLASS_NUMBER without the decimal
                // flag, so the keyboard offers digits only. Each also relies on the default true
                // for the icon.
                OilProperty.INS -> OilPropertyParams(
                    R.string.oil_property_ins_hint,
                    InputType.TYPE_CLASS_NUMBER,
                    R.string.oil_property_ins_helper_text,
                    SimpleNumberPropertyValidation()
                )

                OilProperty.BUBBLY -> OilPropertyParams(
                    R.string.oil_property_bubbly_hint,
                    InputType.TYPE_CLASS_NUMBER,
                    R.string.oil_property_bubbly_helper_text,
                    SimpleNumberPropertyValidation()
                )

                OilProperty.CLEANSING -> OilPropertyParams(
                    R.string.oil_property_cleansing_hint,
                    InputType.TYPE_CLASS_NUMBER,
                    R.string.oil_property_cleansing_helper_text,
                    SimpleNumberPropertyValidation()
                )

                OilProperty.CONDITIONING -> OilPropertyParams(
                    R.string.oil_property_conditioninh_hint,
                    InputType.TYPE_CLASS_NUMBER,
                    R.string.oil_property_conditioning_helper_text,
                    SimpleNumberPropertyValidation()
                )

                OilProperty.CREAMY -> OilPropertyParams(
                    R.string.oil_property_creamy_hint,
                    InputType.TYPE_CLASS_NUMBER,
                    R.string.oil_property_creamy_helper_text,
                    SimpleNumberPropertyValidation()
                )

                OilProperty.HARDNESS -> OilPropertyParams(
                    R.string.oil_property_hardness_hint,
                    InputType.TYPE_CLASS_NUMBER,
                    R.string.oil_property_hardness_helper_text,
                    SimpleNumberPropertyValidation()
                )

                OilProperty.IODINE -> OilPropertyParams(
                    R.string.oil_property_iodine_hint,
                    InputType.TYPE_CLASS_NUMBER,
                    R.string.oil_property_iodine_helper_text,
                    SimpleNumberPropertyValidation()
                )

                // The fatty-acid entries take their hint from the acid-name string rather than an
                // oil_property hint resource, while their helper text still comes from the
                // oil_property set.
                OilProperty.LAURIC -> OilPropertyParams(
                    R.string.lauric_acid,
                    InputType.TYPE_CLASS_NUMBER,
                    R.string.oil_property_lauric_helper_text,
                    SimpleNumberPropertyValidation()
                )

                OilProperty.LINOLEIC -> OilPropertyParams(
                    R.string.linoleic_acid,
                    InputType.TYPE_CLASS_NUMBER,
                    R.string.oil_property_linoleic_helper_text,
                    SimpleNumberPropertyValidation()
                )

                OilProperty.LINOLENIC -> OilPropertyParams(
                    R.string.linolenic_acid,
                    InputType.TYPE_CLASS_NUMBER,
                    R.string.oil_property_linolenic_helper_text,
                    SimpleNumberPropertyValidation()
                )

                OilProperty.MYRISTIC -> OilPropertyParams(
                    R.string.myristic_acid,
                    InputType.TYPE_CLASS_NUMBER,
                    R.string.oil_property_myristic_helper_text,
                    SimpleNumberPropertyValidation()
                )

                OilProperty.OLEIC -> OilPropertyParams(
                    R.string.oleic_acid,
                    InputType.TYPE_CLASS_NUMBER,
                    R.string.oil_property_oleic_helper_text,
                    SimpleNumberPropertyValidation()
                )

                OilProperty.PALMITIC -> OilPropertyParams(
                    R.string.palmitic_acid,
                    InputType.TYPE_CLASS_NUMBER,
                    R.string.oil_property_palmitic_helper_text,
                    SimpleNumberPropertyValidation()
                )

                OilProperty.RICINOLEIC -> OilPropertyParams(
                    R.string.ricinoleic_acid,
                    InputType.TYPE_CLASS_NUMBER,
                    R.string.oil_property_ricinoleic_helper_text,
                    SimpleNumberPropertyValidation()
                )

                OilProperty.STEARIC -> OilPropertyParams(
                    R.string.stearic_acid,
                    InputType.TYPE_CLASS_NUMBER,
                    R.string.oil_property_stearic_helper_text,
                    SimpleNumberPropertyValidation()
                )
            }
        }

    }

}
