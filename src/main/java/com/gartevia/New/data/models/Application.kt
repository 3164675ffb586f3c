package com.gartevia.New.data.models

import android.graphics.drawable.Drawable

/** An installed app that may use the VPN; isActive is false while it is excluded from the tunnel. */
class Application(val name: String, val packageName: String, val icon: Drawable) {
    var isActive: Boolean = true
}
