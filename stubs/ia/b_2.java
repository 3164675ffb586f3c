// Stand-in for the obfuscated name of com.google.firebase.events.EventHandler (a = handle).
package ia;

public interface b_2 {
    void a(a_2 event);
}
