package app.allowedapps

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.BaseFragment
import app.ui.PaywallClickListener
import app.ui.binding.LinearRootBinding
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.gartevia.New.R
import prefs.AppSession

/**
 * The purchase screen (the menu's and drawer's purchase entry): the monthly subscription from
 * Play Billing and its buy button. A bought subscription, found by the purchase flow or among the
 * owned purchases, makes the session premium; any other answer leaves it as it is and says so.
 */
class PaywallFragment : BaseFragment<LinearRootBinding>(), PurchasesUpdatedListener {
  companion object {
    /** The monthly subscription's product id in the store. */
    const val MONTHLY_SKU = "premium_monthly"
  }

  override val titleRes: Int = R.string.purchase_title
  override val label: String = "PaywallFragment"

  lateinit var monthlySku: SkuDetails

  private var billingClient: BillingClient? = null

  override fun createBinding(): LinearRootBinding {
    val root = requireActivity().layoutInflater.inflate(R.layout.fragment_paywall, null, false) as LinearLayout
    return LinearRootBinding(root, root.findViewById<ConstraintLayout>(R.id.paywall_content))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val buy = view.findViewById<AppCompatButton>(R.id.buy)
    buy.setOnClickListener(PaywallClickListener(this, 2))
    // Enabled once the product has loaded: the listener needs monthlySku.
    buy.isEnabled = false
    showStatus(if (AppSession.getInstance().isPremium) R.string.thank_you else R.string.paywall_loading)
    val client = BillingClient.newBuilder(requireContext()).setListener(this).enablePendingPurchases().build()
    billingClient = client
    client.startConnection(object : BillingClientStateListener {
      override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode != BillingResponseCode.OK) {
          showStatus(R.string.paywall_unavailable)
          return
        }
        client.queryPurchasesAsync(BillingClient.SkuType.SUBS) { result, purchases ->
          if (result.responseCode == BillingResponseCode.OK) handlePurchases(purchases)
        }
        val params = SkuDetailsParams.newBuilder().setSkusList(listOf(MONTHLY_SKU))
          .setType(BillingClient.SkuType.SUBS).build()
        client.querySkuDetailsAsync(params) { result, skuDetailsList ->
          val sku = skuDetailsList?.firstOrNull { it.sku == MONTHLY_SKU }
          if (result.responseCode == BillingResponseCode.OK && sku != null) showProduct(sku)
          else showStatus(R.string.paywall_unavailable)
        }
      }

      override fun onBillingServiceDisconnected() {
        showStatus(R.string.paywall_unavailable)
      }
    })
  }

  /** Starts the store's purchase flow; its answer arrives in onPurchasesUpdated. */
  fun purchase(skuDetails: SkuDetails) {
    val flow = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
    val result = billingClient?.launchBillingFlow(requireActivity(), flow)
    if (result?.responseCode != BillingResponseCode.OK) showStatus(R.string.paywall_not_paid)
  }

  override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
    AppSession.getInstance().getStatus().last = AppSession.Result(billingResult.responseCode)
    val bought = billingResult.responseCode == BillingResponseCode.OK && purchases != null &&
      handlePurchases(purchases)
    if (!bought) showStatus(R.string.paywall_not_paid)
  }

  override fun onDestroyView() {
    billingClient?.endConnection()
    billingClient = null
    super.onDestroyView()
  }

  /** True when the monthly subscription is among the purchases; the session is then premium. */
  private fun handlePurchases(purchases: List<Purchase>): Boolean {
    val bought = purchases.any {
      it.purchaseState == Purchase.PurchaseState.PURCHASED && MONTHLY_SKU in it.skus
    }
    if (bought) {
      AppSession.getInstance().isPremium = true
      showStatus(R.string.thank_you)
      view?.findViewById<View>(R.id.buy)?.isEnabled = false
    }
    return bought
  }

  private fun showProduct(sku: SkuDetails) {
    monthlySku = sku
    val view = view ?: return
    view.findViewById<TextView>(R.id.price).text = getString(R.string.paywall_price, sku.price)
    view.findViewById<View>(R.id.buy).isEnabled = !AppSession.getInstance().isPremium
    if (!AppSession.getInstance().isPremium) showStatus(R.string.paywall_offer)
  }

  private fun showStatus(text: Int) {
    view?.findViewById<TextView>(R.id.status)?.setText(text)
  }
}
