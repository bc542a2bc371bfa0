/*
 * Lists six sections, each with the string resource for its tab title and the drawable for its
 * icon. values() returns them in the order declared here.
 */
package app.dialog

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.mellerex.fat.burner.R

/**
 * The app's main sections, each with its tab title and icon.
 */
enum class LessonType(@StringRes val titleRes: Int, @DrawableRes val icon: Int) {
    HOME(R.string.part_dashboard, R.drawable.ic_assistant_black_24dp),
    STUDY(R.string.part_study, R.drawable.ic_school_black_24dp),
    TRACKS(R.string.part_trackers, R.drawable.ic_monitor_weight_black_24dp),
    CALC(R.string.part_calc_group, R.drawable.ic_calculate_black_24dp),
    DATA(R.string.part_data, R.drawable.ic_straighten_black_24dp),
    HISTORY(R.string.part_history, R.drawable.ic_outline_history_24px)
}
