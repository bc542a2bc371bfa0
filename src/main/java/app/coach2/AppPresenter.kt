/*
 * Acts as the Android view model that receives callbacks from the injected SchedulePresenter and
 * turns them into state on UserDataModel, into dialogs through NavigationDecorator, and into
 * Google sign-in and sign-out flows. On creation it registers itself as the presenter's listener
 * and sets up notification channels and AppMetrica, and onCleared removes the listener again. The
 * showActions callback does the heaviest work. It splits the action list by tracker type and, in
 * three parallel background coroutines, builds chart lines, delta bars and summary figures for
 * weight, girths and skinfolds. Most collaborators are lazy and receive this instance, so they
 * share its context, state holder and navigator.
 */
package app.coach2

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.format.DateFormat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.billing.ActionFormatter
import app.billing.AppUpdateResultHandler
import app.billing.AppodealDecorator
import app.billing.AppodealInitTask
import app.billing.ContextHolder
import app.billing.CourseScheduler
import app.billing.CurrencyFormatter
import app.billing.GoogleAuthCompleteListener
import app.billing.GoogleAuthController
import app.billing.GooglePlayDecorator
import app.billing.GoogleSignInResultHandler
import app.billing.LessonRewardHandler
import app.billing.NavigationDecorator
import app.billing.ProgressCheckTask
import app.coach.AuthOutcome
import app.coach.GoogleSignInData
import app.coach.SchedulePresenter
import app.coach.ScheduleView
import app.coach.isValidMeasure
import app.dialog.CourseSetType
import app.dialog.DialogData
import app.dialog.GirthsTrackerData
import app.dialog.GirthsTrackerLines
import app.dialog.LessonType
import app.dialog.SkinfoldsTrackerData
import app.dialog.SkinfoldsTrackerLines
import app.dialog.TrackerAction
import app.dialog.TrackerBars
import app.dialog.WeightStats
import app.dialog.WeightTrackerData
import app.dialog.WeightTrackerLines
import app.dialog.addLabeledEntry
import app.dialog.addRangedEntry
import app.dialog.addRangedEntryChecked
import app.dialog.parseWeight
import app.dialog.zeroIfOutOfRange
import app.measure.dialogs.ShowIdeaTipAction
import app.screens.CourseSection
import app.screens.LessonScreen
import app.screens.FoodPartItem
import app.screens.WeightTrackingItem
import app.screens.WaterTaskLambda
import app.screens.AddMealTaskAction
import app.purchase.PurchaseState
import app.purchase.UserDataModel
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.Action
import ru.mellerex.fat.burner.domain.entities.MeasuresParams
import ru.mellerex.fat.burner.domain.entities.Profile
import ru.mellerex.fat.burner.domain.entities.ScheduleItem
import ru.mellerex.fat.burner.domain.entities.Settings
import ru.mellerex.fat.burner.domain.entities.User

/**
 * Implements KoinComponent so the inject delegates below resolve from the global Koin container.
 */
class AppPresenter(application: Application) : AndroidViewModel(application),
    SchedulePresenter.PresenterListener, KoinComponent {

    /**
     * Resolved by Koin on first access; init touches it right away, so the listener is attached
     * during construction.
     */
    val presenter: SchedulePresenter by inject()
    val interactor: ScheduleView by inject()
    val analytics: AnalyticsTracker by inject()

    /**
     * Each lazy collaborator here is built on first use and receives this view model, through
     * which it reaches context, state and navigation.
     */
    val stateHolder by lazy { UserDataModel(this) }
    val settingsStore by lazy { PurchaseState(this) }

    val formatter by lazy { ActionFormatter(this) }
    val navigator by lazy { NavigationDecorator(this) }
    val dialogHost by lazy { CourseScheduler(this) }

    val scheduleManager by lazy { GooglePlayDecorator(this) }
    val profileController by lazy { CurrencyFormatter(this) }
    /**
     * Returns scheduleManager itself, so both names refer to one GooglePlayDecorator instance.
     */
    val updateChecker by lazy { scheduleManager }
    val lessonRewardHandler by lazy { LessonRewardHandler(this) }

    val contextHolder by lazy { ContextHolder(this) }

    val authController by lazy { AppodealDecorator(this) }
    /**
     * Only signInWithGoogle, showError and signOutUser use this Google sign-in controller.
     */
    private val signIn by lazy { GoogleAuthController(this) }

    /**
     * Building onboarding forces the lazy navigator to be created first.
     */
    val onboarding by lazy { OnboardSteps(navigator) }

    init {
        presenter.attachListener(this)
        // Runs on the Main dispatcher after construction; an exception from AppMetrica is logged
        // to analytics rather than propagating out of the scope.
        viewModelScope.launch(Dispatchers.Main) {
            createNotificationChannels()
            try {
                // The API key is read from resources through the context getter, using whichever
                // context it returns at that moment.
                AppMetrica.activate(
                    context,
                    AppMetricaConfig.newConfigBuilder(context.getString(R.string.appmetrika_api_key)).build()
                )
                AppMetrica.enableActivityAutoTracking(application)
            } catch (e: Exception) {
                analytics.logError(e)
            }
        }
    }

    /**
     * Prefers the attached activity and falls back to the Application when no host is set, so
     * strings and dialogs still resolve without an activity.
     */
    val context: Context
        get() = viewHost?.activity ?: getApplication<Application>()

    /**
     * Nothing in this class assigns it; while it is null, context resolves to the Application.
     */
    var viewHost: ActivityRouter? = null

    private fun createNotificationChannels() {
        // Notification channels exist only from API 26, so earlier versions skip this step. On
        // Android, creating a channel whose id already exists does not reset the importance it
        // already has.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val ctx = context
            val manager = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            // Five channels are created. Water and meal are high importance with vibration, sleep
            // is high importance without vibration, and the main and measures channels use default
            // importance.
            manager?.createNotificationChannels(
                listOf(
                    NotificationChannel(
                        MAIN, ctx.getString(R.string.notification_channel_info_name), NotificationManager.IMPORTANCE_DEFAULT
                    ).apply { description = ctx.getString(R.string.notification_channel_info_description) },
                    NotificationChannel(
                        WATER, ctx.getString(R.string.notification_channel_water_name), NotificationManager.IMPORTANCE_HIGH
                    ).apply {
                        description = ctx.getString(R.string.notification_channel_water_description)
                        enableVibration(true)
                    },
                    NotificationChannel(
                        FOOD, ctx.getString(R.string.notification_channel_meal_name), NotificationManager.IMPORTANCE_HIGH
                    ).apply {
                        description = ctx.getString(R.string.notification_channel_meal_description)
                        enableVibration(true)
                    },
                    NotificationChannel(
                        SLEEP, ctx.getString(R.string.notification_channel_sleep_name), NotificationManager.IMPORTANCE_HIGH
                    ).apply { description = ctx.getString(R.string.notification_channel_sleep_description) },
                    NotificationChannel(
                        MEASURES, ctx.getString(R.string.notification_channel_measures_name), NotificationManager.IMPORTANCE_DEFAULT
                    ).apply { description = ctx.getString(R.string.notification_channel_measures_description) }
                )
            )
        }
    }

    fun signInWithGoogle() {
        val auth = signIn
        val host = auth.presenter.viewHost
        // Without a view host there is no activity to launch from, so the call does nothing.
        if (host != null) {
            // The result handler is installed before the intent is launched, so the returned
            // account reaches handleSignInResult.
            host.onActivityResult = GoogleSignInResultHandler(auth, ::handleSignInResult)
            val builder = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            val activity = host.activity
            // Requests an ID token for the client id stored in resources, plus the e-mail address;
            // handleSignInResult depends on that token being present.
            val signInIntent = GoogleSignIn.getClient(
                activity,
                builder.requestIdToken(activity.getString(R.string.google_auth_id)).requestEmail().build()
            ).signInIntent
            host.intentLauncher.launch(signInIntent)
        }
    }

    /**
     * The guest start: signs in anonymously, or reuses the current anonymous user.
     */
    fun startOnboard() {
        presenter.setViewState(null)
    }

    /**
     * Builds a one-shot action object and invokes it immediately; openWater and openMeal follow
     * the same pattern.
     */
    fun showDescription() = ShowIdeaTipAction(this, R.string.coach_help_title, R.string.coach_help_text)()

    fun openWater() = WaterTaskLambda(this)()

    fun openMeal() = AddMealTaskAction(this)()

    /**
     * Creates a task keyed "measure" through dialogHost, wraps it in a LessonScreen and hands it
     * to navigator.setPendingScreen.
     */
    fun openMeasures() = navigator.setPendingScreen(LessonScreen(dialogHost.createTask("measure"), this))

    private fun handleSignInResult(googleAccount: GoogleSignInAccount) {
        val idToken = googleAccount.idToken
        // A missing token is treated as a Google auth failure. showError then shows its dialog,
        // signs out of the Google client and sets loading to true.
        if (idToken == null) {
            showError(AuthOutcome.AUTH_GOOGLE)
        } else {
            // Clears loading before passing the credentials on; the display name may be null.
            stateHolder.setLoading(false)
            presenter.setViewState(GoogleSignInData(googleAccount.idToken!!, googleAccount.displayName))
        }
    }

    /**
     * Each tracker type is handled in its own coroutine on Dispatchers.Default. Each coroutine
     * writes only its own holder field (summary, goals or statistics), so the three results can
     * arrive in any order.
     */
    override fun showActions(actions: List<Action>) {
        viewModelScope.launch(Dispatchers.Default) {
            // The list is treated as newest first: its first entry becomes the current weight and
            // its last entry supplies the starting timestamp.
            val weightActions = actions.filter { it.type == "tracker_weight" }
            // Each delta is the difference to the following weight entry
            val weightList = weightActions.mapIndexed { index, action ->
                val next = index + 1
                // Example with weights 80, 81, 83 in list order: the deltas are 80-81 = -1, 81-83
                // = -2, and 0 for the last entry, which has no follower. A missing weight on
                // either side also gives 0.
                val delta = if (next < weightActions.size) {
                    val current = (action.params as? MeasuresParams)?.measures?.weight?.let { BigDecimal(it) }
                    val following = (weightActions[next].params as? MeasuresParams)?.measures?.weight
                        ?.let { BigDecimal(it) }
                    if (current != null && following != null) current.subtract(following).toDouble() else 0.0
                } else 0.0
                TrackerAction(action, delta)
            }
            val chartEntries = WeightTrackerLines()
            // Walks the list oldest to newest without copying it, so each chart line receives
            // entries in rising time order.
            weightList.asReversed().forEach { item ->
                if (item.action.type == "tracker_weight") {
                    val action = item.action
                    val params = action.params as? MeasuresParams
                    val measures = params?.measures
                    if (params != null && measures != null) {
                        // The x value is epoch milliseconds as a float. An action without a
                        // timestamp throws here and ends this coroutine.
                        val x = action.timestamp!!.toDate().time.toFloat()
                        // A weight that fails isValidMeasure skips the whole date, including every
                        // body-composition line for it.
                        val weight = measures.weight?.let { BigDecimal(it) }?.takeIf { isValidMeasure(it) }
                        if (weight != null) {
                            addLabeledEntry(x, weight.toFloat(), chartEntries.weight, params.comment)
                            // The mass and share lists are paired by index, so the two values of
                            // one component must stay at the same position in both lists.
                            val massPairs = listOf(
                                measures.fatMass to chartEntries.fatMass,
                                measures.waterMass to chartEntries.waterMass,
                                measures.muscleMass to chartEntries.muscleMass,
                                measures.boneMass to chartEntries.boneMass,
                                measures.visceralMass to chartEntries.visceralMass
                            )
                            val percentPairs = listOf(
                                measures.fatPercent to chartEntries.fatPercent,
                                measures.waterPercent to chartEntries.waterPercent,
                                measures.musclePercent to chartEntries.musclePercent,
                                measures.bonePercent to chartEntries.bonePercent,
                                measures.visceralPercent to chartEntries.visceralPercent
                            )
                            // A missing mass or share is derived from the other one and the weight
                            massPairs.forEachIndexed { index, massPair ->
                                val mass = massPair.first
                                val percent = percentPairs[index].first
                                // Worked case: a mass of 20 with weight 80 and no share gives a
                                // share of 20/80 = 0.2500, rounded half up to four places. A share
                                // without a mass gives share times weight. When both are missing,
                                // nothing is plotted for that component.
                                val (massValue, percentValue) = when {
                                    mass != null && percent != null -> BigDecimal(mass) to BigDecimal(percent)
                                    mass != null -> BigDecimal(mass) to
                                        BigDecimal(mass).divide(weight, 4, RoundingMode.HALF_UP)
                                    // A MathContext with precision 0 means unlimited precision, so
                                    // the product is kept exact and the rounding mode has no
                                    // effect.
                                    percent != null -> BigDecimal(percent)
                                        .multiply(weight, MathContext(0, RoundingMode.HALF_UP)) to BigDecimal(percent)
                                    else -> null to null
                                }
                                if (massValue != null) {
                                    addLabeledEntry(x, massValue.toFloat(), massPair.second, null)
                                }
                                if (percentValue != null) {
                                    addLabeledEntry(x, percentValue.toFloat(), percentPairs[index].second, null)
                                }
                            }
                        }
                    }
                }
            }
            // Bars run oldest first at x = 0, 1, 2 and so on; with the 80, 81, 83 example they are
            // 0, -2 and -1.
            val entries = weightList.reversed().mapIndexed { index, weight ->
                BarEntry(index.toFloat(), weight.delta.toFloat())
            }
            val barData = TrackerBars(entries)
            // Summary figures exist only when at least one weight action is present; otherwise
            // infoData is null.
            val infoData = if (weightList.isNotEmpty()) {
                // Loss is current minus oldest weight, which is 80 - 83 = -3 in the example,
                // before it goes through zeroIfOutOfRange.
                val weightLoss = zeroIfOutOfRange(parseWeight(weightList.first()).subtract(parseWeight(weightList.last())))
                // parseWeight serves both as the comparison key and to read the value of the
                // chosen item.
                val maxWeight = parseWeight(weightList.maxByOrNull { parseWeight(it) })
                val minWeight = parseWeight(weightList.minByOrNull { parseWeight(it) })
                val sum = weightList.fold(BigDecimal.valueOf(0L)) { acc, entry -> acc.add(parseWeight(entry)) }
                // divide keeps the scale of the sum. If parseWeight yields one decimal place, 80.0
                // + 81.0 + 83.0 = 244.0 divided by 3 gives 81.3 with half-even rounding.
                val average = sum.divide(BigDecimal.valueOf(weightList.size.toLong()), RoundingMode.HALF_EVEN)
                val currentWeight = parseWeight(weightList.first())
                val firstTimestamp = weightList.last().action.timestamp
                val lastTimestamp = weightList.first().action.timestamp
                val days = if (firstTimestamp != null && lastTimestamp != null) {
                    // Span in whole days, rounded up: timestamps 90000 seconds apart give 1.04, so
                    // 2 days, while equal timestamps give 0.
                    ceil((lastTimestamp.seconds - firstTimestamp.seconds) / 86400.0).toInt()
                } else 0
                WeightStats(
                    weightLossValue = weightLoss, maxWeight = maxWeight, minWeight = minWeight,
                    averageWeight = average, currentWeight = currentWeight, days = days
                )
            } else null
            val trackerData = WeightTrackerData(weightList, chartEntries, barData, infoData)
            // Publishes the weight results; the girth and skinfold coroutines publish to goals and
            // statistics instead.
            stateHolder.summary.value = trackerData
        }
        viewModelScope.launch(Dispatchers.Default) {
            val girthActions = actions.filter { it.type == "tracker_girths" }
            // Deltas are computed over the reversed list, which is then reversed back
            var previous: BigDecimal? = null
            // Example oldest to newest 30, invalid, 28: the deltas are 0, 0 and -2. An invalid
            // value gets 0 and does not become the new baseline, so the next valid value is
            // compared with the last valid one.
            val goalList = girthActions.reversed().map { action ->
                val percent = (action.params as? MeasuresParams)?.measures?.fatPercentByGirths
                    ?.let { BigDecimal(it) }
                var delta = BigDecimal(0.0)
                if (isValidMeasure(percent)) {
                    val last = previous
                    if (last != null) {
                        delta = percent!!.subtract(last)
                    }
                    previous = percent
                }
                TrackerAction(action, delta.toDouble())
            }.reversed()
            // These are mutable boxes, so addRangedEntry can update one shared min and max across
            // all girth lines and the fat share.
            val minVal = Ref.FloatRef()
            minVal.element = Float.MAX_VALUE
            val maxVal = Ref.FloatRef()
            maxVal.element = Float.MIN_VALUE
            val neckValues = ArrayList<Entry>()
            val chestMaxValues = ArrayList<Entry>()
            val chestTopValues = ArrayList<Entry>()
            val chestBottomValues = ArrayList<Entry>()
            val waistValues = ArrayList<Entry>()
            val abdomenValues = ArrayList<Entry>()
            val buttocksValues = ArrayList<Entry>()
            val shoulderTopValues = ArrayList<Entry>()
            val shoulderMaxValues = ArrayList<Entry>()
            val forearmValues = ArrayList<Entry>()
            val wristValues = ArrayList<Entry>()
            val hipTopValues = ArrayList<Entry>()
            val hipMidValues = ArrayList<Entry>()
            val hipBottomValues = ArrayList<Entry>()
            val kneeValues = ArrayList<Entry>()
            val shinValues = ArrayList<Entry>()
            val ankleValues = ArrayList<Entry>()
            val fatPercentValues = ArrayList<Entry>()
            // Walks oldest to newest again, so every girth line is filled in time order.
            goalList.asReversed().forEach { item ->
                if (item.action.type == "tracker_girths") {
                    val action = item.action
                    val measures = (action.params as? MeasuresParams)?.measures
                    if (measures != null) {
                        val x = action.timestamp!!.toDate().time.toFloat()
                        // Each pair routes one circumference to its own line; a missing value
                        // leaves a gap in that line for that date.
                        val girths = listOf(
                            measures.circNeck to neckValues,
                            measures.circChestMax to chestMaxValues,
                            measures.circChestTop to chestTopValues,
                            measures.circChestBottom to chestBottomValues,
                            measures.circWaist to waistValues,
                            measures.circAbdomen to abdomenValues,
                            measures.circButtocks to buttocksValues,
                            measures.circShoulderTop to shoulderTopValues,
                            measures.circShoulderMax to shoulderMaxValues,
                            measures.circForearmMax to forearmValues,
                            measures.circWrist to wristValues,
                            measures.circHipTop to hipTopValues,
                            measures.circHipMiddle to hipMidValues,
                            measures.circHipBottom to hipBottomValues,
                            measures.circShin to shinValues,
                            measures.circKnee to kneeValues,
                            measures.circAnkle to ankleValues
                        )
                        for ((value, values) in girths) {
                            if (value != null) {
                                // Girths pass true as the last flag, while the fat share below
                                // passes false.
                                addRangedEntry(minVal, maxVal, x, BigDecimal(value).toFloat(), values, true)
                            }
                        }
                        val fatPercent = measures.fatPercentByGirths
                        if (fatPercent != null) {
                            addRangedEntry(minVal, maxVal, x, BigDecimal(fatPercent).toFloat(), fatPercentValues, false)
                        }
                    }
                }
            }
            val minFinal = minVal.element
            val maxFinal = maxVal.element
            // Comment markers are drawn slightly above the highest value
            var point = 0.05f
            // If nothing was added, min stays above max and point remains 0.05. Example: min 20
            // and max 100 give padding 6.4, so point is 106.4. A range of 0.5 gives 0.04, which is
            // below the 0.05 floor, so point becomes max + 0.05.
            if (!(minFinal > maxFinal)) {
                val padding = (maxFinal - minFinal) * 0.08f
                if (!(padding < 0.05f)) {
                    point = padding
                }
                point += maxFinal
            }
            // Adds one marker per girth action, oldest first, at the shared height; a non-blank
            // comment is attached as the entry's data.
            val commentEntries = goalList.reversed().mapNotNull { item ->
                if (item.action.type == "tracker_girths") {
                    val action = item.action
                    val x = action.timestamp!!.toDate().time.toFloat()
                    val note = action.params?.comment
                    if (note == null || note.isBlank()) Entry(x, point) else Entry(x, point, note)
                } else null
            }
            val chartEntries = GirthsTrackerLines(
                commentEntries, neckValues, chestMaxValues, chestTopValues, chestBottomValues, waistValues,
                abdomenValues, buttocksValues, shoulderTopValues, shoulderMaxValues, forearmValues, wristValues,
                hipTopValues, hipMidValues, hipBottomValues, kneeValues, shinValues, ankleValues, fatPercentValues
            )
            // Bars are numbered only for actions with a valid fat share, so they sit at
            // consecutive x values with no gaps for skipped dates.
            var barIndex = -1
            val entries = goalList.reversed().mapNotNull { item ->
                val percent = (item.action.params as? MeasuresParams)?.measures?.fatPercentByGirths
                    ?.let { BigDecimal(it) }?.takeIf { isValidMeasure(it) }
                if (percent != null) {
                    barIndex++
                    BarEntry(barIndex.toFloat(), item.delta.toFloat())
                } else null
            }
            val chartEntriesBar = TrackerBars(entries)
            val trackerData = GirthsTrackerData(goalList, chartEntries, chartEntriesBar)
            // Publishes the girth results to goals.
            stateHolder.goals.value = trackerData
        }
        viewModelScope.launch(Dispatchers.Default) {
            // Follows the girth pipeline, but with skinfold values, fatPercentBySkinfolds and
            // addRangedEntryChecked in place of addRangedEntry.
            val skinfoldActions = actions.filter { it.type == "tracker_skinfolds" }
            // Deltas are computed over the reversed list, which is then reversed back
            var previous: BigDecimal? = null
            val statList = skinfoldActions.reversed().map { action ->
                val percent = (action.params as? MeasuresParams)?.measures?.fatPercentBySkinfolds
                    ?.let { BigDecimal(it) }
                var delta = BigDecimal(0.0)
                if (isValidMeasure(percent)) {
                    val last = previous
                    if (last != null) {
                        delta = percent!!.subtract(last)
                    }
                    previous = percent
                }
                TrackerAction(action, delta.toDouble())
            }.reversed()
            val minVal = Ref.FloatRef()
            minVal.element = Float.MAX_VALUE
            val maxVal = Ref.FloatRef()
            maxVal.element = Float.MIN_VALUE
            val chestValues = ArrayList<Entry>()
            val bicepValues = ArrayList<Entry>()
            val axillaValues = ArrayList<Entry>()
            val abdomenValues = ArrayList<Entry>()
            val suprailiacValues = ArrayList<Entry>()
            val thighValues = ArrayList<Entry>()
            val calfValues = ArrayList<Entry>()
            val subscapularValues = ArrayList<Entry>()
            val tricepValues = ArrayList<Entry>()
            val lowerbackValues = ArrayList<Entry>()
            val fatPercentValues = ArrayList<Entry>()
            // Walks oldest to newest, so every fold line is filled in time order.
            statList.asReversed().forEach { item ->
                if (item.action.type == "tracker_skinfolds") {
                    val action = item.action
                    val measures = (action.params as? MeasuresParams)?.measures
                    if (measures != null) {
                        val x = action.timestamp!!.toDate().time.toFloat()
                        val folds = listOf(
                            measures.foldChest to chestValues,
                            measures.foldBiceps to bicepValues,
                            measures.foldAxilla to axillaValues,
                            measures.foldAbdomen to abdomenValues,
                            measures.foldSuprailiac to suprailiacValues,
                            measures.foldThigh to thighValues,
                            measures.foldCalf to calfValues,
                            measures.foldSubscapular to subscapularValues,
                            measures.foldTriceps to tricepValues,
                            measures.foldLowerback to lowerbackValues
                        )
                        for ((value, values) in folds) {
                            if (value != null) {
                                addRangedEntryChecked(minVal, maxVal, x, BigDecimal(value).toFloat(), values, true)
                            }
                        }
                        val fatPercent = measures.fatPercentBySkinfolds
                        if (fatPercent != null) {
                            addRangedEntryChecked(minVal, maxVal, x, BigDecimal(fatPercent).toFloat(), fatPercentValues, false)
                        }
                    }
                }
            }
            val minFinal = minVal.element
            val maxFinal = maxVal.element
            // Comment markers are drawn slightly above the highest value
            var point = 0.05f
            // Uses the same marker-height rule as for girths, based on the skinfold range.
            if (!(minFinal > maxFinal)) {
                val padding = (maxFinal - minFinal) * 0.08f
                if (!(padding < 0.05f)) {
                    point = padding
                }
                point += maxFinal
            }
            val commentEntries = statList.reversed().mapNotNull { item ->
                if (item.action.type == "tracker_skinfolds") {
                    val action = item.action
                    val x = action.timestamp!!.toDate().time.toFloat()
                    val note = action.params?.comment
                    if (note == null || note.isBlank()) Entry(x, point) else Entry(x, point, note)
                } else null
            }
            val chartEntries = SkinfoldsTrackerLines(
                commentEntries, chestValues, bicepValues, axillaValues, abdomenValues, suprailiacValues,
                thighValues, calfValues, subscapularValues, tricepValues, lowerbackValues, fatPercentValues
            )
            // Counts only valid skinfold fat shares, so bar positions stay contiguous.
            var barIndex = -1
            val entries = statList.reversed().mapNotNull { item ->
                val percent = (item.action.params as? MeasuresParams)?.measures?.fatPercentBySkinfolds
                    ?.let { BigDecimal(it) }?.takeIf { isValidMeasure(it) }
                if (percent != null) {
                    barIndex++
                    BarEntry(barIndex.toFloat(), item.delta.toFloat())
                } else null
            }
            val chartEntriesBar = TrackerBars(entries)
            val trackerData = SkinfoldsTrackerData(statList, chartEntries, chartEntriesBar)
            // Publishes the skinfold results to statistics.
            stateHolder.statistics.value = trackerData
        }
    }

    override fun showSchedule(list: ArrayList<Action>) {
        // tips receives the full list, and reminders receives only its tracker_passive actions.
        stateHolder.tips.value = list
        stateHolder.reminders.value = list.filter { it.type == "tracker_passive" }
    }

    override fun showError(outcome: AuthOutcome) {
        // Branches follow the declaration order of AuthOutcome
        when (outcome.ordinal) {
            1 -> {
                navigator.setDialog(DialogData(
                    title = context.getString(R.string.google_acc_error_title),
                    message = context.getString(R.string.google_acc_error_mess),
                    cancelLabel = context.getString(R.string.close_label)
                ))
            }
            2 -> {
                navigator.setDialog(DialogData(
                    title = context.getString(R.string.sign_in_cancel_title),
                    message = context.getString(R.string.sign_in_cancel_mess),
                    cancelLabel = context.getString(R.string.close_label)
                ))
            }
            // Ordinals 0 and 4 share the generic sign-in error dialog; ordinal 3 and any ordinal
            // above 5 show no dialog.
            0, 4 -> {
                navigator.setDialog(DialogData(
                    title = context.getString(R.string.sign_in_error_title),
                    message = context.getString(R.string.sign_in_error_mess),
                    cancelLabel = context.getString(R.string.close_label)
                ))
            }
            5 -> {
                navigator.setDialog(DialogData(
                    title = context.getString(R.string.link_fail_title),
                    message = context.getString(R.string.link_fail_mess),
                    cancelLabel = context.getString(R.string.close_label)
                ))
            }
            else -> {}
        }
        // For these three outcomes the Google client is also signed out, and the completion
        // listener receives null as its follow-up.
        if (listOf(AuthOutcome.AUTH_GOOGLE, AuthOutcome.AUTH_LINK, AuthOutcome.AUTH_LINK_USED).contains(outcome)) {
            val auth = signIn
            GoogleSignIn.getClient(auth.presenter.context, GoogleSignInOptions.DEFAULT_SIGN_IN).signOut()
                .addOnCompleteListener(GoogleAuthCompleteListener(auth, null))
        }
        // Runs for every outcome, including ordinals that show no dialog.
        stateHolder.setLoading(true)
    }

    override fun showHistory(list: ArrayList<ScheduleItem>) {
        stateHolder.schedule.value = list
        val holder = stateHolder
        // Makes sure an update-check item exists. If no item of type INFO is present, one is
        // created with interval TRACK_INT through holder.presenter.presenter.
        if (holder.getSchedule().none { it.type == INFO }) {
            holder.presenter.presenter.resetScheduleItem(ScheduleItem(type = INFO, interval = TRACK_INT))
        }
    }

    override fun showUserUpdated(user: User?) {
        stateHolder.setLoading(false)
        val currentUid = stateHolder.getUser()?.uid
        // Clears per-user state only when a user was already known and the new uid differs, which
        // includes a null new user. When no user was stored before, everything is kept.
        if (currentUid != null && currentUid != user?.uid) {
            stateHolder.run {
                stateHolder.setProfile(Profile())
                stateHolder.schedule.value = emptyList()
                stateHolder.tips.value = emptyList()
                stateHolder.reminders.value = emptyList()
                stateHolder.journal.value = null
                stateHolder.summary.value = WeightTrackerData()
                stateHolder.goals.value = GirthsTrackerData()
                stateHolder.statistics.value = SkinfoldsTrackerData()
                stateHolder.streak.value = null
            }
        }
    }

    override fun showDays(list: ArrayList<Action>) {
        val daysHandler = lessonRewardHandler
        // The task runs in the view-model scope reached through lessonRewardHandler.presenter, not
        // in a scope created here.
        daysHandler.presenter.viewModelScope.launch {
            ProgressCheckTask(list, daysHandler).run()
        }
    }

    override fun showUser(user: User?) {
        stateHolder.user.value = user
        stateHolder.setLoading(true)
        // After storing the user, this starts meal, walk and water planning and resets both
        // purchase flags before ad setup.
        dialogHost.planMealWalkWater()
        val loader = authController
        val state = loader.presenter.settingsStore
        state.isProcessing.value = false
        state.isLoading.value = false
        val activity = loader.activity
        // Appodeal setup needs an activity; without one it is skipped, and nothing here retries
        // it.
        if (activity != null) {
            activity.lifecycleScope.launch(Dispatchers.Main) {
                AppodealInitTask(loader, activity).run()
            }
        }
    }

    override fun showEmpty() {
        // Uses default settings when the device is in 24-hour time, and Settings(2, 1, 1)
        // otherwise.
        stateHolder.setProfile(Profile(
            if (DateFormat.is24HourFormat(context)) {
                Settings()
            } else Settings(2, 1, 1)
        ))
    }

    override fun hideLoading() {
        stateHolder.syncing.value = false
    }

    override fun showLoading() {
        // Only sets firstLoad; nothing in this class clears it.
        stateHolder.firstLoad = true
    }

    override fun showProfile(value: Profile) {
        stateHolder.setProfile(value)
    }

    override fun onCleared() {
        // Pairs with attachListener in init, so the presenter stops calling back into a cleared
        // view model.
        presenter.detachListener(this)
    }

    override fun onSuccess() {
        navigator.setDialog(DialogData(
            title = context.getString(R.string.link_success_title),
            message = context.getString(R.string.link_success_mess),
            cancelLabel = context.getString(R.string.close_label)
        ))
    }

    fun handleIntent(intent: Intent?) {
        // A null intent and unknown actions are ignored. Four of the cases cancel a notification
        // by id before navigating.
        intent?.let { i ->
            when (i.action) {
                "104" -> navigator.selectNavItem(LessonType.STUDY)
                "324" -> {
                    NotificationManagerCompat.from(context).cancel(311)
                    navigator.navigateTo(CourseSection(CourseSetType.MEAL))
                }
                "325" -> {
                    NotificationManagerCompat.from(context).cancel(311)
                    navigator.navigateTo(FoodPartItem())
                }
                "512" -> {
                    NotificationManagerCompat.from(context).cancel(501)
                    navigator.navigateTo(CourseSection(CourseSetType.SLEEP))
                }
                "611" -> {
                    NotificationManagerCompat.from(context).cancel(601)
                    navigator.navigateTo(WeightTrackingItem())
                }
            }
        }
    }

    fun onNotificationAction(event: String, id: String) {
        analytics.logEvent(event, id)
        val checker = updateChecker
        // Uses the most recent INFO schedule item; without one, no update check runs.
        val updateItem = checker.presenter.stateHolder.getSchedule().lastOrNull { it.type == INFO }
        if (updateItem != null) {
            val timestamp = updateItem.timestamp
            val interval = updateItem.interval
            // The update check is due once the interval since the item's timestamp has passed
            val isDue = updateItem.alarmTime == null && timestamp != null && interval != null &&
                Date((timestamp.seconds + interval) * 1000L).before(Date())
            if (isDue) {
                checker.appUpdateManager.appUpdateInfo.addOnSuccessListener(AppUpdateResultHandler(checker))
            }
        }
    }

    fun signOutUser() {
        // Without a current user nothing happens. Anonymous users are signed out from the
        // presenter directly. Other users are signed out of Google first, and from the presenter
        // only in the completion listener.
        stateHolder.getUser()?.let { user ->
            if (user.isAnonymous) {
                presenter.signOut()
            } else {
                val auth = signIn
                GoogleSignIn.getClient(auth.presenter.context, GoogleSignInOptions.DEFAULT_SIGN_IN).signOut()
                    .addOnCompleteListener(GoogleAuthCompleteListener(auth) { presenter.signOut() })
            }
        }
    }

    companion object {
        /**
         * Channel ids used by createNotificationChannels; changing one creates a separate channel
         * rather than updating the existing one.
         */
        private const val MAIN = "ru.mellerex.fat.burner.channel_1"
        private const val WATER = "ru.mellerex.fat.burner.channel_2"
        private const val FOOD = "ru.mellerex.fat.burner.channel_3"
        private const val SLEEP = "ru.mellerex.fat.burner.channel_4"
        private const val MEASURES = "ru.mellerex.fat.burner.channel_5"
        /**
         * INFO is the schedule item type for the update check. TRACK_INT is its interval in
         * seconds, which onNotificationAction adds to timestamp.seconds.
         */
        private const val INFO = "info_update"
        private const val TRACK_INT = 864000L
    }
}
