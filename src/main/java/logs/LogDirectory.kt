package logs

/** Where a file log lives: DEFAULT is the "logs" folder under the app's external files. */
enum class LogDirectory(val folder: String) {
  DEFAULT("logs")
}
