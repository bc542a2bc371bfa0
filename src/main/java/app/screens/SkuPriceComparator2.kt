/*
 * Orders items, cast to SkuDetails, by price in micros, lowest first.
 */
package app.screens

import com.android.billingclient.api.SkuDetails

class SkuPriceComparator2<T> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as SkuDetails).priceAmountMicros, (o2 as SkuDetails).priceAmountMicros)
    }
}
