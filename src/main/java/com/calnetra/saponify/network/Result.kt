/*
 * Network call outcome: data, success without a body, or optional error details.
 */
package com.calnetra.saponify.network

sealed class Result<out T : Any> {

    data class Success<out T : Any>(val data: T) : Result<T>()

    object SuccessWithoutBody : Result<Nothing>()

    data class Error(val errorResponse: ErrorResponse? = null) : Result<Nothing>()
}
