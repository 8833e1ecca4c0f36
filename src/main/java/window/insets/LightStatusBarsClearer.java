package window.insets;

import android.view.WindowInsetsController;

/** Turns the light status bar appearance off. */
public final class LightStatusBarsClearer {
  public static void apply(WindowInsetsController controller) {
    controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
  }
}
