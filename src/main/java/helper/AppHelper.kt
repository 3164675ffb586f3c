package helper

/** The application's helper object; BaseApplication holds one for its lifetime. */
class AppHelper
