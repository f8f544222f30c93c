/*
 * Concrete subclass that adds nothing, so it yields the base class's clients with the header
 * interceptor.
 */
package com.calnetra.saponify

import android.content.Context

class RuntimeHelper(context: Context) : BaseRuntimeHelper(context)
