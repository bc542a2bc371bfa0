// Stands in for androidx.compose.runtime.ComposablesKt: currentCompositeKeyHash(composer) and invalidApplier().
package app.compose

fun currentCompositeKeyHash(composer: androidx.compose.runtime.Composer): Int = j0.i_2.a(composer)

fun invalidApplier(): Unit = j0.i_2.b()
