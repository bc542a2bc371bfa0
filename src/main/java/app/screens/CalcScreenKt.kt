/*
 * Builds the calculator screens in Compose: a catalog that lists the calculators, the input form
 * for one calculator, and a view that shows a finished report. Catalog cards pass the chosen
 * CalcItem to CalculatorSelectAction. The input form keeps a params object on its
 * FoodScreenContent and refills it from the profile measures on every composition. It hands a
 * readiness check to setLoading and yields a pair of demo and calculate lambdas, which the bottom
 * buttons call when clicked. A demo result opens as a CalcResultItem, which ResultView renders
 * with a share button; a calculated result goes to CalcResultSaveAction.
 */
package app.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.coach.isValidMeasure as isFilled
import app.coach2.presenterLocal
import app.coach2.rememberPageState as rememberScreenScrollState
import app.content.CalcGroup
import app.content.CalcItem
import app.content.ToolCatalog
import app.measure.dialogs.FoldAbdomenField as AbdomenFoldField
import app.measure.dialogs.AgeField
import app.measure.dialogs.FoldAxillaField as AxillaFoldField
import app.measure.dialogs.FoldBicepsField as BicepsFoldField
import app.measure.dialogs.CircButtocksField as ButtocksGirthField
import app.measure.dialogs.ArrangedBox as ButtonsRow
import app.measure.dialogs.FoldCalfField as CalfFoldField
import app.measure.dialogs.FoldChestField as ChestFoldField
import app.measure.dialogs.CircChestMaxField as ChestGirthField
import app.measure.dialogs.Subtitle as ColoredLabel
import app.measure.dialogs.CircForearmMaxField as ForearmGirthField
import app.measure.dialogs.GenderSelector as GenderField
import app.measure.dialogs.HeartRateRestField
import app.measure.dialogs.HeartRateThresholdField
import app.measure.dialogs.HeightField
import app.measure.dialogs.CircHipTopField as HipGirthField
import app.measure.dialogs.SurfaceBox as LayeredSheet
import app.measure.dialogs.CircNeckField as NeckGirthField
import app.measure.dialogs.SelectionStyle
import app.measure.dialogs.HelpRow as ScreenDescription
import app.measure.dialogs.CaptionText as SectionLabel
import app.measure.dialogs.CircShinField as ShinGirthField
import app.measure.dialogs.CircShoulderMaxField as ShoulderMaxGirthField
import app.measure.dialogs.CircShoulderTopField as ShoulderTopGirthField
import app.measure.dialogs.FoldSubscapularField as SubscapularFoldField
import app.measure.dialogs.FoldSuprailiacField as SuprailiacFoldField
import app.measure.dialogs.FoldThighField as ThighFoldField
import app.measure.dialogs.FoldTricepsField as TricepsFoldField
import app.measure.dialogs.CircWaistField as WaistGirthField
import app.measure.dialogs.WeightField
import app.measure.dialogs.CircWristField as WristGirthField
import app.measure.dialogs.showSelectionList
import app.measure.dialogs.showSwitchItem
import app.timeutil.rememberParsedHtml as htmlAnnotatedString
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.BmiParams
import ru.mellerex.fat.burner.domain.entities.CalcParams
import ru.mellerex.fat.burner.domain.entities.CpfcParams
import ru.mellerex.fat.burner.domain.entities.FatBodyParams
import ru.mellerex.fat.burner.domain.entities.FatCaliperParams
import ru.mellerex.fat.burner.domain.entities.HeartRateParams
import ru.mellerex.fat.burner.domain.entities.IdealFemaleParams
import ru.mellerex.fat.burner.domain.entities.IdealMaleParams
import ru.mellerex.fat.burner.domain.entities.IdealWeightParams
import ru.mellerex.fat.burner.domain.entities.WaterNormParams

/**
 * Renders the input form for the calculator carried by a FoodScreenContent; for any other screen
 * data, or one without a calculator, nothing is drawn. The upper box holds the header picture and
 * the scrolling sheet with the fields. The lower bar holds the Demo and Calculate buttons. The
 * sheet's content decides which actions those buttons run, by assigning the actions variable while
 * it composes.
 */
@Composable
fun CalcInputs(screenData: DescriptionScreenData) {
    // The presenter supplies the profile store, the analytics tracker and the navigator that the
    // branches and buttons below all use.
    val presenter = presenterLocal.current
    // calc is the catalog entry stored on the screen. Its imageId picks the header picture,
    // isPremium adds the label, and calcId selects the branch of the form built inside the sheet.
    val calc = (screenData as? FoodScreenContent)?.screenData
    if (calc != null) {
        Column(Modifier.fillMaxSize()) {
            // Demo and calculate actions of the selected calculator, filled in by the sheet below
            var actions: Pair<() -> CalcParams?, () -> CalcParams?>? = null
            // weight(1f) gives this box all the height the divider and button bar leave, so the
            // buttons stay pinned under the scrolling sheet.
            Box(Modifier.fillMaxWidth().weight(1f)) {
                // The header picture fills the width and is cropped to a 2:1 strip. Because the
                // Box stacks its children, the label and the sheet that follow are drawn in the
                // same area as the picture.
                Image(
                    painter = painterResource(calc.imageId),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth().aspectRatio(2f),
                    contentScale = ContentScale.Crop
                )
                // Premium calculators only get the gold label over the picture; nothing else on
                // this form checks isPremium.
                if (calc.isPremium) {
                    ColoredLabel(stringResource(R.string.premium_label), colorResource(R.color.gold))
                }
                // The sheet receives the same 2f value used for the picture's aspect ratio, plus a
                // scroll state obtained from rememberScreenScrollState for this screen data.
                LayeredSheet(2f, rememberScreenScrollState(screenData)) {
                    Column(Modifier.padding(horizontal = 16.dp, vertical = 24.dp)) {
                        // One body style is shared by every intro and info paragraph in the
                        // branches below.
                        val bodyStyle = MaterialTheme.typography.body1
                        // Analytics event name for the demo button, built from the calculator id.
                        // For example, calcId "calc_bmi" gives "calc_bmi_demo". Each branch logs
                        // it before building its demo report.
                        val demoKey = calc.calcId + "_demo"
                        // The when runs during composition, so actions is reassigned every time
                        // the sheet recomposes. Each branch draws its fields and evaluates to a
                        // Pair whose lambdas capture that branch's params object. An unknown
                        // calcId draws no fields and gets two lambdas that return null. With
                        // those, Demo does nothing, and Calculate falls through to the
                        // invalid-data dialog.
                        actions = when (calc.calcId) {
                            "calc_ideal_weight" -> {
                                // This cast cannot fail: calc was read from this same screenData
                                // through a safe cast, so it is already known to be a
                                // FoodScreenContent.
                                val screen = screenData as FoodScreenContent
                                // Reuses the params stored on the screen when they already have
                                // this calculator's type. Otherwise it stores a fresh
                                // IdealWeightParams and reads it back. A params object of another
                                // calculator's type is replaced. Keeping params on the screen lets
                                // choices made on the form outlive recomposition.
                                val params = screen.calcParams as? IdealWeightParams ?: run {
                                    screen.calcParams = IdealWeightParams()
                                    screen.calcParams as IdealWeightParams
                                }
                                // Profile measures overwrite these params fields on every
                                // composition. The calculation therefore starts from whatever the
                                // profile held at the last composition, not from an older copy.
                                val measures = presenter.stateHolder.getProfile().measures
                                params.height = measures.height
                                params.circWrist = measures.circWrist
                                params.age = measures.age
                                params.gender = measures.gender
                                // Height, wrist girth and age must all pass isFilled for the flag
                                // to be true. Gender is copied but not checked, so an unset gender
                                // does not block readiness.
                                screen.setLoading(isFilled(params.age) && isFilled(params.circWrist) &&
                                    isFilled(params.height))
                                // Intro strings are parsed as HTML into an annotated string, while
                                // the info paragraphs further down are passed as plain strings.
                                Text(htmlAnnotatedString(stringResource(R.string.calc_ideal_weight_intro)), style = bodyStyle)
                                Spacer(Modifier.height(24.dp))
                                SectionLabel(stringResource(R.string.calc_params_hint))
                                // These fields receive nothing from params. Params only sees the
                                // profile again when this branch next composes and repeats the
                                // copy above.
                                HeightField()
                                WristGirthField()
                                AgeField()
                                SectionLabel(stringResource(R.string.calc_sex_hint))
                                GenderField()
                                Spacer(Modifier.height(16.dp))
                                SectionLabel(stringResource(R.string.calc_params_info))
                                // LocalContentAlpha at medium dims only the info paragraph inside
                                // this provider; labels and fields keep full alpha.
                                CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                                    Text(stringResource(R.string.calc_ideal_weight_info), style = bodyStyle)
                                }
                                // Both actions fill and return the same params instance: demo logs
                                // the event and writes a fixed demo report, calculate computes the
                                // report. The fields above already saved the measures to the profile.
                                Pair(
                                    {
                                        presenter.analytics.trackEvent(demoKey)
                                        IdealWeightDemoResult(params, presenter, calc.calcId)()
                                    },
                                    { IdealWeightReportCalc(presenter, params)() }
                                )
                            }

                            "calc_water" -> {
                                val screen = screenData as FoodScreenContent
                                // Same reuse-or-create step as the first branch, this time for
                                // WaterNormParams.
                                val params = screen.calcParams as? WaterNormParams ?: run {
                                    screen.calcParams = WaterNormParams()
                                    screen.calcParams as WaterNormParams
                                }
                                // Only weight is refreshed from the profile. The activity type and
                                // the six option switches are never copied, so their values live
                                // only in these params on the screen.
                                params.weight = presenter.stateHolder.getProfile().measures.weight
                                // Weight is the only input this calculator needs to count as
                                // ready; the activity and switches always have a value.
                                screen.setLoading(isFilled(params.weight))
                                Text(htmlAnnotatedString(stringResource(R.string.calc_water_intro)), style = bodyStyle)
                                Spacer(Modifier.height(24.dp))
                                SectionLabel(stringResource(R.string.calc_params_hint))
                                WeightField()
                                SectionLabel(stringResource(R.string.calc_water_activity))
                                // The shown choice comes from params.activityType, and
                                // WaterNormActivitySetter, built around the same params, stores a
                                // new pick. The calculate lambda therefore reads the current
                                // activity.
                                showSelectionList(
                                    stringResource(R.string.calc_water_activity),
                                    stringArrayResource(R.array.calc_water_activity_labels).toList(),
                                    SelectionStyle.BUTTON,
                                    params.activityType,
                                    action = WaterNormActivitySetter(params)
                                )
                                Spacer(Modifier.height(8.dp))
                                SectionLabel(stringResource(R.string.calc_water_option_list))
                                // Each switch shows one Boolean field of params and changes it
                                // through its own setter object built on the same params.
                                showSwitchItem(
                                    stringResource(R.string.calc_water_option_warm),
                                    checked = params.hasWarm,
                                    action = WaterNormWarmSetter(params)
                                )
                                showSwitchItem(
                                    stringResource(R.string.calc_water_option_coffee),
                                    checked = params.hasCoffee,
                                    action = WaterNormCoffeeSetter(params)
                                )
                                showSwitchItem(
                                    stringResource(R.string.calc_water_option_sick),
                                    checked = params.hasSick,
                                    action = WaterNormSickSetter(params)
                                )
                                showSwitchItem(
                                    stringResource(R.string.calc_water_option_diet),
                                    checked = params.hasDiet,
                                    action = WaterNormDietSetter(params)
                                )
                                showSwitchItem(
                                    stringResource(R.string.calc_water_option_pregnancy),
                                    checked = params.hasPregnancy,
                                    action = WaterNormPregnancySetter(params)
                                )
                                // Here the toggle's invoke is passed as a function reference,
                                // while the other switches pass their setter object itself; both
                                // forms act on the same params instance.
                                showSwitchItem(
                                    stringResource(R.string.calc_water_option_gv),
                                    checked = params.hasGV,
                                    action = WaterNormGvToggle(params)::invoke
                                )
                                Spacer(Modifier.height(8.dp))
                                SectionLabel(stringResource(R.string.calc_params_info))
                                CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                                    Text(stringResource(R.string.calc_water_info), style = bodyStyle)
                                }
                                // Same demo and calculate pairing as the first branch: the demo
                                // builder also receives calcId, while the calculation receives the
                                // presenter and params.
                                Pair(
                                    {
                                        presenter.analytics.trackEvent(demoKey)
                                        WaterDemoReportBuilder(params, presenter, calc.calcId)()
                                    },
                                    { WaterNormCalculation(presenter, params)() }
                                )
                            }

                            "calc_heart_rate" -> {
                                val screen = screenData as FoodScreenContent
                                val params = screen.calcParams as? HeartRateParams ?: run {
                                    screen.calcParams = HeartRateParams()
                                    screen.calcParams as HeartRateParams
                                }
                                // Both heart rates are copied from the profile along with age and
                                // gender, although only age takes part in the readiness check.
                                val measures = presenter.stateHolder.getProfile().measures
                                params.age = measures.age
                                params.gender = measures.gender
                                params.restRate = measures.restRate
                                params.thrRate = measures.thrRate
                                // Compose state mirrors params.reportType. It is seeded once when
                                // this branch first composes at this position, so a new choice
                                // recomposes the form and swaps the rate field further down.
                                val reportType = remember { mutableIntStateOf(params.reportType) }
                                // Only age has to pass isFilled. Gender and both the resting and
                                // threshold rates are optional for readiness.
                                screen.setLoading(isFilled(params.age))
                                Text(htmlAnnotatedString(stringResource(R.string.calc_heart_rate_intro)), style = bodyStyle)
                                Spacer(Modifier.height(24.dp))
                                SectionLabel(stringResource(R.string.calc_params_hint))
                                AgeField()
                                SectionLabel(stringResource(R.string.calc_sex_hint))
                                GenderField()
                                Spacer(Modifier.height(16.dp))
                                SectionLabel(stringResource(R.string.calc_heart_rate_zone_type))
                                showSelectionList(
                                    stringResource(R.string.calc_heart_rate_zone_type),
                                    stringArrayResource(R.array.calc_heart_rate_zone_type_labels).toList(),
                                    SelectionStyle.BUTTON,
                                    reportType.value
                                ) {
                                    // Both writes are needed. params carries the choice into the
                                    // calculation lambda, and the state value is what makes
                                    // Compose recompose the form.
                                    params.reportType = it
                                    reportType.value = it
                                }
                                Spacer(Modifier.height(12.dp))
                                // Any index above 0 shows the threshold rate field and its info
                                // text; index 0 shows the resting rate field. For example, picking
                                // the label at index 1 replaces HeartRateRestField with
                                // HeartRateThresholdField on the next composition.
                                if (reportType.value > 0) {
                                    HeartRateThresholdField()
                                    CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                                        Text(stringResource(R.string.calc_heart_rate_thr_info), style = bodyStyle)
                                    }
                                } else {
                                    HeartRateRestField()
                                    CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                                        Text(stringResource(R.string.calc_heart_rate_rest_info), style = bodyStyle)
                                    }
                                }
                                Spacer(Modifier.height(24.dp))
                                SectionLabel(stringResource(R.string.calc_params_info))
                                CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                                    Text(stringResource(R.string.calc_heart_rate_info), style = bodyStyle)
                                }
                                Pair(
                                    {
                                        presenter.analytics.trackEvent(demoKey)
                                        HeartRateDemoFunction(params, presenter, calc.calcId)()
                                    },
                                    { HeartRateReportBuilder(presenter, params)() }
                                )
                            }

                            "calc_fat_body" -> {
                                val screen = screenData as FoodScreenContent
                                val params = screen.calcParams as? FatBodyParams ?: run {
                                    screen.calcParams = FatBodyParams()
                                    screen.calcParams as FatBodyParams
                                }
                                // Eleven measures are refreshed from the profile: body size, age,
                                // gender, the three required girths and the four optional girths
                                // listed under the extra label.
                                val measures = presenter.stateHolder.getProfile().measures
                                params.height = measures.height
                                params.weight = measures.weight
                                params.age = measures.age
                                params.gender = measures.gender
                                params.circNeck = measures.circNeck
                                params.circWaist = measures.circWaist
                                params.circButtocks = measures.circButtocks
                                params.circWrist = measures.circWrist
                                params.circForearmMax = measures.circForearmMax
                                params.circHipTop = measures.circHipTop
                                params.circShin = measures.circShin
                                // Height, weight, age and the neck, waist and buttocks girths are
                                // all required. Gender and the wrist, forearm, hip and shin girths
                                // do not affect the flag.
                                screen.setLoading(isFilled(params.height) && isFilled(params.weight) &&
                                    isFilled(params.age) && isFilled(params.circNeck) &&
                                    isFilled(params.circWaist) && isFilled(params.circButtocks))
                                Text(htmlAnnotatedString(stringResource(R.string.calc_fat_body_intro)), style = bodyStyle)
                                Spacer(Modifier.height(16.dp))
                                // A fixed reference picture scaled to the full width; the caliper
                                // branch shows the same drawable.
                                Image(
                                    painter = painterResource(R.drawable.fat_percent),
                                    contentDescription = null,
                                    modifier = Modifier.fillMaxWidth(),
                                    contentScale = ContentScale.FillWidth
                                )
                                Spacer(Modifier.height(16.dp))
                                Text(htmlAnnotatedString(stringResource(R.string.calc_fat_body_params)), style = bodyStyle)
                                Spacer(Modifier.height(24.dp))
                                SectionLabel(stringResource(R.string.calc_params_hint))
                                HeightField()
                                WeightField()
                                AgeField()
                                SectionLabel(stringResource(R.string.calc_sex_hint))
                                GenderField()
                                Spacer(Modifier.height(16.dp))
                                NeckGirthField()
                                WaistGirthField()
                                ButtocksGirthField()
                                Spacer(Modifier.height(16.dp))
                                // Fields below this label are outside the readiness check. They
                                // still go into params through the profile copy at the top of the
                                // branch.
                                SectionLabel(stringResource(R.string.calc_params_ext))
                                CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                                    Text(stringResource(R.string.calc_fat_body_ext_info), style = bodyStyle)
                                }
                                Spacer(Modifier.height(16.dp))
                                WristGirthField()
                                ForearmGirthField()
                                HipGirthField()
                                ShinGirthField()
                                Spacer(Modifier.height(16.dp))
                                SectionLabel(stringResource(R.string.calc_params_info))
                                CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                                    Text(stringResource(R.string.calc_fat_body_info), style = bodyStyle)
                                }
                                Pair(
                                    {
                                        presenter.analytics.trackEvent(demoKey)
                                        FatBodyDemoResult(params, presenter, calc.calcId)()
                                    },
                                    { FatBodyReportCalc(presenter, params)() }
                                )
                            }

                            "calc_cpfc" -> {
                                val screen = screenData as FoodScreenContent
                                val params = screen.calcParams as? CpfcParams ?: run {
                                    screen.calcParams = CpfcParams()
                                    screen.calcParams as CpfcParams
                                }
                                // Height, weight, age and gender are refreshed from the profile,
                                // while the activity choice stays in params between compositions.
                                val measures = presenter.stateHolder.getProfile().measures
                                params.height = measures.height
                                params.weight = measures.weight
                                params.age = measures.age
                                params.gender = measures.gender
                                // Height, weight and age must pass isFilled; gender is copied but
                                // not checked.
                                screen.setLoading(isFilled(params.height) && isFilled(params.weight) &&
                                    isFilled(params.age))
                                Text(htmlAnnotatedString(stringResource(R.string.calc_cpfc_intro)), style = bodyStyle)
                                Spacer(Modifier.height(24.dp))
                                SectionLabel(stringResource(R.string.calc_params_hint))
                                HeightField()
                                WeightField()
                                AgeField()
                                SectionLabel(stringResource(R.string.calc_sex_hint))
                                GenderField()
                                Spacer(Modifier.height(16.dp))
                                SectionLabel(stringResource(R.string.calc_cpfc_activity))
                                // The shown activity comes from params.activityType, and
                                // SetActivityTypeAction, holding the same params, stores a new
                                // pick for the calculate lambda.
                                showSelectionList(
                                    stringResource(R.string.calc_cpfc_activity),
                                    stringArrayResource(R.array.calc_cpfc_activity_labels).toList(),
                                    SelectionStyle.BUTTON,
                                    params.activityType,
                                    action = SetActivityTypeAction(params)
                                )
                                Spacer(Modifier.height(16.dp))
                                SectionLabel(stringResource(R.string.calc_params_info))
                                CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                                    Text(stringResource(R.string.calc_cpfc_info), style = bodyStyle)
                                }
                                Pair(
                                    {
                                        presenter.analytics.trackEvent(demoKey)
                                        CpfcDemoResult(params, presenter, calc.calcId)()
                                    },
                                    { CpfcReportBuilder(presenter, params)() }
                                )
                            }

                            "calc_bmi" -> {
                                val screen = screenData as FoodScreenContent
                                val params = screen.calcParams as? BmiParams ?: run {
                                    screen.calcParams = BmiParams()
                                    screen.calcParams as BmiParams
                                }
                                // Only height and weight feed this calculator, and both are
                                // refreshed from the profile.
                                val measures = presenter.stateHolder.getProfile().measures
                                params.height = measures.height
                                params.weight = measures.weight
                                // Both inputs are required, so the flag is true only when height
                                // and weight each pass isFilled.
                                screen.setLoading(isFilled(params.height) && isFilled(params.weight))
                                Text(htmlAnnotatedString(stringResource(R.string.calc_imt_intro)), style = bodyStyle)
                                Spacer(Modifier.height(24.dp))
                                SectionLabel(stringResource(R.string.calc_params_hint))
                                HeightField()
                                WeightField()
                                Spacer(Modifier.height(16.dp))
                                SectionLabel(stringResource(R.string.calc_params_info))
                                CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                                    Text(stringResource(R.string.calc_imt_info), style = bodyStyle)
                                }
                                // Same pairing as the other branches, here with BmiReportBuilder
                                // as the demo and BmiReport as the calculation.
                                Pair(
                                    {
                                        presenter.analytics.trackEvent(demoKey)
                                        BmiReportBuilder(params, presenter, calc.calcId)()
                                    },
                                    { BmiReport(presenter, params)() }
                                )
                            }

                            "calc_ideal_male" -> {
                                val screen = screenData as FoodScreenContent
                                val params = screen.calcParams as? IdealMaleParams ?: run {
                                    screen.calcParams = IdealMaleParams()
                                    screen.calcParams as IdealMaleParams
                                }
                                // Eleven values are refreshed from the profile: wrist, height,
                                // weight and the eight girths shown further down.
                                val measures = presenter.stateHolder.getProfile().measures
                                params.circWrist = measures.circWrist
                                params.height = measures.height
                                params.weight = measures.weight
                                params.circNeck = measures.circNeck
                                params.circShoulderMax = measures.circShoulderMax
                                params.circForearmMax = measures.circForearmMax
                                params.circChestMax = measures.circChestMax
                                params.circWaist = measures.circWaist
                                params.circButtocks = measures.circButtocks
                                params.circHipTop = measures.circHipTop
                                params.circShin = measures.circShin
                                // Local state seeded from params.reportType. SetReportTypeAction
                                // receives both params and this state, and the selection list
                                // below shows the state's value.
                                val reportType = remember { mutableIntStateOf(params.reportType) }
                                // The required inputs depend on the report type. With type 1,
                                // height and weight must pass isFilled; with any other type, only
                                // wrist girth. For example, switching from 0 to 1 changes the
                                // requirement from wrist girth to height plus weight.
                                screen.setLoading(if (params.reportType == 1) {
                                    isFilled(params.height) && isFilled(params.weight)
                                } else {
                                    isFilled(params.circWrist)
                                })
                                Text(htmlAnnotatedString(stringResource(R.string.calc_ideal_male_intro)), style = bodyStyle)
                                Spacer(Modifier.height(24.dp))
                                SectionLabel(stringResource(R.string.calc_ideal_male_report_type))
                                showSelectionList(
                                    stringResource(R.string.calc_ideal_male_report_type),
                                    stringArrayResource(R.array.calc_ideal_male_report_labels).toList(),
                                    SelectionStyle.BUTTON,
                                    reportType.value,
                                    action = SetReportTypeAction(params, reportType)
                                )
                                Spacer(Modifier.height(12.dp))
                                // The same type test picks which fields appear, so the required
                                // inputs for the chosen type are exactly the ones shown above the
                                // optional girths.
                                if (params.reportType == 1) {
                                    HeightField()
                                    WeightField()
                                } else {
                                    WristGirthField()
                                }
                                Spacer(Modifier.height(16.dp))
                                // The girth fields that follow are not part of the readiness check
                                // for either report type.
                                SectionLabel(stringResource(R.string.calc_params_hint))
                                CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                                    Text(stringResource(R.string.calc_ideal_male_girth_info), style = bodyStyle)
                                }
                                Spacer(Modifier.height(8.dp))
                                NeckGirthField()
                                ShoulderMaxGirthField()
                                ForearmGirthField()
                                ChestGirthField()
                                WaistGirthField()
                                ButtocksGirthField()
                                HipGirthField()
                                ShinGirthField()
                                Spacer(Modifier.height(16.dp))
                                SectionLabel(stringResource(R.string.calc_params_info))
                                CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                                    Text(stringResource(R.string.calc_ideal_male_info), style = bodyStyle)
                                }
                                Pair(
                                    {
                                        presenter.analytics.trackEvent(demoKey)
                                        IdealMaleDemoResult(params, presenter, calc.calcId)()
                                    },
                                    { IdealMaleReport(presenter, params)() }
                                )
                            }

                            "calc_fat_caliper" -> {
                                val screen = screenData as FoodScreenContent
                                val params = screen.calcParams as? FatCaliperParams ?: run {
                                    screen.calcParams = FatCaliperParams()
                                    screen.calcParams as FatCaliperParams
                                }
                                // Weight, age, gender and nine skinfolds are refreshed from the
                                // profile. The five folds under the extra label are copied but
                                // optional.
                                val measures = presenter.stateHolder.getProfile().measures
                                params.weight = measures.weight
                                params.age = measures.age
                                params.gender = measures.gender
                                params.foldTriceps = measures.foldTriceps
                                params.foldAbdomen = measures.foldAbdomen
                                params.foldSuprailiac = measures.foldSuprailiac
                                params.foldThigh = measures.foldThigh
                                params.foldBiceps = measures.foldBiceps
                                params.foldChest = measures.foldChest
                                params.foldAxilla = measures.foldAxilla
                                params.foldSubscapular = measures.foldSubscapular
                                params.foldCalf = measures.foldCalf
                                // Weight, age and the triceps, abdomen, suprailiac and thigh folds
                                // must all pass isFilled. Gender and the biceps, chest, axilla,
                                // subscapular and calf folds are not checked.
                                screen.setLoading(isFilled(params.weight) && isFilled(params.age) &&
                                    isFilled(params.foldTriceps) && isFilled(params.foldAbdomen) &&
                                    isFilled(params.foldSuprailiac) && isFilled(params.foldThigh))
                                Text(htmlAnnotatedString(stringResource(R.string.calc_fat_caliper_intro)), style = bodyStyle)
                                Spacer(Modifier.height(16.dp))
                                Image(
                                    painter = painterResource(R.drawable.fat_percent),
                                    contentDescription = null,
                                    modifier = Modifier.fillMaxWidth(),
                                    contentScale = ContentScale.FillWidth
                                )
                                Spacer(Modifier.height(16.dp))
                                Text(htmlAnnotatedString(stringResource(R.string.calc_fat_caliper_params)), style = bodyStyle)
                                Spacer(Modifier.height(24.dp))
                                SectionLabel(stringResource(R.string.calc_params_hint))
                                WeightField()
                                AgeField()
                                SectionLabel(stringResource(R.string.calc_sex_hint))
                                GenderField()
                                // The folds picture follows the gender stored in the profile and is tinted for the theme
                                Image(
                                    painter = painterResource(
                                        if (presenter.stateHolder.getProfile().measures.gender > 0) R.drawable.folds_male
                                        else R.drawable.folds_female
                                    ),
                                    contentDescription = null,
                                    modifier = Modifier.fillMaxWidth(),
                                    contentScale = ContentScale.FillWidth,
                                    colorFilter = ColorFilter.tint(
                                        MaterialTheme.colors.onSurface,
                                        if (isSystemInDarkTheme()) BlendMode.Lighten else BlendMode.Darken
                                    )
                                )
                                Spacer(Modifier.height(16.dp))
                                // These four folds are exactly the ones the readiness check above
                                // requires.
                                TricepsFoldField()
                                AbdomenFoldField()
                                SuprailiacFoldField()
                                ThighFoldField()
                                Spacer(Modifier.height(16.dp))
                                SectionLabel(stringResource(R.string.calc_params_ext))
                                CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                                    Text(stringResource(R.string.calc_fat_caliper_ext_info), style = bodyStyle)
                                }
                                Spacer(Modifier.height(16.dp))
                                // The extra folds are optional for readiness but still reach
                                // params through the profile copy.
                                BicepsFoldField()
                                ChestFoldField()
                                AxillaFoldField()
                                SubscapularFoldField()
                                CalfFoldField()
                                Spacer(Modifier.height(16.dp))
                                SectionLabel(stringResource(R.string.calc_params_info))
                                CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                                    Text(stringResource(R.string.calc_fat_caliper_info), style = bodyStyle)
                                }
                                Pair(
                                    {
                                        presenter.analytics.trackEvent(demoKey)
                                        FatCaliperDemoFunction(params, presenter, calc.calcId)()
                                    },
                                    { FatCaliperReportBuilder(presenter, params)() }
                                )
                            }

                            "calc_ideal_female" -> {
                                val screen = screenData as FoodScreenContent
                                val params = screen.calcParams as? IdealFemaleParams ?: run {
                                    screen.calcParams = IdealFemaleParams()
                                    screen.calcParams as IdealFemaleParams
                                }
                                // Height, seven girths and weight are refreshed from the profile.
                                val measures = presenter.stateHolder.getProfile().measures
                                params.height = measures.height
                                params.circNeck = measures.circNeck
                                params.circShoulderTop = measures.circShoulderTop
                                params.circChestMax = measures.circChestMax
                                params.circWaist = measures.circWaist
                                params.circButtocks = measures.circButtocks
                                params.circHipTop = measures.circHipTop
                                params.circShin = measures.circShin
                                params.weight = measures.weight
                                // Height alone must pass isFilled. The girths and weight are
                                // optional, even though weight has its own field near the end of
                                // the form.
                                screen.setLoading(isFilled(params.height))
                                Text(htmlAnnotatedString(stringResource(R.string.calc_ideal_female_intro)), style = bodyStyle)
                                Spacer(Modifier.height(24.dp))
                                SectionLabel(stringResource(R.string.calc_params_hint))
                                CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                                    Text(stringResource(R.string.calc_ideal_female_height_info), style = bodyStyle)
                                }
                                Spacer(Modifier.height(8.dp))
                                HeightField()
                                Spacer(Modifier.height(16.dp))
                                CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                                    Text(stringResource(R.string.calc_ideal_female_girth_info), style = bodyStyle)
                                }
                                Spacer(Modifier.height(8.dp))
                                NeckGirthField()
                                ShoulderTopGirthField()
                                ChestGirthField()
                                WaistGirthField()
                                ButtocksGirthField()
                                HipGirthField()
                                ShinGirthField()
                                Spacer(Modifier.height(16.dp))
                                CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                                    Text(stringResource(R.string.calc_ideal_female_weight_info), style = bodyStyle)
                                }
                                Spacer(Modifier.height(8.dp))
                                WeightField()
                                Spacer(Modifier.height(16.dp))
                                SectionLabel(stringResource(R.string.calc_params_info))
                                CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                                    Text(stringResource(R.string.calc_ideal_female_info), style = bodyStyle)
                                }
                                Pair(
                                    {
                                        presenter.analytics.trackEvent(demoKey)
                                        IdealFemaleDemoReportBuilder(params, presenter, calc.calcId)()
                                    },
                                    { IdealFemaleReportCalc(presenter, params)() }
                                )
                            }

                            else -> Pair({ null }, { null })
                        }
                    }
                }
            }
            // The divider separates the scrolling sheet from the fixed button bar.
            Divider()
            Surface {
                // The Demo button runs the first lambda and opens its result as a CalcResultItem
                // through the navigator. If actions was never assigned, or the lambda or its
                // result is null, the click does nothing. actions is read when the click happens,
                // so the lambdas come from the latest composition of the sheet.
                ButtonsRow(
                    Modifier.padding(8.dp),
                    Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                    Arrangement.Center
                ) {
                    // The demo button is never disabled. It shows a fixed demo report, so it works
                    // even when required values are empty.
                    OutlinedButton(onClick = {
                        actions?.first?.invoke()?.result?.let { presenter.navigator.navigateTo(CalcResultItem(it)) }
                    }) {
                        Text(stringResource(R.string.calc_demo))
                    }
                    // The inactive button still takes clicks: missing values, or values a formula
                    // cannot take (a waist under the neck), show the invalid-data dialog instead.
                    val ready = (screenData as? FoodScreenContent)?.loadingState?.value == true
                    // ready is true only when loadingState holds true; a null state counts as not
                    // ready. When ready, the second lambda runs inside runCatching, so an
                    // exception becomes null. A non-null result goes with its params to
                    // CalcResultSaveAction. Not ready, a failure and a null result all end in
                    // ShowInvalidDataDialog. For example, when ready is false the calculation is
                    // never run. The alpha only dims the button.
                    Button(
                        onClick = {
                            val p = if (ready) runCatching { actions?.second?.invoke() }.getOrNull() else null
                            p?.result?.let { CalcResultSaveAction(presenter, it, p)() } ?: ShowInvalidDataDialog(presenter)()
                        },
                        modifier = Modifier.alpha(if (ready) 1f else ContentAlpha.disabled)
                    ) {
                        Text(stringResource(R.string.calc_calculate))
                    }
                }
            }
        }
    }
}

/**
 * Shows the report held by a CalcResultItem: a scrolling body with the title, a one-line resume
 * and the report, above a fixed bar with a share button. Any other screen data, or a null result,
 * draws nothing.
 */
@Composable
fun ResultView(screenData: DescriptionScreenData) {
    val presenter = presenterLocal.current
    val result = (screenData as? CalcResultItem)?.result
    if (result != null) {
        Column(Modifier.fillMaxSize()) {
            // weight(1f) gives the scrolling body all the height above the divider and button bar.
            Surface(Modifier.weight(1f)) {
                // The scroll state comes from rememberScreenScrollState for this screen data, the
                // same helper the input form's sheet uses.
                Column(
                    Modifier
                        .fillMaxHeight()
                        .verticalScroll(rememberScreenScrollState(screenData))
                        .padding(16.dp)
                ) {
                    Text(result.title, style = MaterialTheme.typography.h6)
                    // The resume is parsed from HTML and kept to one unwrapped, centred line in
                    // the primary colour. With softWrap off and maxLines 1, a longer resume is
                    // clipped rather than moved to a second line.
                    Text(
                        text = htmlAnnotatedString(result.resume),
                        modifier = Modifier.fillMaxWidth().padding(top = 18.dp, bottom = 24.dp),
                        color = MaterialTheme.colors.primary,
                        textAlign = TextAlign.Center,
                        softWrap = false,
                        maxLines = 1,
                        style = MaterialTheme.typography.subtitle1
                    )
                    // The full report is parsed from HTML as well and wraps normally in the
                    // smaller body2 style.
                    Text(htmlAnnotatedString(result.report), style = MaterialTheme.typography.body2)
                }
            }
            Divider()
            Surface {
                ButtonsRow(Modifier.padding(8.dp), Arrangement.Center, Arrangement.Center) {
                    // The ShareReportAction object, built with the presenter and the shown result,
                    // is passed directly as the click handler.
                    Button(onClick = ShareReportAction(presenter, result)) {
                        Text(stringResource(R.string.share))
                    }
                }
            }
        }
    }
}

/**
 * Lists every entry of ToolCatalog.calculators on one scrolling page under a help row. Group
 * entries become section headings, and calculator entries become cards. Entries of any other type
 * are skipped and draw nothing.
 */
@Composable
fun CalcContent(screenData: DescriptionScreenData) {
    Surface(color = colorResource(R.color.background)) {
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScreenScrollState(screenData))
                .padding(16.dp)
        ) {
            // The help row is built from three string resources: the calculator description, the
            // group name and the info text.
            ScreenDescription(R.string.calc_description, R.string.part_calc_group, R.string.calc_info_text)
            // Spacing depends on the index. A heading gets 12dp above it unless it is the first
            // entry, and a card gets a 16dp spacer after it unless it is the last entry. For
            // example, with group, item, item, group, item, the heading at index 3 gets 12dp on
            // top. Only the cards at indexes 1 and 2 are followed by spacers.
            ToolCatalog.calculators.forEachIndexed { index, item ->
                when (item) {
                    is CalcGroup -> SectionLabel(
                        stringResource(item.labelId),
                        Modifier.padding(start = 2.dp, top = (if (index > 0) 12 else 0).dp, bottom = 14.dp)
                    )

                    is CalcItem -> {
                        ParamGroup(item = item)
                        if (index < ToolCatalog.calculators.lastIndex) Spacer(Modifier.height(16.dp))
                    }

                    else -> {}
                }
            }
        }
    }
}

/**
 * A flat card showing the calculator's title; a tap runs CalculatorSelectAction built for this
 * item. The opt-in is required because Material's clickable Card overload is marked experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ParamGroup(item: CalcItem) {
    val presenter = presenterLocal.current
    Card(onClick = CalculatorSelectAction(presenter, item), elevation = 0.dp) {
        Text(stringResource(item.titleId), Modifier.padding(16.dp))
    }
}
