/*
 * Holds one recipe's stored fields, with created and modified as epoch milliseconds taken from
 * Date.time.
 */
package com.calnetra.saponify.data.models.recipe

import com.calnetra.saponify.data.models.Liquid

data class DbRecipe(
    val id: String,
    var title: String,
    val lyeType: LyeType,
    val naohPercentsForHybrid: Int,
    val superFat: Double,
    val liquid: Liquid,
    val notes: String,
    val created: Long,
    val modified: Long,
    val slug: String,
)
