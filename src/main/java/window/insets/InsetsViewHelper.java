package window.insets;

import android.view.View;

import androidx.core.view.SoftwareKeyboardControllerCompat;

/** What WindowInsetsControllerCompat keeps of its view: the soft keyboard's controller. */
public final class InsetsViewHelper {
  public final SoftwareKeyboardControllerCompat imeController;

  public InsetsViewHelper(View view) {
    this.imeController = new SoftwareKeyboardControllerCompat(view);
  }
}
