// Stands in for androidx.compose.ui.graphics.GraphicsLayerScope.
package z0

typealias f0_2 = androidx.compose.ui.graphics.GraphicsLayerScope
