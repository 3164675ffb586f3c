// Stand-in for the obfuscated name of timber.log.Timber, kept for the tree list and array that the app's
// inlined plant() fills (BaseApplication). The real Timber's trees and treeArray are private, so these
// are the stand-in's own; nothing reads them, so the tree planted here gets no log calls. The Forest's
// and Tree's callers use the real timber.log.Timber.
package xg;

import java.util.ArrayList;
import timber.log.Timber;

public final class a_2 {
  private a_2() {}

  /** The planted trees. */
  public static final ArrayList<Timber.Tree> trees = new ArrayList<>();

  /** A copy of the planted trees. */
  public static volatile Timber.Tree[] treeArray = new Timber.Tree[0];
}
