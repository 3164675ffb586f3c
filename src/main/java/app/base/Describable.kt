package app.base

interface Describable {

  /**
   * Implementations supply an order value and a label. BaseFragment returns the label from
   * toString.
   */
  val order: Int

  val label: String
}
