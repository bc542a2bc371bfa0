// Stands in for an unidentified SDK start (R8 name) that App.onCreate calls first: it only keeps the application context.
package ka

import android.content.Context

object e_2 {
    var context: Context? = null
        private set

    fun h(context: Context) {
        this.context = context.applicationContext
    }
}
