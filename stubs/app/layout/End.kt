// Stands in for the compiled layout closing: content group, node, Layout group, outer group.
package app.layout

import androidx.compose.runtime.Composer

fun end(composer: Composer) = c3.d_2.e(composer)
