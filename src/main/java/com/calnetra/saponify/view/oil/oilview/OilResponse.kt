/*
 * The outcome of reading the oil form: either a built Oil or a validation failure.
 */
package com.calnetra.saponify.view.oil.oilview

import com.calnetra.saponify.data.models.Oil

sealed class OilResponse {

    class Success(val oil: Oil): OilResponse()

    object Failure: OilResponse()

}
