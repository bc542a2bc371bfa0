package app.screens

import androidx.compose.runtime.MutableState
import ru.mellerex.fat.burner.domain.entities.Action
import ru.mellerex.fat.burner.domain.entities.Measures

internal class MeasuresChangeHandler(private val measures: MutableState<Measures>, private val action: Action,
                                     private val weightValid: MutableState<Boolean>,
                                     private val intState: MutableState<Int>
) : ((Int) -> Unit) {
    override fun invoke(value: Int) {
        // The gender is written first so updateEditableWeight checks the new value.
        measures.value = measures.value.copy(gender = value)

        updateEditableWeight(measures, weightValid, action)

        // intState is updated last, after validity reflects the new gender.
        intState.value = value
    }
}
