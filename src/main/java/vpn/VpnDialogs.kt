package vpn

import com.gartevia.New.services.VPNService

/** What VPNService asks of the screen: retry progress and credentials. */
class VpnDialogs private constructor() {
    interface ProgressListener {
        fun onRetry(attempt: Int)
    }

    interface PasswordListener {
        fun requestCredentials(credentials: Credentials, cb: CredentialsCallback?)
    }

    /** Carries the entered credentials back to the service that asked for them. */
    class CredentialsCallback(@JvmField val service: VPNService)
}
