/*
 * Builds the about screen's scrollable content: a padded column with the parsed HTML about text, a
 * box of contact links, a social block shown only for one locale and, when a user exists, version
 * details. Content reads the AppPresenter from presenterLocal once. The nested content lambda then
 * uses that presenter's viewHost for both link areas and its stateHolder for the user. The outer
 * part uses the changed and dirty bits to decide whether to skip work, and the scope stored at the
 * end calls Content again with the same screenData.
 */
package app.screens

import app.coach2.AppPresenter
import app.coach2.presenterLocal
import app.coach2.rememberPageState
import app.measure.dialogs.ArrangedBox
import app.timeutil.rememberParsedHtml
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.User
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Applier
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.ProvidedValue
import androidx.compose.material.Typography

object AboutScreen {
    fun Content(screenData: DescriptionScreenData, composer: j0.k_2?, changed: Int) {
        val restartComposer = composer!!.r(1239612432)
        var dirty = changed
        // When the caller left the 0xe bits clear, dirty becomes 4 if l(screenData) returns true
        // and 2 otherwise, OR'd with changed; for example, changed 0 with l false gives dirty 2.
        if ((changed and 0xe) == 0) {
            dirty = (if (restartComposer.l(screenData)) 4 else 2) or changed
        }
        // dirty equal to 2 under mask 0xb, together with b() returning true, calls j() and builds
        // no column; any other combination, such as dirty 4, runs the body.
        if ((dirty and 0xb) == 2 && restartComposer.b()) {
            restartComposer.j()
        } else {
            // The cast expects presenterLocal to hold an AppPresenter; any other value throws
            // ClassCastException here, before any content is emitted.
            val host = restartComposer.F(presenterLocal) as AppPresenter
            g0.q6_2.a(
                null, null, 0L, 0L, null, 0.0f,
                q0.b_2.b(restartComposer, 245508940, { content: j0.k_2, contentChanged: Int ->
                    if ((contentChanged and 0xb) == 2 && content.b()) {
                        content.j()
                    } else {
                        val modifier = Modifier
                        // scrolled combines the f_2.c form of modifier with the value
                        // rememberPageState gives for screenData, and the padding of 16 is then
                        // applied on top through e_2.e.
                        val scrolled = t.s_2.d(
                            androidx.compose.foundation.layout.f_2.c(modifier),
                            j0.call(content) { rememberPageState(screenData) }
                        )
                        val padding = 16f
                        val columnModifier = androidx.compose.foundation.layout.e_2.e(scrolled, padding)
                        // Column layout: measure policy, node creation and content
                        content.z(-483455358)
                        val measurePolicy = x.p_2.a(x.d_2.c, u0.a_2.a_3.m, content)
                        content.z(-1323940314)
                        val hash = j0.i_2.a(content)
                        val locals = content.d()
                        val constructor = o1.e_2.a_2.b_5
                        val columnContent = m1.s_2.a(columnModifier)
                        // If s() is not an Applier, j0.i_2.b() runs and then NullPointerException is
                        // thrown, so nothing is drawn.
                        if (content.s() !is Applier<*>) {
                            j0.i_2.b()
                            throw NullPointerException()
                        }
                        content.i()
                        if (content.q()) {
                            content.E(constructor)
                        } else {
                            content.e()
                        }
                        j0.t3_2.b(content, measurePolicy, o1.e_2.a_2.e)
                        j0.t3_2.b(content, locals, o1.e_2.a_2.d_4)
                        val setHash = o1.e_2.a_2.f
                        if (content.q() || content.A() != hash) {
                            androidx.activity.b_2.g(hash, content, hash, setHash)
                        }
                        androidx.appcompat.widget.c_2.d(0, columnContent, SkippableUpdater(content), content, 2058660585)
                        // The about text comes from R.string.about_app_text, is passed through
                        // rememberParsedHtml, and is drawn with the body2 style of the current
                        // Typography.
                        val text = rememberParsedHtml(s1.f_2.b(R.string.about_app_text, content), null, false, content, 6)
                        val typography = g0.h8_2.b
                        val style = (content.F(typography) as Typography).body2
                        g0.f8_2.c(
                            text, androidx.compose.foundation.layout.f_2.d(modifier), 0L, 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, style, content, 48, 0, 131068
                        )
                        val gap = 12f
                        // The contact box is always placed, with gap 12 and padding 16 passed to
                        // e_2.i; ContactLinksRow is invoked only when host.viewHost is not null,
                        // so otherwise the box stays empty.
                        j0.call(content) {
                            ArrangedBox(androidx.compose.foundation.layout.e_2.i(modifier, 0.0f, gap, 0.0f, padding, 5)) {
                                host.viewHost?.let { ContactLinksRow(it)(this) }
                            }
                        }
                        content.z(-1976906344)
                        // The social text and button are added only when the this_locale string
                        // resource equals "ru"; any other value leaves the group opened just above
                        // empty until I() closes it.
                        if (s1.f_2.b(R.string.this_locale, content) == "ru") {
                            val socialText = rememberParsedHtml(
                                s1.f_2.b(R.string.about_social_text, content), null, false, content, 6
                            )
                            val socialStyle = (content.F(typography) as Typography).body2
                            g0.f8_2.c(
                                socialText, androidx.compose.foundation.layout.f_2.d(modifier), 0L, 0L, null, null,
                                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, socialStyle, content, 48, 0,
                                131068
                            )
                            val viewHost = host.viewHost
                            // Without a view host the social text still shows, but no
                            // VkLinkButtonContent box follows it.
                            if (viewHost != null) {
                                j0.call(content) {
                                    ArrangedBox(
                                        androidx.compose.foundation.layout.e_2.i(modifier, 0.0f, gap, 0.0f, 0.0f, 13),
                                        content = VkLinkButtonContent(viewHost).invoke
                                    )
                                }
                            }
                        }
                        content.I()
                        // The user is read from stateHolder each time this lambda runs; a null
                        // user skips both the spacer and the version info.
                        val user: User? = host.stateHolder.getUser()
                        content.z(854022564)
                        if (user != null) {
                            x.z1_2.a(androidx.compose.foundation.layout.f_2.e(modifier, padding), content, 6)
                            j0.n0_2.a(
                                arrayOf<ProvidedValue<*>>(androidx.appcompat.widget.i0_2.c(content, 0, g0.f0_2.a_6)),
                                q0.b_2.b(content, 1689670124, VersionInfoContent(user)),
                                content, 56
                            )
                        }
                        androidx.datastore.preferences.protobuf.r0_2.g(content)
                    }
                }),
                restartComposer, 1572864, 63
            )
        }
        // If X() returns null, the lambda that re-invokes Content with changed or 1 is never
        // stored.
        val scope = restartComposer.X()
        if (scope != null) {
            // Re-runs this content when the scope is recomposed
            scope.d = { nextComposer: j0.k_2, _: Int ->
                Content(screenData, nextComposer, androidx.compose.foundation.lazy.layout.h_2.n(changed or 1))
            }
        }
    }
}
