// Stand-in for the obfuscated name of Iconics 5.3.0's sizeDp extension (IconicsConvertersKt, served).
package e8;

import com.mikepenz.iconics.utils.IconicsConvertersKt;

public final class d_2 {
    private d_2() {}

    /** sizeDp setter. */
    public static void x(nc.d_2 drawable, int sizeDp) {
        IconicsConvertersKt.setSizeDp(drawable.icon, sizeDp);
    }
}
