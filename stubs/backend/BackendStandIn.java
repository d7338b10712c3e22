// Stand-in for the app's AWS backend (the AppSync GraphQL API "decorationAppApi" and the S3
// bucket), which can't be had here. It serves on 127.0.0.1 at PORT, the port that
// res/raw/amplifyconfiguration.json names:
//   POST /graphql   the list queries (listRooms, listRoomImages), answered as AppSync answers them
//                   with items and nextToken, honouring the filter's "contains" and the limit;
//   GET  /s3/<key>  the object stored under that key.
// Its data folder is the system property backend.data, by default stubs/backend/data: one JSON
// array per model (rooms.json, roomImages.json) and the objects under objects/.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendStandIn {
    public static final int PORT = 18765;
    private static final Pattern LIST_QUERY = Pattern.compile("\\blist(\\w)(\\w*)\\s*\\(");
    private static HttpServer server;

    private BackendStandIn() {
    }

    /** Starts serving, unless already serving. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        File data = new File(System.getProperty("backend.data", "stubs/backend/data"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.createContext("/graphql", exchange -> {
            JsonObject answer = new JsonObject();
            try {
                answer.add("data", list(data, JsonParser.parseReader(new InputStreamReader(
                        exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject()));
            } catch (RuntimeException | IOException error) {
                JsonObject message = new JsonObject();
                message.addProperty("message", String.valueOf(error.getMessage()));
                JsonArray errors = new JsonArray();
                errors.add(message);
                answer.add("errors", errors);
            }
            send(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/s3/", exchange -> {
            String key = URLDecoder.decode(exchange.getRequestURI().getRawPath().substring(4), "UTF-8");
            File object = new File(data, "objects/" + key);
            if (object.isFile()) {
                send(exchange, 200, Files.readAllBytes(object.toPath()));
            } else {
                send(exchange, 404, ("No object under " + key).getBytes(StandardCharsets.UTF_8));
            }
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Answers listRooms from rooms.json, listRoomImages from roomImages.json. */
    private static JsonObject list(File data, JsonObject request) throws IOException {
        Matcher query = LIST_QUERY.matcher(request.get("query").getAsString());
        if (!query.find()) {
            throw new IllegalArgumentException("Only list queries are served.");
        }
        JsonObject variables = request.has("variables") && request.get("variables").isJsonObject()
                ? request.getAsJsonObject("variables") : new JsonObject();
        JsonObject filter = optional(variables, "filter") == null ? new JsonObject()
                : variables.getAsJsonObject("filter");
        int limit = optional(variables, "limit") == null ? 100 : variables.get("limit").getAsInt();
        int start = optional(variables, "nextToken") == null ? 0
                : Integer.parseInt(variables.get("nextToken").getAsString());

        JsonArray rows;
        File table = new File(data, query.group(1).toLowerCase() + query.group(2) + ".json");
        try (FileReader reader = new FileReader(table)) {
            rows = JsonParser.parseReader(reader).getAsJsonArray();
        }
        JsonArray items = new JsonArray();
        int matched = 0;
        JsonElement nextToken = JsonNull.INSTANCE;
        for (JsonElement row : rows) {
            if (!matches(row.getAsJsonObject(), filter) || matched++ < start) {
                continue;
            }
            if (items.size() == limit) {
                // nextToken here is the decimal index of the first matching row left out of the
                // page, whereas AppSync hands out an opaque token string.
                nextToken = new JsonPrimitive(String.valueOf(matched - 1));
                break;
            }
            items.add(row);
        }
        JsonObject page = new JsonObject();
        page.add("items", items);
        page.add("nextToken", nextToken);
        JsonObject result = new JsonObject();
        result.add("list" + query.group(1) + query.group(2), page);
        return result;
    }

    private static boolean matches(JsonObject row, JsonObject filter) {
        for (Map.Entry<String, JsonElement> field : filter.entrySet()) {
            JsonElement value = optional(row, field.getKey());
            for (Map.Entry<String, JsonElement> condition : field.getValue().getAsJsonObject().entrySet()) {
                // Only contains is accepted here and every other operator throws, whereas
                // AppSync's generated filter inputs also take operators such as eq, ne and
                // beginsWith.
                if (!condition.getKey().equals("contains")) {
                    throw new IllegalArgumentException("Unsupported filter: " + condition.getKey());
                }
                if (value == null || !value.getAsString().contains(condition.getValue().getAsString())) {
                    return false;
                }
            }
        }
        return true;
    }

    private static JsonElement optional(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? null : element;
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
