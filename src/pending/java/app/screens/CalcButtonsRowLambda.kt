/*
 * Draws the action buttons for a calculator screen. The demo button always comes first, then the
 * calc button, whose style and click handler depend on the screen's calcEnabled state.
 * DemoClickLambda and CalcClickLambda share paramsRef, so both read whatever pair of CalcParams
 * suppliers it holds when clicked.
 */
package app.screens

import androidx.compose.runtime.Composable
import app.coach2.AppPresenter
import app.content.CalcItem
import app.measure.dialogs.ActionButton
import app.measure.dialogs.InactiveActionButton
import app.measure.dialogs.PrimaryActionButton
import kotlin.jvm.internal.Ref
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.CalcParams

/** Buttons row: a demo button, then the calc button, active or inactive depending on the screen state. */
class CalcButtonsRowLambda(
    private val paramsRef: Ref.ObjectRef<Pair<() -> CalcParams, () -> CalcParams>>,
    private val host: AppPresenter,
    private val calc: CalcItem,
    private val screen: DescriptionScreenData,
) {
    @Composable
    operator fun x.w1_2.invoke() {
        ActionButton(
            R.string.demo_label,
            R.drawable.ic_outline_visibility_24dp,
            onClick = DemoClickLambda(paramsRef, host),
        )
        // Assumes screen is a FoodScreenContent; any other DescriptionScreenData throws
        // ClassCastException. Reading calcEnabled.value here makes a change to it swap the button
        // on recomposition.
        if ((screen as FoodScreenContent).calcEnabled.value) {
            PrimaryActionButton(
                R.string.calc_label,
                R.drawable.ic_baseline_done_24px,
                onClick = CalcClickLambda(paramsRef, calc, host),
            )
        } else {
            InactiveActionButton(
                R.string.calc_label,
                R.drawable.ic_baseline_done_24px,
                onClick = CalcUnavailableClickLambda(host),
            )
        }
    }
}
