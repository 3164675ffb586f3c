// Stand-in for the obfuscated name of kotlinx.coroutines.CoroutineDispatcher: the real class.
package sf;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class y_2 extends CoroutineDispatcher {}
