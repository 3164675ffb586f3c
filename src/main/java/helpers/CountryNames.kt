package helpers

import java.util.Locale

/**
 * Country names in the app's language.
 */
object CountryNames {

  /** The display name of [countryCode] (ISO 3166 alpha-2) in [locale] (a language tag such as "en" or "pt-BR"). */
  @JvmStatic
  fun get(locale: String, countryCode: String): String {
    val name = Locale("", countryCode).getDisplayCountry(Locale.forLanguageTag(locale.replace('_', '-')))
    return name.ifEmpty { countryCode }
  }
}
