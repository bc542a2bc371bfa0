/*
 * Sets the acquiring SDK's payment screen features: the secure keyboard is off, fpsEnabled and
 * tinkoffPayEnabled are on, email is not required, and localization is Russian through AsdkSource.
 */
package app.billing

import ru.tinkoff.acquiring.sdk.localization.AsdkSource
import ru.tinkoff.acquiring.sdk.localization.Language
import ru.tinkoff.acquiring.sdk.models.options.FeaturesOptions

object FeaturesOptionsConfigurator : Function1<FeaturesOptions, Unit> {
    override fun invoke(featuresOptions: FeaturesOptions) {
        featuresOptions.apply {
            useSecureKeyboard = false
            fpsEnabled = true
            tinkoffPayEnabled = true
            emailRequired = false
            localizationSource = AsdkSource(Language.RU)
        }
    }
}
