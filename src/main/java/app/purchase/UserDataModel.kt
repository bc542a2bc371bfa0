/*
 * Holds the app's user-facing state as Compose snapshot values and routes profile edits through
 * one save path. The filter, liked-food, measure and settings setters each build a copy of the
 * current profile and call saveProfile. saveProfile stamps purchase data by role, bumps a loyalty
 * counter that can queue info prompts on the schedule, and then hands the result to the presenter.
 * The action journal is a paged flow that reloadJournal rebuilds from the profile's history
 * filter, maps into list items with day separators, and caches in the presenter's view-model
 * scope.
 */
package app.purchase

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import app.coach.ScheduleView
import app.coach2.AppPresenter
import app.coach2.Role
import app.coach2.appRole
import app.coach2.pointsToLevel
import app.content.FoodItem
import app.dialog.GirthsTrackerData
import app.dialog.ListItem
import app.dialog.SkinfoldsTrackerData
import app.dialog.WeightTrackerData
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import ru.mellerex.fat.burner.domain.entities.Action
import ru.mellerex.fat.burner.domain.entities.ActionsFilter
import ru.mellerex.fat.burner.domain.entities.FoodFilter
import ru.mellerex.fat.burner.domain.entities.Measures
import ru.mellerex.fat.burner.domain.entities.Profile
import ru.mellerex.fat.burner.domain.entities.ScheduleItem
import ru.mellerex.fat.burner.domain.entities.Settings
import ru.mellerex.fat.burner.domain.entities.Task
import ru.mellerex.fat.burner.domain.entities.User

class UserDataModel(@JvmField val presenter: AppPresenter) {
    fun reloadJournal() {
        firstLoad = false
        // Page size is 10. The factory lambda runs for each new paging source, so after an
        // invalidation it reads whatever history filter the profile holds at that moment, not the
        // one present when the pager was built.
        val actions = Pager(PagingConfig(10)) {
            presenter.interactor.getActions(profile.value.settings.historyFilter)
        }.flow.flowOn(Dispatchers.IO)
        // JournalFlow turns each PagingData<Action> into list items with separators. cachedIn is
        // applied after that mapping, so collectors in the presenter's scope share the mapped
        // pages. Observers of journal switch to the new flow.
        journal.value = JournalFlow(actions).cachedIn(presenter.viewModelScope)
    }

    fun startTask(task: Task){
        // Only the first scheduled item whose type matches is removed. If none matches, nothing
        // happens.
        schedule.value.find { it.type == task.type }.also {
            if(it != null)
                presenter.presenter.deleteScheduleItem(it)
        }
    }

    fun addAction(action: Action){
        presenter.presenter.addAction(action)
    }

    fun setLoading(value: Boolean) {
        loading.value = value
    }

    fun setProfile(value: Profile) {
        profile.value = value
    }

    /**
     * Goes through setSettings and saveProfile, so a food filter change also persists the profile
     * and counts toward loyalty.
     */
    fun setFoodFilter(value: FoodFilter) = setSettings(getProfile().settings.copy(foodFilter = value))

    fun applyActionsFilter(value: ActionsFilter, reset: Boolean = false) {
        // Saved before reloadJournal so the pager's source factory sees the new historyFilter
        // whenever it runs.
        setSettings(getProfile().settings.copy(historyFilter = value))
        reloadJournal()
        if(reset){
            presenter.navigator.refreshDateRange()
        }
    }

    fun toggleLikedItem(foodItem: FoodItem, isLiked: Boolean) {
        val filter = getProfile().settings.foodFilter

        // Both branches check membership first. Adding an id already present, or removing one that
        // is absent, returns without saving, so no duplicate id is added and loyalty is not bumped
        // for a no-op.
        if (isLiked) {
            if (!filter.likedItems.contains(foodItem.uid)) {
                setFoodFilter(filter.copy(likedItems = filter.likedItems + foodItem.uid))
            }
        } else {
            if (filter.likedItems.contains(foodItem.uid)) {
                setFoodFilter(filter.copy(likedItems = filter.likedItems - foodItem.uid))
            }
        }
    }

    fun setMeasures(value: Measures) = saveProfile(getProfile().copy(measures = value))

    /**
     * Merges the entry's non-null values into the profile's reference measures.
     */
    fun updateReferenceMeasures(measures: Measures) = setMeasures(getProfile().measures.run {
        // Example: an entry with weight = 80 and every other field null yields the stored measures
        // with only weight changed to 80. A null in the entry never clears a stored value, and the
        // merged result is saved once.
        copy(
            weight = measures.weight ?: weight,
            height = measures.height ?: height,
            age = measures.age ?: age,
            restRate = measures.restRate ?: restRate,
            thrRate = measures.thrRate ?: thrRate,
            circNeck = measures.circNeck ?: circNeck,
            circChestMax = measures.circChestMax ?: circChestMax,
            circChestTop = measures.circChestTop ?: circChestTop,
            circChestBottom = measures.circChestBottom ?: circChestBottom,
            circWaist = measures.circWaist ?: circWaist,
            circAbdomen = measures.circAbdomen ?: circAbdomen,
            circButtocks = measures.circButtocks ?: circButtocks,
            circShoulderTop = measures.circShoulderTop ?: circShoulderTop,
            circShoulderMax = measures.circShoulderMax ?: circShoulderMax,
            circForearmMax = measures.circForearmMax ?: circForearmMax,
            circWrist = measures.circWrist ?: circWrist,
            circHipTop = measures.circHipTop ?: circHipTop,
            circHipMiddle = measures.circHipMiddle ?: circHipMiddle,
            circHipBottom = measures.circHipBottom ?: circHipBottom,
            circKnee = measures.circKnee ?: circKnee,
            circShin = measures.circShin ?: circShin,
            circAnkle = measures.circAnkle ?: circAnkle,
            foldTriceps = measures.foldTriceps ?: foldTriceps,
            foldBiceps = measures.foldBiceps ?: foldBiceps,
            foldChest = measures.foldChest ?: foldChest,
            foldAxilla = measures.foldAxilla ?: foldAxilla,
            foldSubscapular = measures.foldSubscapular ?: foldSubscapular,
            foldAbdomen = measures.foldAbdomen ?: foldAbdomen,
            foldSuprailiac = measures.foldSuprailiac ?: foldSuprailiac,
            foldThigh = measures.foldThigh ?: foldThigh,
            foldCalf = measures.foldCalf ?: foldCalf,
            foldLowerback = measures.foldLowerback ?: foldLowerback,
            fatPercent = measures.fatPercent ?: fatPercent,
            waterPercent = measures.waterPercent ?: waterPercent,
            musclePercent = measures.musclePercent ?: musclePercent,
            bonePercent = measures.bonePercent ?: bonePercent,
            visceralPercent = measures.visceralPercent ?: visceralPercent,
            fatMass = measures.fatMass ?: fatMass,
            waterMass = measures.waterMass ?: waterMass,
            muscleMass = measures.muscleMass ?: muscleMass,
            boneMass = measures.boneMass ?: boneMass,
            visceralMass = measures.visceralMass ?: visceralMass,
            bmi = measures.bmi ?: bmi,
            bmiMaxNormWeight = measures.bmiMaxNormWeight ?: bmiMaxNormWeight,
            bmiMinNormWeight = measures.bmiMinNormWeight ?: bmiMinNormWeight,
            perfectWeight = measures.perfectWeight ?: perfectWeight,
            fatPercentByGirths = measures.fatPercentByGirths ?: fatPercentByGirths,
            fatPercentBySkinfolds = measures.fatPercentBySkinfolds ?: fatPercentBySkinfolds
        )
    })

    fun setSettings(value: Settings) = saveProfile(getProfile().copy(settings = value))

    fun saveProfile(value: Profile) {
        // This is written into the copy before anything else, so the loyalty step and the final
        // presenter call both see it.
        val purchaseData = presenter.settingsStore.purchaseData.value
        // Normal writes purchaseData and Trial writes purchaseData2. The other field keeps
        // whatever the incoming profile carried.
        setProfile(when(appRole){
            Role.Normal -> value.copy(purchaseData = purchaseData)
            Role.Trial -> value.copy(purchaseData2 = purchaseData)
        })

        // Every save raises loyalty; certain values schedule info prompts
        if(profile.value.loyalty < 1000000){
            val loyalty = profile.value.loyalty + 1
            // A prompt is queued only when no schedule item of its type exists, so reaching a
            // trigger value while that prompt is pending adds nothing. Example: loyalty 100 queues
            // info_review if it is absent, and 180 queues info_sync only for an anonymous user.
            if(loyalty == 50 || loyalty == 100 || loyalty == 200){
                if(schedule.value.none { it.type == "info_review" })
                    presenter.presenter.resetScheduleItem(
                        ScheduleItem(
                        type = "info_review"
                    ))
            } else if(loyalty == 180 || loyalty == 250){
                if(user.value?.isAnonymous == true && schedule.value.none { it.type == "info_sync" })
                    presenter.presenter.resetScheduleItem(
                        ScheduleItem(
                        type = "info_sync"
                    ))
            }
            // This check runs independently of the branches above. While purchase data is not
            // valid, every twentieth save (20, 40, ...) tests the parity of a random 0..99
            // integer, so about half of those saves queue info_premium. Loyalty 100, 180 and 200
            // can therefore queue two prompts in one save.
            if(!presenter.settingsStore.isPurchaseDataValid()) {
                if(loyalty % 20 == 0 && (Math.random()*100).toInt()%2 == 0){
                    if(schedule.value.none { it.type == "info_premium" })
                        presenter.presenter.resetScheduleItem(
                            ScheduleItem(
                            type = "info_premium"
                        ))
                }
            }
            // Read back through getProfile so the copy keeps the purchase data set above. The
            // incremented loyalty is committed to state before the presenter call.
            setProfile(getProfile().copy(loyalty = loyalty))
        }
        presenter.presenter.setProfile(getProfile())
    }

    /**
     * Compose snapshot state: composables that read .value recompose when it is set.
     */
    @JvmField
    val loading = mutableStateOf(false)
    @JvmField
    val syncing = mutableStateOf(false)
    @JvmField
    val user = mutableStateOf<User?>(null)
    @JvmField
    val profile = mutableStateOf(Profile())
    @JvmField
    val schedule = mutableStateOf<List<ScheduleItem>>(emptyList())
    @JvmField
    val tips = mutableStateOf<List<Action>>(emptyList())
    @JvmField
    val reminders = mutableStateOf<List<Action>>(emptyList())
    /**
     * reloadJournal sets this to false, and nothing here sets it back to true.
     */
    @JvmField
    var firstLoad = true
    /**
     * Null until the first reloadJournal, and each reload swaps in a new flow.
     */
    @JvmField
    val journal = mutableStateOf<Flow<PagingData<ListItem>>?>(null)
    @JvmField
    val summary = mutableStateOf(WeightTrackerData())
    @JvmField
    val goals = mutableStateOf(GirthsTrackerData())
    @JvmField
    val statistics = mutableStateOf(SkinfoldsTrackerData())
    /**
     * Null until assigned, and getStreak passes it to pointsToLevel as it is.
     */
    @JvmField
    val streak = mutableStateOf<Int?>(null)

    /**
     * Collecting this collects the upstream Action flow and routes each emission through
     * JournalFlowCollector.
     */
    class JournalFlow(private val flow: Flow<PagingData<Action>>) : Flow<PagingData<ListItem>> {
        override suspend fun collect(collector: FlowCollector<PagingData<ListItem>>) {
            flow.collect(JournalFlowCollector(collector))
        }
    }

    class JournalFlowCollector(private val downstream: FlowCollector<PagingData<ListItem>>) :
        FlowCollector<PagingData<Action>> {
        override suspend fun emit(value: PagingData<Action>) {
            // One formatter is made per emitted PagingData and shared by that emission's separator
            // calls. The dd-MM-yyyy string is used only to compare days, in the formatter's
            // default time zone.
            val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
            val mapper = ActionMapper()
            // Each Action becomes a PlateItem first, so insertSeparators hands JournalDiffMapper
            // PlateItem neighbours.
            downstream.emit(value.map {
                mapper.map(it)
            }.insertSeparators { before, after ->
                JournalDiffMapper(dateFormat).separate(
                    before, after
                )
            })
        }
    }

    class ActionMapper {
        fun map(plateItem: Action): ListItem.PlateItem {
            return ListItem.PlateItem(plateItem)
        }
    }

    class JournalDiffMapper(private val dateFormat: SimpleDateFormat) {
        /**
         * Paging calls this for each adjacent pair, with before null at the list start and after
         * null at the end. Returning null inserts nothing.
         */
        fun separate(before: ListItem.PlateItem?, after: ListItem.PlateItem?): ListItem? {
            // Header case: the first item gets a separator with its own date, unless its timestamp
            // is null.
            if (before == null && after != null) {
                val afterItem = after.action
                if (afterItem.timestamp != null)
                    return ListItem.DateSeparator(afterItem.timestamp!!.toDate())
            }

            if (before != null && after != null) {
                val beforeItem = before.action
                val afterItem = after.action

                // A missing timestamp on either side suppresses the separator rather than
                // assigning a day.
                if (beforeItem.timestamp == null || afterItem.timestamp == null)
                    return null

                val beforeDate = dateFormat.format(beforeItem.timestamp!!.toDate())
                val afterDate = dateFormat.format(afterItem.timestamp!!.toDate())
                // Example: items at 23:50 and at 00:10 on the next calendar day give different
                // strings, so a separator with the second item's date goes between them. Two items
                // on the same day give none.
                if (beforeDate != afterDate) {
                    return ListItem.DateSeparator(afterItem.timestamp!!.toDate())
                }
            }

            return null
        }
    }

    /**
     * streak may be null here, and this method does not check it.
     */
    fun getStreak() = pointsToLevel(streak.value)

    fun getGoals() = goals.value

    /**
     * Setters read this at call time and copy from it, so each update starts from the latest
     * committed profile.
     */
    fun getProfile() = profile.value

    fun getSchedule() = schedule.value

    fun getStatistics() = statistics.value

    fun getUser() = user.value

    fun getSummary() = summary.value
}
