/*
 * A no-argument callback that adds or removes one food group's id in the profile's expanded-group
 * set, then writes the changed filter back through the presenter's state holder.
 */
package app.screens

import app.content.FoodGroup
import app.coach2.AppPresenter

class FoodGroupToggle(
    val viewModel: AppPresenter,
    val group: FoodGroup
) : Function0<Unit> {

    override fun invoke() {
        val userDataModel = viewModel.stateHolder
        // A collapsed group carries the summary of its items, so a non-null description means
        // this tap expands it.
        val expand = group.description != null
        val data = userDataModel.getProfile().settings.foodFilter
        if (expand) {
            // The filter is written only when the id is absent, so repeated expand taps leave it
            // unchanged.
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

        // Collapsing removes the id only if it is present; an absent id means nothing is written.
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
