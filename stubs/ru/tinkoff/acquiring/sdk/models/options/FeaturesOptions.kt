// Stand-in for the card payment SDK's FeaturesOptions (not served): the payment screen's feature switches.
package ru.tinkoff.acquiring.sdk.models.options

import ru.tinkoff.acquiring.sdk.localization.AsdkSource

class FeaturesOptions {
    var useSecureKeyboard = false
    var fpsEnabled = false
    var tinkoffPayEnabled = false
    var emailRequired = true
    var localizationSource: AsdkSource? = null
}
