/*
 * A screen is either Loading, which fits any T through Nothing, or Render, which holds its state.
 */
package com.calnetra.saponify.view.common

sealed class ScreenState<out T : Any> {
    object Loading : ScreenState<Nothing>()
    data class Render<out T : Any>(val renderState: T) : ScreenState<T>()
}
