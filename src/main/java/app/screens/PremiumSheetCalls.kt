/*
 * Each function here takes a k_2 composer plus integer flags and runs the matching composable
 * through compose, which casts the composable lambda to a function of a Composer and an Int and
 * calls it with composer.real and 1. The argument lists are rebuilt along the way: default bits
 * become concrete values, and untyped lists are cast to SkuDetails lists. rememberParsedHtml is
 * the one wrapper that returns a value.
 */
package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.android.billingclient.api.SkuDetails
import app.timeutil.rememberParsedHtml
import j0.k_2
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.PurchaseData

// The premium sheet (PremiumSheetContent) calls these composables in compiled form, with an
// explicit composer, changed flags and a defaults mask; each call is handed on here.

@Suppress("UNCHECKED_CAST")
private fun compose(composer: k_2, content: @Composable () -> Unit) =
    (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer.real, 1)

/**
 * With defaults = 5 (bits 1 and 4), the top padding is 24 dp, the bottom padding is
 * paddingBottom.dp and the colour comes from R.color.typePremium, so the color argument is
 * ignored.
 */
internal fun PremiumDetails(paddingTop: Float, paddingBottom: Float, color: Long, composer: k_2, changed: Int, defaults: Int) =
    compose(composer) {
        // Bits 1, 2 and 4 of the mask stand for the defaults of the three parameters.
        PremiumDetails(
            if (defaults and 1 != 0) 24.dp else paddingTop.dp,
            if (defaults and 2 != 0) 28.dp else paddingBottom.dp,
            if (defaults and 4 != 0) colorResource(R.color.typePremium) else Color(color.toULong()),
        )
    }

internal fun EmptyState(composer: k_2, changed: Int) = compose(composer) { EmptyState() }

internal fun AuthorFooter(composer: k_2, changed: Int) = compose(composer) { AuthorFooter() }

/**
 * The cast checks only the list type, not its elements, so an element that is not a SkuDetails
 * fails only when it is read.
 */
@Suppress("UNCHECKED_CAST")
internal fun OwnedPassSection(skuList: List<*>, active: PurchaseData, composer: k_2, changed: Int) =
    compose(composer) { OwnedPassSection(skuList as List<SkuDetails>, active) }

@Suppress("UNCHECKED_CAST")
internal fun PurchaseList(skuList: List<*>, composer: k_2, changed: Int) =
    compose(composer) { PurchaseList(skuList as List<SkuDetails>) }

/**
 * The parameters come in a different order here (changed, composer, pData), and a null pData is
 * passed on unchanged.
 */
internal fun RussianPassSection(changed: Int, composer: k_2, pData: String?) =
    compose(composer) { RussianPassSection(pData) }

/**
 * Unlike compose, this call returns the parsed AnnotatedString and passes the caller's changed
 * value instead of a fixed 1.
 */
@Suppress("UNCHECKED_CAST")
internal fun rememberParsedHtml(html: String, boldR: Double?, bold: Boolean, composer: k_2, changed: Int): AnnotatedString =
    (@Composable { rememberParsedHtml(html, boldR, bold) } as (androidx.compose.runtime.Composer, Int) -> AnnotatedString)(composer.real, changed)
