// Stand-in for the apps feed server, which can't be had here (not part of the app): a small HTTP
// server on 127.0.0.1:8089 (the string resource feed_base_url) serving the app's XML feeds,
// <apps><app><image>…</image><name>…</name><url>…</url></app>…</apps>, from the table below:
// featured.xml for the main screen, <category>/primary.xml and <category>/secondary.xml for each
// category 0 to 5 of the More apps screen (AppDataUtils.count), and the placeholder images they
// name from stubs/appfeed/img (found from the working directory, the project's root).
// Start: FeedServer.start() (tests; stop with FeedServer.stop()), or from the project's root
// `java stubs/appfeed/FeedServer.java`, which serves until the process is ended.
package appfeed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class FeedServer {

    static final String BASE_URL = "http://127.0.0.1:8089/";
    static final File IMAGE_DIR = new File("stubs/appfeed/img");

    // Each row: a feed's path, then its apps as "name:image number" (img/app<number>.png).
    // An app's page is market://details?id=appfeed.<name in lower case without spaces>.
    private static final String[][] FEEDS = {
        {"featured.xml", "Suit Studio:1", "Beard Booth:2", "Hair Salon:3", "Face Blender:4", "Photo Sketch:5", "Frame Maker:6"},
        {"0/primary.xml", "Ocean Waves Live:1", "Falling Leaves Live:2", "Starry Night Live:3", "Rain Drops Live:4", "Koi Pond Live:5"},
        {"0/secondary.xml", "Fire Live:6", "Snow Fall Live:7", "Clock Live:8", "Bubbles Live:1"},
        {"1/primary.xml", "Torch Light:2", "Level Meter:3", "Unit Convert:4", "Quick Notes:5", "Battery Saver:6"},
        {"1/secondary.xml", "Compass Pro:7", "QR Scanner:8", "Magnifier:1", "Stop Watch:2"},
        {"2/primary.xml", "Police Suit:3", "Women Saree Suit:4", "Army Suit:5", "Wedding Suit:6", "Kids Suit:7"},
        {"2/secondary.xml", "Cowboy Suit:8", "Pathani Suit:1", "Bike Rider Suit:2", "Smart Man Suit:3"},
        {"3/primary.xml", "Love Frames:4", "Garden Frames:5", "Birthday Frames:6", "Night City Frames:7", "Flower Frames:8"},
        {"3/secondary.xml", "Waterfall Frames:1", "Dual Frames:2", "Mirror Frames:3", "Hoarding Frames:4"},
        {"4/primary.xml", "Photo Collage:5", "Blur Photo:6", "Photo Lab:7", "Cartoon Me:8", "Text On Photo:1", "Sticker Cam:2", "Pip Camera:3", "Beauty Cam:4"},
        {"4/secondary.xml", "Hd Camera:5", "Photo Mixer:6", "Neon Effects:7", "Art Filters:8"},
        {"5/primary.xml", "Bubble Shooter:6", "Car Racing:7", "Jungle Run:8", "Word Puzzle:1", "Candy Match:2"},
        {"5/secondary.xml", "Chess Master:3", "Ludo King Pro:4", "Bike Stunts:5", "Zombie Hunt:6"},
    };

    private static HttpServer server;

    private FeedServer() {
    }

    public static synchronized void start() {
        if (server != null) {
            return;
        }
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8089), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", FeedServer::handle);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static void main(String[] args) {
        start();
        System.out.println("apps feed stand-in serving on " + BASE_URL);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] body = null;
        String type = "text/xml; charset=utf-8";
        if (path.matches("img/app[0-9]+\\.png")) {
            File image = new File(IMAGE_DIR, path.substring(4));
            if (image.isFile()) {
                body = Files.readAllBytes(image.toPath());
            }
            type = "image/png";
        } else {
            for (String[] feed : FEEDS) {
                if (feed[0].equals(path)) {
                    body = feedXml(feed).getBytes(StandardCharsets.UTF_8);
                }
            }
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private static String feedXml(String[] feed) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<apps>\n");
        for (int i = 1; i < feed.length; i++) {
            String name = feed[i].substring(0, feed[i].indexOf(':'));
            String image = feed[i].substring(feed[i].indexOf(':') + 1);
            xml.append("  <app><image>").append(BASE_URL).append("img/app").append(image).append(".png</image>")
                    .append("<name>").append(name).append("</name>")
                    .append("<url>market://details?id=appfeed.").append(name.toLowerCase().replace(" ", ""))
                    .append("</url></app>\n");
        }
        return xml.append("</apps>\n").toString();
    }
}
