/*
 * Lets a dialog react to touches outside its content. Touches inside the content bounds are not
 * consumed, while touches outside are copied, rewritten and handed to Dialog.onTouchEvent.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {

  public final Dialog dialog;
  public final int contentLeft;
  public final int contentTop;
  public final int touchSlop;

  public OutsideTouchListener(Dialog dialog, Rect rect) {
    this.dialog = dialog;
    this.contentLeft = rect.left;
    this.contentTop = rect.top;
    this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    View viewById = view.findViewById(android.R.id.content);
    // The content bounds are the content view's own position and size, shifted by the left/top of
    // the rect given to the constructor.
    int dx = viewById.getLeft() + this.contentLeft;
    int dX = dx + viewById.getWidth();
    int dy = this.contentTop + viewById.getTop();
    int dY = dy + viewById.getHeight();
    if (new RectF(dx, dy, dX, dY).contains(event.getX(), event.getY())) {
      return false;
    }

    MotionEvent event2 = MotionEvent.obtain(event);
    // A release outside the bounds becomes ACTION_OUTSIDE; on versions before P this action is
    // then overwritten below.
    if (event.getAction() == MotionEvent.ACTION_UP) {
      event2.setAction(MotionEvent.ACTION_OUTSIDE);
    }

    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
      event2.setAction(MotionEvent.ACTION_DOWN);
      int touchSlop = this.touchSlop;
      // Before P, every outside touch becomes a down event placed one pixel beyond the window
      // touch slop; for example, a slop of 8 gives (-9, -9).
      event2.setLocation(-touchSlop - 1, -touchSlop - 1);
    }

    view.performClick();
    return this.dialog.onTouchEvent(event2);
  }
}
