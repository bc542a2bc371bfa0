/*
 * Sends the state holder a copy of the captured actions filter with the toggled value inserted,
 * passing false as the second argument. Each copy starts from the filter given at construction,
 * not from a newer one.
 */
package app.screens

import app.coach2.AppPresenter

class FilterToggleAction(private val viewModel: AppPresenter, private val filter: ru.mellerex.fat.burner.domain.entities.ActionsFilter) : kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> {
    
    override fun invoke(p1: Boolean) {
        // Only the sixth property of the filter takes the new value
        viewModel.stateHolder.applyActionsFilter(
            filter.copy(
                filter.component1(), filter.component2(), filter.component3(), filter.component4(),
                filter.component5(), p1, filter.component7()
            ),
            false
        )
    }
}
