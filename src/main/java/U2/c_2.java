package U2;

import Y1.l_2;
import Y1.t_2;

import app.util2.B_2;
import app.util2.J_2;

import java.io.IOException;
import java.util.Arrays;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;

import z2.C_2;
import z2.H_2;
import z2.K_2;
import z2.m_2;
import z2.n_2;
import z2.o_2;

public final class c_2 implements m_2 {
   public o_2 a;
   public h_2 b;
   public boolean c;

   @Override
   public final void a() {}

   @EnsuresNonNullIf(expression = "streamReader", result = true)
   public final boolean b(z2.i_2 input) throws IOException {
      e_2 header = new e_2();
      // Only a first page with flag 2 is accepted. Up to 8 payload bytes are peeked to identify
      // the stream type.
      if (header.a(input, true) && (header.a & 2) == 2) {
         int length = Math.min(header.e, 8);
         B_2 scratch = new B_2(length);
         input.h(scratch.a, 0, length, false);
         scratch.G(0);
         // First byte 127 plus the magic value selects b_2. Otherwise K_2.d is tried, then g_2's
         // signature, and no match rejects the input.
         if (scratch.a() >= 5 && scratch.u() == 127 && scratch.w() == 1179402563L) {
            b = new b_2();
         } else {
            scratch.G(0);
            boolean matched = false;
            try {
               matched = K_2.d(1, scratch, true);
            } catch (t_2 ignored) {}

            if (matched) {
               b = new i_2();
            } else {
               scratch.G(0);
               if (!g_2.e(scratch, g_2.o)) {
                  return false;
               }

               b = new g_2();
            }
         }

         return true;
      }

      return false;
   }

   @Override
   public final boolean c(n_2 input) throws IOException {
      try {
         return b((z2.i_2)input);
      } catch (t_2 ignored) {
         return false;
      }
   }

   @Override
   public final void f(long position, long timeUs) {
      h_2 reader = b;
      if (reader != null) {
         d_2 packet = reader.a;
         e_2 header = packet.a;
         header.a = 0;
         header.b = 0L;
         header.c = 0;
         header.d = 0;
         header.e = 0;
         packet.b.D(0);
         packet.c = -1;
         packet.e = false;
         // Position 0 resets the reader, passing true only while no seek map has been emitted.
         // Other positions turn the time into a target granule, but only once headers are done.
         if (position == 0L) {
            reader.d(!reader.l);
         } else if (reader.h != 0) {
            long granule = reader.e = reader.i * timeUs / 1000000L;
            f_2 seeker = reader.d;
            int utilValue = J_2.a_5;
            seeker.c(granule);
            reader.h = 2;
         }
      }
   }

   @Override
   public final void i(o_2 output) {
      a = output;
   }

   @Override
   public final int k(n_2 input, z2.B_2 seekPosition) throws IOException {
      b2.a_2.g(a);
      h_2 current = b;
      int result = 0;
      if (current == null) {
         z2.i_2 extractorInput = (z2.i_2)input;
         if (!b(extractorInput)) {
            throw t_2.a(null, "Failed to determine bitstream type");
         }

         // The peeked bytes are rewound so header parsing starts at the beginning.
         extractorInput.f = 0;
      }

      // Track and output wiring happen once per extractor.
      if (!c) {
         H_2 track = a.c(0, 1);
         a.b();
         h_2 newReader = b;
         newReader.c = a;
         newReader.b = track;
         newReader.d(true);
         c = true;
      }

      h_2 reader = b;
      b2.a_2.g(reader.b);
      int utilValue = J_2.a_5;
      int readerState = reader.h;
      d_2 packet = reader.a;
      if (readerState == 0) {
         // Read header packets until the format is known, then pick a seeker
         while (true) {
            z2.i_2 extractorInput = (z2.i_2)input;
            if (!packet.b(extractorInput)) {
               reader.h = 3;
               break;
            }

            long inputPosition = extractorInput.d;
            long lastPosition = reader.f;
            reader.k = inputPosition - lastPosition;
            h_2.a_2 setupData = reader.j;
            B_2 payload = packet.b;
            // Header packets keep the loop going. The first other packet stops it with the format
            // set.
            if (reader.c(payload, lastPosition, setupData)) {
               reader.f = ((z2.i_2)input).d;
               continue;
            }

            l_2 format = reader.j.a;
            reader.i = format.E;
            if (!reader.m) {
               reader.b.f(format);
               reader.m = true;
            }

            f_2 seeker = reader.j.b;
            if (seeker != null) {
               reader.d = seeker;
            } else {
               // Without a seeker from the headers, unknown-length input gets h_2.b_2. Otherwise
               // a_2 bisects from the first audio page to the end.
               long length = ((z2.i_2)input).c;
               if (length == -1L) {
                  reader.d = new h_2.b_2();
               } else {
                  e_2 header = packet.a;
                  boolean lastPage = (header.a & 4) != 0;
                  reader.d = new a_2(reader, reader.f, length, header.d + header.e, header.b, lastPage);
               }
            }

            reader.h = 2;
            byte[] data = payload.a;
            // The payload buffer grows to at least 65025 bytes once headers end.
            if (data.length != 65025) {
               byte[] resized = Arrays.copyOf(data, Math.max(65025, payload.c));
               payload.E(payload.c, resized);
            }

            return 0;
         }
      } else {
         if (readerState == 1) {
            int skip = (int)reader.f;
            ((z2.i_2)input).e(skip);
            reader.h = 2;
            return result;
         }

         if (readerState != 2) {
            if (readerState != 3) {
               throw new IllegalStateException();
            }
         } else {
            f_2 seeker = reader.d;
            z2.i_2 extractorInput = (z2.i_2)input;
            long next = seeker.b(extractorInput);
            // A non-negative value asks the caller to reposition input to that byte.
            if (next >= 0L) {
               seekPosition.a = next;
               return 1;
            }

            // Values below -1 carry a granule as -(g + 2); for example, -7 gives 5.
            if (next < -1L) {
               reader.a(-(next + 2L));
            }

            // The seek map is emitted only once, after the first seeker call that does not
            // reposition.
            if (!reader.l) {
               C_2 seekMap = reader.d.a();
               b2.a_2.g(seekMap);
               reader.c.t(seekMap);
               H_2 track = reader.b;
               seekMap.m();
               track.getClass();
               reader.l = true;
            }

            // A positive k means the packet that ended header parsing is still pending, so it is
            // processed without reading another.
            if (reader.k > 0L || packet.b(extractorInput)) {
               reader.k = 0L;
               B_2 payload = packet.b;
               long samples = reader.b(payload);
               if (samples >= 0L) {
                  long written = reader.g;
                  // Samples before the seek target are counted but not output. The first packet
                  // reaching the target is written at written × 1000000 / i, for example 96000 at
                  // 48000 gives 2000000 µs. Clearing e then lets every later packet through.
                  if (written + samples >= reader.e) {
                     long timeUs = written * 1000000L / reader.i;
                     reader.b.e(payload.c, payload);
                     reader.b.d(timeUs, 1, payload.c, 0, null);
                     reader.e = -1L;
                  }
               }

               reader.g += samples;
               return result;
            }

            // With no more packets the reader ends, and -1 is returned.
            reader.h = 3;
         }
      }

      return -1;
   }
}
