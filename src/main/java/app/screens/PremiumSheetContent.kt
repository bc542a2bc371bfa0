/*
 * Builds the premium sheet as a column: parsed premium_about HTML in body2, then PremiumDetails,
 * then content chosen from the settings store of the AppPresenter read from presenterLocal. The
 * purchase list is remembered against the SKU pair and rebuilt only when that key changes or
 * nothing is stored yet. What follows depends on that list and on the stored purchase data. An
 * empty list gives EmptyState, valid purchase data gives the owned pass or the Russian pass, and
 * otherwise PurchaseList offers the options.
 */
package app.screens

import androidx.activity.b_2
import androidx.appcompat.widget.c_2
import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.f_2
import app.coach2.AppPresenter
import app.coach2.presenterLocal
import androidx.compose.runtime.Applier
import app.compose.Composer
import androidx.compose.runtime.SkippableUpdater
import app.compose.Updater
import app.compose.currentCompositeKeyHash
import app.compose.invalidApplier
import app.compose.layout.materialize
import app.compose.node.Node
import app.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.layout.end
import app.resources.ColorResources
import app.resources.StringResources
import app.sheet.Arrangement
import androidx.compose.foundation.layout.BoxScope
import app.sheet.Spacer
import app.sheet.columnMeasurePolicy
import app.timeutil.rememberParsedHtml
import app.theme.isDarkTheme
import app.ui.LinearProgress
import app.ui.LocalTypography
import app.ui.TextComponents
import app.ui.Typography
import com.android.billingclient.api.SkuDetails
import kotlin.jvm.functions.Function3
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.PurchaseData

/**
 * When settingsStore.isLoaded is true, only a progress bar follows PremiumDetails. Otherwise come the
 * purchase options or the owned pass, then a 24f spacer and AuthorFooter.
 */
internal object PremiumSheetContent : Function3<BoxScope, Composer, Int, Unit>
{

  override fun invoke(p1: BoxScope, p2: Composer, p3: Int)
  {
    val j2 = p3 and 81
    // When p3 masked with 81 equals 16 and p2.b() is true, only p2.j() runs and none of the column
    // is built.
    if (j2 == 16)
    {
      if (p2.b())
      {
        p2.j()
        return
      }
    }
    val companion = Modifier
    // str is kept because the progress bar modifier below is built on it. The 24f spacer is built
    // on plain companion instead.
    val str = f_2.d(companion)
    val p = e_2.e(str, 16f)
    p2.z(-483455358)
    val measurePolicy = columnMeasurePolicy(
        Arrangement.c,
        Alignment.m, p2
    )
    p2.z(-1323940314)
    val g = currentCompositeKeyHash(p2)
    val d = p2.d()
    val constructor = Node.Constructor
    val materializeModifier = materialize(p)
    // If p2.s() is not an Applier, invalidApplier() is called and a NullPointerException is thrown
    // before any node setup.
    if (p2.s() !is Applier<*>)
    {
      invalidApplier()
      throw NullPointerException()
    }
    p2.i()
    // When p2.q() is true the node is created from Node.Constructor through p2.E. Otherwise p2.e()
    // is called instead.
    if (p2.q())
    {
      p2.E(constructor)
    }
    else
    {
      p2.e()
    }
    Updater.set(p2, measurePolicy, Node.SetMeasurePolicy)
    Updater.set(p2, d, Node.SetResolvedCompositionLocals)
    val setCompositeKeyHash = Node.SetCompositeKeyHash
    // The key hash is written when p2.q() is true or p2.A() differs from g, the hash read above.
    // Otherwise the stored value is left alone.
    if (p2.q() || p2.A() != g)
    {
      b_2.g(g, p2, g, setCompositeKeyHash)
    }
    c_2.d(0, materializeModifier, SkippableUpdater(p2), p2, 2058660585)
    val premiumAbout = StringResources.stringResource(R.string.premium_about, p2)
    // The HTML is parsed with the current isDarkTheme result, so the parsed text follows the theme
    // in effect.
    val premiumAboutParsed2 = rememberParsedHtml(premiumAbout, null, isDarkTheme(p2), p2, 2)
    val typography = p2.F(LocalTypography) as Typography
    val b3 = typography.body2
    TextComponents.c(
        premiumAboutParsed2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
        b3, p2, 0, 0, 131070
    )
    // PremiumDetails comes before the isLoaded branch, so it appears in both the progress and the
    // purchase layouts.
    PremiumDetails(0f, 32f, 0L, p2, 48, 5)
    val preferences = p2.F(presenterLocal) as AppPresenter
    // A null or non-Boolean value in settingsStore.isLoaded makes this cast throw.
    val value = preferences.settingsStore.isLoaded.value as Boolean
    if (value)
    {
      p2.z(2068728697)
      val progressModifier = f_2.e(str, 4f)
      val colorResource = ColorResources.colorResource(R.color.typePremium, p2)
      LinearProgress(progressModifier, colorResource, 0L, 1, p2, 6, 4)
      p2.I()
    }
    else
    {
      p2.z(2068729049)
      p2.z(2068729435)
      val purchasesKey: Pair<List<SkuDetails>, List<SkuDetails>> = preferences.settingsStore.getSkuPairs()
      p2.z(1157296644)
      // purchasesKey is checked by p2.l. If that returns true, or the stored slot is
      // Composer.Empty, the merged list is rebuilt and stored with p2.v. Otherwise the stored list
      // is reused.
      val l = p2.l(purchasesKey)
      var remembered = p2.A()
      if (l || remembered == Composer.Empty)
      {
        // getSkuPairs() is called a second time, and the sorted list comes from this call rather
        // than from purchasesKey.
        val purchases = preferences.settingsStore.getSkuPairs()
        val pair2 = purchases.second
        val collection = pair2.sortedWith(SkuPriceComparator()) as Collection<*>
        val getAliPrice = purchases.first.sortedWith(SkuPriceComparator2())
        // The first list, sorted with SkuPriceComparator2, comes ahead of the second, sorted with
        // SkuPriceComparator. For example, first [A, B] and second [C] give [A, B, C] once each
        // part is sorted.
        remembered = getAliPrice.plus(collection)
        p2.v(remembered)
      }
      p2.I()
      val list = remembered as List<*>
      // The list is empty only when both SKU lists are empty. In that case EmptyState is shown and
      // the purchase-data check is never made.
      if (list.isEmpty())
      {
        p2.z(-1290451422)
        EmptyState(p2, 0)
        p2.I()
      }
      else if (preferences.settingsStore.isPurchaseDataValid())
      {
        // With settingsStore.isPurchaseDataValid() true, a stored PurchaseData shows OwnedPassSection. Without one,
        // RussianPassSection appears only for a non-null mentorTkfId.
        p2.z(-1290451296)
        var purchaseData = preferences.settingsStore.purchaseData.value as PurchaseData?
        p2.z(-1290451260)
        if (purchaseData == null)
        {
          purchaseData = null
        }
        else
        {
          OwnedPassSection(list, purchaseData, p2, 8)
        }
        p2.I()
        // This check runs after the inner group is closed, so RussianPassSection is composed
        // outside that group.
        if (purchaseData == null)
        {
          val tkfId = preferences.stateHolder.getProfile().mentorTkfId
          if (tkfId != null)
          {
            RussianPassSection(0, p2, tkfId)
          }
        }
        p2.I()
      }
      else
      {
        p2.z(-1290450790)
        // Without valid purchase data, the whole merged list is handed to PurchaseList.
        PurchaseList(list, p2, 8)
        p2.I()
      }
      p2.I()
      // The spacer and AuthorFooter follow each non-loading branch, EmptyState included.
      Spacer(f_2.e(companion, 24f), p2, 6)
      AuthorFooter(p2, 0)
      p2.I()
    }
    // end(p2) closes the column node in both the progress and the loaded cases.
    end(p2)
  }
}
