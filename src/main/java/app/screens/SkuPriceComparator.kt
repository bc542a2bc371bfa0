/*
 * Orders billing SKU details by price in micros, cheapest first; any other type throws.
 */
package app.screens

import com.android.billingclient.api.SkuDetails
import java.util.Comparator

class SkuPriceComparator : Comparator<Any> {
    override fun compare(ai: Any, bi: Any): Int =
        compareValues((ai as SkuDetails).priceAmountMicros, (bi as SkuDetails).priceAmountMicros)
}
