package app.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.content.StudyLesson
import ru.mellerex.fat.burner.R

/**
 * Also a SheetStateHolder: it keeps whatever SheetState it is handed, and that state is null until
 * setState is called.
 */
class LessonSummaryCard(
    private val lesson: StudyLesson,
    private val lessonIndex: Int
) : ScreenBase(), SheetStateHolder {

    private var sheetState2: SheetState? = null

    override fun setState(state: SheetState?) {
        sheetState2 = state
    }

    override fun getState(): SheetState? {
        return sheetState2
    }

    @Composable
    override fun Content() {
        SymbolCard(
            text = "\ue39f",
            color = MaterialTheme.colors.f()
        ) {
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
                    style = MaterialTheme.typography.d
                )
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    text = rememberParsedHtml(stringResource(lessonIndex)),
                    style = MaterialTheme.typography.i
                )
            }
        }
    }
}
