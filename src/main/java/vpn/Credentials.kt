package vpn

/** A credentials request for the server called [name]; the prompt fills in the rest. */
class Credentials(val name: String) {
    var username: String = ""
    var password: String = ""
}
