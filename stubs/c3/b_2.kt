// Stands in for androidx.core.text.HtmlCompat (R8 name): a = fromHtml(source, flags).
package c3

import android.text.Spanned
import androidx.core.text.HtmlCompat

object b_2 {
    fun a(source: String, flags: Int): Spanned = HtmlCompat.fromHtml(source, flags)
}
