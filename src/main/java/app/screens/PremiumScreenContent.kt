/*
 * Composes the premium offer panel from top to bottom: an HTML-formatted caption, a divider, a
 * price row with the struck-through sale text beside the larger promo price, and a centered pay
 * button. The pay button's click goes to a BuyPremiumReference built from the presenter's context
 * holder, so the purchase step runs outside this composable. Every visible text comes from string
 * resources, so wording changes belong in the resources, not here.
 */
package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.coach2.AppPresenter
import app.measure.dialogs.plainButton
import app.timeutil.rememberParsedHtml
import ru.mellerex.fat.burner.R

class PremiumScreenContent(
    val viewModel: AppPresenter,
    val isRussia: Boolean
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The two padding modifiers stack to give 16dp on each side, 16dp above and 12dp below.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp, bottom = 12.dp)
        ) {
            // The isRussia flag is passed to rememberParsedHtml as its bold flag, so the same
            // string resource can render differently depending on the flag.
            Text(
                rememberParsedHtml(
                    stringResource(R.string.premium_russia_text),
                    bold = isRussia
                ),
                style = MaterialTheme.typography.caption
            )
            Spacer(Modifier.height(16.dp))
            Divider()
            // Both price texts are centered as a group and aligned on their vertical centers, so
            // the smaller struck-through sale text sits level with the h3 price.
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = 24.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.premium_promo_sale),
                    textDecoration = TextDecoration.LineThrough,
                    style = MaterialTheme.typography.subtitle1
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    text = stringResource(R.string.premium_promo_price),
                    style = MaterialTheme.typography.h3
                )
            }
            // Centered only on the column's horizontal axis; the column itself fills the available
            // width.
            plainButton(
                text = stringResource(R.string.premium_acquiring_pay),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),
                onClick = BuyPremiumReference(viewModel.contextHolder)
            )
        }
    }
}
