package vpn

/** How far the VPN connection has come; published with every state through VpnState. */
enum class VpnLevel {
    LEVEL_CONNECTED,
    LEVEL_CONNECTING,
    LEVEL_WAITING_FOR_USER_INPUT,
    LEVEL_DISCONNECTED,
    LEVEL_NO_NETWORK,
    LEVEL_AUTH_FAILED,
    LEVEL_CERT_OUTDATED
}
