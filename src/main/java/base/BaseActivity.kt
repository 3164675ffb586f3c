package base

/** Screen state shared by the activity and its fragments. */
object BaseActivity {
    /** When true the disconnected screen only hides the info card, without resetting its button. */
    @JvmStatic
    var isInfoHidden = false
}
