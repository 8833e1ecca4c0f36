package window.insets;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import appearance.LightNavigationBarsClearer;
import appearance.LightNavigationBarsSetter;
import appearance.SystemBarsAppearanceSync;


/**
 * Compatibility helper for {@link WindowInsetsController}.
 *
 * <p>From API 30 on, this class delegates to the {@link WindowInsetsController} APIs. Below that,
 * it uses {@link View} system UI visibility flags and window flags to provide similar behavior.
 */
public final class WindowInsetsControllerCompat {

  /** Implementation to handle API differences. */
  public final ControllerImpl impl;

  /**
   * Creates an instance that picks the implementation for the running SDK version.
   *
   * @param view is used to build the {@link InsetsViewHelper}.
   */
  public WindowInsetsControllerCompat(View view, Window window) {
    // One helper is built here and shared by whichever implementation is chosen below.
    InsetsViewHelper compat = new InsetsViewHelper(view);
    // Checks run from the newest level down, so each SDK gets the most specific implementation.
    // API 30 to 34 all get Api30Impl; Api34Impl is never picked directly.
    if (Build.VERSION.SDK_INT >= 35) {
      impl = new Api35Impl(window, compat);
    } else if (Build.VERSION.SDK_INT >= 30) {
      impl = new Api30Impl(window, compat);
    } else if (Build.VERSION.SDK_INT >= 26) {
      impl = new Api26Impl(window, compat);
    } else {
      impl = new Api23Impl(window, compat);
    }
  }

  /** ControllerImpl implements the per-sdk API differences of {@link WindowInsetsController}. */
  public static class ControllerImpl {
    /**
     * Every implementation chosen in the constructor overrides this. The base version throws a
     * NullPointerException, because throw null does.
     */
    public void show(int types) {
      throw null;
    }

    public void hide() {
      throw null;
    }

    /**
     * This stays a no-op. Api23Impl does not override it, so below API 26 light navigation bar
     * requests have no effect.
     */
    public void setAppearanceLightNavigationBars(boolean isLight) {}

    public void setAppearanceLightStatusBars(boolean isLight) {
      throw null;
    }

    public boolean isAppearanceLightStatusBars() {
      throw null;
    }
  }

  /**
   * BaseImpl is the base {@link ControllerImpl} for all sdk versions until we are using {@link
   * WindowInsetsController}.
   */
  public static class BaseImpl extends ControllerImpl {

    public final Window window;
    public final InsetsViewHelper compat;

    public BaseImpl(Window window, InsetsViewHelper compat) {
      this.window = window;
      this.compat = compat;
    }

    /**
     * Bits 0 to 8 are scanned, but only 1, 2 and 8 have a case. Other bits are ignored. For
     * example, types 9 clears the status bar flags and shows the IME.
     */
    @Override
    public final void show(int types) {
      // Type bits: 1 = status bars, 2 = navigation bars, 8 = IME.
      for (int index = 0; index <= 8; index += 1) {
        int type = 1 << index;
        if ((types & type) != 0) {
          switch (type) {
            case 1:
              // Status bars need both the view flag and the window flag cleared before they
              // reappear.
              clearSystemUiFlag(View.SYSTEM_UI_FLAG_FULLSCREEN);
              window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
              break;
            case 2:
              clearSystemUiFlag(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
              break;
            case 8:
              compat.imeController.show();
              break;
          }
        }
      }
    }

    /**
     * Only the status (1) and navigation (2) bits of mask 7 have a case below. The 4 bit does
     * nothing on these API levels.
     */
    @Override
    public final void hide() {
      // 7 = status bars, navigation bars and caption bar.
      for (int index = 0; index <= 8; index += 1) {
        int type = 1 << index;
        if ((7 & type) != 0) {
          switch (type) {
            case 1:
              addSystemUiFlag(View.SYSTEM_UI_FLAG_FULLSCREEN);
              break;
            case 2:
              addSystemUiFlag(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
              break;
            case 8:
              compat.imeController.hide();
              break;
          }
        }
      }
    }

    /**
     * This is a read-modify-write on the decor view, so visibility flags set elsewhere are kept.
     */
    public final void addSystemUiFlag(int flags) {
      View decorView = window.getDecorView();
      decorView.setSystemUiVisibility(flags | decorView.getSystemUiVisibility());
    }

    /**
     * ~flags & current clears only the given bits. For example, clearing 4 from 6 leaves 2.
     */
    public final void clearSystemUiFlag(int flags) {
      View decorView = window.getDecorView();
      decorView.setSystemUiVisibility(~flags & decorView.getSystemUiVisibility());
    }

  }

  /**
   * Api23Impl adds {@link #setAppearanceLightStatusBars} and {@link #isAppearanceLightStatusBars}
   * to {@link BaseImpl}, using system UI visibility flags.
   */
  public static class Api23Impl extends BaseImpl {

    public Api23Impl(Window window, InsetsViewHelper compat) {
      super(window, compat);
    }

    @Override
    public final void setAppearanceLightStatusBars(boolean isLight) {
      if (isLight) {
        // If we want light status bars, we need to set the flag indicating we want to
        // draw the backgrounds of the bars ourselves.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        addSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      } else {
        // Only the light flag is cleared. The translucent and draws-background window flags set
        // for light mode stay as they are.
        clearSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      }
    }

    @Override
    public final boolean isAppearanceLightStatusBars() {
      // This reads the live decor view flags, so changes made directly on the view are reflected
      // too.
      View decorView = window.getDecorView();
      return (decorView.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
    }
  }

  /** Api26Impl differs with {@link Api23Impl} in {@link #setAppearanceLightNavigationBars}. */
  public static final class Api26Impl extends Api23Impl {

    public Api26Impl(Window window, InsetsViewHelper compat) {
      super(window, compat);
    }

    @Override
    public final void setAppearanceLightNavigationBars(boolean isLight) {
      if (isLight) {
        // If we want light navigation bars, we need to set the flag indicating we want to
        // decide the background of the bars ourselves.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        addSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
      } else {
        // Only the light flag is cleared. The window flags set for light mode stay as they are.
        clearSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
      }
    }
  }

  /**
   * Api30Impl applies the controls on {@link WindowInsetsController} and also keeps the decor
   * view's system UI visibility flags in step.
   */
  public static class Api30Impl extends ControllerImpl {

    public final Window window;
    public final WindowInsetsController insetsController;
    public final InsetsViewHelper compat;

    public Api30Impl(Window window, InsetsViewHelper compat) {
      // The controller is fetched once here and reused for every call.
      WindowInsetsController insetsController = window.getInsetsController();
      this.insetsController = insetsController;
      this.compat = compat;
      this.window = window;
    }

    /**
     * The IME bit (8) goes through the helper's IME controller. The remaining bits go to the
     * platform with 8 masked off. For example, types 11 shows the IME and then calls show(3).
     */
    @Override
    public final void show(int types) {
      // 8 = IME
      if ((types & 8) != 0) {
        compat.imeController.show();
      }
      insetsController.show(types & ~8);
    }

    /**
     * The IME is never hidden by this method.
     */
    @Override
    public final void hide() {
      // 7 = status bars, navigation bars and caption bar.
      insetsController.hide(7);
    }

    /**
     * This keeps the decor view's legacy flag in step with the controller appearance. A null
     * window skips only the flag update; the controller call still runs.
     */
    @Override
    public final void setAppearanceLightNavigationBars(boolean isLight) {
      if (isLight) {
        if (window != null) {
          View decorView = window.getDecorView();
          decorView.setSystemUiVisibility(
              decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        LightNavigationBarsSetter.apply(insetsController);
      } else {
        if (window != null) {
          View decorView = window.getDecorView();
          decorView.setSystemUiVisibility(
              decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        LightNavigationBarsClearer.apply(insetsController);
      }
    }

    /**
     * This keeps the decor view's legacy flag in step with the controller appearance. A null
     * window skips only the flag update; the controller call still runs.
     */
    @Override
    public final void setAppearanceLightStatusBars(boolean isLight) {
      if (isLight) {
        if (window != null) {
          View decorView = window.getDecorView();
          decorView.setSystemUiVisibility(
              decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        LightStatusBarsSetter.apply(insetsController);
      } else {
        if (window != null) {
          View decorView = window.getDecorView();
          decorView.setSystemUiVisibility(
              decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        LightStatusBarsClearer.apply(insetsController);
      }
    }

    /**
     * The appearance is synced before it is read. Api35Impl reads without this step.
     */
    @Override
    public boolean isAppearanceLightStatusBars() {
      SystemBarsAppearanceSync.sync(insetsController);
      return (insetsController.getSystemBarsAppearance()
              & WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
          != 0;
    }
  }

  /** Api34Impl only extends {@link Api30Impl}. */
  public static class Api34Impl extends Api30Impl {

    public Api34Impl(Window window, InsetsViewHelper compat) {
      super(window, compat);
    }
  }

  /** Api35Impl differs with {@link Api34Impl} in {@link #isAppearanceLightStatusBars}. */
  public static final class Api35Impl extends Api34Impl {

    public Api35Impl(Window window, InsetsViewHelper compat) {
      super(window, compat);
    }

    /**
     * Unlike Api30Impl, this reads the appearance directly, with no sync call first.
     */
    @Override
    public final boolean isAppearanceLightStatusBars() {
      return (insetsController.getSystemBarsAppearance()
              & WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
          != 0;
    }
  }
}
