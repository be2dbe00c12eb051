// Stand-in for Google's directions web service (it can't be reached here): answers with a straight one-step route.
package directions;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class DirectionsServer {
    static final String PATH = "/maps/api/directions/xml";

    private final HttpServer server;

    private DirectionsServer(HttpServer server) {
        this.server = server;
    }

    /** Starts a server on 127.0.0.1 at the given port (0 = any free port). */
    public static DirectionsServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PATH, DirectionsServer::handle);
        server.start();
        return new DirectionsServer(server);
    }

    /** "http://127.0.0.1:PORT" */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try (InputStream body = exchange.getRequestBody()) {
            body.readAllBytes();
        }
        if (!PATH.equals(exchange.getRequestURI().getPath())) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        // Only origin and destination are read; every other parameter, such as mode, waypoints or
        // key, is ignored.
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        double[] origin = parsePoint(query.get("origin"));
        double[] destination = parsePoint(query.get("destination"));
        // Origins or destinations given as addresses or place names get INVALID_REQUEST here,
        // while the real service geocodes them.
        byte[] xml = (origin == null || destination == null
                ? invalidRequest()
                : route(origin, destination)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/xml; charset=UTF-8");
        exchange.sendResponseHeaders(200, xml.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(xml);
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> result = new HashMap<>();
        if (rawQuery == null) {
            return result;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                result.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return result;
    }

    /** "LAT,LNG" as {lat, lng}, or null when missing or not two numbers. */
    private static double[] parsePoint(String text) {
        if (text == null) {
            return null;
        }
        String[] parts = text.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            return new double[] {Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String invalidRequest() {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<DirectionsResponse><status>INVALID_REQUEST</status></DirectionsResponse>\n";
    }

    /**
     * The route is one straight step between the two points as given, travel_mode always DRIVING
     * and with no distance, duration, instructions or overview_polyline, unlike the real service's
     * road-following legs.
     */
    private static String route(double[] origin, double[] destination) {
        String start = location("start_location", origin);
        String end = location("end_location", destination);
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<DirectionsResponse><status>OK</status><route><leg>"
                + "<step><travel_mode>DRIVING</travel_mode>" + start
                + "<polyline><points>" + encode(origin, destination) + "</points></polyline>"
                + end + "</step>"
                + start + end
                + "</leg></route></DirectionsResponse>\n";
    }

    private static String location(String name, double[] point) {
        return "<" + name + "><lat>" + point[0] + "</lat><lng>" + point[1] + "</lng></" + name + ">";
    }

    /**
     * Encoded-polyline format: each coordinate at 1e5 precision as a delta from the previous
     * point, zig-zag signed, in 5-bit chunks (low first, 0x20 = more follows), each plus 63. The
     * characters used (63..126) need no XML escaping.
     */
    static String encode(double[]... points) {
        StringBuilder out = new StringBuilder();
        long prevLat = 0;
        long prevLng = 0;
        for (double[] point : points) {
            long lat = Math.round(point[0] * 1e5);
            long lng = Math.round(point[1] * 1e5);
            encodeValue(lat - prevLat, out);
            encodeValue(lng - prevLng, out);
            prevLat = lat;
            prevLng = lng;
        }
        return out.toString();
    }

    private static void encodeValue(long delta, StringBuilder out) {
        long v = delta < 0 ? ~(delta << 1) : (delta << 1);
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }
}
