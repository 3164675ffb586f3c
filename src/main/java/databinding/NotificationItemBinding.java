package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** The views of one R.layout.item_notification row. */
public final class NotificationItemBinding implements ViewBinding {
    public final CardView root;
    public final TextView body;
    public final AppCompatImageButton delete;
    public final TextView received;
    public final TextView title;

    public NotificationItemBinding(CardView root, TextView body, AppCompatImageButton delete, TextView received, TextView title) {
        this.root = root;
        this.body = body;
        this.delete = delete;
        this.received = received;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
