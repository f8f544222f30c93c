/*
 * Converts recipes between the network model, the stored model with separate oil weight rows, and
 * the app Recipe model. On the way from storage, each oil id is looked up through OilsDao, with
 * synchronous queries made for every row.
 */
package com.calnetra.saponify.data.models.recipe

import com.calnetra.saponify.analytics.FConfig
import com.calnetra.saponify.data.db.OilsDao
import com.calnetra.saponify.data.models.Oil
import java.util.Date

/**
 * A missing hybrid NaOH percentage is stored as 0.
 */
fun NetworkRecipe.toDbRecipe() = DbRecipe(
    id = id,
    title = title,
    lyeType = lyeType,
    naohPercentsForHybrid = naohPercentsForHybrid ?: 0,
    superFat = superFatPercent,
    liquid = liquid,
    notes = notes,
    created = createdDate.time,
    modified = modifiedDate.time,
    slug = slug
)

/**
 * Each network oil becomes a row keyed by this recipe's id, with its own id as oilId.
 */
fun NetworkRecipe.toDbRecipeOilWeightList() = oils.map {
    DbRecipeOilWeight(
        oilId = it.id,
        recipeId = id,
        weight = it.weight
    )
}

fun DbRecipeAndOilWeightList.toRecipe(oilsDao: OilsDao) = Recipe(
    id = recipe.id,
    title = recipe.title,
    createdTimestamp = recipe.created,
    modifiedTimestamp = recipe.modified,
    oilsWeightMap = getOilToWeightMap(recipeOils, oilsDao),
    lyeType = recipe.lyeType,
    naohPercentsForHybrid = recipe.naohPercentsForHybrid,
    superFatPercent = recipe.superFat,
    liquid = recipe.liquid,
    notes = recipe.notes,
    slug = recipe.slug
)

/**
 * Rows whose oil isn't found are dropped, and if two rows resolve to equal oils, toMap keeps the
 * later weight.
 */
fun getOilToWeightMap(recipeOils: List<DbRecipeOilWeight>, oilsDao: OilsDao): Map<Oil, Double> = recipeOils.mapNotNull {
    (getOil(it.oilId, oilsDao) ?: return@mapNotNull null) to it.weight
}.toMap()

private fun getOil(oilId: String, oilsDao: OilsDao): Oil? {
    return oilsDao.getOilById(oilId)?.let {
        // With the referral flag off, the oil comes back as loaded and its linksCount is left
        // unchanged.
        if (FConfig.isReferralLinksFeatureEnabled) {
            it.copy(linksCount = oilsDao.getLinksCountByOilId(oilId))
        } else it
    }
}

/**
 * Timestamps are epoch milliseconds, so Date(createdTimestamp) restores the instant that
 * toDbRecipe read with createdDate.time.
 */
fun Recipe.toNetworkRecipe() = NetworkRecipe(
    id = id,
    title = title,
    liquid = liquid,
    lyeType = lyeType,
    naohPercentsForHybrid = naohPercentsForHybrid,
    oils = oilsWeightMap.map {
        NetworkRecipeOilWeight(
            id = it.key.id,
            weight = it.value
        )
    },
    superFatPercent = superFatPercent,
    notes = notes,
    createdDate = Date(createdTimestamp),
    modifiedDate = Date(modifiedTimestamp)
)
