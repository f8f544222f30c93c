/*
 * Supplies the app's HTTP client: each read of okHttpClient builds a new OkHttpClient from a new
 * builder that carries a HeadersInterceptor, so no client instance is cached or shared.
 */
package com.calnetra.saponify

import android.content.Context
import com.calnetra.saponify.network.HeadersInterceptor
import okhttp3.OkHttpClient

open class BaseRuntimeHelper(protected val context: Context) {

    open val okHttpClient: OkHttpClient
        get() = okHttpBuilder.build()

    protected val okHttpBuilder: OkHttpClient.Builder
        get() = OkHttpClient.Builder()
            .addInterceptor(HeadersInterceptor())
}
