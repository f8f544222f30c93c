/*
 * Marks an oil as new, editable or read-only; Parcelable so it can pass between screens.
 */
package com.calnetra.saponify.view.oil

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class OilType : Parcelable {
    @Parcelize
    object NewOil : OilType()

    @Parcelize
    object EditableOil : OilType()

    @Parcelize
    object NonEditableOil : OilType()
}
