// Stands in for androidx.compose.ui.platform.InspectableValueKt: a_6 = NoInspectorInfo.
package androidx.compose.ui.platform

object g2_2 {
    @JvmField
    val a_6: InspectorInfo.() -> Unit = NoInspectorInfo
}
