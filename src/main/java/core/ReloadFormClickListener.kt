package core

import android.content.DialogInterface

/** The "reload form" button of the not-consented dialog. */
class ReloadFormClickListener(val reload: () -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        reload()
    }
}
