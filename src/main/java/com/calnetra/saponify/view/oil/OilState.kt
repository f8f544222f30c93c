/*
 * Lists the outcomes the oil screen can render: showing an oil, saving, updating, deleting and
 * loading results, connectivity and authorisation errors, and opening the links screen for an oil
 * id and title.
 */
package com.calnetra.saponify.view.oil

import com.calnetra.saponify.data.models.Oil

sealed class OilState{
    data class ShowOilState(val oil: Oil) : OilState()
    object FailedToLoadOil : OilState()
    object OilCannotBeSaved : OilState()
    object SuccessfullySavedOil : OilState()
    object SuccessfullyUpdatedOil : OilState()
    object FailedToSaveOrUpdateOil : OilState()
    object SuccessfullyDeletedOil : OilState()
    object FailedToDeletedOil : OilState()
    data class NoInternetConnection(val errorMessage: String) : OilState()
    object NotAuthorised : OilState()
    data class LinksScreenOpen(val oilId : String,val oilTitle : String) : OilState()

}
