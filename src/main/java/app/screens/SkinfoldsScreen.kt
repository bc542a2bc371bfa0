package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.coach2.presenterLocal
import ru.mellerex.fat.burner.domain.entities.Action

object SkinfoldsScreen {
    /**
     * The skinfolds entry form; a section without an action starts a new entry.
     */
    @Composable
    fun SkinfoldsEntry(section: ActionSection) =
        TrackingContent(section, presenterLocal.current, remember(section) {
            section.action ?: Action(type = "tracker_skinfolds", typeGroup = "tracker")
        })
}
