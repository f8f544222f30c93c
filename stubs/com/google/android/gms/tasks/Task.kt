// Stand-in for Play services' Task, already complete: a result or an exception.
package com.google.android.gms.tasks

class Task<T>(private val result: T?, private val exception: Exception?) {
    fun <X : Throwable> getResult(exceptionType: Class<X>): T? {
        if (exception != null && exceptionType.isInstance(exception)) throw exceptionType.cast(exception)!!
        // Play services throws RuntimeExecutionException here, not a plain RuntimeException.
        if (exception != null) throw RuntimeException(exception)
        return result
    }
}
