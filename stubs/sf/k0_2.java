// Stand-in for the obfuscated name of kotlinx.coroutines Dispatchers (served). The refresh button
// launches its network and database work on b, the IO dispatcher.
package sf;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class k0_2 {
    private k0_2() {}

    public static final CoroutineDispatcher b = Dispatchers.getIO();
}
