// Stand-in for the remote feeds named in StringUrl: serves them on a loopback port from the files in data/.
package contentserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Data files write addresses as "{base}/img/a.png"; "{base}" becomes base() when a file is read.
 */
public class ContentServer {

    private static final Pattern FILE = Pattern.compile("/(img|pages|wiki)/([^/]+)");

    private final HttpServer server;
    private final Path data = Paths.get("stubs/contentserver/data");

    private ContentServer(HttpServer server) {
        this.server = server;
    }

    public static ContentServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        final ContentServer content = new ContentServer(server);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                content.handle(exchange);
            }
        });
        server.start();
        return content;
    }

    public String base() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort();
    }

    /**
     * Points every public static String of the class at this server, keeping path, query and leading spaces.
     */
    public void pointAt(Class<?> urls) {
        try {
            for (Field field : urls.getFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == String.class) {
                    field.set(null, ((String) field.get(null)).replaceFirst("https?://[^/]+", base()));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        System.out.println(start().base());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        Matcher file = FILE.matcher(path);
        Object out = null;
        if (path.endsWith("getMessage") || path.endsWith("getMessage/")) {
            // The offset is ignored: every call gives all messages of the type.
            JSONArray list = object("messages.json").getJSONArray(q.getOrDefault("type", ""));
            out = pair("content", pair("data", list == null ? new JSONArray() : list).toJSONString());
        } else if (path.equals("/wz.java") || path.equals("/wzhome.java") || path.equals("/wzbanner.java")) {
            out = JSON.parse(text(path.substring(1).replace(".java", ".json")), Feature.OrderedField);
        } else if (path.equals("/campusLife/detail")) {
            String url = object("detail.json").getString(q.getOrDefault("id", ""));
            out = url == null ? pair("msg", "Fail").fluentPut("data", new JSONObject())
                    : pair("msg", "Success").fluentPut("data", pair("contentUrl", url));
        } else if (path.equals("/v3.4/") && "post".equals(q.get("action"))) {
            JSONObject post = object("post.json").getJSONObject(q.getOrDefault("post_id", ""));
            out = pair("data", post == null ? new JSONObject() : pair("thePost", post));
        } else if (path.equals("/v3.4/") && "wiki".equals(q.get("action"))) {
            String url = object("wiki.json").getString(q.getOrDefault("words", ""));
            out = pair("data", url == null ? new JSONObject() : pair("theWiki", pair("wiki_permalink", url)));
        } else if (path.equals("/v2/book/search")) {
            out = pair("books", books(q));
        } else if (file.matches()) {
            String name = file.group(2);
            if (file.group(1).equals("wiki")) {
                // A topic's page is the one its wiki entry links to.
                String url = object("wiki.json").getString(name);
                name = url == null ? "" : url.substring(url.lastIndexOf('/') + 1);
            }
            Path target = data.resolve(file.group(1).equals("img") ? "img" : "pages").resolve(name);
            if (Files.isRegularFile(target)) {
                send(exchange, 200, name.endsWith(".png") ? "image/png" : "text/html; charset=utf-8",
                        Files.readAllBytes(target));
                return;
            }
        }
        if (out == null) {
            send(exchange, 404, "text/plain; charset=utf-8", "Not Found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "application/json; charset=utf-8", JSON.toJSONString(out).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Books whose title, subtitle, summary or tags contain q, from start, at most count.
     */
    private JSONArray books(Map<String, String> q) throws IOException {
        String words = q.getOrDefault("q", "");
        JSONArray found = new JSONArray();
        for (Object item : (JSONArray) JSON.parse(text("books.json"), Feature.OrderedField)) {
            JSONObject book = (JSONObject) item;
            String text = book.getString("title") + "\n" + book.getString("subtitle") + "\n"
                    + book.getString("summary") + "\n" + book.getString("tags");
            if (text.contains(words)) {
                found.add(book);
            }
        }
        int start = Math.min(found.size(), number(q.get("start"), 0));
        int end = Math.min(found.size(), start + number(q.get("count"), 20));
        return new JSONArray(found.subList(start, end));
    }

    private String text(String name) throws IOException {
        return new String(Files.readAllBytes(data.resolve(name)), StandardCharsets.UTF_8).replace("{base}", base());
    }

    private JSONObject object(String name) throws IOException {
        return JSON.parseObject(text(name), Feature.OrderedField);
    }

    private static JSONObject pair(String key, Object value) {
        return new JSONObject(true).fluentPut(key, value);
    }

    private static int number(String value, int otherwise) {
        return value == null ? otherwise : Integer.parseInt(value);
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String part : raw.split("&")) {
                int at = part.indexOf('=');
                if (at > 0) {
                    q.put(part.substring(0, at), URLDecoder.decode(part.substring(at + 1), "UTF-8"));
                }
            }
        }
        return q;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        OutputStream stream = exchange.getResponseBody();
        stream.write(body);
        stream.close();
    }
}
