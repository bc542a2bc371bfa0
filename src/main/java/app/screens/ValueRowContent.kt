/*
 * Composable lambda drawing a value row: a column with an optional image from iconRes, then a
 * padded row whose weighted inner column shows the title, optional badge glyphs and valueText.
 * When badgeCount is null a spacer and fixed content close the row instead of glyphs, and label
 * content is emitted last when label is non-null. Each nested layout repeats one emission
 * sequence, and the node factory and setters are read once and shared by all of them. The captured
 * changed field, not the invoke parameter, supplies the bits forwarded to title, value and label.
 */
package app.screens

import app.coach2.iconFontFamily
import j0.k_2
import ru.mellerex.fat.burner.R
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Applier
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.material.Typography
import androidx.compose.material.Shapes

/**
 * iconRes, label and badgeCount each switch one part on or off by being null or not.
 */
internal class ValueRowContent(
    private val iconRes: Int?,
    private val changed: Int,
    private val label: String?,
    private val badgeCount: Int?,
    private val valueText: AnnotatedString,
    private val title: String,
) : Function2<k_2, Int, Unit> {
    override fun invoke(composer: k_2, changed: Int) {
        // Drawing is bypassed only when changed and 11 equals 2 and composer.b() is true: changed
        // 2 gives 2 and can skip, while 3 gives 3 and always draws.
        if (changed and 11 == 2 && composer.b()) {
            composer.j()
        } else {
            // Outer column: optional image, then the content row
            composer.z(-483455358)
            val modifier = Modifier
            val topArrangement = x.d_2.c
            val startAlignment = u0.a_2.a_3.m
            val columnPolicy = x.p_2.a(topArrangement, startAlignment, composer)
            composer.z(-1323940314)
            val columnKeyHash = j0.i_2.a(composer)
            val columnLocals = composer.d()
            // nodeFactory and the setters read below are fetched once and reused by the row, text
            // column and title row, so changing one affects all four layouts.
            val nodeFactory = o1.e_2.a_2.b_5
            val columnContent = m1.s_2.a(modifier)
            if (composer.s() !is Applier<*>) {
                j0.i_2.b()
            }
            composer.i()
            if (composer.q()) {
                composer.E(nodeFactory)
            } else {
                composer.e()
            }
            val setPolicy = o1.e_2.a_2.e
            j0.t3_2.b(composer, columnPolicy, setPolicy)
            val setLocals = o1.e_2.a_2.d_4
            j0.t3_2.b(composer, columnLocals, setLocals)
            val setKeyHash = o1.e_2.a_2.f
            // The key hash is written again only when composer.q() is true or composer.A() differs
            // from the hash taken above; the nested layouts test the result of e0_2.e in place of
            // composer.q().
            if (composer.q() || composer.A() != columnKeyHash) {
                androidx.activity.b_2.g(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            columnContent.invoke(SkippableUpdater<Any>(composer), composer, 0)
            composer.z(2058660585)
            composer.z(758497579)
            val icon = iconRes
            // With a null iconRes the column starts directly with the content row.
            if (icon != null) {
                t.r0_2.a(
                    s1.d_2.a(icon, composer),
                    null,
                    w0.g_2.a(
                        androidx.compose.foundation.layout.b_2.a(
                            androidx.compose.foundation.layout.f_2.d(modifier),
                            3.0f,
                        ),
                        (composer.F(g0.b5_2.a_6) as Shapes).large,
                    ),
                    null,
                    m1.f_2.a_2.a,
                    0.0f,
                    null,
                    composer,
                    24632,
                    104,
                )
            }
            composer.I()

            // Content row: texts on the left, spacer or nothing on the right
            val fullWidth = androidx.compose.foundation.layout.f_2.d(modifier)
            // The 16f is shared: it feeds the row padding here and the spacer width when there is
            // no badge, so changing it moves both.
            val spacing = 16f
            val paddedRow = androidx.compose.foundation.layout.e_2.e(fullWidth, spacing)
            val topAlignment = u0.a_2.a_3.k
            composer.z(693286680)
            val startArrangement = x.d_2.a
            val rowPolicy = x.u1_2.a(startArrangement, topAlignment, composer)
            composer.z(-1323940314)
            val rowKeyHash = j0.i_2.a(composer)
            val rowLocals = composer.d()
            val rowContent = m1.s_2.a(paddedRow)
            if (composer.s() !is Applier<*>) {
                j0.i_2.b()
            }
            composer.i()
            if (composer.q()) {
                composer.E(nodeFactory)
            } else {
                composer.e()
            }
            if (androidx.lifecycle.e0_2.e(composer, rowPolicy, setPolicy, composer, rowLocals, setLocals) ||
                composer.A() != rowKeyHash
            ) {
                androidx.activity.b_2.g(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            androidx.appcompat.widget.c_2.d(0, rowContent, SkippableUpdater<Any>(composer), composer, 2058660585)
            val rowScope = x.x1_2.a

            // Text column taking the remaining width
            val textColumn = rowScope.a(androidx.compose.foundation.layout.f_2.d(modifier), 1.0f, true)
            composer.z(-483455358)
            val textColumnPolicy = x.p_2.a(topArrangement, startAlignment, composer)
            composer.z(-1323940314)
            val textColumnKeyHash = j0.i_2.a(composer)
            val textColumnLocals = composer.d()
            val textColumnContent = m1.s_2.a(textColumn)
            if (composer.s() !is Applier<*>) {
                j0.i_2.b()
            }
            composer.i()
            if (composer.q()) {
                composer.E(nodeFactory)
            } else {
                composer.e()
            }
            if (androidx.lifecycle.e0_2.e(composer, textColumnPolicy, setPolicy, composer, textColumnLocals, setLocals) ||
                composer.A() != textColumnKeyHash
            ) {
                androidx.activity.b_2.g(textColumnKeyHash, composer, textColumnKeyHash, setKeyHash)
            }
            textColumnContent.invoke(SkippableUpdater<Any>(composer), composer, 0)
            composer.z(2058660585)

            // Title row: title text followed by the badge glyphs
            val titleRow = androidx.compose.foundation.layout.f_2.d(modifier)
            composer.z(693286680)
            val titleRowPolicy = x.u1_2.a(startArrangement, topAlignment, composer)
            composer.z(-1323940314)
            val titleRowKeyHash = j0.i_2.a(composer)
            val titleRowLocals = composer.d()
            val titleRowContent = m1.s_2.a(titleRow)
            if (composer.s() !is Applier<*>) {
                j0.i_2.b()
            }
            composer.i()
            if (composer.q()) {
                composer.E(nodeFactory)
            } else {
                composer.e()
            }
            if (androidx.lifecycle.e0_2.e(composer, titleRowPolicy, setPolicy, composer, titleRowLocals, setLocals) ||
                composer.A() != titleRowKeyHash
            ) {
                androidx.activity.b_2.g(titleRowKeyHash, composer, titleRowKeyHash, setKeyHash)
            }
            androidx.appcompat.widget.c_2.d(0, titleRowContent, SkippableUpdater<Any>(composer), composer, 2058660585)
            val titleStyle = (composer.F(g0.h8_2.b) as Typography).h5
            val titleModifier = rowScope.a(modifier, 1.0f, true)
            // this.changed is the constructor value, not invoke's parameter of the same name. The
            // title gets bits 1 to 3 (and 14); valueText gets bits 4 to 6 shifted down, or 48. For
            // 126 the title gets 14 and the value gets (15 and 14) or 48 = 62.
            val outerChanged = this.changed
            g0.f8_2.b(
                title, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                titleStyle, composer, outerChanged and 14, 0, 65532,
            )
            composer.z(-1081811485)
            val badge = badgeCount
            if (badge != null) {
                // The glyph count is badgeCount plus two: 0 draws 2 glyphs and 3 draws 5. A value
                // of -2 or less draws none, since repeat runs no iterations for a count at or
                // below zero; Int.MAX_VALUE overflows to a negative count and also draws none.
                repeat(badge + 2) {
                    val glyphSize = com.vungle.warren.utility.e_2.o(18)
                    g0.f8_2.b(
                        "\uef55", null, s1.b_2.a(R.color.valueUp, composer), glyphSize, null, null, iconFontFamily,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 130994,
                    )
                }
            }
            androidx.datastore.preferences.protobuf.r0_2.g(composer)
            val valueStyle = (composer.F(g0.h8_2.b) as Typography).body2
            // valueText follows the title row inside the text column in body2, its modifier built
            // from the base with 8f as the only non-zero float.
            g0.f8_2.c(
                valueText,
                androidx.compose.foundation.layout.e_2.i(modifier, 0.0f, 8f, 0.0f, 0.0f, 13),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                valueStyle, composer, (outerChanged shr 3 and 14) or 48, 0, 131068,
            )
            composer.I()
            composer.f()
            composer.I()
            composer.I()
            composer.z(758498945)
            // Glyphs and this trailing part exclude each other: a null badgeCount draws no glyphs
            // but adds the spacer and noBadgeContent, while a badgeCount of 1 draws three glyphs
            // and skips both.
            if (badge == null) {
                x.z1_2.a(androidx.compose.foundation.layout.f_2.o(modifier, spacing), composer, 6)
                j0.n0_2.a(
                    arrayOf(androidx.appcompat.widget.i0_2.c(composer, 0, g0.f0_2.a_6)),
                    ValueRowSingletons.noBadgeContent,
                    composer,
                    56,
                )
            }
            composer.I()
            composer.I()
            composer.f()
            composer.I()
            composer.I()
            composer.z(1531993291)
            val labelText = label
            // Each pass wraps a new ValueRowLabelContent carrying the label and the full
            // outerChanged, unlike the shared noBadgeContent.
            if (labelText != null) {
                j0.n0_2.a(
                    arrayOf(androidx.appcompat.widget.i0_2.c(composer, 0, g0.f0_2.a_6)),
                    q0.b_2.b(composer, -944312774, ValueRowLabelContent(labelText, outerChanged)),
                    composer,
                    56,
                )
            }
            androidx.datastore.preferences.protobuf.r0_2.g(composer)
        }
    }
}
