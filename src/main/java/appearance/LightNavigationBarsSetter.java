package appearance;

import android.view.WindowInsetsController;

/** Turns the light navigation bar appearance on. */
public final class LightNavigationBarsSetter {
  public static void apply(WindowInsetsController controller) {
    controller.setSystemBarsAppearance(
        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
  }
}
