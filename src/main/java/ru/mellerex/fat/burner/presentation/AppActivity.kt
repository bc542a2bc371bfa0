/*
 * Hosts the app's Compose UI in one activity and passes platform events to the shared AppPresenter
 * view model. onCreate attaches an ActivityRouter as the presenter's viewHost, starts the
 * presenter, launches a premium check and handles the launch intent. onDestroy clears viewHost
 * again. Payment results arrive through onActivityResult, which either records the purchase and
 * flushes it or shows an error dialog. Back presses go through the navigator's state in a fixed
 * priority order, and on the home tab the user must press back twice to leave.
 */
package ru.mellerex.fat.burner.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.Gravity
import android.widget.Toast

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.colorResource
import androidx.core.view.WindowCompat
import androidx.lifecycle.viewModelScope

import app.coach2.ActivityRouter
import app.coach2.AppPresenter
import app.coach2.contentLambda
import app.coach2.presenterLocal

import com.google.accompanist.systemuicontroller.rememberSystemUiController

import kotlinx.coroutines.launch

import mn.m0_2

import app.billing.checkPremium
import app.dialog.DialogData
import app.dialog.LessonType
import app.dialog.PaymentItem

import ru.mellerex.fat.burner.R


class AppActivity : AppCompatActivity() {

    /**
     * Obtained through viewModels, so the same AppPresenter survives configuration changes; it is
     * also handed to the Compose tree through presenterLocal.
     */
    private val viewModel by viewModels<AppPresenter>()

    companion object {
        // Relaunches the app from its launch intent when the resource named by the encoded bytes is missing.
        @JvmStatic
        fun getContext(o: Any) {
            // The resource path is built at run time by Base64-decoding the byte array into a
            // string, then looked up through the class loader of the passed object.
            val resourceName = Base64.decode(
                byteArrayOf(
                    0x54, 0x55, 0x56, 0x55, 0x51, 0x53, 0x31, 0x4a, 0x54, 0x6b, 0x59, 0x76, 0x57, 0x55,
                    0x39, 0x56, 0x51, 0x56, 0x4a, 0x46, 0x52, 0x6b, 0x6c, 0x4f, 0x53, 0x56, 0x4e, 0x49, 0x52, 0x55, 0x51,
                    0x75, 0x55, 0x6c, 0x4e, 0x42
                ),
                Base64.NO_WRAP
            ).decodeToString()
            // Only when the lookup returns null is the object cast to Context, so callers must
            // pass a Context or the cast throws ClassCastException.
            if (o.javaClass.classLoader.getResourceAsStream(resourceName) == null) {

                val context = o as Context
                val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
                    ?.apply {
                        // These flags clear the existing task and start the launch activity in a
                        // new one, which discards the current back stack.
                        flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }

                context.startActivity(launchIntent)
            }
        }
    }

    // Handles the result of the Tinkoff Acquiring payment screen.
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 777 is handled here; any other code goes to the superclass in the
        // outer else.
        if (requestCode == 777) {
            val locator = viewModel.contextHolder
            val presenter = locator.presenter

            val error = when (resultCode) {
                Activity.RESULT_OK -> {
                    // takeIf turns the 0L default into null, so a missing payment id and an
                    // explicit 0 both become the error Throwable.
                    when (val paymentId = data?.getLongExtra("extra_payment_id", 0L).takeIf { it != 0L }) {
                        null -> Throwable("No data TinkoffAcquiring.EXTRA_PAYMENT_ID")
                        else -> {
                            val profile = presenter.stateHolder.getProfile()
                            presenter.stateHolder.saveProfile(
                                profile.copy(mentorTkfId = paymentId.toString()))

                            // The purchase is queued with the second entry of
                            // google_play_premium_inapps as SKU, so that array needs at least two
                            // items. It uses a fixed price of 990 RUB and the payment id as order
                            // id, and flushPurchases is then called on the same controller.
                            presenter.authController.purchaseQueue.add(
                                PaymentItem(
                                    type = PaymentItem.PurchaseType.InApp,
                                    sku = locator.contextWrapper.resources.getStringArray(R.array.google_play_premium_inapps)[1],
                                    price = "990",
                                    priceCurrencyCode = "RUB",
                                    orderId = paymentId.toString(),
                                    purchaseTime = System.currentTimeMillis(),
                                    null,
                                    null,
                                    null,
                                    null,
                                )
                            )
                            presenter.authController.flushPurchases()
                            // Null here means no error, so the generic dialog below is skipped.
                            null
                        }
                    }
                }

                // For result code 500 the Throwable under extra_error supplies the dialog message
                // directly; a missing extra, a non-Throwable value or a null message becomes an
                // error instead.
                500 -> {
                    when (val message =
                        (data?.getSerializableExtra("extra_error") as? Throwable)?.message) {
                        null -> Throwable("No data TinkoffAcquiring.EXTRA_ERROR")
                        else -> {
                            presenter.navigator.setDialog(
                                DialogData(
                                    title = locator.contextWrapper.getString(R.string.billing_error_title),
                                    message = message,
                                    doneLabel = locator.contextWrapper.getString(R.string.close_label),
                                )
                            )
                            null
                        }
                    }
                }

                else -> {
                    // Any other result code, such as RESULT_CANCELED, is dropped without a dialog.
                    null
                }
            }

            // Only the two missing-extra cases reach this point: the Throwable is logged and a
            // generic unknown-code dialog is shown.
            error?.let { e ->
                presenter.analytics.logError(e)
                presenter.navigator.setDialog(
                    DialogData(
                        title = locator.contextWrapper.getString(R.string.billing_error_title),
                        message = locator.contextWrapper.getString(R.string.billing_UNKNOWN_CODE_message),
                        doneLabel = locator.contextWrapper.getString(R.string.close_label),
                    )
                )
            }
        } else
            super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        val navigator = viewModel.navigator
        val toast = navigator.toast
        toast?.cancel()

        // True only at the root, meaning empty history while nav index 0 is selected.
        val willCancelToast =
            navigator.history.isEmpty() && navigator.selectedNavIndex == 0

        // A back press while the hint toast is visible leaves the app instead of showing it again.
        val cancelToast = when {
            // Example at the root: the first press finds toast null, so cancelToast is true and
            // the toast is shown; the second press finds it set, cancels and clears it, so
            // cancelToast is false and super.onBackPressed runs.
            toast != null -> {
                navigator.toast = null
                false
            }

            else -> {
                willCancelToast
            }
        }
        when {
            // A pending screen takes priority over every other back action and is simply cleared.
            navigator.pendingScreen != null -> {
                navigator.setPendingScreen(null)
            }

            // Each press consumes one refresh step: lastRefresh keeps the value before the step,
            // and the new value is clamped at 0, so 2 becomes 1 with lastRefresh 2.
            navigator.refreshCount > 0 -> {
                navigator.lastRefresh = navigator.refreshCount
                navigator.refreshCounter.value = (navigator.refreshCount - 1).takeIf { it >= 0 } ?: 0
            }

            navigator.history.isNotEmpty() -> {
                navigator.goBack()
            }

            // Empty history on a tab other than index 0 returns to HOME instead of leaving the
            // app.
            !willCancelToast -> {
                navigator.selectNavItem(LessonType.HOME)
            }

            else -> {
                when {
                    cancelToast -> {
                        navigator.presenter.context.apply {
                            navigator.toast = Toast.makeText(
                                this,
                                getString(R.string.toast_back),
                                Toast.LENGTH_SHORT
                            ).apply {
                                setGravity(Gravity.CENTER, 0, 0)
                                show()
                            }
                        }
                    }

                    else -> {
                        super.onBackPressed()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it applies when the activity's window is set
        // up.
        setTheme(R.style.AppTheme_DayNight)

        super.onCreate(savedInstanceState)

        // Lets content draw behind the system bars, whose colors are then set from Compose below.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        viewModel.apply {
            // The router is attached before presenter.start(), and getContext runs with this
            // activity as the Context on every creation.
            viewHost = ActivityRouter(
                activity = this@AppActivity
            ).also { getContext(this@AppActivity) }

            presenter.start()
            scheduleManager.apply {
                // checkPremium is launched in the presenter's viewModelScope, so it is tied to the
                // view model's lifetime rather than the activity's.
                presenter.viewModelScope.launch(m0_2.b) { checkPremium(this@apply) }
            }

            // Only the launch intent is handled here; later intents arrive through onNewIntent.
            handleIntent(intent)
        }

        setContent {
            val systemUiController = rememberSystemUiController()

            val darkIcons = !isSystemInDarkTheme()

            // The status bar gets 62% alpha over its resource color, while the navigation bar uses
            // its resource color unchanged.
            val statusBarColor = colorResource(id = R.color.statusBar).copy(alpha = 0.62f)
            val navBarColor = colorResource(id = R.color.navBar)

            // Keyed on darkIcons, the effect reapplies both bar colors when the system theme
            // flips; icons are dark only in light theme.
            LaunchedEffect(systemUiController, darkIcons) {
                systemUiController.setStatusBarColor(statusBarColor, darkIcons)
                systemUiController.setNavigationBarColor(
                    navBarColor,
                    darkIcons,
                    navigationBarContrastEnforced = true
                )
            }

            // presenterLocal makes the view model available to every composable inside
            // contentLambda.
            CompositionLocalProvider(presenterLocal provides viewModel, content = contentLambda)
        }
    }

    override fun onDestroy() {
        // The view model outlives the activity, so dropping viewHost removes its reference to the
        // router that holds this destroyed activity.
        viewModel.viewHost = null
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents delivered to a running instance go through the same handleIntent as the launch
        // intent.
        viewModel.handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        viewModel.apply {
            scheduleManager.apply {
                // On resume the premium check is repeated only while scheduleManager reports
                // isBusy.
                if (isBusy) {
                    presenter.viewModelScope.launch(m0_2.b) { checkPremium(this@apply) }
                }
            }

            // Each resume bumps resumeCount, an int state, so code reading it can react once per
            // resume.
            navigator.resumeCount.intValue = navigator.resumeCount.intValue + 1
        }
    }
}
