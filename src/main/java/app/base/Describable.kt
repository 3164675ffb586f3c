package app.base

interface Describable {

  /**
   * Implementations supply a title string resource and a label. BaseFragment returns the label
   * from toString.
   */
  val titleRes: Int

  val label: String
}
