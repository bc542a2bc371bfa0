package app.dialog

import ru.mellerex.fat.burner.domain.entities.Action

/**
 * Parsed action ready to show delta.
 */
data class TrackerAction(
    val action: Action,
    val delta: Double
)
