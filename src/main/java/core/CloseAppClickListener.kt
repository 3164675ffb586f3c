package core

import android.content.DialogInterface
import app.base.BaseViewHolder

/** The "close app" button of the not-consented dialog. */
class CloseAppClickListener(val viewHolder: BaseViewHolder<*>) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        viewHolder.finishAffinity()
    }
}
