// Stand-in for the obfuscated name of kotlinx.coroutines' DispatcherExecutor (an Executor over a
// dispatcher), which is package-private there, so Java outside kotlinx.coroutines cannot name it. The
// app only tests whether an Executor is one, so it has no members.
package sf;

import java.util.concurrent.Executor;

public abstract class j0_2 implements Executor {}
