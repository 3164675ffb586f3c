// Stand-in for the obfuscated name of com.google.firebase.events.Event (the payload an event bus hands on).
package ia;

public class a_2 {
}
