/*
 * Rebuilds a string from the character table using a StateMixer sequence seeded by the id's low 32
 * bits; the high bits select a start index, and each table char, mixed into the state's upper
 * half, yields one output char.
 */
package app.strings;

import mixing.StateMixer;

public final class StringDecoder {

  /**
   * Read as consecutive 0x1fff-char blocks, with index i at entry i / 0x1fff, offset i % 0x1fff.
   */
  public static final String[] table = new String[2];

  static {
    table[0] = "";
    table[1] = "";
  }

  // Decodes the string stored in the table under the given id.
  public static String decode(long id) {
    // When the first entry is empty, the id's decimal text is returned.
    if (table[0].isEmpty()) return Long.toString(id);
    long low = 0xffffffffL & id;
    long mixed = (low ^ low >>> 33) * 7109453100751455733L;
    long a = StateMixer.step((mixed ^ mixed >>> 28) * -3808689974395783757L >>> 32);
    long b = StateMixer.step(a);

    final int li = (int) ((id >>> 32) ^ ((a >>> 32) & 0xffffL) ^ ((b >>> 16) & ~0xffffL));
    // The first char read, mixed in, gives the length from state bits 32–47.
    long state = StateMixer.step(b) ^ ((long) table[li / 0x1fff].charAt(li % 0x1fff)) << 32;

    int size = (int) ((state >>> 32) & 0xffffL);

    final char[] chars = new char[size];
    for (int o = 0; o < size; o++) {
      // Characters follow the length char, possibly crossing into the next entry.
      int ii = li + o + 1;
      state = StateMixer.step(state) ^ ((long) table[ii / 0x1fff].charAt(ii % 0x1fff)) << 32;
      chars[o] = (char) (int) ((state >>> 32) & 0xffffL);
    }

    return new String(chars);
  }
}
