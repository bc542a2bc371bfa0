/*
 * Lays out a lesson card as a column: an image box with an overlay, a padded inner column holding
 * the status label and part list, and then either a primary button or a spacer. compact and
 * state.selected pick one of three alpha triples, one value each for the image, the label and the
 * list. compact also adds a colour-matrix filter to the image and replaces the button with a
 * spacer. Each nested layout goes through the same node-opening steps, and its groups are closed
 * in reverse order afterwards.
 */
package app.screens

import android.graphics.ColorMatrixColorFilter
import app.content.StudyLesson
import app.measure.dialogs.Buttons
import kotlin.Triple

class MentorDetailsContent(
    private val compact: Boolean,
    private val state: StudyLesson,
    private val onClose: () -> Unit
) : (j0.k_2, Int) -> Unit {

    /**
     * changed1 equal to 2 under mask 0xB, with b() true, calls j() and skips the whole card.
     */
    override fun invoke(composer: j0.k_2, changed1: Int) {
        if ((changed1 and 0xB) == 2 && composer.b()) {
            composer.j()
        } else {
            val modifier = u0.f_2
            val columnModifier = androidx.compose.foundation.layout.f_2.d(modifier)
            composer.z(-483455358)
            val vertical = x.d_2.c
            val horizontal = u0.a_2.a_3.m
            val columnPolicy = x.p_2.a(vertical, horizontal, composer)
            composer.z(-1323940314)
            val columnHash = j0.i_2.a(composer)
            val columnLocals = composer.d()
            val constructor = o1.e_2.a_2.b_5
            val columnContent = m1.s_2.a(columnModifier)
            // For every node in this card, a non-j0.e_2 result from s() calls i_2.b() and then
            // throws NullPointerException before the node is opened.
            if (composer.s() !is j0.e_2) {
                j0.i_2.b()
                throw NullPointerException()
            }
            composer.i()
            if (composer.q()) {
                composer.E(constructor)
            } else {
                composer.e()
            }
            val setPolicy = o1.e_2.a_2.e
            j0.t3_2.b(composer, columnPolicy, setPolicy)
            val setLocals = o1.e_2.a_2.d_4
            j0.t3_2.b(composer, columnLocals, setLocals)
            val setHash = o1.e_2.a_2.f
            if (composer.q() || composer.A() != columnHash) {
                androidx.activity.b_2.g(columnHash, composer, columnHash, setHash)
            }
            androidx.appcompat.widget.c_2.d(0, columnContent, j0.y2_2(composer), composer, 2058660585)
            // Each branch assigns alphas inside its own group key; compact is checked first, so it
            // wins even when state.selected is true.
            val alphas: Triple<Float, Float, Float>
            if (compact) {
                composer.z(1094904159)
                // In compact mode the image and label both take d and the list takes b, while the
                // other two branches keep the image at 1.0.
                alphas = Triple(g0.e0_2.d(composer, 0), g0.e0_2.d(composer, 0), g0.e0_2.b(composer, 0))
                composer.I()
            } else if (state.selected) {
                composer.z(1094904264)
                alphas = Triple(1.0f, g0.e0_2.c(composer, 0), g0.e0_2.d(composer, 0))
                composer.I()
            } else {
                composer.z(1094904339)
                alphas = Triple(1.0f, g0.e0_2.c(composer, 0), g0.e0_2.d(composer, 0))
                composer.I()
            }
            val (imageAlpha, labelAlpha, listAlpha) = alphas
            // Картинка
            val boxModifier = androidx.compose.foundation.layout.f_2.d(modifier)
            composer.z(733328855)
            val boxPolicy = x.i_2.c(u0.a_2.a_3.a, false, composer)
            composer.z(-1323940314)
            val boxHash = j0.i_2.a(composer)
            val boxLocals = composer.d()
            val boxContent = m1.s_2.a(boxModifier)
            if (composer.s() !is j0.e_2) {
                j0.i_2.b()
                throw NullPointerException()
            }
            composer.i()
            if (composer.q()) {
                composer.E(constructor)
            } else {
                composer.e()
            }
            // e0_2.e applies the box policy and locals in one call; the hash is written when that
            // call returns true or A() differs from boxHash.
            if (androidx.lifecycle.e0_2.e(composer, boxPolicy, setPolicy, composer, boxLocals, setLocals) ||
                composer.A() != boxHash
            ) {
                androidx.activity.b_2.g(boxHash, composer, boxHash, setHash)
            }
            androidx.appcompat.widget.c_2.d(0, boxContent, j0.y2_2(composer), composer, 2058660585)
            val painter = s1.d_2.a(state.imageRes, composer)
            val imageModifier = w0.g_2.a(
                androidx.compose.foundation.layout.b_2.a(androidx.compose.foundation.layout.f_2.d(modifier), 3.0f),
                (composer.F(g0.b5_2.a_6) as g0.a5_2).medium
            )
            val contentScale = m1.f_2.a_2.a
            // Only compact cards get a filter, built from a matrix created by h(), passed to n()
            // and wrapped in ColorMatrixColorFilter; other cards draw the image with no filter.
            val colorFilter: z0.w_2? = if (!compact) {
                null
            } else {
                val matrix = com.appodeal.ads.services.adjust.util.a_2.h()
                com.appodeal.ads.services.adjust.util.a_2.n(matrix)
                z0.w_2(ColorMatrixColorFilter(matrix))
            }
            t.r0_2.a(painter, null, imageModifier, null, contentScale, imageAlpha, colorFilter, composer, 24632, 8)
            // The overlay receives compact only for unfinished lessons; a finished lesson always
            // passes false, so compact true with finished true gives false.
            LessonCardParts.overlay(state, if (state.finished) false else compact, composer, 8, 0)
            // These four calls close the image box in the same order used for each node here; the
            // texts column below ends with the same sequence.
            composer.I()
            composer.f()
            composer.I()
            composer.I()
            val spacing = 16f
            // spacing 16 is applied first through e_2.g and then again through e_2.i with 13 as
            // its last argument.
            val textsModifier = androidx.compose.foundation.layout.e_2.i(
                androidx.compose.foundation.layout.e_2.g(modifier, spacing, 0.0f, 2),
                0.0f, spacing, 0.0f, 0.0f, 13
            )
            composer.z(-483455358)
            val textsPolicy = x.p_2.a(vertical, horizontal, composer)
            composer.z(-1323940314)
            val textsHash = j0.i_2.a(composer)
            val textsLocals = composer.d()
            val textsContent = m1.s_2.a(textsModifier)
            if (composer.s() !is j0.e_2) {
                j0.i_2.b()
                throw NullPointerException()
            }
            composer.i()
            if (composer.q()) {
                composer.E(constructor)
            } else {
                composer.e()
            }
            if (androidx.lifecycle.e0_2.e(composer, textsPolicy, setPolicy, composer, textsLocals, setLocals) ||
                composer.A() != textsHash
            ) {
                androidx.activity.b_2.g(textsHash, composer, textsHash, setHash)
            }
            androidx.appcompat.widget.c_2.d(0, textsContent, j0.y2_2(composer), composer, 2058660585)
            val contentAlpha = g0.f0_2.a_6
            // labelAlpha and listAlpha are provided separately through f0_2.a_6, so
            // LessonStatusLabel and PartLessonList each get their own value from the triple.
            j0.n0_2.a(
                arrayOf<j0.h2_2>(contentAlpha.provides(labelAlpha)),
                q0.b_2.b(composer, -11962674, LessonStatusLabel(state)),
                composer, 56
            )
            j0.n0_2.a(
                arrayOf<j0.h2_2>(contentAlpha.provides(listAlpha)),
                q0.b_2.b(composer, -1403959355, PartLessonList(state)),
                composer, 56
            )
            composer.I()
            composer.f()
            composer.I()
            composer.I()
            // Non-compact cards end with a primary button whose LessonButtonContent receives state
            // and onClose; compact cards get a 16 spacer instead, so onClose is only passed on in
            // the non-compact layout.
            if (!compact) {
                composer.z(1094906142)
                Buttons.primary(
                    androidx.compose.foundation.layout.e_2.e(modifier, 6f),
                    null,
                    q0.b_2.b(composer, 97789448, LessonButtonContent(state, onClose)),
                    composer, 390, 2
                )
                composer.I()
            } else {
                composer.z(1094906502)
                x.z1_2.a(androidx.compose.foundation.layout.f_2.e(modifier, spacing), composer, 6)
                composer.I()
            }
            c3.d_2.e(composer)
        }
    }
}
