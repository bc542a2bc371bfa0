// Stands in for androidx.compose.material.ShapesKt: a_6 = LocalShapes.
package app.ui

object b5_2 {
    @JvmField
    val a_6: androidx.compose.runtime.ProvidableCompositionLocal<androidx.compose.material.Shapes> = g0.b5_2.a_6
}
