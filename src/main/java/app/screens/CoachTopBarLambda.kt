/*
 * Draws the app's top bar as a 56 dp row whose three slots depend on the navigator's current
 * screen and back history. The leading slot is a back button, or a spacer when history is empty.
 * The middle slot is a single-line search field while a ProfileEditor's isVisible is true, and
 * otherwise the screen title. The trailing slot is DetailsPanel on the home screen, or a clear or
 * search button for a ProfileEditor. The text field, its placeholder and the clear button all read
 * and write the same ProfileEditor state, so the bar recomposes as its name changes.
 */
package app.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.coach2.AppPresenter
import app.coach2.withDefaultTextStyle
import app.measure.dialogs.labelledIconButton
import ru.mellerex.fat.burner.R

class CoachTopBarLambda(private val viewModel: AppPresenter) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            modifier = x.m2_2.a(Modifier.fillMaxWidth().padding(horizontal = 4.dp)).height(56.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val navigator = viewModel.navigator
            val state = navigator.currentScreen
            val profileEditor = state as? ProfileEditor
            // Null when the current screen is not a ProfileEditor, which is why later checks
            // compare it with true and with null.
            val isSearching = profileEditor?.isVisible
            // An empty back history marks the home screen.
            val isHomeScreen = navigator.history.isEmpty()
            if (isHomeScreen) {
                Spacer(Modifier.width(12.dp))
            } else {
                labelledIconButton(
                    R.drawable.ic_baseline_arrow_back_24px,
                    R.string.close_label,
                    action = RefreshAction(viewModel)
                )
            }
            // weight(1f) gives the middle slot all the width left between the leading and trailing
            // items.
            Box(Modifier.padding(horizontal = 4.dp).weight(1f)) {
                if (isSearching == true) {
                    Box(Modifier.fillMaxWidth()) {
                        // The cast cannot fail here, since isSearching is true only when state is
                        // a ProfileEditor.
                        val query = (state as ProfileEditor).name
                        // The placeholder label is drawn at medium alpha in the same Box as the
                        // field, and only while the query is empty.
                        if (query.isEmpty()) {
                            CompositionLocalProvider(
                                LocalContentAlpha provides ContentAlpha.medium,
                                content = ComposableSingletons.searchLabelLambda
                            )
                        }
                        val focusManager = LocalFocusManager.current
                        // remember keeps one FocusRequester across recompositions, so the field
                        // and the focus effect share it.
                        val focusRequester = remember { FocusRequester() }
                        BasicTextField(
                            value = query,
                            onValueChange = UpdateSearchQueryAction(state),
                            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
                            textStyle = MaterialTheme.typography.h6.copy(color = MaterialTheme.colors.onPrimary).withDefaultTextStyle(),
                            keyboardOptions = d0.t0_2.a(1, 7),
                            keyboardActions = KeyboardActions(onDone = DismissSheetAction(focusManager)),
                            singleLine = true,
                            cursorBrush = SolidColor(MaterialTheme.colors.onSecondary)
                        )
                        // Requests focus for the search field when the search state changes
                        val requestFocus = remember(focusRequester) { RequestFocusEffect(focusRequester) }
                        // Inside this branch isSearching is always true, so the effect runs once
                        // each time the search field enters composition.
                        LaunchedEffect(isSearching, requestFocus)
                    }
                } else {
                    // A null title leaves the middle slot empty.
                    state.title()?.also {
                        Text(
                            it,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false,
                            maxLines = 1,
                            style = MaterialTheme.typography.h6.withDefaultTextStyle()
                        )
                    }
                }
            }
            when {
                // The home check comes first, so the home screen always shows DetailsPanel,
                // whatever its screen state is.
                isHomeScreen -> DetailsPanel()
                // Off the home screen, screens that are not a ProfileEditor get no trailing
                // button; a ProfileEditor shows clear while searching and search otherwise.
                isSearching != null -> if (isSearching) {
                    labelledIconButton(
                        R.drawable.ic_clear_black_24dp,
                        R.string.search_label,
                        action = ResetInputAction(state)
                    )
                } else {
                    labelledIconButton(
                        R.drawable.ic_search_black_24dp,
                        R.string.close_label,
                        action = EnableWatcherAction(state as DescriptionScreenData)
                    )
                }
            }
        }
    }
}
