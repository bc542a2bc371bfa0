/*
 * Puts the presenter's animated app content inside a Surface that applies the scaffold's inner
 * padding on top of contentModifier.
 */
package app.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import app.coach2.AppPresenter
import app.coach2.contentModifier

@Composable
fun ScreenScaffoldContent(innerPadding: androidx.compose.foundation.layout.PaddingValues, viewModel: AppPresenter) {
    Surface(modifier = contentModifier.padding(innerPadding), content = {
        AnimationAppContent(viewModel)()
    })
}
