package app.screens

import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import app.coach2.AppPresenter
import app.coach2.splitFirstWord
import app.timeutil.formatWeight
import ru.mellerex.fat.burner.R

@Composable
fun WeightGoalContent(viewModel: AppPresenter, position: Int, goal: java.math.BigDecimal, formatter: java.text.NumberFormat) {
    // Throws ClassCastException if viewModel.context is not a ContextWrapper.
    val pairFromArgs = splitFirstWord(formatWeight(viewModel.context as ContextWrapper, position, goal, formatter))
    // The first word and the rest of the formatted weight go to MeasureValue as separate parts.
    MeasureValue(colorResource(R.color.valueWeightGoal), pairFromArgs.first, pairFromArgs.second)
}
