package app.screens

import ru.mellerex.fat.burner.domain.entities.Action

/**
 * The latest meal and water marks already in the past; null when there is none or the kind is off.
 */
class LastActions {
    var meal: Action? = null
    var water: Action? = null
}
