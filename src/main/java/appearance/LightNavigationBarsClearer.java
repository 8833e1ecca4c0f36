package appearance;

import android.view.WindowInsetsController;

/** Turns the light navigation bar appearance off. */
public final class LightNavigationBarsClearer {
  public static void apply(WindowInsetsController controller) {
    controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
  }
}
