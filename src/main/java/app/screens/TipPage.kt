package app.screens

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import app.timeutil.rememberParsedHtml

/**
 * The title of the tip group shown in the tips pager; nothing for a group without a title.
 */
@Composable
fun TipTitle(titleState: State<Int?>) {
    titleState.value?.let {
        Text(stringResource(it), style = MaterialTheme.typography.subtitle2)
    }
}

/**
 * One page of the tips pager: the tip text, which may hold HTML.
 */
@Composable
fun TipPage(tips: List<Triple<Int?, Int, String>>, page: Int) {
    Text(rememberParsedHtml(tips[page].third), style = MaterialTheme.typography.body2)
}
