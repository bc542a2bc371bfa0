// Stands in for androidx.compose.ui.unit.TextUnitKt's Double.em, which R8 left as com.vungle.warren.utility.m.
package com.vungle.warren.utility

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em

fun Double.m(): TextUnit = em
