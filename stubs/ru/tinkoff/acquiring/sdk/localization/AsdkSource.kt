// Stand-in for the card payment SDK's localization source and languages (Tinkoff acquiring is not served).
package ru.tinkoff.acquiring.sdk.localization

enum class Language { RU }

class AsdkSource(val language: Language)
