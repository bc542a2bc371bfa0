/*
 * Renders a t01 as its key and value joined by an equals sign.
 */
package app.pairs

import com.yandex.mobile.ads.impl.t01

object PairFormatter : (t01) -> String {
    override fun invoke(pair: t01): String =
        "${pair.key}=${pair.value}"
}
