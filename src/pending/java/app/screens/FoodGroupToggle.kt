package app.screens

import app.content.FoodGroup
import app.coach2.AppPresenter

/**
 * Click handler that makes the stored expandedGroups set agree with this group's expanded state.
 */
class FoodGroupToggle(
    val viewModel: AppPresenter,
    val group: FoodGroup
) : Function0<Unit> {

    /**
     * Ids are added only when absent and removed only when present, so repeated calls write
     * nothing.
     */
    override fun invoke() {
        val userDataModel = viewModel.getStateHolder()
        // A group counts as expanded whenever expandedItems is non-null, even if that list is
        // empty.
        val expand = group.expandedItems != null
        val data = userDataModel.getProfile().settings.foodFilter
        if (expand) {
            if (!data.expandedGroups.contains(group.id)) {
                userDataModel.setFoodFilter(
                    data.copy(
                        expandedGroups = data.expandedGroups + group.id
                    )
                )
                return
            }
            return
        }

        if (data.expandedGroups.contains(group.id)) {
            userDataModel.setFoodFilter(
                data.copy(
                    expandedGroups = data.expandedGroups - group.id
                )
            )
            return
        }
        return
    }
}
