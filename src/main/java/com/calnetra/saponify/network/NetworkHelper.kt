/*
 * Wraps each backend request in a suspend function that returns a Result instead of throwing.
 * Every request sends the current language code, and those tied to a signed-in user also send the
 * stored access token. Requests go to a single Retrofit service built from the application's
 * OkHttp client and a Gson instance with custom adapters for lye types, liquids and dates. Each
 * wrapper passes its request to call, which tracks the attempt and its outcome and sorts the
 * response into success with a body, success without one, or an error. A 400 error body is parsed
 * into per-field messages.
 */
package com.calnetra.saponify.network

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.calnetra.saponify.R
import com.calnetra.saponify.SaponifyApplication
import com.calnetra.saponify.analytics.AppTracker
import com.calnetra.saponify.data.legacy.BulkCreateModel
import com.calnetra.saponify.data.models.Liquid
import com.calnetra.saponify.data.models.NetworkOil
import com.calnetra.saponify.data.models.recipe.LyeType
import com.calnetra.saponify.data.models.recipe.NetworkRecipe
import com.calnetra.saponify.data.models.recipe.Recipe
import com.calnetra.saponify.data.models.recipe.toNetworkRecipe
import com.calnetra.saponify.data.prefs.PreferenceManager
import com.calnetra.saponify.utils.DebugPreferenceManager
import com.calnetra.saponify.view.LanguageUtils
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Date
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException

object NetworkHelper {
    /**
     * Connectivity snapshot returned by networkState; only NotConnected carries a message, which
     * is localized and meant for display.
     */
    sealed class State {
        object Connected : State()
        data class NotConnected(val errorMessage: String) : State()
    }

    /**
     * Read once when the object is first used, so every request shares this client.
     */
    private val okHttpClient: OkHttpClient =
        SaponifyApplication.instance.okHttpClient

    /**
     * The same instance serves the Retrofit converter and map, so error bodies are parsed with the
     * same adapters as normal responses.
     */
    private val gson =
        GsonBuilder()
            .registerTypeAdapter(LyeType::class.java, LyeTypeAdapter())
            .registerTypeAdapter(Liquid::class.java, LiquidAdapter())
            .registerTypeAdapter(Date::class.java, DateTimeAdapter())
            .create()

    /**
     * Built once at object initialization, so the base URL from DebugPreferenceManager is read
     * only then; changing it later in the same process does not redirect requests.
     */
    private val apiService: ApiService =
        Retrofit.Builder()
            .baseUrl(DebugPreferenceManager.baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
            .create(ApiService::class.java)

    /**
     * Recomputed on every read, so it reflects the application's current connectivity flag rather
     * than a cached value.
     */
    val networkState: State
        get() =
            if (SaponifyApplication.isConnected) State.Connected
            else State.NotConnected(SaponifyApplication.context.getString(R.string.not_connected))

    suspend fun getUserInfoAsync() =
        call { apiService.getUserInfoAsync(languageCode, tokenString).await() }

    suspend fun getNotificationsAsync() =
        call { apiService.getNotificationsAsync(languageCode).await() }

    suspend fun loginAsync(email: String, password: String) =
        call { apiService.loginAsync(email, password, languageCode).await() }

    suspend fun signUpAsync(email: String, password1: String, password2: String) =
        call { apiService.signUpAsync(email, password1, password2, languageCode).await() }

    suspend fun signInGoogleAsync(token: String) =
        call { apiService.signInGoogleAsync(token, languageCode).await() }

    suspend fun updateTokenAsync(token: String) =
        call { apiService.updateTokenAsync(token, languageCode).await() }

    suspend fun deleteAccountAsync() =
        call { apiService.deleteAccountAsync(languageCode, tokenString).await() }

    suspend fun signOutAsync() =
        call { apiService.signOutAsync(languageCode, tokenString).await() }

    suspend fun sendResetPasswordEmailAsync(email: String) =
        call { apiService.sendResetPasswordEmailAsync(email, languageCode).await() }

    suspend fun fetchRecipesAsync() =
        call { apiService.getRecipesAsync(languageCode, tokenString).await() }

    suspend fun fetchDefaultOilsAsync() =
        call { apiService.getOilsAsync(languageCode).await() }

    suspend fun fetchPersonalOilsAsync() =
        call { apiService.getMyOilsAsync(languageCode, tokenString).await() }

    suspend fun createOilsAsync(oil: NetworkOil): Result<NetworkOil> =
        call { apiService.createOilAsync(oil, languageCode, tokenString).await() }

    suspend fun updateOilsAsync(oil: NetworkOil, oilId: String): Result<NetworkOil> =
        call { apiService.updateOilAsync(oil, oilId, languageCode, tokenString).await() }

    suspend fun deleteOilAsync(oilId: String): Result<Void> =
        call { apiService.deleteOilAsync(oilId, languageCode, tokenString).await() }

    /**
     * The network form of the recipe is built inside the lambda, so it is created when the request
     * actually runs.
     */
    suspend fun createRecipeAsync(recipe: Recipe): Result<NetworkRecipe> =
        call {
            apiService.createRecipeAsync(
                recipe.toNetworkRecipe(),
                languageCode,
                tokenString
            ).await()
        }

    /**
     * Sends the converted recipe together with recipe.id, so the recipe must already carry the id
     * the server knows it by.
     */
    suspend fun updateRecipeAsync(recipe: Recipe): Result<NetworkRecipe> =
        call {
            apiService.updateRecipeAsync(
                recipe.toNetworkRecipe(),
                recipe.id,
                languageCode,
                tokenString
            ).await()
        }

    suspend fun deleteRecipeAsync(recipeId: String): Result<Void> =
        call { apiService.deleteRecipeAsync(recipeId, languageCode, tokenString).await() }

    /**
     * Combines both lists into one BulkCreateModel so oils and recipes are uploaded in a single
     * request.
     */
    suspend fun legacyBulkInsertAsync(
        oils: List<NetworkOil>,
        recipes: List<NetworkRecipe>
    ) = call {
        apiService.legacyBulkCreateAsync(
            BulkCreateModel(oils, recipes),
            languageCode,
            tokenString
        ).await()
    }

    suspend fun verifyPurchaseAsync(purchaseToken: String, backend: String, productId: String) =
        call {
            apiService.verifyPurchaseAsync(
                purchaseToken,
                backend,
                productId,
                languageCode,
                tokenString
            ).await()
        }

    /**
     * The argument order here puts languageCode before backend and productType, unlike the other
     * service calls.
     */
    suspend fun getPremiumProductAsync(backend: String, productType: String) =
        call { apiService.getPremiumProductIdAsync(languageCode, backend, productType, tokenString).await() }

    suspend fun getReferralLinksAsync() =
        call { apiService.getReferralLinksAsync(languageCode).await() }

    suspend fun saveUserSettingsAsync(naohPurity: String, kohPurity: String) =
        call {
            apiService.saveUserSettingsAsync(
                naohPurity,
                kohPurity,
                languageCode,
                tokenString
            ).await()
        }

    suspend fun <T : Any> call(function: suspend () -> Response<T>): Result<T> {
        // Counted before the request runs, so attempts that end in an exception are tracked as
        // well.
        AppTracker.trackStartedNetworkCall()
        return try {
            // Any exception thrown while the request runs, including a failed await, is caught
            // below and turned into a Result.Error with no parsed fields, so callers never see it
            // thrown; only a cancellation goes on to the cancelled coroutine.
            val response = function()
            val body = response.body()
            // Retrofit treats any 2xx code as successful. A null body, as with 204 replies or Void
            // results such as the delete calls, yields SuccessWithoutBody rather than Success.
            if (response.isSuccessful) {
                // A null body is logged as the text "null".
                AppTracker.trackSuccessfulNetworkCall(response.body().toString(), response.code())
                if (body != null)
                    Result.Success(body)
                else
                    Result.SuccessWithoutBody
            } else {
                // The error stream can be read only once, so it is stored and reused for both
                // tracking and parsing.
                val errorString = response.errorBody()?.string()
                AppTracker.trackFailedNetworkCall(
                    response.body().toString(),
                    response.code(),
                    errorString
                )
                Result.Error(
                    createErrorResponse(errorString, response.code())
                )
            }
        } catch (e: CancellationException) {
            // Rethrown so the coroutine can be cancelled normally; without it, the generic catch
            // below would swallow the cancellation.
            throw e
        } catch (e: Exception) {
            AppTracker.trackExceptionInNetworkCall(e.message, e.stackTrace.joinToString("\n"))
            // Carries no code and no fields, which is how callers can tell a thrown failure from a
            // server reply.
            Result.Error()
        }
    }

    /**
     * The stored access token is prefixed with the "JWT " scheme and read fresh on each request,
     * so a new login takes effect immediately.
     */
    val tokenString: String
        get() = "JWT " + PreferenceManager.accessToken

    /**
     * Resolved on each request from the device's default locale, mapped to a code LanguageUtils
     * supports, so a locale change applies from the next call onward.
     */
    val languageCode: String
        get() = LanguageUtils.getSupportedLanguageCode(Locale.getDefault().language)

    // Field errors are only parsed from a non-blank 400 response body
    private fun createErrorResponse(errorBody: String?, code: Int): ErrorResponse =
        if (errorBody.isNullOrBlank() || code != 400) {
            // For example, a 500 reply, or a 400 reply with a blank body, gives
            // ErrorResponse(errorCode = 500 or 400) with no field messages.
            ErrorResponse(errorCode = code)
        } else {
            // For example, a 400 body {"email":["Enter a valid email."]} maps the key email to a
            // one-item list.
            ErrorResponse(code, map(errorBody))
        }

    private fun map(errorBody: String): Map<String, List<String>> {
        // The anonymous TypeToken subclass keeps the generic map type at runtime, which Gson needs
        // to build a Map of lists.
        val type = object : TypeToken<Map<String, List<String>>>() {}.type
        // A 400 body that is not a JSON object of string lists makes fromJson throw. Because this
        // runs inside call's try block, the exception becomes a plain Result.Error() with no
        // fields.
        return gson.fromJson(errorBody, type)
    }
}
