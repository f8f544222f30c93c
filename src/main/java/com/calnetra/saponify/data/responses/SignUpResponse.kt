/*
 * Sign-up reply holding the server's detail field as a non-null string.
 */
package com.calnetra.saponify.data.responses

import com.google.gson.annotations.SerializedName

data class SignUpResponse (
    @SerializedName("detail")
    val detail: String
)
