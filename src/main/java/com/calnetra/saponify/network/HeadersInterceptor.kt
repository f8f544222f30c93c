/*
 * OkHttp interceptor that adds platform, OS release and app version headers to every outgoing
 * request before passing it on.
 */
package com.calnetra.saponify.network

import android.os.Build

import okhttp3.Interceptor
import okhttp3.Response

internal class HeadersInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // header() replaces any existing value with the same name instead of adding a second one.
        val updatedRequest = request.newBuilder()
            .header("X-Saponify-Platform", "ANDROID")
            .header("X-Saponify-Platform-Version", Build.VERSION.RELEASE)
            .header("X-Saponify-App-Version", "1.0.26")
            .build()
        return chain.proceed(updatedRequest)
    }
}
