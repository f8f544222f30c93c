/*
 * Base URLs for the development and production backends.
 */
package com.calnetra.saponify.network

const val BASE_DEV_URL = "https://backend-dev.example/"
const val BASE_PROD_URL = "https://www.prod-host.example/"
