// Stand-in for the obfuscated name of Iconics 5.3.0's com.mikepenz.iconics.IconicsDrawable (served):
// a one-layer drawable around the real IconicsDrawable, handing the members ServerAdapter calls on to
// it. (It wraps rather than extends, because IconicsDrawable's own apply(...) member would hide the
// Kotlin apply { } block that configures it.)
package nc;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;

public class d_2 extends LayerDrawable {
    /** The real Iconics drawable this one draws. */
    public final IconicsDrawable icon;

    public d_2(Context context, IIcon icon) {
        super(new Drawable[] {new IconicsDrawable(context, icon)});
        this.icon = (IconicsDrawable) getDrawable(0);
    }

    /** invalidationEnabled setter. */
    public final void l(boolean enabled) {
        icon.setInvalidationEnabled(enabled);
    }

    /** colorList getter (read before the colour is set). */
    public final ColorStateList c() {
        return icon.getColorList();
    }

    /** colorList setter (what the colorInt extension sets). */
    public final void g(ColorStateList colors) {
        icon.setColorList(colors);
    }
}
