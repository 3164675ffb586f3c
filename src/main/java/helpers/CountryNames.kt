package helpers

import android.view.View
import androidx.viewbinding.ViewBindings
import java.util.Locale

/**
 * Country names in the app's language, and the child-view lookup the hand-written row bindings use.
 */
object CountryNames {

  /** The display name of [countryCode] (ISO 3166 alpha-2) in [locale] (a language tag such as "en" or "pt-BR"). */
  @JvmStatic
  fun get(locale: String, countryCode: String): String {
    val name = Locale("", countryCode).getDisplayCountry(Locale.forLanguageTag(locale.replace('_', '-')))
    return name.ifEmpty { countryCode }
  }

  @JvmStatic
  fun findChildViewById(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)
}
