package app.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.coach2.presenterLocal
import app.coach2.rememberPageState
import app.content.LessonCatalog
import app.content.StudyLesson
import app.content.StudyPart
import app.measure.dialogs.HelpRow
import app.purchase.UserDataModel
import ru.mellerex.fat.burner.R

/**
 * The part the user studies now: the one after the highest level whose lessons are all done. Null
 * until the lesson progress is loaded.
 */
fun UserDataModel.currentPart(): Int? = getStreak()?.plus(1)

/**
 * The highest lesson level open inside a part: all of its lessons up to the current part, none
 * beyond it.
 */
fun LessonCatalog.unlockedLevel(partLevel: Int, currentPart: Int): Int = minOf(partLevel, currentPart)

/**
 * The study tab: the intro lesson, then one card per part in catalog order. Parts after the
 * current one are locked; premium parts open only for premium users.
 */
@Composable
fun StudyPartActions(screenData: StudyPartItem) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberPageState(screenData))
            .padding(16.dp),
    ) {
        HelpRow(R.string.study_description, R.string.part_study, R.string.study_info_text)
        // Until the progress is loaded only the caption is shown.
        val currentPart = presenterLocal.current.stateHolder.currentPart()
        if (currentPart != null) {
            LessonCatalog.lessons.forEachIndexed { index, item ->
                when (item) {
                    is StudyLesson -> LessonStepCard(item)
                    is StudyPart -> StudyPartCard(item, currentPart)
                }
                if (index < LessonCatalog.lessons.lastIndex) {
                    Spacer(Modifier.height(20.dp))
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun StudyPartCard(part: StudyPart, currentPart: Int) {
    val presenter = presenterLocal.current
    val locked = part.level > currentPart
    // Read here so a purchase or a refresh recomputes the premium lock.
    val premium = presenter.settingsStore.isPurchaseDataValid()
    val premiumLocked = remember(part, premium) {
        mutableStateOf(false).also { PartCardStateJob(part, presenter, it).run() }
    }
    Card(
        onClick = StudyPartClickAction(locked, presenter, part, premiumLocked),
        elevation = 0.dp,
    ) {
        StudyPartsContent(locked, part.level == currentPart, part, premiumLocked)
    }
}
