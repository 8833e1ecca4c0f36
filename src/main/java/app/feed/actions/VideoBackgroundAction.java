/*
 * Logs a fixed message when run and returns t_2.a; it holds no state.
 */
package app.feed.actions;

import app.log.AppLogger;

public final class VideoBackgroundAction implements R6.a_2 {
   @Override
   public final Object a() {
      AppLogger.log("GossipDetailContent onVideoGoBackground");
      return D6.t_2.a;
   }
}
