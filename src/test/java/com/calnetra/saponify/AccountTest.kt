/*
 * Drives the Settings tab and the screens it opens under Robolectric against the local backend
 * from AppHost, checking what the user sees and also what reaches the server, the preferences,
 * Room or analytics. Each test starts from cleared preferences and usually signs up a fresh user
 * with AppHost.signUp. It then launches MainActivity, selects the Settings tab, clicks rows by
 * title and starts whatever activity the click asked for. Clicks post work to the main looper and
 * to other threads, so almost every action is followed by AppHost.idle before anything is
 * asserted. Tests that change shared static state, such as BillingClient.purchases,
 * GoogleSignIn.signedInAccount or the backend URL system property, restore it in a finally block
 * so that later tests in the same JVM start unaffected.
 */
package com.calnetra.saponify

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.calnetra.saponify.data.db.RecipeDatabase
import com.calnetra.saponify.data.prefs.PreferenceManager
import com.calnetra.saponify.network.BASE_DEV_URL
import com.calnetra.saponify.network.NetworkHelper
import com.calnetra.saponify.network.Result
import com.calnetra.saponify.utils.DebugPreferenceManager
import com.calnetra.saponify.utils.Units
import com.calnetra.saponify.view.MainActivity
import com.calnetra.saponify.view.login.LoginActivity
import com.calnetra.saponify.view.login.forgot.ForgotPasswordActivity
import com.calnetra.saponify.view.settings.DebugActivity
import com.calnetra.saponify.view.settings.SettingsItemView
import com.calnetra.saponify.view.settings.about.AboutActivity
import com.calnetra.saponify.view.settings.advanced.AdvancedSettingsActivity
import com.calnetra.saponify.view.settings.credits.CreditsActivity
import com.calnetra.saponify.view.settings.promo.PromoActivity
import com.calnetra.saponify.view.sync.SyncActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import kotlin.concurrent.thread

/** The Settings tab, sign-in and its screens, premium and the legacy import. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    /**
     * Runs before each test: it tears down the activities earlier tests launched and wipes the
     * stored preferences, so no test inherits a sign-in, a setting or a session count.
     */
    @Before
    fun freshPreferences() = AppHost.clearPreferences()

    /**
     * Collects the non-blank texts of visible TextViews across the whole window in tree order; the
     * tests only use contains on the result, so position never matters.
     */
    private fun texts(activity: Activity) = AppHost.visibleTexts(activity.window.decorView)

    private fun openSettings(activity: MainActivity) {
        // Setting selectedItemId does what a tap on the tab does, and the idle lets the fragment
        // transaction finish before any row is looked up.
        activity.findViewById<BottomNavigationView>(R.id.activity_main_navigation)!!.selectedItemId = R.id.settings
        AppHost.idle()
    }

    private fun clickRow(activity: Activity, title: String) {
        // Matches the row title exactly; first throws if no visible title equals it, which fails
        // the test at this point.
        val titleView = AppHost.findAll(activity.window.decorView, R.id.settings_row_view_title).first { (it as TextView).text == title }
        // The click listener is on the enclosing SettingsItemView, not on the title TextView, so
        // the chain of parents is walked up to that row and the click goes there.
        generateSequence(titleView) { it.parent as? View }.first { it is SettingsItemView }.performClick()
        AppHost.idle()
    }

    /** Starts the activity that [from] asked for, as the system would. */
    private inline fun <reified T : Activity> follow(from: Activity): T {
        // Robolectric records started intents instead of starting them, and nextStartedActivity
        // takes the oldest one off the queue, so two calls read two different starts.
        val intent = shadowOf(from).nextStartedActivity
        // Fails early, naming the wrong activity, rather than at a later findViewById on the wrong
        // screen.
        assertEquals(T::class.java.name, intent.component!!.className)
        // Building with the captured intent gives the new activity the extras the caller put in;
        // setup runs it through create, start and resume.
        return Robolectric.buildActivity(T::class.java, intent).setup().get().also { AppHost.idle() }
    }

    /**
     * Scoping the lookup to page matters because the sign-in and sign-up pages reuse the same
     * field ids.
     */
    private fun fill(page: View, id: Int, text: String) = page.findViewById<EditText>(id)!!.setText(text)

    /**
     * events holds pairs of event name and parameter Bundle in logging order; only the names are
     * kept here.
     */
    private fun analyticsEvents() = FirebaseAnalytics.getInstance(SaponifyApplication.context).events.map { it.first }

    /**
     * The account exists on the server with password123, but the blank token makes the app treat
     * the user as signed out.
     */
    private fun signedUpButSignedOut(): String = AppHost.signUp().also { PreferenceManager.accessToken = "" }

    @Test
    fun ratingPromptOnTheSeventhSessionLogsTheFeedback() {
        // Each launch counts as a session, and after six of them no dialog may be showing.
        repeat(6) { AppHost.launch(sync = false) }
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
        AppHost.launch(sync = false)
        // findAll with View.NO_ID matches views that have no id; single requires exactly one
        // RatingBar among them.
        val stars = AppHost.findAll(ShadowDialog.getLatestDialog().window!!.decorView, View.NO_ID).filterIsInstance<RatingBar>().single()
        // Calls the listener directly with fromUser set to true; the two-star rating must replace
        // the latest dialog with a feedback form, which the next line reads as an AlertDialog.
        stars.onRatingBarChangeListener.onRatingChanged(stars, 2f, true)
        val form = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        AppHost.findAll(form.window!!.decorView, View.NO_ID).filterIsInstance<EditText>().single().setText("More oils, please")
        form.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.idle()
        // last picks the newest FEEDBACK_SUBMITTED event, whose Bundle carries the typed text
        // under "feedback".
        val feedback = FirebaseAnalytics.getInstance(SaponifyApplication.context).events.last { it.first == "FEEDBACK_SUBMITTED" }
        assertEquals("More oils, please", feedback.second!!.getString("feedback"))
    }

    @Test
    fun unitsChosenInSettingsShowOnTheRecipeCard() {
        AppHost.signUp()
        AppHost.createRecipe("Bastille", mapOf("olive-oil" to 700.0, "coconut-oil" to 300.0))
        val activity = AppHost.launch().get()
        openSettings(activity)
        // The preference must change on the tap itself, before the tab is left.
        activity.click(R.id.units_view_pounds_option)
        assertEquals(Units.POUNDS, PreferenceManager.units)
        // Switching back to Recipes shows the card that must now use the chosen unit.
        activity.findViewById<BottomNavigationView>(R.id.activity_main_navigation)!!.selectedItemId = R.id.recipes
        AppHost.idle()
        // 141.93 g / 453.59237 = 0.313 lb
        val card = AppHost.visibleTexts(activity.findViewById<RecyclerView>(R.id.recipe_list_fragment_recycler_view)!!)
        // The card's texts serve as the failure message, so a failing run shows what the card said
        // instead.
        assertTrue(card.toString(), card.any { it.contains("0.313 lb") })
    }

    @Test
    fun signInShowsTheServerErrorThenSignsIn() {
        // Signed out, with a valid account on the server.
        val email = signedUpButSignedOut()
        val main = AppHost.launch().get()
        openSettings(main)
        clickRow(main, "Sign in")
        val login = follow<LoginActivity>(main)
        val page = login.findViewById<View>(R.id.fragment_sign_in_login_view)!!
        fill(page, R.id.login_view_email_edittext, email)
        fill(page, R.id.login_view_password1_edittext, "wrong-password")
        login.click(R.id.fragment_sign_in_button_signin)
        // The server's refusal text is shown as it comes, and the user stays signed out.
        assertTrue(texts(login).contains("Unable to log in with provided credentials."))
        assertFalse(PreferenceManager.isUserLoggedIn)

        // Only the password changes; the e-mail field keeps the address typed before.
        fill(page, R.id.login_view_password1_edittext, "password123")
        login.click(R.id.fragment_sign_in_button_signin)
        assertTrue(PreferenceManager.isUserLoggedIn)
        // A successful sign-in leaves the login screen by starting MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
    }

    @Test
    fun signUpShowsFieldErrorsThenAsksToCheckTheEmail() {
        // Touching backend starts the lazy local server and points the app at it; nothing else in
        // this test does so before the first request.
        AppHost.backend
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val page = login.findViewById<View>(R.id.fragment_sign_up_login_view)!!
        fill(page, R.id.login_view_email_edittext, "new-user@example.com")
        fill(page, R.id.login_view_password1_edittext, "short")
        fill(page, R.id.login_view_password2_edittext, "short")
        login.click(R.id.fragment_sign_up_button_signup)
        // The server's field error appears inside the sign-up page.
        assertTrue(AppHost.visibleTexts(page).contains("This password is too short. It must contain at least 8 characters."))

        fill(page, R.id.login_view_password1_edittext, "password123")
        fill(page, R.id.login_view_password2_edittext, "password123")
        login.click(R.id.fragment_sign_up_button_signup)
        assertTrue(texts(login).contains("Check your email to confirm your account"))
        // A direct login through NetworkHelper succeeding proves that the server stored the
        // account with the second password.
        assertTrue(runBlocking { NetworkHelper.loginAsync("new-user@example.com", "password123") } is Result.Success)
    }

    @Test
    fun forgotPasswordRequestsTheResetMail() {
        val email = signedUpButSignedOut()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Nothing is typed on the forgot-password screen before its first request, so the unknown
        // address has to come over from the sign-in page.
        fill(login.findViewById(R.id.fragment_sign_in_login_view)!!, R.id.login_view_email_edittext, "unknown@example.com")
        login.click(R.id.fragment_sign_in_forgot_password_textview)
        val forgot = follow<ForgotPasswordActivity>(login)
        forgot.click(R.id.activity_forgot_password_button)
        assertTrue(texts(forgot).contains("No account with this e-mail address."))

        // The real address replaces it, and the reset request then succeeds.
        fill(forgot.findViewById(R.id.activity_forgot_password_login_view)!!, R.id.login_view_email_edittext, email)
        forgot.click(R.id.activity_forgot_password_button)
        assertTrue(texts(forgot).contains("We sent you an email with a link to reset your password"))
    }

    @Test
    fun signedInUserOpeningSignInIsSentToTheRecipesAlsoAfterRecreation() {
        AppHost.signUp()
        val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        // Recreating while the dialog shows checks that it is restored under its tag, not just
        // shown once.
        controller.recreate()
        AppHost.idle()
        val login = controller.get()
        assertTrue(dialogTexts(login, "ALREADY_LOGGED_IN_DIALOG").contains("You are already signed in"))
        // Confirming starts MainActivity and finishes the login screen.
        dialogOf(login, "ALREADY_LOGGED_IN_DIALOG").findViewById<View>(R.id.button_positive)!!.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertTrue(login.isFinishing)
    }

    @Test
    fun googleSignInExchangesTheCodeWithTheServer() {
        AppHost.backend
        // The account handed back after the sign-in intent carries the code that the app exchanges
        // with the server.
        GoogleSignIn.signedInAccount = GoogleSignInAccount("code-from-google")
        try {
            val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
            AppHost.findAll(login.window.decorView, R.id.google_sign_in_layout).first().performClick()
            AppHost.idle()
            val request = shadowOf(login).nextStartedActivityForResult
            assertEquals(GoogleSignIn.ACTION_SIGN_IN, request.intent.action)
            // Sends RESULT_OK back for the recorded request; the empty Intent is the result data.
            shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, Intent())
            AppHost.idle()
            assertTrue(PreferenceManager.isUserLoggedIn)
        } finally {
            // Cleared even on failure, so later tests do not get a Google account.
            GoogleSignIn.signedInAccount = null
        }
    }

    @Test
    fun signOutClearsLocalDataAndRestarts() {
        AppHost.signUp()
        AppHost.createRecipe("Bastille", mapOf("olive-oil" to 700.0))
        val main = AppHost.launch().get()
        openSettings(main)
        clickRow(main, "Sign out")
        assertFalse(PreferenceManager.isUserLoggedIn)
        assertEquals(MainActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // Starts at -1, so the assertion fails if the worker never stores a count.
        var recipes = -1
        // Room refuses queries on the main thread, so the count is read on a worker thread and
        // join waits for it.
        thread { recipes = RecipeDatabase.getDatabase(SaponifyApplication.context).oilsDao().getRecipesCount() }.join()
        assertEquals(0, recipes)
    }

    @Test
    fun deleteAccountAfterConfirmationAlsoAfterRecreation() {
        val email = AppHost.signUp()
        val controller = AppHost.launch()
        openSettings(controller.get())
        clickRow(controller.get(), "Delete account")
        // Recreates while the confirmation dialog shows, so the confirm goes to the restored
        // dialog.
        controller.recreate()
        AppHost.idle()
        // The destructive "Yes" is the dialog's negative button.
        controller.get().shownFragment.dialogView("CONFIRM_DELETE_ACCOUNT_DIALOG").findViewById<View>(R.id.button_negative)!!.performClick()
        AppHost.idle()
        assertFalse(PreferenceManager.isUserLoggedIn)
        // Logging in with the old credentials now fails, which shows that the server deleted the
        // account.
        assertTrue(runBlocking { NetworkHelper.loginAsync(email, "password123") } is Result.Error)
    }

    @Test
    fun upgradePurchaseIsRefusedByTheServer() {
        AppHost.signUp()
        val main = AppHost.launch(sync = false).get()
        // The Settings tab is open when the product id arrives with the start-up sync.
        openSettings(main)
        AppHost.runStartUpSync()
        // An unverified purchase the upgrade flow can send for verification; the local server
        // refuses it.
        BillingClient.purchases.add(Purchase("purchase-token", "order-1"))
        try {
            main.click(R.id.premium_view_upgrade_button)
            assertTrue(texts(main).contains("Could not verify your purchase"))
            assertFalse(PreferenceManager.premium)
            // Both the start and the not-paid outcome of the verification must be logged.
            assertTrue(analyticsEvents().containsAll(listOf("BILLING_VERIFY_PAYMENT_STARTED", "BILLING_VERIFY_PAYMENT_NOT_PAID")))
        } finally {
            // Later tests must see no owned purchase.
            BillingClient.purchases.clear()
        }
    }

    @Test
    fun promoCodeIsRefusedByTheServer() {
        AppHost.signUp()
        val main = AppHost.launch().get()
        openSettings(main)
        clickRow(main, "Enter promo code")
        val promo = follow<PromoActivity>(main)
        promo.findViewById<EditText>(R.id.activity_promo_edittext)!!.setText("SOAP2026")
        // The local server refuses the code; nothing turns premium.
        promo.click(R.id.activity_promo_button)
        assertTrue(texts(promo).contains("That didn't work. Please try again."))
        assertFalse(PreferenceManager.premium)
        assertTrue(analyticsEvents().containsAll(listOf("BILLING_VERIFY_PROMO_STARTED", "BILLING_VERIFY_PROMO_NOT_PAID")))
    }

    @Test
    fun purityFrom1To100IsSavedLocallyAndToTheAccount() {
        AppHost.signUp()
        val main = AppHost.launch().get()
        openSettings(main)
        clickRow(main, "Advanced settings")
        val advanced = follow<AdvancedSettingsActivity>(main)
        val naoh = advanced.findViewById<View>(R.id.advanced_settings_purity_block_naoh)!!
        // Saves through the toolbar's menu item, as a tap on it would.
        fun save() {
            advanced.findViewById<Toolbar>(R.id.activity_advanced_settings_toolbar)!!.menu.performIdentifierAction(R.id.menu_action_advanced_settings_save, 0)
            AppHost.idle()
        }
        // 0 is below the allowed range, so the field shows its error and the screen stays open.
        fill(naoh, R.id.advanced_settings_purity_view_value, "0")
        save()
        assertTrue(AppHost.visibleTexts(naoh).contains("Enter a value from 1 to 100"))
        assertFalse(advanced.isFinishing)

        // 90 lies within the range: the screen finishes and the value lands both in the
        // preferences and in the account on the server.
        fill(naoh, R.id.advanced_settings_purity_view_value, "90")
        save()
        assertTrue(advanced.isFinishing)
        // A delta of 0.0 requires the exact value.
        assertEquals(90.0, PreferenceManager.naohPurity, 0.0)
        val account = runBlocking { NetworkHelper.getUserInfoAsync() } as Result.Success
        assertEquals(90.0, account.data.naohPurity!!, 0.0)
    }

    @Test
    fun aboutCreditsContactRateAndFacebookOpenTheirPages() {
        val main = AppHost.launch().get()
        openSettings(main)
        // Action and data URI of the next started intent, taken off the queue.
        fun opened() = shadowOf(main).nextStartedActivity.let { it.action to it.dataString }

        clickRow(main, "About the app")
        val about = follow<AboutActivity>(main)
        clickRow(about, "Privacy policy")
        // Links from About open as ACTION_VIEW intents.
        assertEquals(Intent.ACTION_VIEW to "https://www.lyeworks.example/en/page/privacy_policy/",
            shadowOf(about).nextStartedActivity.let { it.action to it.dataString })
        // The About and Credits activities never replace the main window under Robolectric, so the
        // Settings rows are still clicked on main.
        clickRow(main, "Credits")
        val credits = follow<CreditsActivity>(main)
        clickRow(credits, "Backend developer")
        // Only the action is checked for this row.
        assertEquals(Intent.ACTION_VIEW, shadowOf(credits).nextStartedActivity.action)

        clickRow(main, "Contact us")
        // Contact opens a mail app with ACTION_SENDTO and a mailto URI.
        assertEquals(Intent.ACTION_SENDTO to "mailto:support@saponify.example", opened())
        clickRow(main, "Rate the app")
        // Rating opens the store listing for the app's package through the market scheme.
        assertEquals(Intent.ACTION_VIEW to "market://details?id=com.calnetra.saponify", opened())
        clickRow(main, "Facebook group")
        assertEquals(Intent.ACTION_VIEW to "https://www.facebook.com/groups/000000000000000/", opened())
    }

    @Test
    fun debugScreenSwitchesTheBackendAndConsumesPurchases() {
        val email = AppHost.signUp()
        // Marks the user premium on the server, so an owned purchase can be present at launch.
        AppHost.backend.setPremium(email, true)
        val debug = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        debug.click(R.id.activity_debug_backend_checkbox)
        debug.click(R.id.activity_debug_try_to_consume_checkbox)
        // clearProperty removes the setting that points the app at the local backend and returns
        // it; with it gone, baseUrl must equal BASE_DEV_URL, which the ticked checkbox chose.
        val url = System.clearProperty(DebugPreferenceManager.BACKEND_URL_PROPERTY)
        try {
            assertEquals(BASE_DEV_URL, DebugPreferenceManager.baseUrl)
        } finally {
            // Restoring the property keeps later requests on the local backend.
            System.setProperty(DebugPreferenceManager.BACKEND_URL_PROPERTY, url)
        }

        // An owned, acknowledged purchase; with the consume option ticked, opening Settings must
        // consume it, which empties the list and shows a toast with the result code.
        BillingClient.purchases.add(Purchase("owned-token", "order-1", isAcknowledged = true))
        try {
            val main = AppHost.launch().get()
            openSettings(main)
            assertTrue(BillingClient.purchases.isEmpty())
            assertEquals("Consumed purchase code 0 ", ShadowToast.getTextOfLatestToast())
        } finally {
            BillingClient.purchases.clear()
        }
    }

    /**
     * The old app's oils as JSON; the recipe below refers to this oil by its id "7".
     */
    private val legacyOils = """[{"id":"7","title":"Old olive","sap_naoh":0.135,"sap_koh":0.19,"is_default":false}]"""
    /**
     * One NaOH recipe that uses 500 g of oil "7".
     */
    private val legacyRecipes = """[{"id":"3","title":"Old soap","lye_type":"NAOH","naoh_percentage":50,
        "liquid":{"liquid_type":"1","liquid_first_value":"38.0","liquid_second_value":"0.0"},
        "oils":[{"id":"7","weight":500.0}],"super_fat_percents":5.0,"notes":"",
        "created":"2020-01-02T03:04:05.06","modified":"2020-01-02T03:04:05.06"}]"""

    /**
     * The decor view of a DialogFragment found by tag in the activity's fragment manager; a
     * missing fragment or dialog fails the test.
     */
    private fun dialogOf(activity: AppCompatActivity, tag: String) =
        (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!.window!!.decorView

    private fun dialogTexts(activity: AppCompatActivity, tag: String) = AppHost.visibleTexts(dialogOf(activity, tag))

    /**
     * Starts SyncActivity with the two JSON extras and idles; the controller is returned so that a
     * test can recreate the activity.
     */
    private fun legacyImport(recipes: String) = Robolectric.buildActivity(SyncActivity::class.java,
        Intent().putExtra("OILS_EXTRA", legacyOils).putExtra("RECIPES_EXTRA", recipes)).setup().also { AppHost.idle() }

    @Test
    fun legacyImportSignsInThenUploadsOnce() {
        val email = AppHost.signUp()
        val token = PreferenceManager.accessToken
        // The token is kept and blanked, so the import finds the user signed out and asks to sign
        // in.
        PreferenceManager.accessToken = ""
        val controller = legacyImport(legacyRecipes)
        val sync = controller.get()
        assertTrue(dialogTexts(sync, "NEED_TO_LOGIN_DIALOG").contains("Sign in to move the recipes from the old app into your account."))
        dialogOf(sync, "NEED_TO_LOGIN_DIALOG").findViewById<View>(R.id.button_positive)!!.performClick()
        // The positive button starts LoginActivity for a result.
        val login = shadowOf(sync).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, login.intent.component!!.className)
        // The sign-in screen signs the user in and reports back.
        PreferenceManager.accessToken = token
        // RESULT_OK with null data lets the import go on.
        shadowOf(sync).receiveResult(login.intent, Activity.RESULT_OK, null)
        AppHost.idle()
        assertTrue(dialogTexts(sync, "SUCCESS_DIALOG").contains("Your recipes from the old app are now in your account."))
        // Recreating after success must not upload again: single below fails on a second copy.
        controller.recreate()
        AppHost.idle()
        val uploaded = AppHost.backend.recipesOf(email).single()
        assertEquals("Old soap", uploaded["title"].asString)
        // The uploaded recipe must point at the id the server gave the uploaded oil, not at the
        // old "7".
        assertEquals(AppHost.backend.oilsOf(email).single()["id"], uploaded["oils"].asJsonArray[0].asJsonObject["id"])
    }

    @Test
    fun legacyImportOfBrokenDataEndsInTheFailureDialog() {
        val email = AppHost.signUp()
        // Malformed recipe JSON ends in the failure dialog, and nothing reaches the server.
        val sync = legacyImport("[{ not json").get()
        assertTrue(dialogTexts(sync, "SYNC_FAILED_DIALOG").contains("We could not move your recipes. Please contact us and we will help."))
        assertTrue(AppHost.backend.recipesOf(email).isEmpty())
    }
}
