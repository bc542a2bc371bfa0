/*
 * Builds the profile screen and three measure-entry sections with Jetpack Compose. ProfileScreen
 * reads the user and the stored profile through presenter.stateHolder. It turns the base measures,
 * girths and skinfolds into short summary lines, then shows unit and system settings. It hands
 * each choice to an action object built around the presenter, and the water setting to a lambda.
 * BaseMeasuresSection, BodyMeasuresSection and FoldsSection each lay out a scrolling column of
 * field composables grouped under captions, with a dimmed hint at the top. All four take their
 * scroll state from screenScrollState for the DescriptionScreenData they are given.
 */
package app.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.coach.isValidMeasure as hasValue
import app.coach2.presenterLocal
import app.coach2.sortDirectionToIndex as genderIndex
import app.coach2.rememberPageState as screenScrollState
import app.measure.dialogs.CaptionText
import app.measure.dialogs.FoldAbdomenField as abdomenFold
import app.measure.dialogs.CircAnkleField as ankleGirth
import app.measure.dialogs.FoldTricepsField as axilla
import app.measure.dialogs.FoldBicepsField as biceps
import app.measure.dialogs.CircAbdomenField as buttockGirth
import app.measure.dialogs.FoldCalfField as calfFold
import app.measure.dialogs.CircChestBottomField as chestBottomGirth
import app.measure.dialogs.FoldChestField as chestFold
import app.measure.dialogs.CircChestMaxField as chestMaxGirth
import app.measure.dialogs.CircChestTopField as chestTopGirth
import app.measure.dialogs.AgeField as editAge
import app.measure.dialogs.WeightField as editWeight
import app.measure.dialogs.CircForearmMaxField as forearmMaxGirth
import app.measure.dialogs.GenderSelector as gender
import app.measure.dialogs.CircButtocksField as gluteGirth
import app.measure.dialogs.HeightField
import app.measure.dialogs.CircHipMiddleField as hipMiddleGirth
import app.measure.dialogs.CircHipTopField as hipRootGirth
import app.measure.dialogs.CircKneeField as kneeGirthGirth
import app.measure.dialogs.CircHipBottomField as legMaxGirth
import app.measure.dialogs.FoldLowerbackField as lowerBackFold
import app.measure.dialogs.CircNeckField as neckGirth
import app.measure.dialogs.resourceButton
import app.measure.dialogs.resourceLabelButton
import app.measure.dialogs.HeartRateRestField as restRate
import app.measure.dialogs.SectionDivider
import app.measure.dialogs.CircShinField as shinRootGirth
import app.measure.dialogs.CircShoulderMaxField as shoulderMaxGirth
import app.measure.dialogs.CircShoulderTopField as shoulderTopGirth
import app.measure.dialogs.showConfirmDialog
import app.measure.dialogs.showRadioDialog
import app.measure.dialogs.showSwitchItem
import app.measure.dialogs.FoldAxillaField as sideFold
import app.measure.dialogs.FoldSubscapularField as subscapularFold
import app.measure.dialogs.FoldSuprailiacField as suprailiacFold
import app.measure.dialogs.FoldThighField as thighFold
import app.measure.dialogs.HeartRateThresholdField as thrRate
import app.measure.dialogs.CircWaistField as waistGirth
import app.measure.dialogs.CircWristField as wristGirth
import app.timeutil.labelFromArray as arrayHintLine
import app.timeutil.formatHeight as formatLength
import app.timeutil.formatWeight as formatMass
import app.timeutil.prefixLabel as hintLine
import ru.mellerex.fat.burner.R

/**
 * Profile screen
 *
 * Shows account row if a user is present:
 * - anonymous user: sign in card and sign out card
 * - logged in user: avatar, name and sign out card
 *
 * Then shows measures summary, unit settings and system settings.
 */
@Composable
fun ProfileScreen(screenData: DescriptionScreenData) {
    // The presenter comes from the presenterLocal composition local, so whoever provides it
    // decides which state holder, formatter and actions this screen works with.
    val presenter = presenterLocal.current
    Surface {
        // The scrolling column itself has no padding; the captions and the account row each set
        // their own 16 dp inset instead.
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(screenScrollState(screenData)),
        ) {
            CaptionText(
                text = stringResource(id = R.string.user_profile_label_auth),
                modifier = Modifier.padding(16.dp).padding(top = 8.dp),
            )
            // The account row appears only when getUser returns a user; with null the screen goes
            // straight from the first caption to the spacer and divider below.
            presenter.stateHolder.getUser()?.let { user ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                        .padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (user.isAnonymous) {
                        resourceLabelButton(R.string.sign_in_google_label, R.drawable.ic_backup_black_24dp) {
                            presenter.signInWithGoogle()
                        }
                        // The weighted spacer takes all the width left between the two buttons, so
                        // the sign-out button sits at the row's right edge.
                        Spacer(modifier = Modifier.weight(1f, fill = true))
                        // In this branch the sign-out click goes to LogoutDialogAction, while the
                        // signed-in branch below hands it to SignOutAction.
                        resourceButton(
                            R.string.sign_out_label,
                            R.drawable.ic_outline_logout_24,
                            action = LogoutDialogAction(presenter)
                        )
                    } else {
                        // The avatar is a fixed drawable clipped to a 40 dp circle over the
                        // background colour; ContentScale.Crop fills the circle and cuts off
                        // whatever overflows it.
                        Image(
                            painter = painterResource(R.drawable.google),
                            contentDescription = null,
                            modifier = Modifier
                                .size(40.dp)
                                .clip(CircleShape)
                                .background(colorResource(id = R.color.background)),
                            contentScale = ContentScale.Crop,
                        )
                        // A null name falls back to the no-name string. The text takes the row's
                        // remaining width through its weight and stays on one unwrapped line, so a
                        // long name ends in an ellipsis rather than pushing the button out of the
                        // row.
                        Text(
                            text = user.name ?: stringResource(id = R.string.user_profile_label_no_name),
                            modifier = Modifier.weight(1f, fill = true).padding(16.dp),
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false,
                            maxLines = 1,
                            style = MaterialTheme.typography.body1,
                        )
                        resourceButton(
                            R.string.sign_out_label,
                            R.drawable.ic_outline_logout_24,
                            action = SignOutAction(presenter)
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            SectionDivider()
            // measures
            val measuresLabel = stringResource(id = R.string.user_profile_label_measures)
            CaptionText(
                text = measuresLabel,
                modifier = Modifier.padding(horizontal = 16.dp).padding(top = 32.dp, bottom = 8.dp),
            )
            val generalTitle = stringResource(id = R.string.part_user_profile_general)
            val formatter = presenter.formatter
            // The general summary is a list of labelled values built in a fixed order: height,
            // weight, age, sex, resting rate, threshold rate. Each one is added only when its
            // check passes.
            val measures = presenter.stateHolder.getProfile().measures
            val generalLines = ArrayList<String>()
            val context = formatter.context
            // Height and weight units are read from the profile of the formatter's own presenter,
            // while the values themselves come from this screen's presenter.
            val formatterPresenter = formatter.presenter
            if (hasValue(measures.height)) {
                generalLines.add(
                    hintLine(
                        R.string.calc_height_hint,
                        formatLength(
                            context,
                            formatterPresenter.stateHolder.getProfile().settings.lengthUnits,
                            measures.height,
                            formatter.decimalFormat,
                        ),
                        context,
                    ),
                )
            }
            if (hasValue(measures.weight)) {
                generalLines.add(
                    hintLine(
                        R.string.calc_weight_hint,
                        formatMass(
                            context,
                            formatterPresenter.stateHolder.getProfile().settings.massUnits,
                            measures.weight,
                            formatter.decimalFormat,
                        ),
                        context,
                    ),
                )
            }
            if (hasValue(measures.age)) {
                // The age goes to getQuantityString twice. The first copy picks the plural form
                // for the locale and the second is the number written into it, so an age of 21
                // gives the form for 21 with 21 in it. The !! relies on hasValue having accepted
                // the value; a null here would throw.
                val quantityString = context.resources.getQuantityString(
                    R.plurals.years_plurals,
                    measures.age!!,
                    measures.age,
                )
                generalLines.add(hintLine(R.string.calc_age_hint, quantityString, context))
            }
            // zero index means the gender is not set
            genderIndex(measures.gender).takeIf { it != 0 }?.let { index ->
                generalLines.add(arrayHintLine(context, R.string.calc_sex_hint, R.array.sex_input_labels, index))
            }
            // Resting and threshold heart rates share the bpm plural and follow the same pattern
            // as age: the quantity chooses the form and the same number fills it.
            if (hasValue(measures.restRate)) {
                val quantityString = context.resources.getQuantityString(
                    R.plurals.bpm_plurals,
                    measures.restRate!!,
                    measures.restRate,
                )
                generalLines.add(hintLine(R.string.calc_hr_rest_hint, quantityString, context))
            }
            if (hasValue(measures.thrRate)) {
                val quantityString = context.resources.getQuantityString(
                    R.plurals.bpm_plurals,
                    measures.thrRate!!,
                    measures.thrRate,
                )
                generalLines.add(hintLine(R.string.calc_hr_thr_hint, quantityString, context))
            }
            // joinToString with no arguments separates entries with a comma and a space, so a
            // stored height and weight give one line of two parts. With nothing stored, the
            // subtitle is the no-data label rather than an empty string.
            val generalValue = if (generalLines.isNotEmpty()) {
                generalLines.joinToString()
            } else {
                formatter.context.getString(R.string.no_data_label)
            }
            // Each summary row opens its own editor through a separate click object built around
            // the presenter.
            showSwitchItem(
                title = generalTitle,
                subtitle = generalValue,
                trailingIcon = R.drawable.ic_outline_edit_24px,
                onClick = ProfileClickHandler(presenter),
            )
            // The girth and skinfold subtitles are produced wholly by the formatter from the
            // profile measures, with no per-field checks here.
            showSwitchItem(
                title = stringResource(id = R.string.part_user_profile_girths),
                subtitle = presenter.formatter.formatGirths(presenter.stateHolder.getProfile().measures),
                trailingIcon = R.drawable.ic_outline_edit_24px,
                onClick = ProfileGirthClick(presenter),
            )
            showSwitchItem(
                title = stringResource(id = R.string.part_user_profile_skinfolds),
                subtitle = presenter.formatter.formatSkinfolds(presenter.stateHolder.getProfile().measures),
                trailingIcon = R.drawable.ic_outline_edit_24px,
                onClick = ProfileSkinfoldsOpenAction(presenter),
            )
            CaptionText(
                text = stringResource(id = R.string.settings_units_title),
                modifier = Modifier.padding(horizontal = 16.dp).padding(top = 32.dp, bottom = 8.dp),
            )
            val lengthTitle = stringResource(id = R.string.settings_units_length_title)
            // The stored lengthUnits value is passed straight in as the selected position in
            // height_input_labels, so the label order has to match the stored unit numbers. The
            // same value also picks the unit for the height summary above.
            showRadioDialog(
                labels = stringArrayResource(id = R.array.height_input_labels).toList(),
                index = presenter.stateHolder.getProfile().settings.lengthUnits,
                title = lengthTitle,
                icon = R.drawable.ic_straighten_black_24dp,
                trailingIcon = R.drawable.ic_outline_edit_24px,
                action = SettingsUpdateAction(presenter),
            )
            val massTitle = stringResource(id = R.string.settings_units_mass_title)
            // massUnits works like lengthUnits, indexing weight_input_labels directly, and it also
            // sets the unit used for the weight summary line.
            showRadioDialog(
                labels = stringArrayResource(id = R.array.weight_input_labels).toList(),
                index = presenter.stateHolder.getProfile().settings.massUnits,
                title = massTitle,
                icon = R.drawable.ic_monitor_weight_black_24dp,
                trailingIcon = R.drawable.ic_outline_edit_24px,
                action = SettingsUpdater2(presenter),
            )
            val waterTitle = stringResource(id = R.string.settings_units_water_volume_title)
            // The lambda reads the current settings when it runs, not when the screen is composed.
            // copy then replaces only waterUnits with the chosen index and leaves the other
            // settings as stored.
            showRadioDialog(
                labels = stringArrayResource(id = R.array.water_volume_input_labels).toList(),
                index = presenter.stateHolder.getProfile().settings.waterUnits,
                title = waterTitle,
                icon = R.drawable.ic_local_drink_black_24dp,
                trailingIcon = R.drawable.ic_outline_edit_24px,
                action = { presenter.stateHolder.setSettings(presenter.stateHolder.getProfile().settings.copy(waterUnits = it)) },
            )
            CaptionText(
                text = stringResource(id = R.string.settings_system_title),
                modifier = Modifier.padding(horizontal = 16.dp).padding(top = 32.dp, bottom = 8.dp),
            )
            val languageTitle = stringResource(id = R.string.settings_system_language_title)
            // "Auto" is put in front of the locale labels, so it sits at index 0 and locale label
            // i appears at index i + 1. For example, the third locale label is list entry 3. The
            // index passed to setSelectedLocale counts the auto entry too.
            val languages = listOf(stringResource(id = R.string.settings_system_language_auto)) +
                stringArrayResource(id = R.array.locale_labels)
            // Without a view host or a selected locale value, the dialog marks Auto, at index 0,
            // as chosen.
            showRadioDialog(
                labels = languages,
                index = presenter.viewHost?.selectedLocale?.value ?: 0,
                title = languageTitle,
                icon = R.drawable.ic_translate_black_24dp,
                trailingIcon = R.drawable.ic_outline_edit_24px,
                action = ProgressChangeHandler(presenter),
            )
            // stringResource can only be called during composition, so the three reset strings are
            // resolved here and the dialog receives plain text.
            val resetTitle = stringResource(id = R.string.settings_system_reset_title)
            val resetDescription = stringResource(id = R.string.settings_system_reset_desc)
            val resetMessage = stringResource(id = R.string.settings_system_reset_message)
            // ResetAndRefreshAction runs only from the dialog's action, after the user accepts the
            // message in the confirmation step.
            showConfirmDialog(
                title = resetTitle,
                subtitle = resetDescription,
                icon = R.drawable.ic_delete_sweep_black_24dp,
                message = resetMessage,
                action = ResetAndRefreshAction(presenter),
            )
            // The trailing spacer keeps the reset row 8 dp off the bottom edge when the list is
            // scrolled to its end.
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/**
 * Lays out the base-measure editors: a dimmed hint, then height, weight and age, the sex selector,
 * and the two heart-rate fields, in that order. Padding comes after verticalScroll in the modifier
 * chain, so the 16 dp inset belongs to the scrolled content and moves with it.
 */
@Composable
fun BaseMeasuresSection(screenData: DescriptionScreenData) {
    Surface {
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(screenScrollState(screenData)).padding(16.dp),
        ) {
            // Providing ContentAlpha.medium lowers the alpha that Material Text applies to its
            // content colour, so only the hint inside this block is dimmed and the fields below
            // are not.
            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                Text(
                    text = stringResource(id = R.string.user_profile_base_hint),
                    style = MaterialTheme.typography.body2,
                )
            }
            CaptionText(text = stringResource(id = R.string.user_profile_label_base))
            HeightField()
            editWeight()
            editAge()
            CaptionText(text = stringResource(id = R.string.calc_sex_hint))
            gender()
            // The 8 dp spacer separates the sex selector from the heart-rate caption.
            Spacer(modifier = Modifier.height(8.dp))
            CaptionText(text = stringResource(id = R.string.user_profile_label_heart_rate))
            restRate()
            thrRate()
        }
    }
}

/**
 * Lays out the girth fields under arm, chest and leg captions, with the same scroll, padding and
 * dimmed hint as the base section. Every field is called through an import alias, so the name at
 * the call site differs from the imported composable's own name; buttockGirth, for instance, is
 * CircAbdomenField, and gluteGirth is CircButtocksField.
 */
@Composable
fun BodyMeasuresSection(screenData: DescriptionScreenData) {
    Surface {
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(screenScrollState(screenData)).padding(16.dp),
        ) {
            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                Text(
                    text = stringResource(id = R.string.user_profile_girths_hint),
                    style = MaterialTheme.typography.body2,
                )
            }
            CaptionText(text = stringResource(id = R.string.calc_body_arms))
            wristGirth()
            forearmMaxGirth()
            shoulderMaxGirth()
            shoulderTopGirth()
            CaptionText(text = stringResource(id = R.string.calc_body_chest))
            neckGirth()
            chestMaxGirth()
            chestTopGirth()
            chestBottomGirth()
            // buttockGirth is the abdomen field by its import, placed in the chest group next to
            // the waist.
            buttockGirth()
            waistGirth()
            CaptionText(text = stringResource(id = R.string.calc_body_legs))
            ankleGirth()
            kneeGirthGirth()
            // By their imported names, hipRootGirth, hipMiddleGirth and legMaxGirth are the top,
            // middle and bottom hip fields, and kneeGirthGirth is the knee field.
            hipRootGirth()
            hipMiddleGirth()
            legMaxGirth()
            shinRootGirth()
            gluteGirth()
        }
    }
}

/**
 * Lays out the skinfold fields, starting with the sex selector and a body diagram that depends on
 * the stored gender, followed by arm, chest and leg groups. It uses the same scroll state, padding
 * and dimmed hint as the other two sections.
 */
@Composable
fun FoldsSection(screenData: DescriptionScreenData) {
    Surface {
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(screenScrollState(screenData)).padding(16.dp),
        ) {
            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                Text(
                    text = stringResource(id = R.string.user_profile_skinfolds_hint),
                    style = MaterialTheme.typography.body2,
                )
            }
            CaptionText(text = stringResource(id = R.string.calc_sex_hint))
            gender()
            Image(
                painter = painterResource(
                    if (presenterLocal.current.stateHolder.getProfile().measures.gender > 0) {
                        R.drawable.folds_male
                    } else {
                        R.drawable.folds_female
                    },
                ),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Fit,
                // darken on light theme, lighten on dark theme
                colorFilter = ColorFilter.tint(
                    MaterialTheme.colors.onBackground,
                    if (isSystemInDarkTheme()) BlendMode.Lighten else BlendMode.Darken,
                ),
            )
            Spacer(modifier = Modifier.height(16.dp))
            CaptionText(text = stringResource(id = R.string.calc_body_arms))
            // The aliases cross over here: axilla is FoldTricepsField and sideFold is
            // FoldAxillaField, so a call's name and the field it shows do not match.
            axilla()
            biceps()
            CaptionText(text = stringResource(id = R.string.calc_body_chest))
            chestFold()
            abdomenFold()
            sideFold()
            subscapularFold()
            suprailiacFold()
            // The chest group ends with the lower-back field, so six folds are entered between the
            // chest and legs captions.
            lowerBackFold()
            CaptionText(text = stringResource(id = R.string.calc_body_legs))
            // The leg group holds only the thigh and calf folds.
            thighFold()
            calfFold()
        }
    }
}
