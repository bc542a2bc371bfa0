/*
 * Shows only the first tracker item from the presenter's current tracker state, padded 8dp at the
 * sides and 16dp above and below.
 */
package app.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.coach2.AppPresenter

@Composable
fun SummaryContent(owner: AppPresenter) {
    Column(modifier = Modifier.padding(horizontal = 8.dp, vertical = 16.dp)) {
        owner.trackerState.value.TrackerItems(limit = 1)
    }
}
