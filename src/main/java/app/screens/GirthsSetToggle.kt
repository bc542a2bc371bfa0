/*
 * Builds a Boolean toggle callback that copies the captured sets with showFat replaced by the new
 * value and hands the copy to onChange.
 */
package app.screens

import ru.mellerex.fat.burner.domain.entities.GirthsTrackerSets

fun GirthsSetToggle(
    sets: GirthsTrackerSets,
    onChange: (GirthsTrackerSets) -> Unit,
): (Boolean) -> Unit =
    {
        val newSets = sets.copy(showFat = it)
        onChange(newSets)
    }
