/*
 * Enum of three visibility values: GUEST, AUTHORIZED and ALL.
 */
package com.calnetra.saponify.data.responses

enum class Visibility {
    GUEST,
    AUTHORIZED,
    ALL
}
