/*
 * Turns oil screen states and user actions into analytics events through GaTracker. Successes and
 * actions go to trackEvent, and failures go to trackError. trackProcessOilState has one branch for
 * each of the eleven OilState subclasses, so a new state needs a branch here too. Showing an oil
 * is split into a create event or a view event depending on whether the oil has an id.
 */
package com.calnetra.saponify.view.oil

import android.os.Bundle
import com.calnetra.saponify.analytics.GaTracker

object OilTracker {
    fun trackProcessOilState(renderState:OilState){
        when(renderState){
            is OilState.ShowOilState -> {
                // A blank id is logged as a create with no parameters; otherwise the id and
                // default flag are attached.
                if (renderState.oil.id.isBlank()){
                    GaTracker.trackEvent("OIL_SCREEN_OPEN_CREATE")
                }else {
                    val bundle = Bundle()
                    bundle.putString("oil_id", renderState.oil.id)
                    // The flag is sent as the text "true" or "false", not as a boolean.
                    bundle.putString(
                        "oil_default",
                        if (renderState.oil.isDefault) "true" else "false"
                    )
                    GaTracker.trackEvent("OIL_SCREEN_OPEN_VIEW", bundle)
                }
            }
            is OilState.SuccessfullySavedOil -> {
                GaTracker.trackEvent("OIL_SCREEN_SUCCESSFULLY_SAVED_OIL")
            }
            is OilState.SuccessfullyUpdatedOil -> {
                GaTracker.trackEvent("OIL_SCREEN_SUCCESSFULLY_UPDATED_OIL")
            }
            is OilState.FailedToSaveOrUpdateOil -> {
                GaTracker.trackError("OIL_SCREEN_FAILED_TO_SAVE_UPDATE_OIL")
            }
            is OilState.FailedToLoadOil -> {
                GaTracker.trackError("OIL_SCREEN_FAILED_TO_LOAD_OIL")
            }
            is OilState.OilCannotBeSaved -> {
                GaTracker.trackError("OIL_SCREEN_OIL_CANNOT_BE_SAVED")
            }
            is OilState.SuccessfullyDeletedOil -> {
                GaTracker.trackEvent("OIL_SCREEN_SUCCESSFULLY_DELETED_OIL")
            }
            is OilState.FailedToDeletedOil -> {
                GaTracker.trackError("OIL_SCREEN_FAILED_TO_DELETE_OIL")
            }
            is OilState.NoInternetConnection -> {
                // The state's errorMessage is not sent with the event.
                GaTracker.trackError("OIL_SCREEN_NO_INTERNET_CONNECTION")
            }
            is OilState.NotAuthorised -> {
                GaTracker.trackError("OIL_SCREEN_NOT_AUTHORISED_TO_SAVE_OIL")
            }
            is OilState.LinksScreenOpen -> {
                // No id or title is attached here; trackOilLinksScreenOpen sends the oil id
                // separately.
                GaTracker.trackEvent("OIL_SCREEN_LINKS_SCREEN_OPEN")
            }
        }

    }

    fun trackOnSaveClicked(){
        GaTracker.trackEvent("OIL_SCREEN_ON_SAVE_CLICKED")
    }

    fun trackOnDeleteClicked(){
        GaTracker.trackEvent("OIL_SCREEN_ON_DELETE_CLICKED")
    }

    /**
     * The event name mentions only the id, although it is used for a null or blank id or title.
     */
    fun trackOilLinksIdOrTitleIsNullOrBlank(){
        GaTracker.trackError("OIL_LINKS_SCREEN_ID_NULL")
    }

    fun trackOilsLinkNoLinks(){
        GaTracker.trackError("OIL_LINKS_SCREEN_OIL_NO_LINKS")
    }

    fun trackOilLinksScreenOpen(oilId:String){
        val bundle = Bundle()
        bundle.putString("oil_id",oilId)
        GaTracker.trackEvent("OIL_LINKS_SCREEN_OPEN",bundle)
    }

    fun trackOilLinkClicked(oilId:String?,link:String){
        val bundle = Bundle()
        // oilId may be null, which Bundle.putString stores as a null value.
        bundle.putString("oil_id",oilId)
        bundle.putString("link",link)
        GaTracker.trackEvent("OIL_LINKS_SCREEN_LINK_CLICKED",bundle)
    }
}
