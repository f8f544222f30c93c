/*
 * Declares the server's REST endpoints as a Retrofit interface, where each method maps to one HTTP
 * request whose path starts with the language code. Each method returns a Deferred that callers
 * await to get the raw Response, so they must check its status code and body themselves.
 * Authenticated calls take the complete Authorization header value as a parameter and send it as
 * given, while the other calls send no such header.
 */
package com.calnetra.saponify.network

import com.calnetra.saponify.data.legacy.BulkCreateModel
import com.calnetra.saponify.data.legacy.LegacyBulkInsertResponse
import com.calnetra.saponify.data.models.NetworkOil
import com.calnetra.saponify.data.models.recipe.NetworkRecipe
import com.calnetra.saponify.data.responses.LoginResponse
import com.calnetra.saponify.data.responses.LogoutResponse
import com.calnetra.saponify.data.responses.NotificationResponse
import com.calnetra.saponify.data.responses.OilLinksResponse
import com.calnetra.saponify.data.responses.PremiumProductIdResponse
import com.calnetra.saponify.data.responses.ResetPasswordResponse
import com.calnetra.saponify.data.responses.SignUpResponse
import com.calnetra.saponify.data.responses.UserInfoResponse
import com.calnetra.saponify.data.responses.VerifyPurchaseResponse

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {

    /**
     * The password goes out twice as form fields, as password1 and as password2.
     */
    @FormUrlEncoded
    @POST("{language}/api/v1/auth/registration/")
    fun signUpAsync(
            @Field("email") email: String,
            @Field("password1") password: String,
            @Field("password2") password2: String,
            @Path("language") language: String
    ): Deferred<Response<SignUpResponse>>

    /**
     * Only the email is sent, and since the reply's detail is nullable, a reply without that field
     * still parses.
     */
    @FormUrlEncoded
    @POST("{language}/api/v1/auth/password/reset/")
    fun sendResetPasswordEmailAsync(
            @Field("email") email: String,
            @Path("language") language: String
    ): Deferred<Response<ResetPasswordResponse>>

    /**
     * The Google token is sent under the form field code, not token.
     */
    @FormUrlEncoded
    @POST("/{language}/api/v1/auth/google/")
    fun signInGoogleAsync(
            @Field("code") token: String,
            @Path("language") language: String
    ): Deferred<Response<LoginResponse>>

    /**
     * The current token travels in the form body rather than in an Authorization header, and a new
     * LoginResponse comes back.
     */
    @FormUrlEncoded
    @POST("/{language}/api/v1/auth/token/refresh/")
    fun updateTokenAsync(
            @Field("token") token: String,
            @Path("language") language: String
    ): Deferred<Response<LoginResponse>>

    /**
     * Has no request body; the header value is sent exactly as passed, so the caller must include
     * any scheme prefix the server expects.
     */
    @POST("/{language}/api/v1/auth/logout/")
    fun signOutAsync(
            @Path("language") language: String,
            @Header("Authorization") token: String
    ): Deferred<Response<LogoutResponse>>

    @FormUrlEncoded
    @POST("{language}/api/v1/auth/login/")
    fun loginAsync(
            @Field("username") username: String,
            @Field("password") password: String,
            @Path("language") language: String
    ): Deferred<Response<LoginResponse>>

    /**
     * The reply fills UserInfoResponse, and any of its three fields may come back null.
     */
    @GET("{language}/api/v1/auth/user/")
    fun getUserInfoAsync(
            @Path("language") language: String,
            @Header("Authorization") token: String
    ): Deferred<Response<UserInfoResponse>>

    /**
     * A PATCH that sends both purities as strings in the form body, so the caller formats the
     * numbers; the Void type means no response body is read.
     */
    @FormUrlEncoded
    @PATCH("/{language}/api/v1/auth/user/")
    fun saveUserSettingsAsync(
        @Field("naoh_purity") naohPurity: String,
        @Field("koh_purity") kohPurity: String,
        @Path("language") language: String,
        @Header("Authorization") token: String
    ): Deferred<Response<Void>>

    /**
     * The body type is Void, so only the response code shows whether the account was deleted.
     */
    @DELETE("/{language}/api/v1/auth/user/")
    fun deleteAccountAsync(
            @Path("language") language: String,
            @Header("Authorization") token: String
    ): Deferred<Response<Void>>

    /**
     * Form fields backend and product_id use the same names as PremiumProductIdResponse, and the
     * returned status is checked through VerifyPurchaseResponse.isPaid.
     */
    @FormUrlEncoded
    @POST("{language}/api/v1/auth/user/purchase/")
    fun verifyPurchaseAsync(
            @Field("purchase_token") purchaseToken: String,
            @Field("backend") backend: String,
            @Field("product_id") productId: String,
            @Path("language") language: String,
            @Header("Authorization") token: String
    ): Deferred<Response<VerifyPurchaseResponse>>

    /**
     * Sends the full recipe as the body to replace the one at id, then returns the recipe as the
     * server sends it back.
     */
    @PUT("{language}/api/v1/recipes/{id}/")
    fun updateRecipeAsync(
            @Body recipe: NetworkRecipe,
            @Path("id") id: String,
            @Path("language") language: String,
            @Header("Authorization") token: String
    ): Deferred<Response<NetworkRecipe>>

    /**
     * There is no id in the path; the NetworkRecipe in the reply is what the caller gets back for
     * the new recipe.
     */
    @POST("{language}/api/v1/recipes/")
    fun createRecipeAsync(
            @Body recipe: NetworkRecipe,
            @Path("language") language: String,
            @Header("Authorization") token: String
    ): Deferred<Response<NetworkRecipe>>

    @DELETE("{language}/api/v1/recipes/{id}/")
    fun deleteRecipeAsync(
            @Path("id") recipeId: String,
            @Path("language") language: String,
            @Header("Authorization") token: String
    ): Deferred<Response<Void>>

    /**
     * Returns the whole list in one response, since no paging query parameters are sent.
     */
    @GET("{language}/api/v1/recipes/")
    fun getRecipesAsync(
            @Path("language") language: String,
            @Header("Authorization") token: String
    ): Deferred<Response<List<NetworkRecipe>>>

    /**
     * Needs no Authorization header, unlike getMyOilsAsync on my_oils.
     */
    @GET("{language}/api/v1/oils/")
        fun getOilsAsync(
                @Path("language") language: String
        ): Deferred<Response<List<NetworkOil>>>

    @GET("{language}/api/v1/my_oils/")
    fun getMyOilsAsync(
            @Path("language") language: String,
            @Header("Authorization") token: String
    ): Deferred<Response<List<NetworkOil>>>

    /**
     * The my_oils create, delete and update calls follow the same body, id-path and header pattern
     * as the recipe calls above.
     */
    @POST("{language}/api/v1/my_oils/")
    fun createOilAsync(
            @Body oil: NetworkOil,
            @Path("language") language: String,
            @Header("Authorization") token: String
    ): Deferred<Response<NetworkOil>>

    @DELETE("{language}/api/v1/my_oils/{id}/")
    fun deleteOilAsync(
            @Path("id") oilId: String,
            @Path("language") language: String,
            @Header("Authorization") token: String
    ): Deferred<Response<Void>>

    @PUT("{language}/api/v1/my_oils/{id}/")
    fun updateOilAsync(
            @Body oil: NetworkOil,
            @Path("id") id: String,
            @Path("language") language: String,
            @Header("Authorization") token: String
    ): Deferred<Response<NetworkOil>>

    /**
     * Takes no Authorization header, and the path has no trailing slash.
     */
    @GET("{language}/api/v1/orders/referral_links")
    fun getReferralLinksAsync(
            @Path("language") language: String
    ): Deferred<Response<List<OilLinksResponse>>>

    /**
     * Filters by backend and product_type as URL query parameters; the reply is a list that may
     * hold zero or several products.
     */
    @GET("{language}/api/v1/orders/products/")
    fun getPremiumProductIdAsync(
            @Path("language") language: String,
            @Query("backend") backend: String,
            @Query("product_type") productType: String,
            @Header("Authorization") token: String
    ): Deferred<Response<List<PremiumProductIdResponse>>>

    /**
     * Uploads a whole BulkCreateModel in one POST; unlike createRecipeAsync, the path has no
     * trailing slash.
     */
    @POST("{language}/api/v1/recipes/bulk_create")
    fun legacyBulkCreateAsync(
            @Body bulkCreateModel: BulkCreateModel,
            @Path("language") language: String,
            @Header("Authorization") token: String
    ): Deferred<Response<LegacyBulkInsertResponse>>

    /**
     * Fetches the list of notifications for the given language without an Authorization header.
     */
    @GET("{language}/api/v1/notifications/")
    fun getNotificationsAsync(
            @Path("language") language: String
    ): Deferred<Response<List<NotificationResponse>>>
}
