// Stands in for androidx.core.os.BuildCompat (R8 name): b = isAtLeastT.
package a3

import androidx.core.os.BuildCompat

object a_2 {
    fun b() = BuildCompat.isAtLeastT()
}
