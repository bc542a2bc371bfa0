package app.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.coach2.presenterLocal
import app.coach2.rememberPageState
import app.dialog.TrackerAction
import app.measure.dialogs.CaptionText
import app.measure.dialogs.ContentBox
import app.measure.dialogs.DateRangeFilter
import app.measure.dialogs.showSwitchItem
import chart.ChartController
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.Measures
import ru.mellerex.fat.burner.domain.entities.MeasuresParams
import java.math.BigDecimal

/**
 * The body of a tracker screen: its summary, the date range, the charts, the add button, the latest
 * entries and the chart settings.
 */
@Composable
fun TrackerScreen(
    screenData: ScreenBase,
    controller: ChartController,
    history: List<TrackerAction>,
    newEntry: () -> ScreenBase,
    summary: @Composable () -> Unit,
    settings: @Composable () -> Unit,
) {
    val presenter = presenterLocal.current
    Surface(color = colorResource(R.color.background)) {
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberPageState(screenData))
                .padding(16.dp)
        ) {
            summary()
            DateRangeFilter()
            TrackerCharts(controller, Modifier.padding(top = 16.dp))
            ContentBox(Modifier.padding(top = 16.dp)) {
                FloatingActionButton({ presenter.navigator.navigateTo(newEntry()) }, content = addButtonContent)
            }
            TrackerActionsList(history)
            CaptionText(stringResource(R.string.tracking_charts), Modifier.padding(start = 2.dp, top = 24.dp, bottom = 10.dp))
            Card(elevation = 0.dp) {
                Column { settings() }
            }
        }
    }
}

/**
 * The line chart of a tracker over time with the bar chart of each entry's change below it.
 */
@Composable
fun TrackerCharts(controller: ChartController, modifier: Modifier = Modifier) {
    Card(modifier, elevation = 0.dp) {
        Column {
            // The update blocks read the tracker data and settings, so the charts are rebuilt when
            // either changes.
            AndroidView({ controller.setupLineChart(); controller.lineChart }, Modifier.fillMaxWidth().height(280.dp)) {
                controller.resetData()
            }
            AndroidView({ controller.setupBarChart(); controller.barChart }, Modifier.fillMaxWidth().height(160.dp)) {
                controller.clearData()
            }
        }
    }
}

/**
 * One chart setting of a tracker; onChange gets the new state.
 */
@Composable
fun SetsSwitch(title: Int, checked: Boolean, onChange: (Boolean) -> Unit, subtitle: Int? = null) =
    showSwitchItem(stringResource(title), subtitle?.let { stringResource(it) }, checked = checked, action = onChange)

/**
 * The fat share of the latest entry, as [fat] reads it from the entry's measures.
 */
@Composable
fun FatShareCard(history: List<TrackerAction>, fat: (Measures) -> String?) {
    val presenter = presenterLocal.current
    val share = (history.firstOrNull()?.action?.params as? MeasuresParams)?.measures?.let(fat)
    TrackerCard(stringResource(R.string.tracking_action_param_fat)) {
        MeasureValue(
            label = share?.let { presenter.formatter.percentFormat.format(BigDecimal(it).toDouble()) }
                ?: stringResource(R.string.no_data_label)
        )
    }
}
