// Stands in for androidx.compose.foundation.text.KeyboardOptions: a(keyboardType, imeAction) builds one from the raw codes.
package d0

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

object t0_2 {
    /**
     * Codes beyond these lists throw in this stub, unlike Compose, whose value classes wrap any
     * int.
     */
    fun a(keyboardType: Int, imeAction: Int): KeyboardOptions =
        KeyboardOptions(keyboardType = keyboardTypes[keyboardType], imeAction = imeActions[imeAction + 1])

    private val keyboardTypes = with(KeyboardType) {
        listOf(Unspecified, Text, Ascii, Number, Phone, Uri, Email, Password, NumberPassword, Decimal)
    }

    private val imeActions = with(ImeAction) { listOf(Unspecified, None, Default, Go, Search, Send, Previous, Next, Done) }
}
