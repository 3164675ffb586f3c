// Stand-in for the obfuscated name of androidx.lifecycle LifecycleOwnerKt (served): lifecycleScope.
package c7;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

public final class i_2 {
    private i_2() {}

    public static LifecycleCoroutineScope u(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
