/*
 * Bottom-sheet screen that shows a lesson summary inside a SymbolCard: a centered title, then the
 * lesson text parsed from HTML. The sheet state comes from outside through setState and is read
 * back through getState and isShown, so the card keeps no other state of its own.
 */
package app.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState as SheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.content.StudyLesson
import app.measure.dialogs.SymbolCard
import app.timeutil.rememberParsedHtml
import ru.mellerex.fat.burner.R

@OptIn(ExperimentalMaterialApi::class)
class LessonSummaryCard(
    private val lesson: StudyLesson,
    private val lessonIndex: Int
) : ScreenBase(), SheetStateHolder {

    /**
     * Set by the owner through setState; null means no sheet is attached.
     */
    private var sheetState2: SheetState? = null

    override fun setState(state: SheetState?) {
        sheetState2 = state
    }

    override fun getState(): SheetState? {
        return sheetState2
    }

    /**
     * A null state counts as hidden, because null == true is false.
     */
    override fun isShown() = sheetState2?.isVisible == true

    @Composable
    override fun Content() {
        SymbolCard(
            symbol = "\ue39f",
            color = MaterialTheme.colors.onSecondary
        ) {
            // Bottom padding is 24dp when the lesson is done and 96dp otherwise.
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(
                    top = 52.dp,
                    bottom = if (lesson.isDone) 24.dp else 96.dp
                )
            ) {
                Text(
                    text = stringResource(R.string.study_lesson_summary_title),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h4
                )
                Spacer(modifier = Modifier.height(24.dp))
                // lessonIndex is passed to stringResource as a string resource id, not as a
                // position, and the resolved text is then parsed as HTML.
                Text(
                    text = rememberParsedHtml(stringResource(lessonIndex)),
                    style = MaterialTheme.typography.body1
                )
            }
        }
    }
}
