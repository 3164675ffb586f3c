package context

import android.content.Context
import java.util.Locale

object ContextHelper {

  /**
   * Brings the context's resources to the process's current locale (the app language) in place,
   * and returns the same context.
   */
  @JvmStatic
  fun wrapContext(context: Context): Context {
    val resources = context.resources ?: return context
    val locale = Locale.getDefault()
    val config = resources.configuration
    if (config.locales.isEmpty || config.locales[0] != locale) {
      config.setLocale(locale)
      @Suppress("DEPRECATION")
      resources.updateConfiguration(config, resources.displayMetrics)
    }
    return context
  }
}
