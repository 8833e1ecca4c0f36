package window.insets;

import android.view.WindowInsetsController;

/** Turns the light status bar appearance on. */
public final class LightStatusBarsSetter {
  public static void apply(WindowInsetsController controller) {
    controller.setSystemBarsAppearance(
        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
  }
}
