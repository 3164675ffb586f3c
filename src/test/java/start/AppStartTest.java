/*
 * Boots the app under Robolectric from the manifest and checks that the Application it created is
 * the one BaseApplication.getInstance returns. It then resolves the package's launch intent to its
 * activity class, runs it through setup, and asserts that the intro fragment and its continue
 * button are visible. Last, it draws the decor view into a bitmap and writes a PNG to the path in
 * the start.png system property.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.allowedapps.IntroFragment;
import app.base.BaseApplication;
import com.gartevia.New.R;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android does: the manifest's Application, then the manifest's launcher
 * activity. Saves a PNG of the first screen (the README's start command reads it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

  @Test
  public void startsThroughManifestApplicationAndLauncherActivityToIntro() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    assertTrue(app instanceof BaseApplication);
    assertEquals(app, BaseApplication.getInstance());

    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    assertNotNull(launch);
    @SuppressWarnings("unchecked")
    Class<? extends Activity> launcher =
        (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
    // setup drives create, start, post-create, resume and visible, so fragments added during
    // creation are attached before the checks.
    Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

    boolean introShown = false;
    for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
      // Any visible IntroFragment among the activity's fragments passes; a hidden one does not
      // count.
      introShown |= fragment instanceof IntroFragment && fragment.isVisible();
    }
    assertTrue(introShown);
    assertEquals(View.VISIBLE, activity.findViewById(R.id.continueToApp).getVisibility());

    saveScreen(activity.getWindow().getDecorView(),
        new File(System.getProperty("start.png", "target/start-screen.png")));
  }

  private static void saveScreen(View root, File file) throws Exception {
    // An unmeasured view has width or height 0, which createBitmap rejects, so each side is at
    // least 1 pixel.
    Bitmap bitmap = Bitmap.createBitmap(
        Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    // The path must have a parent folder, since getParentFile is dereferenced; mkdirs creates it
    // when missing.
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }
}
