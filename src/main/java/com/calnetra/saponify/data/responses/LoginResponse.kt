/*
 * Gson reads the JSON field token into accessToken.
 */
package com.calnetra.saponify.data.responses

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("token")
    val accessToken: String
)
