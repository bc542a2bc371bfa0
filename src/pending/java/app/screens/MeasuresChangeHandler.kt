package app.screens

import androidx.compose.runtime.MutableState
import ru.mellerex.fat.burner.domain.entities.Action
import ru.mellerex.fat.burner.domain.entities.Measures

internal class MeasuresChangeHandler(private val measures: MutableState<Measures>, private val action: Action,
                                     private val weightValid: MutableState<Boolean>,
                                     private val intState: MutableState<Int>
) : ((Int) -> Unit) {
    override fun invoke(value: Int) {
        // The weight is written first so updateWeightValidity checks the new value.
        measures.value = measures.value.copy(weight = value)

        updateWeightValidity(measures, weightValid, action)

        // intState is updated last, after validity reflects the new weight.
        intState.value = value
    }
}
