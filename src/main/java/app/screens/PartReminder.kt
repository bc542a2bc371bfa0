/*
 * Draws a flat clickable card that finds a StudyPart in LessonCatalog by level and opens it
 * through StudyPartClickAction. rememberPremiumLocked supplies the locked state. It creates a
 * Boolean state and hands it to PartCardStateJob, and the card's click action receives that same
 * state.
 */
package app.screens

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.coach2.iconFontFamily
import app.coach2.presenterLocal
import app.content.LessonCatalog
import app.content.StudyPart
import ru.mellerex.fat.burner.R

/**
 * A card inside a lesson text that points back to the part of the given level and opens it, with
 * the same premium check as the part cards.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PartReminder(level: Int = 1) {
    val presenter = presenterLocal.current
    // first throws if no StudyPart has this level, so any level passed in must exist in the
    // catalog.
    val part = LessonCatalog.lessons.first { it is StudyPart && it.level == level } as StudyPart
    val premiumLocked = rememberPremiumLocked(part)
    Card(
        onClick = StudyPartClickAction(false, presenter, part, premiumLocked),
        modifier = Modifier.padding(bottom = 16.dp),
        backgroundColor = colorResource(R.color.flatCard),
        elevation = 0.dp,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A glyph of iconFontFamily, drawn as text at 16 sp.
            Text(text = "\ue80c", fontSize = 16.sp, fontFamily = iconFontFamily)
            Spacer(Modifier.width(12.dp))
            Text(text = stringResource(part.titleId), style = MaterialTheme.typography.body2)
        }
    }
}

/** Whether the part is premium and the user has not paid (PartCardStateJob), again when that changes. */
@Composable
fun rememberPremiumLocked(part: StudyPart): MutableState<Boolean> {
    val presenter = presenterLocal.current
    val premium = presenter.settingsStore.isPurchaseDataValid()
    // Keyed on the part and on purchase validity, so a change in the purchase state yields a fresh
    // state and a new PartCardStateJob run.
    return remember(part, premium) {
        // The state starts false. run() is called inside remember, so it runs once per key change
        // rather than on every recomposition.
        mutableStateOf(false).also { PartCardStateJob(part, presenter, it).run() }
    }
}
