package appearance;

import android.view.WindowInsetsController;

/**
 * Setting no appearance bits makes the controller take over the ones the decor view's legacy
 * system UI flags hold, so a read afterwards sees them.
 */
public final class SystemBarsAppearanceSync {
  public static void sync(WindowInsetsController controller) {
    controller.setSystemBarsAppearance(0, 0);
  }
}
