// Stand-in for Play services' ApiException: a failed call with its status code.
package com.google.android.gms.common.api

/**
 * Built from a bare code, unlike Play services, which takes a Status.
 */
class ApiException(val statusCode: Int) : Exception("$statusCode: ")
