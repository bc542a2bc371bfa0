/*
 * Builds the Compose UI of a premium purchase screen from Play Billing SkuDetails: a banner with
 * an overlaid sheet, a free-versus-premium comparison table, selectable subscription and one-time
 * purchase rows, and sections for an owned pass or for no data. PurchaseList drives buying. It
 * walks the SKU list, draws a row for each eligible entry, and keeps the chosen list position in
 * one MutableState that the rows write and the purchase action reads. Several composables read the
 * presenter from presenterLocal during composition and hand it to click handlers, because a
 * composition local can't be read inside a plain lambda. SubscriptionItem derives a per-day price
 * from the SKU's micro-unit amount and its period code.
 */
package app.screens

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Card
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.coach2.presenterLocal
import app.coach2.rememberPageState
import app.measure.dialogs.ArrangedBox
import app.measure.dialogs.CaptionText
import app.measure.dialogs.Label
import app.measure.dialogs.SurfaceBox
import app.measure.dialogs.plainButton
import app.measure.dialogs.textButton
import app.timeutil.rememberParsedHtml
import com.android.billingclient.api.SkuDetails
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.PurchaseData

/**
 * Stacks the banner image and SurfaceBox in one Box, so the sheet is drawn over the image.
 * statusBarsPadding keeps both below the status bar.
 */
@Composable
fun PremiumContent(screenData: DescriptionScreenData) {
    Column(Modifier.fillMaxSize()) {
        Box(
            Modifier
                .fillMaxWidth()
                .statusBarsPadding()
        ) {
            // aspectRatio(2f) makes the height half the width. For example, a 360dp wide screen
            // gives a 180dp banner, and Crop fills that box without distortion.
            Image(
                painterResource(R.drawable.brand),
                null,
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(2f),
                contentScale = ContentScale.Crop
            )
            SurfaceBox(
                2f, rememberPageState(screenData),
                content = PremiumComposables.premiumSheetLambda
            )
        }
    }
}

/**
 * Draws one one-time purchase as a radio row. When enabled is false, the alpha provider dims
 * everything inside, and selectable ignores clicks.
 */
@Composable
fun SkuItem(
    sku: SkuDetails,
    selected: Boolean,
    enabled: Boolean = true,
    onSelect: () -> Unit
) {
    CompositionLocalProvider(
        LocalContentAlpha provides if (enabled) ContentAlpha.high else ContentAlpha.disabled
    ) {
        // clip comes before selectable so the click ripple is confined to the medium shape. The
        // border is added only when selected and uses the same shape, so the outline matches the
        // clip.
        var modifier = Modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.medium)
            .selectable(selected = selected, enabled = enabled, onClick = onSelect)
        if (selected) {
            modifier = modifier.border(
                1.dp,
                MaterialTheme.colors.primary,
                MaterialTheme.shapes.medium
            )
        }
        // Padding is applied after selectable and border, so it sits inside the outline and the
        // whole padded area stays clickable.
        Row(
            modifier.padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            RadioButton(selected, onSelect, enabled = enabled)
            Spacer(Modifier.size(24.dp))
            // weight(1f) gives the price column all the width left after the radio button and the
            // 24dp spacer.
            Column(
                Modifier
                    .weight(1f)
                    .padding(vertical = 16.dp)
            ) {
                Text(sku.price, style = MaterialTheme.typography.h6)
                // The caption under the price is drawn at medium alpha, so it reads as secondary
                // to the h6 price.
                CompositionLocalProvider(
                    LocalContentAlpha provides ContentAlpha.medium,
                    content = PremiumComposables.foreverLambda
                )
            }
        }
    }
}

/**
 * Subscription version of SkuItem. It has no disabled state, and its caption is built from the
 * SKU's period, its introductory price and a derived per-day cost.
 */
@Composable
fun SubscriptionItem(sku: SkuDetails, active: Boolean, onClick: () -> Unit) {
    var modifier = Modifier
        .fillMaxWidth()
        .clip(MaterialTheme.shapes.medium)
        .selectable(selected = active, onClick = onClick)
    if (active) {
        modifier = modifier.border(1.dp, MaterialTheme.colors.primary, MaterialTheme.shapes.medium)
    }

    Row(
        modifier.padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(active, onClick)
        Spacer(Modifier.size(24.dp))
        Column(
            Modifier
                .weight(1f)
                .padding(vertical = 16.dp)
        ) {
            // Play Billing reports an empty introductoryPrice when there is no intro offer, so a
            // blank value selects the description without a discount.
            val hasDiscount = sku.introductoryPrice.isNotBlank()
            // Label index and period length in days
            val (type, days) = when (sku.subscriptionPeriod) {
                "P1M" -> 1 to 30
                "P3M" -> 2 to 30 * 3
                "P6M" -> 3 to 30 * 6
                "P1Y" -> 4 to 365
                else -> 0 to 7
            }
            // price is the store's already formatted string, so it is shown without any local
            // formatting.
            Text(sku.price, style = MaterialTheme.typography.h6)
            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                // Per-day cost is priceAmountMicros / days / 1E6. The first division is Long by
                // Int, so it truncates. For example, P3M at 450_000_000 micros gives 450_000_000 /
                // 90 = 5_000_000, then 5.0. P1M at 299_000_000 gives 9_966_666, then 9.966666.
                // Unknown periods fall back to label 0 and 7 days.
                Text(
                    rememberParsedHtml(
                        stringResource(
                            if (hasDiscount)
                                R.string.premium_details_subs_desc_with_discount
                            else
                                R.string.premium_details_subs_desc,
                            stringArrayResource(R.array.premium_details_subs_labels)[type],
                            presenterLocal.current.formatter.preciseFormat
                                .format(sku.priceAmountMicros / days / 1E6),
                            sku.priceCurrencyCode
                        ),
                        null,
                        false
                    ),
                    style = MaterialTheme.typography.caption
                )
            }
        }
    }
}

/**
 * Comparison table of four features against a Free and a Premium column. Every cell in the value
 * columns is 80dp wide, so each column lines up with its header. The premium column is drawn in
 * color, which defaults to the typePremium resource.
 */
@Composable
fun PremiumDetails(
    paddingTop: Dp = 24.dp,
    paddingBottom: Dp = 28.dp,
    color: Color = colorResource(R.color.typePremium)
) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(top = paddingTop, bottom = paddingBottom)
    ) {
        // An empty OptionText with weight(1f) fills the feature-name column in the header row, so
        // the two headers sit above the sign columns.
        Row(verticalAlignment = Alignment.CenterVertically) {
            OptionText("", Modifier.weight(1f))
            Header(stringResource(R.string.premium_details_header_free))
            Header(stringResource(R.string.premium_details_header_premium), color)
        }
        // The first and third feature rows are clipped and filled with flatCard, giving
        // alternating striped rows.
        Row(
            Modifier
                .clip(MaterialTheme.shapes.small)
                .background(colorResource(R.color.flatCard)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            OptionText(stringResource(R.string.premium_details_option_1), Modifier.weight(1f))
            SignLabel("-")
            SignLabel("+", color)
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            OptionText(stringResource(R.string.premium_details_option_0), Modifier.weight(1f))
            SignLabel("-")
            SignLabel("+", color)
        }
        Row(
            Modifier
                .clip(MaterialTheme.shapes.small)
                .background(colorResource(R.color.flatCard)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            OptionText(stringResource(R.string.premium_details_option_2), Modifier.weight(1f))
            SignLabel("-")
            SignLabel("+", color)
        }
        // In this last row the signs are reversed: Free shows "+" and Premium shows "-".
        Row(verticalAlignment = Alignment.CenterVertically) {
            OptionText(stringResource(R.string.premium_details_option_3), Modifier.weight(1f))
            SignLabel("+")
            SignLabel("-", color)
        }
    }
}

/**
 * A null color draws the text in Color.Unspecified with default weight. Any color given draws it
 * bold in that color. SignLabel applies the same rule.
 */
@Composable
fun Header(name: String, color: Color? = null) {
    Text(
        name,
        modifier = Modifier
            .width(80.dp)
            .padding(horizontal = 2.dp, vertical = 10.dp),
        color = color ?: Color.Unspecified,
        fontWeight = if (color != null) FontWeight.Bold else null,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.body2
    )
}

/**
 * The caller's modifier comes first, so a weight passed in sizes the cell before the 12dp vertical
 * and 16dp start padding are added.
 */
@Composable
fun OptionText(name: String, modifier: Modifier) {
    Text(
        name,
        modifier
            .padding(vertical = 12.dp)
            .padding(start = 16.dp),
        style = MaterialTheme.typography.caption
    )
}

/**
 * The two padding calls stack. The cell gets 2dp horizontally and 10dp vertically around the h6
 * sign.
 */
@Composable
fun SignLabel(sign: String, color: Color? = null) {
    Text(
        sign,
        modifier = Modifier
            .width(80.dp)
            .padding(2.dp)
            .padding(vertical = 8.dp),
        color = color ?: Color.Unspecified,
        fontWeight = if (color != null) FontWeight.Bold else null,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.h6
    )
}

/**
 * Contact text at medium alpha with a centred text button below it. The button opens a web URI
 * through ACTION_VIEW.
 */
@Composable
fun AuthorFooter() {
    // The presenter is read here during composition because presenterLocal.current can't be called
    // inside the onClick lambda.
    val presenter = presenterLocal.current
    Column(Modifier.fillMaxWidth()) {
        CompositionLocalProvider(
            LocalContentAlpha provides ContentAlpha.medium,
            content = PremiumComposables.contactsLambda
        )
        Spacer(Modifier.height(8.dp))
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when presenter.context is not an
        // Activity.
        textButton("By - sample_author",
            Modifier.align(Alignment.CenterHorizontally),
            onClick = {
                presenter.context.startActivity(
                    Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse("https://t.me/sample_author"))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        )
    }
}

/**
 * Shows the owned-pass section for the SKU whose id matches the active purchase. A one-time
 * ("inapp") SKU gets the forever texts before and after the details card. A subscription gets one
 * text that includes the SKU title.
 */
@Composable
fun OwnedPassSection(skuList: List<SkuDetails>, active: PurchaseData) {
    val darkTheme = isSystemInDarkTheme()
    val sku = skuList.find {
        it.sku == active.sku
    }
    // Returning before any Text is emitted means a purchase with no matching SkuDetails renders
    // nothing at all, not even the title.
    if (sku == null) return

    Text(
        stringResource(R.string.premium_has_pass_title),
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 28.dp),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.h5
    )
    val isInApp = sku.type == "inapp"
    if (isInApp) {
        Text(
            rememberParsedHtml(stringResource(R.string.premium_has_pass_forever), null, darkTheme),
            style = MaterialTheme.typography.body2
        )
    } else {
        Text(
            rememberParsedHtml(stringResource(R.string.premium_has_pass_sub, sku.title), null, darkTheme),
            style = MaterialTheme.typography.body2
        )
    }
    Card(
        Modifier
            .fillMaxWidth()
            .padding(vertical = 20.dp),
        backgroundColor = colorResource(R.color.flatCard),
        elevation = 0.dp
    ) {
        PurchaseDetailsContent(active)
    }
    if (isInApp) {
        Text(
            rememberParsedHtml(stringResource(R.string.premium_has_pass_forever_2), null, darkTheme),
            style = MaterialTheme.typography.body2
        )
    }
}

/**
 * skuList must not be empty, because first() throws NoSuchElementException on an empty list.
 */
@Composable
fun PurchaseList(skuList: List<SkuDetails>) {
    val darkTheme = isSystemInDarkTheme()
    val presenter = presenterLocal.current

    // Only the first entry's currency decides whether the RUB block is shown.
    val russianPrice = skuList.first().priceCurrencyCode == "RUB"
    // For RUB prices, the card payment offer and footer are shown first. A second label then
    // separates them from the regular offers.
    if (russianPrice) {
        Label(stringResource(R.string.premium_russia))
        Card(
            Modifier.fillMaxWidth(),
            backgroundColor = colorResource(R.color.flatCard),
            elevation = 0.dp
        ) {
            // PremiumScreenContent returns a composable lambda, and the trailing () invokes it
            // inside the card.
            PremiumScreenContent(presenter, darkTheme)()
        }
        Spacer(Modifier.height(24.dp))
        AuthorFooter()
        Label(stringResource(R.string.premium_russia_not), topPadding = 48.dp, bottomPadding = 24.dp)
    }

    Text(
        rememberParsedHtml(stringResource(R.string.premium_cost), null, darkTheme),
        style = MaterialTheme.typography.caption
    )
    Spacer(Modifier.height(4.dp))

    // Holds a position in skuList, not a position among the rows drawn. It is passed unchanged to
    // PurchaseSkuAction, so hidden entries must keep their places in the list. The initial 2 preselects
    // the third list entry.
    val selectedIndex = remember { mutableStateOf(2) }
    // Writes through this delegate go to the same MutableState that PurchaseSkuAction holds, so
    // the action reads the selection as it is at click time. remember has no key, so the selection
    // resets to 2 whenever PurchaseList leaves composition.
    var inLacutaLt by selectedIndex

    CaptionText(
        stringResource(R.string.premium_cost_subs),
        Modifier.padding(top = 24.dp, bottom = 8.dp)
    )
    // Entries are drawn in list order, and a row's selected state compares its own list position
    // with the stored one.
    skuList.forEachIndexed { i, p ->
        if (p.type == "subs") {
            // Only subscriptions at list positions 1 and 2 get a row. Subscriptions at any other
            // position are not drawn and can't be selected.
            if (i in 1..2) SubscriptionItem(
                p, i == inLacutaLt,
                onClick = {
                    inLacutaLt = i
                }
            )
        } else {
            // The one-time purchase whose id equals the first entry of google_play_premium_inapps
            // is hidden from this list.
            val isRussianPrice = p.sku == stringArrayResource(R.array.google_play_premium_inapps)[0]
            if (!isRussianPrice) {
                // The caption is emitted inside the loop, so each visible one-time purchase gets
                // its own caption above its row.
                CaptionText(
                    stringResource(R.string.premium_cost_forever),
                    Modifier.padding(top = 18.dp, bottom = 8.dp)
                )
                SkuItem(
                    p,
                    i == inLacutaLt
                ) {
                    inLacutaLt = i
                }
            }
        }
    }

    Row(
        Modifier
            .fillMaxWidth()
            .padding(top = 20.dp, bottom = 24.dp),
        horizontalArrangement = Arrangement.Center
    ) {
        // The action gets the whole list and the state object, not the current index, so it
        // resolves the chosen SKU by position when clicked.
        plainButton(
            stringResource(R.string.premium_purchase_label),
            onClick = PurchaseSkuAction(presenter, skuList, selectedIndex))
    }
    // PremiumRefreshText returns a composable lambda, called here under medium alpha so its text
    // is dimmed.
    CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
        PremiumRefreshText(darkTheme)()
    }
    Row(
        Modifier
            .fillMaxWidth()
            .padding(top = 20.dp),
        horizontalArrangement = Arrangement.Center
    ) {
        textButton(
            stringResource(R.string.premium_refresh_label),
            onClick = PremiumRefreshDialog(presenter))
    }
}

/**
 * Shown when there is no purchase data. A notice is followed by a centred button that opens the
 * refresh dialog.
 */
@Composable
fun EmptyState() {
    Text(
        rememberParsedHtml(stringResource(R.string.premium_no_data), null, isSystemInDarkTheme()),
        style = MaterialTheme.typography.body2
    )
    Row(
        Modifier
            .fillMaxWidth()
            .padding(top = 24.dp),
        horizontalArrangement = Arrangement.Center
    ) {
        val presenter = presenterLocal.current
        textButton(
            stringResource(R.string.premium_refresh_data_label),
            onClick = PremiumRefreshDialog(presenter)
        )
    }
}

/**
 * Pass section for the RUB card payment flow. A null pData is passed to the hint card as an empty
 * string.
 */
@Composable
fun RussianPassSection(pData: String?) {
    Text(
        stringResource(R.string.premium_has_pass_forever_ru_title),
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 28.dp),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.h5
    )

    val darkTheme = isSystemInDarkTheme()
    Text(
        rememberParsedHtml(stringResource(R.string.premium_has_pass_forever_ru), null, darkTheme),
        style = MaterialTheme.typography.body2
    )

    Card(
        Modifier
            .fillMaxWidth()
            .padding(vertical = 20.dp),
        backgroundColor = colorResource(R.color.flatCard),
        elevation = 0.dp
    ) {
        PremiumPassHintContent(pData.orEmpty())
    }

    Text(
        rememberParsedHtml(stringResource(R.string.premium_has_pass_forever_ru_2), null, darkTheme),
        style = MaterialTheme.typography.body2
    )

    // The contact links are drawn only when the presenter has a viewHost.
    presenterLocal.current.viewHost?.let {
        ArrangedBox(Modifier.padding(top = 12.dp)) {
            // ContactLinksRow returns a lambda that takes a receiver scope, and it is invoked with
            // ArrangedBox's content scope.
            ContactLinksRow(it)(this)
        }
    }
}
