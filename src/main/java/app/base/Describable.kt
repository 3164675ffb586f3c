package app.base

interface Describable {

  /**
   * Implementations supply an order value and a label. BaseFragment returns the label from
   * toString.
   */
  fun getOrder(): Int

  fun getLabel(): String
}
