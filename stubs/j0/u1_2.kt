// Stands in for androidx.compose.runtime.MutableIntState; a(value) sets intValue.
package j0

import androidx.compose.runtime.MutableIntState

class u1_2(state: MutableIntState) : MutableIntState by state {
    fun a(value: Int) {
        intValue = value
    }
}
