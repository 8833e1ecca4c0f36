package U2;

import Y1.l_2;
import Y1.s_2;

import app.util2.B_2;
import app.util2.J_2;

import java.util.Arrays;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;

import z2.C_2;
import z2.r_2;
import z2.t_2;
import z2.u_2;

public final class b_2 extends h_2 {
   public u_2 n;
   public U2.b_2.a_2 o;

   @Override
   public final long b(B_2 packet) {
      byte[] data = packet.a;
      // Only packets whose first byte is 0xFF carry samples; every other packet gives -1.
      if (data[0] == -1) {
         int blockSizeKey = (data[2] & 0xff) >> 4;
         // For keys 6 and 7, the position moves to 4 and packet.B() is read before r_2.b.
         // Afterwards the position returns to 0, leaving the packet unread.
         if (blockSizeKey == 6 || blockSizeKey == 7) {
            packet.H(4);
            packet.B();
         }

         int samples = r_2.b(blockSizeKey, packet);
         packet.G(0);
         return samples;
      }

      return -1L;
   }

   @Override
   @EnsuresNonNullIf(expression = "#3.format", result = false)
   public final boolean c(B_2 packet, long position, h_2.a_2 setupData) {
      byte[] data = packet.a;
      u_2 metadata = this.n;
      if (metadata == null) {
         // The first packet builds the stream description. Bytes from 9 to the limit feed the
         // format.
         l_2.a_2 formatBuilder = (this.n = new u_2(17, data)).c(Arrays.copyOfRange(data, 9, packet.c), null).a();
         formatBuilder.l = s_2.p("audio/ogg");
         setupData.a = new l_2(formatBuilder);
         return true;
      }

      byte type = data[0];
      // Type 3, with the top bit masked, rebuilds the description with its seek table. It also
      // prepares a seeker whose first-frame offset is still -1.
      if ((type & 0x7f) == 3) {
         u_2.a_2 seekTable = z2.s_2.a(packet);
         u_2 updated = this.n = new u_2(metadata.a, metadata.b, metadata.c, metadata.d, metadata.e, metadata.g, metadata.h, metadata.j, seekTable, metadata.l);
         U2.b_2.a_2 seeker = new U2.b_2.a_2();
         seeker.a = updated;
         seeker.b = seekTable;
         seeker.c = -1L;
         seeker.d = -1L;
         this.o = seeker;
         return true;
      }

      // The first 0xFF packet ends header parsing by returning false. Its position becomes the
      // seeker's offset, and the format must already be set.
      if (type == -1) {
         U2.b_2.a_2 seeker = this.o;
         if (seeker != null) {
            seeker.c = position;
            setupData.b = seeker;
         }

         setupData.a.getClass();
         return false;
      }

      return true;
   }

   @Override
   public final void d(boolean reset) {
      super.d(reset);
      if (reset) {
         n = null;
         o = null;
      }
   }

   public static final class a_2 implements f_2 {
      public u_2 a;
      public u_2.a_2 b;
      public long c;
      public long d;

      @Override
      public final C_2 a() {
         // The first-frame offset must be set before a seek map is built.
         b2.a_2.f(c != -1L);
         return new t_2(a, c);
      }

      @Override
      public final long b(z2.i_2 input) {
         // A pending point is returned only once, as -(d + 2), and then cleared to -1.
         long pending = this.d;
         if (pending >= 0L) {
            this.d = -1L;
            return -(pending + 2L);
         }

         return -1L;
      }

      @Override
      public final void c(long granule) {
         long[] points = b.a;
         d = points[J_2.e(points, granule, true)];
      }
   }
}
