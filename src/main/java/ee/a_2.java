package ee;

import ae.d_2;

import ce.b_2;

public abstract class a_2<T> extends d_2<T> {
    // Hands a holder to g and returns the value it was given.
    public final b_2 f() {
        te.d_2 holder = new te.d_2();
        // g must fill the holder before it returns. The value is read right after the call.
        g(holder);
        return holder.v;
    }

    public abstract void g(fe.b_2<? super b_2> consumer);
}
