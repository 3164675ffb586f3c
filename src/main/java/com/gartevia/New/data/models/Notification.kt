package com.gartevia.New.data.models

/** One stored push message: a row of the notifications table (id 0 lets the database assign it). */
class Notification {
    var id: Long = 0
    var title: String? = null
    var body: String? = null
    /** Milliseconds since the epoch. */
    var receiveTime: Long = 0
    var read: Boolean = false
}
