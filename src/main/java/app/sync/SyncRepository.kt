/*
 * Serves as the presenter's ScheduleView, registering itself in init, and keeps all data under a
 * per-user reference built from the "users" path and the user's A0() value. Profile, action and
 * schedule writes go through that reference and are skipped when auth.f is null. Sign-in runs
 * through showState and finishes in listener classes. refresh and onUserChanged lead on to
 * syncProfile and refreshListeners, which maintain four live registrations. The loaded flag links
 * showDateRange to the rest of the class.
 */
package app.sync

import app.analytics.AnalyticsTracker
import com.google.android.gms.tasks.OnSuccessListener
import app.coach.AuthOutcome
import app.coach.GoogleSignInData
import app.coach.ScheduleView
import app.coach.SchedulePresenterImpl
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Timestamp
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthCredential
import com.google.firebase.auth.internal.zzaa
import com.google.firebase.auth.internal.zzu
import com.google.firebase.firestore.FirebaseFirestore
import ru.mellerex.fat.burner.domain.entities.Action
import ru.mellerex.fat.burner.domain.entities.ActionsFilter
import ru.mellerex.fat.burner.domain.entities.DateRange
import ru.mellerex.fat.burner.domain.entities.Profile
import ru.mellerex.fat.burner.domain.entities.ScheduleItem
import ru.mellerex.fat.burner.domain.entities.User

class SyncRepository(presenter: SchedulePresenterImpl) : ScheduleView,
    KoinComponent {
    /**
     * Resolved on first use through KoinOwnerProvider. This class is not a scope component, so the
     * lookup goes through getKoin(), which throws while Koin is not started.
     */
    val logger: AnalyticsTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        KoinOwnerProvider(
            this
        ).invoke()
    }
    private val auth: FirebaseAuth by lazy(AuthInstanceProvider)
    private val firestore: FirebaseFirestore by lazy(FirestoreProvider)
    /**
     * While false, showDateRange only calls onError. The flag starts true, a successful range
     * query clears it, and writes, onUserChanged and ProfileSnapshotListener2 set it again.
     */
    var loaded = true
    val callbacks: ScheduleView.ViewListener = presenter

    private var authListenerAttached = false
    /**
     * Registrations made by refreshListeners. Each one is removed before it is replaced, and it
     * becomes null when there is no user.
     */
    private var scheduleListener: vb.w_2? = null
    private var actionsListener: vb.w_2? = null
    private var statsListener: vb.w_2? = null
    private var userListener: vb.w_2? = null

    init {
        presenter.view = this
    }

    override fun getActions(filter: ActionsFilter) = JournalPagingSource(
        userGateway = this,
        filter = filter
    )

    /**
     * Without a user nothing is passed to e(), but onLoading still runs and loaded is still set.
     */
    override fun showProfile(profile: Profile) {
        userDocument()?.e(profile)
        callbacks.onLoading()
        loaded = true
    }

    override fun updateAction(action: Action) {
        // action.id!! is evaluated only when actionsCollection() is non-null, so a null id throws
        // only while a user exists. deleteAction follows the same rule.
        actionsCollection()?.l(action.id!!)?.e(action)
        callbacks.onLoading()
        loaded = true
    }

    override fun deleteAction(action: Action) {
        actionsCollection()?.l(action.id!!)?.c()
        callbacks.onLoading()
        loaded = true
    }

    /**
     * An action without a timestamp is sent as a copy stamped with Timestamp.c(), so the caller's
     * object keeps its null timestamp.
     */
    override fun addAction(action: Action) {
        actionsCollection()?.k(
            if (action.timestamp == null) {
                action.copy(timestamp = Timestamp.c())
            } else {
                action
            }
        )
        callbacks.onLoading()
        loaded = true
    }

    /**
     * Non-null data takes the Google path and null data takes the guest path. Both report their
     * outcome through listener classes, not through a return value.
     */
    override fun showState(data: GoogleSignInData?) {
        if (data != null) {
            try {
                val idToken = data.idToken
                val credential = GoogleAuthCredential(idToken, null)
                val user = auth.f
                // An anonymous user gets the Google account linked, any other user signs in with it
                if (user != null && user.C0()) {
                    val accountName = data.accountName
                    val anonymousUser = auth.f
                    if (anonymousUser != null) {
                        Preconditions.checkNotNull(credential)
                        FirebaseAuth.getInstance(anonymousUser.E0())
                            .e(anonymousUser, credential)
                            ?.addOnCompleteListener(LinkCredentialListener(this, accountName))
                    }
                } else {
                    auth.c(credential)
                        .addOnCompleteListener(GoogleSignInListener(this))
                }
            } catch (e: ApiException) {
                // Only ApiException is caught. It is logged and reported to the presenter as
                // AuthOutcome.AUTH_GOOGLE.
                logger.logError(e)
                callbacks.onErrorReceived(
                    AuthOutcome.AUTH_GOOGLE)
            }
        } else {
            val firebaseAuth = auth
            val user = firebaseAuth.f
            val task: Task<AuthResult>
            // Reuse the current anonymous user, otherwise start a new anonymous session
            if (user != null && user.C0()) {
                // The existing user is wrapped in an already-completed task, so
                // GuestSignInListener handles it the same way as a newly started session.
                val anonymousUser = firebaseAuth.f as zzaa
                anonymousUser.k = false
                task = Tasks.forResult(zzu(anonymousUser))
            } else {
                val callback = firebaseAuth.c_2()
                val tenantId = firebaseAuth.i
                task = firebaseAuth.e.zza(firebaseAuth.a, callback, tenantId)
            }
            task.addOnCompleteListener(GuestSignInListener(this))
        }
    }

    override fun getKoin(): Koin {
        // Throws IllegalStateException while Koin is not started.
        return (GlobalContext.getOrNull() ?: error("KoinApplication has not been started"))
    }

    override fun onSignedOut() {
        auth.d()
    }

    override fun showDateRange(rangeType: DateRange) {
        // The early return skips the query entirely, so loaded stays false until another call sets
        // it.
        if (!loaded) {
            callbacks.onError()
            return
        }
        // Adds a typeGroup == "tracker" condition to the range filter. Without a user the whole
        // chain is null, and neither callback below fires.
        val query = actionsCollection()
            ?.let { JournalMapper.filterByRange(it, rangeType) }
            ?.j(
                com.google.firebase.firestore.b_2.a_2(
                    tb.i_2.a("typeGroup"),
                    vb.l_2.a_2.EQUAL,
                    "tracker"
                )
            )

        query?.e()
            ?.d(500)
            ?.c(1)
            ?.addOnSuccessListener(
                OnSuccessListener { snapshot: tb.s_2 ->
                    loaded = false
                    // loaded is cleared only on success, so a failed query leaves it unchanged. An
                    // empty snapshot.c.b.b skips JournalMapper and reports an empty list.
                    val actions = if (snapshot.c.b.b.isEmpty()) {
                        listOf()
                    } else {
                        JournalMapper.toActions(snapshot)
                    }
                    callbacks.onActionsFiltered(actions)
                    callbacks.onError()
                }
            )?.addOnFailureListener { e ->
                logger.logError(e)
                callbacks.onError()
            }
    }

    override fun refresh() {
        // The flag is set before registration, so only the first call attaches AuthStateListener.
        // Later calls run onUserChanged directly.
        if (authListenerAttached) {
            onUserChanged(auth)
        } else {
            authListenerAttached = true
            val firebaseAuth = auth
            val listener = AuthStateListener(this)
            firebaseAuth.d.add(listener)
            firebaseAuth.u.execute(com.google.firebase.auth.d_2(firebaseAuth, listener))
        }
    }

    /**
     * Reports loading and the current user first. If auth.f holds a user, it then queues a client
     * task chosen by C0() and hands the outcome, together with the user, to ProfileFetchListener.
     */
    internal fun onUserChanged(auth: FirebaseAuth) {
        callbacks.onLoading()
        loaded = true

        callbacks.onUserUpdated(currentUser())

        val saved = auth.f?.let { firebaseUser ->
            val store = firestore
            // The queued client task depends on whether the user is anonymous
            val task = if (firebaseUser.C0()) {
                store.a()
                val client = store.i
                client.b()
                client.d.a(com.amazon.device.ads.c_2(client, 4))
            } else {
                store.a()
                val client = store.i
                client.b()
                client.d.a(k4.l_2(client, 9))
            }
            task.addOnCompleteListener(ProfileFetchListener(firebaseUser, this))
        }
        // saved is null when auth.f is null, so the presenter is told that no user is loaded.
        if (saved == null) {
            callbacks.onUserLoaded(null)
        }
    }

    /**
     * Here and in removeScheduleItem, item.id!! throws only when a user exists and the id is null.
     * updateScheduleItem passes the item to k() without reading its id.
     */
    override fun addScheduleItem(itemRange: ScheduleItem) {
        scheduleCollection()?.l(itemRange.id!!)?.e(itemRange)
    }

    override fun updateScheduleItem(item: ScheduleItem) {
        scheduleCollection()?.k(item)
    }

    override fun removeScheduleItem(item: ScheduleItem) {
        scheduleCollection()?.l(item.id!!)?.c()
    }

    internal fun syncProfile(profile: Profile?) {
        // Both branches lead to refreshListeners: a null profile calls it directly, and a non-null
        // profile calls it through SaveProfileListener. Without a user, a non-null profile
        // produces no callbacks.
        when (profile) {
            null -> {
                callbacks.onEmpty()
                callbacks.onUserLoaded(currentUser())
                refreshListeners()
            }
            else -> {
                recentStatsQuery()
                    ?.c(3)
                    ?.addOnCompleteListener(SaveProfileListener(this, profile))
            }
        }
    }

    /**
     * Re-registers the user, schedule, lesson-action and recent-stats listeners in that order.
     * With no user, every field ends up null.
     */
    internal fun refreshListeners() {
        userListener?.remove()
        userListener = userDocument()?.let { document ->
            val listener = ProfileSnapshotListener(this)
            val executor = dc.g_2.a
            // Throws IllegalStateException with this message when the executor is null, before the
            // new user listener is attached.
            checkNotNull(executor) { "Provided executor must not be null." }
            val options = vb.k_2.a_2()
            options.a = false
            options.b = false
            options.c = false
            document.a(executor, options, listener)
        }

        scheduleListener?.remove()
        scheduleListener = scheduleCollection()
            ?.e()
            ?.a(ScheduleSnapshotListener(this))

        actionsListener?.remove()
        // Only actions with typeGroup == "lesson" reach JournalSnapshotListener. Tracker actions
        // are queried separately by showDateRange.
        actionsListener = actionsCollection()
            ?.j(
                com.google.firebase.firestore.b_2.a_2(
                    tb.i_2.a("typeGroup"),
                    vb.l_2.a_2.EQUAL,
                    "lesson"
                )
            )
            ?.a(JournalSnapshotListener(this))

        statsListener?.remove()
        statsListener = recentStatsQuery()
            ?.a(ProfileSnapshotListener2(this))
    }

    /**
     * Maps auth.f to User, using A0() as uid and C0() as isAnonymous. Returns null when auth.f is
     * null.
     */
    internal fun currentUser() = auth.f?.let {
        User(
            uid = it.A0(),
            isAnonymous = it.C0(),
            name = it.displayName
        )
    }

    /**
     * Throws through !! when there is no user. Each enabled flag adds one typeGroup: for example,
     * showStudy plus showWater gives typeGroup IN ["lesson", "water"]. With no flag set, no type
     * condition is added, so every type in the date range matches.
     */
    internal fun buildActionsQuery(filter: ActionsFilter) = JournalMapper.filterByRange(actionsCollection()!!, filter.getDateRange())
        .let { document ->
            val types = arrayListOf<String>().apply {
                if (filter.showStudy) add("lesson")
                if (filter.showCalculators) add("calc")
                if (filter.showMeasures) add("tracker")
                if (filter.showSleep) add("sleep")
                if (filter.showWater) add("water")
                if (filter.showMeal) add("meal")
            }
            if (types.isNotEmpty()) {
                document.j(
                    com.google.firebase.firestore.b_2.a_2(
                        tb.i_2.a("typeGroup"),
                        vb.l_2.a_2.IN,
                        types
                    )
                )
            } else {
                document
            }
        }
        .e()
        .d(10)

    internal fun actionsCollection(): tb.b_2? {
        return userDocument()?.b("actions")
    }

    private fun scheduleCollection() = userDocument()?.b("schedule")

    /**
     * Builds the same "users"-path reference as CurrentUserDocumentProvider, but reads auth.f anew
     * on each call instead of caching it.
     */
    internal fun userDocument() = auth.f?.run {
        firestore.a()
        tb.b_2(zb.q_2.p("users"), firestore).l(A0())
    }

    // Actions of the last two days
    private fun recentStatsQuery() = actionsCollection()
        ?.j(
            com.google.firebase.firestore.b_2.a_2(
                tb.i_2.a("timestamp"),
                vb.l_2.a_2.GREATER_THAN,
                Timestamp(Timestamp.c().b - 172800, 0)
            )
        )
        ?.e()
        ?.d(100)
}
