// Stand-in for a Google Mobile Ads SDK internal (obfuscated h6.bp1): a FilenameFilter by name pattern.
package h6;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

public final class bp1 implements FilenameFilter {
  private final Pattern pattern;

  public bp1(Pattern pattern) {
    this.pattern = pattern;
  }

  @Override
  public boolean accept(File dir, String name) {
    return pattern.matcher(name).matches();
  }
}
