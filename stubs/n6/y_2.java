// Stand-in for the UMP consent SDK's provider interface (given the name n6.y_2); a = get.
package n6;

public interface y_2 {
  Object a();
}
