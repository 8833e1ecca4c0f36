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
        System.out.println("media written to " + dir.toAbsolutePath());
    }
}
