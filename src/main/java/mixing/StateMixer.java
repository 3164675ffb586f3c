package mixing;

/** One step of a plain 64-bit mixing function (xor-shift and multiply rounds). */
public final class StateMixer {

  private StateMixer() {}

  public static long step(long state) {
    state ^= state >>> 33;
    state *= 0xff51afd7ed558ccdL;
    state ^= state >>> 33;
    state *= 0xc4ceb9fe1a85ec53L;
    state ^= state >>> 33;
    return state;
  }
}
