// Makes the stand-in server's sample media (plain solid shapes, a few KB) into stubs/data/media.
// Run once: java stubs/server/MakeMedia.java stubs/data/media
import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.nio.file.*;
import java.util.Random;
import java.util.zip.*;
import javax.imageio.ImageIO;

public class MakeMedia {
    // name, width, height, background, shape ("circle" | "rect" | "none"), shape colour
    static final Object[][] IMAGES = {
        {"ad_splash", 360, 640, 0xFF6F00, "circle", 0xFFFFFF},
        {"ad_index_1", 640, 200, 0x1E88E5, "rect", 0xFFFFFF},
        {"ad_index_2", 640, 200, 0x43A047, "rect", 0xFFEB3B},
        {"tab_web", 96, 96, 0xFFFFFF, "circle", 0x8E24AA},
        {"tab_comic", 96, 96, 0xFFFFFF, "circle", 0xF4511E},
        {"icon_1", 96, 96, 0xE53935, "circle", 0xFFFFFF},
        {"icon_2", 96, 96, 0xFB8C00, "circle", 0xFFFFFF},
        {"icon_3", 96, 96, 0xFDD835, "circle", 0xFFFFFF},
        {"icon_4", 96, 96, 0x43A047, "circle", 0xFFFFFF},
        {"icon_5", 96, 96, 0x00ACC1, "circle", 0xFFFFFF},
        {"icon_6", 96, 96, 0x1E88E5, "circle", 0xFFFFFF},
        {"icon_7", 96, 96, 0x5E35B1, "circle", 0xFFFFFF},
        {"icon_8", 96, 96, 0x6D4C41, "circle", 0xFFFFFF},
        {"avatar", 96, 96, 0x90A4AE, "circle", 0x37474F},
        {"short_cover", 360, 640, 0x263238, "circle", 0x80CBC4},
        {"short_ad", 360, 640, 0xAD1457, "rect", 0xFFFFFF},
        {"gossip_cover_1", 320, 180, 0x3949AB, "circle", 0xFFFFFF},
        {"gossip_cover_2", 320, 180, 0x00897B, "rect", 0xFFFFFF},
        {"gossip_cover_3", 320, 180, 0xC0CA33, "circle", 0x33691E},
        {"gossip_img", 640, 360, 0x546E7A, "rect", 0xCFD8DC},
        {"gossip_ad", 200, 200, 0xD81B60, "circle", 0xFFFFFF},
        {"video_poster", 640, 360, 0x000000, "circle", 0x9E9E9E},
    };

    public static void main(String[] args) throws Exception {
        Path dir = Paths.get(args.length > 0 ? args[0] : "stubs/data/media");
        Files.createDirectories(dir);
        for (Object[] im : IMAGES) {
            int w = (Integer) im[1], h = (Integer) im[2];
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color((Integer) im[3]));
            g.fillRect(0, 0, w, h);
            g.setColor(new Color((Integer) im[5]));
            int s = Math.min(w, h) / 2;
            if (im[4].equals("circle")) g.fillOval((w - s) / 2, (h - s) / 2, s, s);
            if (im[4].equals("rect")) g.fillRect(w / 8, h / 4, w * 3 / 4, h / 2);
            g.dispose();
            ImageIO.write(img, "png", dir.resolve(im[0] + ".png").toFile());
        }
        // A small stand-in "APK": a zip with a note and 4 KB of fixed pseudo-random bytes. Not installable.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(dir.resolve("app_update.apk").toFile()))) {
            zip.putNextEntry(new ZipEntry("README.txt"));
            zip.write("Stand-in update package served by stubs/server/StubServer.java; not a real APK.\n".getBytes("UTF-8"));
            zip.putNextEntry(new ZipEntry("payload.bin"));
            byte[] b = new byte[4096];
            new Random(19).nextBytes(b);
            zip.write(b);
        }
        Files.write(dir.resolve("short.mp4"), mp4(64, 64, 10, 50));
        System.out.println("media written to " + dir.toAbsolutePath());
    }

    // ---------------------------------------------------------------- a tiny MP4 (no encoder here)

    /**
     * An MP4 with one H.264 video track of {@code w}x{@code h} (multiples of 16): a real SPS/PPS (Baseline),
     * and {@code frames} samples at {@code fps} that are placeholder IDR slices (a few fixed bytes, not a decodable
     * picture): enough for players to parse, prepare and play it with pass-through test decoders.
     */
    static byte[] mp4(int w, int h, int fps, int frames) throws IOException {
        Bits sps = new Bits();
        sps.u(8, 0x67).u(8, 66).u(8, 0xC0).u(8, 10);          // NAL type 7; Baseline, constraints 0+1, level 1.0
        sps.ue(0).ue(0).ue(2).ue(1).u(1, 0);                   // sps id, log2_max_frame_num-4, poc type 2, 1 ref, no gaps
        sps.ue(w / 16 - 1).ue(h / 16 - 1).u(1, 1).u(1, 1).u(1, 0).u(1, 0); // size in macroblocks, frame only, 8x8, no crop/VUI
        Bits pps = new Bits();
        pps.u(8, 0x68).ue(0).ue(0).u(1, 0).u(1, 0).ue(0).ue(0).ue(0).u(1, 0).u(2, 0).se(0).se(0).se(0).u(1, 1).u(1, 0).u(1, 0);
        byte[] spsB = sps.rbsp(), ppsB = pps.rbsp();
        byte[] slice = {0, 0, 0, 6, 0x65, (byte) 0x88, (byte) 0x84, 0x00, 0x33, (byte) 0xFF};
        int timescale = fps * 100, delta = 100;

        ByteArrayOutputStream avcC = new ByteArrayOutputStream();
        avcC.write(new byte[]{1, 66, (byte) 0xC0, 10, (byte) 0xFF, (byte) 0xE1});
        avcC.write(new byte[]{(byte) (spsB.length >> 8), (byte) spsB.length}); avcC.write(spsB);
        avcC.write(1); avcC.write(new byte[]{(byte) (ppsB.length >> 8), (byte) ppsB.length}); avcC.write(ppsB);
        Box avc1 = new Box("avc1").zeros(6).u16(1).zeros(16).u16(w).u16(h).u32(0x480000).u32(0x480000).u32(0).u16(1)
                .zeros(32).u16(0x18).u16(0xFFFF).add(new Box("avcC").raw(avcC.toByteArray()));
        Box stsz = new Box("stsz").u32(0).u32(0).u32(frames);
        for (int i = 0; i < frames; i++) stsz.u32(slice.length);
        byte[] ftyp = new Box("ftyp").raw("isom".getBytes()).u32(512).raw("isomiso2avc1mp41".getBytes()).bytes();
        byte[] moovBytes = null;
        int mdatStart = 0;
        for (int pass = 0; pass < 2; pass++) {     // the first pass measures where mdat starts
        Box stco = new Box("stco").u32(0).u32(1).u32(mdatStart + 8); // the one chunk, right after mdat's header
        Box moov = new Box("moov")
                .add(new Box("mvhd").u32(0).u32(0).u32(0).u32(timescale).u32(frames * delta).u32(0x10000).u16(0x100)
                        .zeros(10).raw(matrix()).zeros(24).u32(2))
                .add(new Box("trak")
                        .add(new Box("tkhd").u32(7).u32(0).u32(0).u32(1).u32(0).u32(frames * delta).zeros(8)
                                .u16(0).u16(0).u16(0).u16(0).raw(matrix()).u32(w << 16).u32(h << 16))
                        .add(new Box("mdia")
                                .add(new Box("mdhd").u32(0).u32(0).u32(0).u32(timescale).u32(frames * delta).u16(0x55C4).u16(0))
                                .add(new Box("hdlr").u32(0).u32(0).raw("vide".getBytes()).zeros(12).raw("Video\0".getBytes()))
                                .add(new Box("minf")
                                        .add(new Box("vmhd").u32(1).zeros(8))
                                        .add(new Box("dinf").add(new Box("dref").u32(0).u32(1).add(new Box("url ").u32(1))))
                                        .add(new Box("stbl")
                                                .add(new Box("stsd").u32(0).u32(1).add(avc1))
                                                .add(new Box("stts").u32(0).u32(1).u32(frames).u32(delta))
                                                .add(new Box("stsc").u32(0).u32(1).u32(1).u32(frames).u32(1))
                                                .add(stsz)
                                                .add(stco)))));
        mdatStart = ftyp.length + moov.bytes().length;
        moovBytes = moov.bytes();
        }
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        file.write(ftyp);
        file.write(moovBytes);
        Box mdat = new Box("mdat");
        for (int i = 0; i < frames; i++) mdat.raw(slice);
        file.write(mdat.bytes());
        return file.toByteArray();
    }

    static byte[] matrix() {
        Box m = new Box("");
        m.u32(0x10000).u32(0).u32(0).u32(0).u32(0x10000).u32(0).u32(0).u32(0).u32(0x40000000);
        return m.out.toByteArray();
    }

    /** An MP4 box: its payload, then its header on {@link #bytes()}. */
    static final class Box {
        final String type;
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        Box(String type) { this.type = type; }
        Box u32(int v) { out.write(v >>> 24); out.write(v >>> 16); out.write(v >>> 8); out.write(v); return this; }
        Box u16(int v) { out.write(v >>> 8); out.write(v); return this; }
        Box zeros(int n) { out.write(new byte[n], 0, n); return this; }
        Box raw(byte[] b) { out.write(b, 0, b.length); return this; }
        Box add(Box child) { return raw(child.bytes()); }
        byte[] bytes() {
            byte[] payload = out.toByteArray();
            Box whole = new Box("");
            whole.u32(payload.length + 8).raw(type.getBytes()).raw(payload);
            return whole.out.toByteArray();
        }
    }

    /** A bit writer for the H.264 parameter sets (Exp-Golomb codes, emulation prevention). */
    static final class Bits {
        final StringBuilder bits = new StringBuilder();
        Bits u(int n, int v) { for (int i = n - 1; i >= 0; i--) bits.append((v >> i) & 1); return this; }
        Bits ue(int v) { int x = v + 1, len = 32 - Integer.numberOfLeadingZeros(x); u(len - 1, 0); return u(len, x); }
        Bits se(int v) { return ue(v <= 0 ? -2 * v : 2 * v - 1); }
        byte[] rbsp() {
            bits.append('1');
            while (bits.length() % 8 != 0) bits.append('0');
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            int zeros = 0;
            for (int i = 0; i < bits.length(); i += 8) {
                int b = Integer.parseInt(bits.substring(i, i + 8), 2);
                if (zeros >= 2 && b <= 3) { o.write(3); zeros = 0; }
                o.write(b);
                zeros = b == 0 ? zeros + 1 : 0;
            }
            return o.toByteArray();
        }
    }
}
