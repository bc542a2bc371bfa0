/*
 * Abstract description-screen data that carries an optional Action, which may be null.
 */
package app.screens

import ru.mellerex.fat.burner.domain.entities.Action

abstract class ActionSection(
    val action: Action?,
) : DescriptionScreenData()
