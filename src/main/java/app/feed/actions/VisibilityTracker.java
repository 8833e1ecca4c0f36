/*
 * Serves as a layout callback. It computes whether the item's bounds count as visible against a
 * threshold, and only when the result differs from the stored state does it update that state and
 * pass the new value to onVisibilityChange.
 */
package app.feed.actions;

import V.m0_2;

public final class VisibilityTracker implements R6.l_2 {
   public final float threshold;
   public final m0_2 visible;
   public final R6.l_2 onVisibilityChange;

   public VisibilityTracker(float threshold, m0_2 visible, R6.l_2 onVisibilityChange) {
      this.threshold = threshold;
      this.visible = visible;
      this.onVisibilityChange = onVisibilityChange;
   }

   @Override
   public final Object b(Object obj) {
      E0.u_2 coordinates = (E0.u_2)obj;
      S6.l_2.f(coordinates, "coordinates");
      n0.d_2 bounds = y0.c_2.c(coordinates);
      float threshold = this.threshold;
      float top = bounds.b;
      float bottom;
      boolean isVisible;
      // visible when the item starts above the threshold and more than 30% of its height is on screen
      if (top < threshold && (bottom = bounds.d) > 0.0F && bounds.b() > 0.0F && Math.min(bottom, threshold) - Math.max(top, 0.0F) > bounds.b() * 0.3F) {
         isVisible = true;
      } else {
         isVisible = false;
      }

      m0_2 visible = this.visible;
      // Comparing with the stored value keeps repeated layout passes with the same result from
      // notifying again.
      if (((Boolean)visible.getValue()).booleanValue() != isVisible) {
         visible.setValue(isVisible);
         Boolean changed = isVisible;
         this.onVisibilityChange.b(changed);
      }

      return D6.t_2.a;
   }
}
