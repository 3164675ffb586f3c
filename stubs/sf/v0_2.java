// Stand-in for the obfuscated name of kotlinx.coroutines' Incomplete job state: a type only, as nothing
// asks whether such a state is active.
package sf;

public interface v0_2 {}
