// Stand-in for libv2ray (AndroidLibXrayLite, Go-built native code, not served): the delay test really connects to the line's host and port.
package libv2ray;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.InetSocketAddress;
import java.net.Socket;

public final class Libv2ray {
    private Libv2ray() {
    }

    /** Sets up the engine's files; nothing to do here. */
    public static void initCoreEnv(String envPath, String key) {
    }

    /**
     * The delay through the config's first outbound: the milliseconds a TCP connection to its server takes
     * (at least 1). Throws when the server cannot be reached, as the engine does.
     */
    public static long measureOutboundDelay(String config, String url) throws Exception {
        JsonObject settings = JsonParser.parseString(config).getAsJsonObject()
                .getAsJsonArray("outbounds").get(0).getAsJsonObject().getAsJsonObject("settings");
        JsonArray targets = settings.has("vnext") ? settings.getAsJsonArray("vnext") : settings.getAsJsonArray("servers");
        JsonObject target = targets.get(0).getAsJsonObject();
        long start = System.nanoTime();
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(target.get("address").getAsString(), target.get("port").getAsInt()), 3000);
        }
        return Math.max(1L, (System.nanoTime() - start) / 1_000_000L);
    }
}
