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
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.coach2.LocalPresenter
import app.coach2.rememberScreenScrollState
import app.content.CalcGroup
import app.content.CalcItem
import app.content.ToolCatalog
import app.measure.dialogs.AbdomenFoldField
import app.measure.dialogs.AgeField
import app.measure.dialogs.AxillaFoldField
import app.measure.dialogs.BicepsFoldField
import app.measure.dialogs.ButtocksGirthField
import app.measure.dialogs.ButtonsRow
import app.measure.dialogs.CalfFoldField
import app.measure.dialogs.CheckOption
import app.measure.dialogs.ChestFoldField
import app.measure.dialogs.ChestGirthField
import app.measure.dialogs.ColoredLabel
import app.measure.dialogs.ForearmGirthField
import app.measure.dialogs.GenderField
import app.measure.dialogs.HeartRateRestField
import app.measure.dialogs.HeartRateThresholdField
import app.measure.dialogs.HeightField
import app.measure.dialogs.HipGirthField
import app.measure.dialogs.LayeredSheet
import app.measure.dialogs.NeckGirthField
import app.measure.dialogs.OptionSelector
import app.measure.dialogs.ScreenDescription
import app.measure.dialogs.SectionLabel
import app.measure.dialogs.ShinGirthField
import app.measure.dialogs.ShoulderMaxGirthField
import app.measure.dialogs.ShoulderTopGirthField
import app.measure.dialogs.SubscapularFoldField
import app.measure.dialogs.SuprailiacFoldField
import app.measure.dialogs.ThighFoldField
import app.measure.dialogs.TricepsFoldField
import app.measure.dialogs.WaistGirthField
import app.measure.dialogs.WeightField
import app.measure.dialogs.WristGirthField
import app.timeutil.htmlAnnotatedString
import app.util.isFilled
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

@Composable
fun CalcInputs(screenData: DescriptionScreenData) {
    val presenter = LocalPresenter.current
    // Only a FoodScreenContent with a non-null calc draws anything here. Any other screen data
    // leaves this composable empty.
    val calc = (screenData as? FoodScreenContent)?.calc
    if (calc != null) {
        Column(Modifier.fillMaxSize()) {
            // Demo and calculate actions of the selected calculator, filled in by the sheet below
            var actions: Pair<() -> CalcParams?, () -> CalcParams?>? = null
            // Weight 1f lets the image and sheet take all the height left over after the divider
            // and the button row, so the buttons stay at the bottom.
            Box(Modifier.fillMaxWidth().weight(1f)) {
                Image(
                    painter = painterResource(calc.imageRes),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth().aspectRatio(2f),
                    contentScale = ContentScale.Crop
                )
                // The premium label is drawn inside the same Box as the header image, on top of
                // it.
                if (calc.isPremium) {
                    ColoredLabel(stringResource(R.string.premium_label), colorResource(R.color.gold))
                }
                LayeredSheet(2.dp, rememberScreenScrollState(screenData)) {
                    Column(Modifier.padding(horizontal = 16.dp, vertical = 24.dp)) {
                        val bodyStyle = MaterialTheme.typography.body1
                        // The analytics key for the demo button is the calculator id plus "_demo".
                        // For example, "calc_bmi" gives "calc_bmi_demo".
                        val demoKey = calc.id + "_demo"
                        // The sheet assigns the demo and calculate actions while it composes. The
                        // buttons below read them only when clicked. An unknown calc.id gets
                        // actions that return null, so neither button shows a result.
                        actions = when (calc.id) {
                            "calc_ideal_weight" -> {
                                val screen = screenData as FoodScreenContent
                                // The params object lives on the screen so edits survive
                                // recomposition. A new one is created only when the slot is empty
                                // or holds another calculator's params type.
                                val params = screen.params as? IdealWeightParams ?: run {
                                    screen.params = IdealWeightParams()
                                    screen.params as IdealWeightParams
                                }
                                // These profile fields are reassigned to params every time this
                                // branch composes. Fields not copied here keep whatever value
                                // params already has.
                                val measures = com.google.android.gms.ads.internal.client.a_2.e(presenter)
                                params.height = measures.height
                                params.circWrist = measures.circWrist
                                params.age = measures.age
                                params.gender = measures.gender
                                // isReady enables the Calculate button. Gender is not part of this
                                // check, so only height, wrist girth and age must be filled.
                                screen.isReady = isFilled(params.age) && isFilled(params.circWrist) &&
                                    isFilled(params.height)
                                Text(htmlAnnotatedString(stringResource(R.string.calc_ideal_weight_intro)), style = bodyStyle)
                                Spacer(Modifier.height(24.dp))
                                SectionLabel(stringResource(R.string.calc_params_hint))
                                HeightField()
                                WristGirthField()
                                AgeField()
                                SectionLabel(stringResource(R.string.calc_sex_hint))
                                GenderField()
                                Spacer(Modifier.height(16.dp))
                                SectionLabel(stringResource(R.string.calc_params_info))
                                CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                                    Text(stringResource(R.string.calc_ideal_weight_info), style = bodyStyle)
                                }
                                // Both actions return the same params instance. Demo only logs the
                                // event. Calculate saves the measures before the result is shown.
                                Pair({ presenter.logEvent(demoKey); params }, { presenter.saveMeasures(params); params })
                            }

                            "calc_water" -> {
                                val screen = screenData as FoodScreenContent
                                val params = screen.params as? WaterNormParams ?: run {
                                    screen.params = WaterNormParams()
                                    screen.params as WaterNormParams
                                }
                                // The water norm takes weight straight from the stored user
                                // measures. Nothing else from the profile is copied.
                                params.weight = presenter.userRepository.user.measures.weight
                                // Weight is the only required value here. The activity type and
                                // the check options keep their current values on params.
                                screen.isReady = isFilled(params.weight)
                                Text(htmlAnnotatedString(stringResource(R.string.calc_water_intro)), style = bodyStyle)
                                Spacer(Modifier.height(24.dp))
                                SectionLabel(stringResource(R.string.calc_params_hint))
                                WeightField()
                                SectionLabel(stringResource(R.string.calc_water_activity))
                                // The chosen activity index is written to params and is never
                                // overwritten from the profile, so it persists for as long as this
                                // screen's params do.
                                OptionSelector(
                                    params.activityType,
                                    stringArrayResource(R.array.calc_water_activity_labels)
                                ) { params.activityType = it }
                                Spacer(Modifier.height(8.dp))
                                SectionLabel(stringResource(R.string.calc_water_option_list))
                                // Each check option writes its flag directly to params. A flag
                                // changed here survives recomposition only because params is held
                                // on the screen.
                                CheckOption(stringResource(R.string.calc_water_option_warm), params.hasWarm) {
                                    params.hasWarm = it
                                }
                                CheckOption(stringResource(R.string.calc_water_option_coffee), params.hasCoffee) {
                                    params.hasCoffee = it
                                }
                                CheckOption(stringResource(R.string.calc_water_option_sick), params.hasSick) {
                                    params.hasSick = it
                                }
                                CheckOption(stringResource(R.string.calc_water_option_diet), params.hasDiet) {
                                    params.hasDiet = it
                                }
                                CheckOption(stringResource(R.string.calc_water_option_pregnancy), params.hasPregnancy) {
                                    params.hasPregnancy = it
                                }
                                CheckOption(stringResource(R.string.calc_water_option_gv), params.hasGV) {
                                    params.hasGV = it
                                }
                                Spacer(Modifier.height(8.dp))
                                SectionLabel(stringResource(R.string.calc_params_info))
                                CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                                    Text(stringResource(R.string.calc_water_info), style = bodyStyle)
                                }
                                Pair({ presenter.logEvent(demoKey); params }, { presenter.saveMeasures(params); params })
                            }

                            "calc_heart_rate" -> {
                                val screen = screenData as FoodScreenContent
                                val params = screen.params as? HeartRateParams ?: run {
                                    screen.params = HeartRateParams()
                                    screen.params as HeartRateParams
                                }
                                val measures = com.google.android.gms.ads.internal.client.a_2.e(presenter)
                                params.age = measures.age
                                params.gender = measures.gender
                                params.restRate = measures.restRate
                                params.thrRate = measures.thrRate
                                // remember keeps the zone type as Compose state, so changing it
                                // recomposes and swaps the rest or threshold field below. The
                                // state starts from params.reportType when the branch first
                                // composes.
                                val reportType = remember { mutableIntStateOf(params.reportType) }
                                // Only age is required. The rest and threshold rates are optional
                                // for readiness.
                                screen.isReady = isFilled(params.age)
                                Text(htmlAnnotatedString(stringResource(R.string.calc_heart_rate_intro)), style = bodyStyle)
                                Spacer(Modifier.height(24.dp))
                                SectionLabel(stringResource(R.string.calc_params_hint))
                                AgeField()
                                SectionLabel(stringResource(R.string.calc_sex_hint))
                                GenderField()
                                Spacer(Modifier.height(16.dp))
                                SectionLabel(stringResource(R.string.calc_heart_rate_zone_type))
                                OptionSelector(
                                    reportType.value,
                                    stringArrayResource(R.array.calc_heart_rate_zone_type_labels)
                                ) {
                                    // The choice is written both to params, so it stays on the
                                    // screen object, and to the state, which triggers the redraw.
                                    params.reportType = it
                                    reportType.value = it
                                }
                                Spacer(Modifier.height(12.dp))
                                // Any index above 0 asks for the threshold heart rate. Index 0
                                // asks for the resting rate.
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
                                Pair({ presenter.logEvent(demoKey); params }, { presenter.saveMeasures(params); params })
                            }

                            "calc_fat_body" -> {
                                val screen = screenData as FoodScreenContent
                                val params = screen.params as? FatBodyParams ?: run {
                                    screen.params = FatBodyParams()
                                    screen.params as FatBodyParams
                                }
                                val measures = com.google.android.gms.ads.internal.client.a_2.e(presenter)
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
                                // Six values are required: height, weight, age and the neck, waist
                                // and buttocks girths. The wrist, forearm, hip and shin girths
                                // fall under the extra section and are not checked.
                                screen.isReady = isFilled(params.height) && isFilled(params.weight) &&
                                    isFilled(params.age) && isFilled(params.circNeck) &&
                                    isFilled(params.circWaist) && isFilled(params.circButtocks)
                                Text(htmlAnnotatedString(stringResource(R.string.calc_fat_body_intro)), style = bodyStyle)
                                Spacer(Modifier.height(16.dp))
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
                                // The girths after this label are the optional ones that readiness
                                // does not check.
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
                                Pair({ presenter.logEvent(demoKey); params }, { presenter.saveMeasures(params); params })
                            }

                            "calc_cpfc" -> {
                                val screen = screenData as FoodScreenContent
                                val params = screen.params as? CpfcParams ?: run {
                                    screen.params = CpfcParams()
                                    screen.params as CpfcParams
                                }
                                val measures = com.google.android.gms.ads.internal.client.a_2.e(presenter)
                                params.height = measures.height
                                params.weight = measures.weight
                                params.age = measures.age
                                params.gender = measures.gender
                                // Height, weight and age are required. The activity choice always
                                // has a value on params and is not checked.
                                screen.isReady = isFilled(params.height) && isFilled(params.weight) &&
                                    isFilled(params.age)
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
                                OptionSelector(
                                    params.activityType,
                                    stringArrayResource(R.array.calc_cpfc_activity_labels)
                                ) { params.activityType = it }
                                Spacer(Modifier.height(16.dp))
                                SectionLabel(stringResource(R.string.calc_params_info))
                                CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                                    Text(stringResource(R.string.calc_cpfc_info), style = bodyStyle)
                                }
                                Pair({ presenter.logEvent(demoKey); params }, { presenter.saveMeasures(params); params })
                            }

                            "calc_bmi" -> {
                                val screen = screenData as FoodScreenContent
                                val params = screen.params as? BmiParams ?: run {
                                    screen.params = BmiParams()
                                    screen.params as BmiParams
                                }
                                val measures = com.google.android.gms.ads.internal.client.a_2.e(presenter)
                                params.height = measures.height
                                params.weight = measures.weight
                                // BMI needs only height and weight, so gender and age are not
                                // copied for this calculator.
                                screen.isReady = isFilled(params.height) && isFilled(params.weight)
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
                                Pair({ presenter.logEvent(demoKey); params }, { presenter.saveMeasures(params); params })
                            }

                            "calc_ideal_male" -> {
                                val screen = screenData as FoodScreenContent
                                val params = screen.params as? IdealMaleParams ?: run {
                                    screen.params = IdealMaleParams()
                                    screen.params as IdealMaleParams
                                }
                                val measures = com.google.android.gms.ads.internal.client.a_2.e(presenter)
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
                                // The remembered state redraws the selector and the fields when
                                // the report type changes. params.reportType carries the same
                                // value for the readiness check.
                                val reportType = remember { mutableIntStateOf(params.reportType) }
                                // Report type 1 needs height and weight. Any other value needs
                                // only wrist girth. The remaining girths never affect readiness.
                                screen.isReady = if (params.reportType == 1) {
                                    isFilled(params.height) && isFilled(params.weight)
                                } else {
                                    isFilled(params.circWrist)
                                }
                                Text(htmlAnnotatedString(stringResource(R.string.calc_ideal_male_intro)), style = bodyStyle)
                                Spacer(Modifier.height(24.dp))
                                SectionLabel(stringResource(R.string.calc_ideal_male_report_type))
                                OptionSelector(
                                    reportType.value,
                                    stringArrayResource(R.array.calc_ideal_male_report_labels)
                                ) {
                                    params.reportType = it
                                    reportType.value = it
                                }
                                Spacer(Modifier.height(12.dp))
                                // This branch shows the same fields that the readiness check above
                                // requires for the current report type.
                                if (params.reportType == 1) {
                                    HeightField()
                                    WeightField()
                                } else {
                                    WristGirthField()
                                }
                                Spacer(Modifier.height(16.dp))
                                SectionLabel(stringResource(R.string.calc_params_hint))
                                CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                                    Text(stringResource(R.string.calc_ideal_male_girth_info), style = bodyStyle)
                                }
                                Spacer(Modifier.height(8.dp))
                                NeckGirthField()
                                // These girths are listed for every report type, but readiness
                                // never depends on them.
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
                                Pair({ presenter.logEvent(demoKey); params }, { presenter.saveMeasures(params); params })
                            }

                            "calc_fat_caliper" -> {
                                val screen = screenData as FoodScreenContent
                                val params = screen.params as? FatCaliperParams ?: run {
                                    screen.params = FatCaliperParams()
                                    screen.params as FatCaliperParams
                                }
                                val measures = com.google.android.gms.ads.internal.client.a_2.e(presenter)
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
                                // are required. The biceps, chest, axilla, subscapular and calf
                                // folds are optional.
                                screen.isReady = isFilled(params.weight) && isFilled(params.age) &&
                                    isFilled(params.foldTriceps) && isFilled(params.foldAbdomen) &&
                                    isFilled(params.foldSuprailiac) && isFilled(params.foldThigh)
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
                                        if (presenter.userRepository.user.measures.gender > 0) R.drawable.folds_male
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
                                TricepsFoldField()
                                AbdomenFoldField()
                                SuprailiacFoldField()
                                ThighFoldField()
                                Spacer(Modifier.height(16.dp))
                                // The folds after this label are the optional ones that readiness
                                // does not check.
                                SectionLabel(stringResource(R.string.calc_params_ext))
                                CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                                    Text(stringResource(R.string.calc_fat_caliper_ext_info), style = bodyStyle)
                                }
                                Spacer(Modifier.height(16.dp))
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
                                Pair({ presenter.logEvent(demoKey); params }, { presenter.saveMeasures(params); params })
                            }

                            "calc_ideal_female" -> {
                                val screen = screenData as FoodScreenContent
                                val params = screen.params as? IdealFemaleParams ?: run {
                                    screen.params = IdealFemaleParams()
                                    screen.params as IdealFemaleParams
                                }
                                val measures = com.google.android.gms.ads.internal.client.a_2.e(presenter)
                                params.height = measures.height
                                params.circNeck = measures.circNeck
                                params.circShoulderTop = measures.circShoulderTop
                                params.circChestMax = measures.circChestMax
                                params.circWaist = measures.circWaist
                                params.circButtocks = measures.circButtocks
                                params.circHipTop = measures.circHipTop
                                params.circShin = measures.circShin
                                params.weight = measures.weight
                                // Height is the only value required. Every girth and the weight
                                // are optional for this calculator.
                                screen.isReady = isFilled(params.height)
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
                                Pair({ presenter.logEvent(demoKey); params }, { presenter.saveMeasures(params); params })
                            }

                            else -> Pair({ null }, { null })
                        }
                    }
                }
            }
            Divider()
            Surface {
                ButtonsRow(
                    Modifier.padding(8.dp),
                    Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                    Arrangement.Center
                ) {
                    // The demo button is never disabled. It shows a result from the current params
                    // even when required values are empty.
                    OutlinedButton(onClick = {
                        actions?.first?.invoke()?.let { presenter.showCalcResult(calc, it) }
                    }) {
                        Text(stringResource(R.string.calc_demo))
                    }
                    Button(
                        onClick = { actions?.second?.invoke()?.let { presenter.showCalcResult(calc, it) } },
                        enabled = (screenData as? FoodScreenContent)?.isReady == true
                    ) {
                        Text(stringResource(R.string.calc_calculate))
                    }
                }
            }
        }
    }
}

@Composable
fun ResultView(screenData: DescriptionScreenData) {
    val presenter = LocalPresenter.current
    // Only a CalcResultItem with a non-null result is drawn. Any other screen data leaves this
    // composable empty.
    val result = (screenData as? CalcResultItem)?.result
    if (result != null) {
        Column(Modifier.fillMaxSize()) {
            // Weight 1f lets the scrolling report fill the space above the share row, so the share
            // button stays visible.
            Surface(Modifier.weight(1f)) {
                Column(
                    Modifier
                        .fillMaxHeight()
                        .verticalScroll(rememberScreenScrollState(screenData))
                        .padding(16.dp)
                ) {
                    Text(result.title, style = MaterialTheme.typography.h6)
                    // The resume is kept to one unwrapped line, so text wider than the screen is
                    // cut off rather than wrapped.
                    Text(
                        text = htmlAnnotatedString(result.resume),
                        modifier = Modifier.fillMaxWidth().padding(top = 18.dp, bottom = 24.dp),
                        color = MaterialTheme.colors.primary,
                        textAlign = TextAlign.Center,
                        softWrap = false,
                        maxLines = 1,
                        style = MaterialTheme.typography.subtitle1
                    )
                    Text(htmlAnnotatedString(result.report), style = MaterialTheme.typography.body2)
                }
            }
            Divider()
            Surface {
                ButtonsRow(Modifier.padding(8.dp), Arrangement.Center, Arrangement.Center) {
                    // The result is shared as a whole. This screen adds no extra text.
                    Button(onClick = { presenter.shareResult(result) }) {
                        Text(stringResource(R.string.share))
                    }
                }
            }
        }
    }
}

@Composable
fun CalcContent(screenData: DescriptionScreenData) {
    Surface(color = colorResource(R.color.background)) {
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScreenScrollState(screenData))
                .padding(16.dp)
        ) {
            ScreenDescription(R.string.calc_description, R.string.part_calc_group, R.string.calc_info_text)
            // index counts positions across the whole catalog, groups and items together. It is
            // not a count of items within a group.
            ToolCatalog.items.forEachIndexed { index, item ->
                when (item) {
                    is CalcGroup -> SectionLabel(
                        stringResource(item.labelId),
                        Modifier.padding(start = 2.dp, top = (if (index > 0) 12 else 0).dp, bottom = 14.dp)
                    )

                    is CalcItem -> {
                        ParamGroup(item = item)
                        // A 16dp gap follows every item except the last entry of the catalog. If a
                        // group were last, the item before it would still get the gap.
                        if (index < ToolCatalog.items.lastIndex) Spacer(Modifier.height(16.dp))
                    }

                    else -> {}
                }
            }
        }
    }
}

/**
 * Material's clickable Card overload is experimental, hence the opt-in.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ParamGroup(item: CalcItem) {
    val presenter = LocalPresenter.current
    // Tapping a card asks the presenter to open that calculator. Zero elevation draws the card
    // flat against the background.
    Card(onClick = { presenter.openCalc(item) }, elevation = 0.dp) {
        Text(stringResource(item.titleRes), Modifier.padding(16.dp))
    }
}
