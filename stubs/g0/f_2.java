// Stand-in for the obfuscated name of androidx.core.content.res.ResourcesCompat.
package g0;

import android.content.res.Resources;

import androidx.core.content.res.ResourcesCompat;

public final class f_2 {
    private f_2() {
    }

    public static int a(Resources resources, int id, Resources.Theme theme) {
        return ResourcesCompat.getColor(resources, id, theme);
    }
}
