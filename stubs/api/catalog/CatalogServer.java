/*
 * Stand-in for the app's catalogue API (api.streamhub.example and api.videoapp.example, path
 * /public/api/v1/), which can't be had here; not that service's code. It computes each answer
 * from stubs/api/catalog.tsv and the query. The app reaches it as its HTTP proxy (http.proxyHost
 * and http.proxyPort), so it reads the request line in absolute form, with the query as sent.
 * Start: java stubs/api/catalog/CatalogServer.java PORT [PAGE_CAP]
 */
package catalog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.StringJoiner;

public class CatalogServer implements Runnable {
    private final ServerSocket socket;
    private final int pageCap;
    private final String[] columns;
    private final List<Map<String, String>> rows = new ArrayList<>();

    /** Serves on port (0: any free one); a page holds at most pageCap items, whatever limit asks. */
    public CatalogServer(int port, int pageCap) throws IOException {
        List<String> lines = Files.readAllLines(Paths.get("stubs/api/catalog.tsv"));
        columns = lines.get(0).split("\t");
        for (String line : lines.subList(1, lines.size())) {
            Map<String, String> row = new LinkedHashMap<>();
            String[] cells = line.split("\t", -1);
            for (int i = 0; i < columns.length; i++) {
                row.put(columns[i], cells[i]);
            }
            rows.add(row);
        }
        this.pageCap = pageCap;
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    }

    public static void main(String[] args) throws IOException {
        new CatalogServer(Integer.parseInt(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : Integer.MAX_VALUE).run();
    }

    public int getPort() {
        return socket.getLocalPort();
    }

    @Override
    public void run() {
        while (true) {
            try (Socket client = socket.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
                String target = in.readLine().split(" ")[1];
                for (String header = in.readLine(); header != null && !header.isEmpty(); header = in.readLine()) {
                }
                String status = "200 OK", body;
                try {
                    body = answer(target);
                } catch (RuntimeException e) {
                    status = "404 Not Found";
                    body = "{\"error\":" + quote(String.valueOf(e.getMessage())) + "}";
                }
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                OutputStream out = client.getOutputStream();
                out.write(("HTTP/1.1 " + status + "\r\nContent-Type: application/json\r\nContent-Length: " + bytes.length
                        + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(bytes);
            } catch (IOException | RuntimeException e) {
                if (socket.isClosed()) {
                    return;
                }
            }
        }
    }

    /** The row of that kind and id. */
    public synchronized Map<String, String> row(String kind, String id) {
        for (Map<String, String> row : rows) {
            if (row.get("kind").equals(kind) && row.get("id").equals(id)) {
                return row;
            }
        }
        throw new NoSuchElementException(kind + " " + id);
    }

    private synchronized String answer(String target) {
        int start = target.indexOf("/public/api/v1/");
        String[] address = target.split("\\?", 2);
        String[] path = address[0].substring(start + "/public/api/v1/".length()).split("/");
        Map<String, String> query = new HashMap<>();
        String raw = address.length > 1 ? address[1] : "";
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        if (path.length == 3 && path[1].equals("views")) {
            Map<String, String> row = row(path[0], path[2]);
            row.put("views", String.valueOf(Integer.parseInt(row.get("views")) + 1));
            return "{\"id\":" + row.get("id") + ",\"views\":" + row.get("views") + "}";
        }
        if (path.length != 1 || !Arrays.asList("home", "videos", "movies", "channels", "music").contains(path[0])) {
            throw new NoSuchElementException("no such path: " + address[0]);
        }
        String kind = path[0].equals("home") ? "category" : path[0];
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> row : rows) {
            if (row.get("kind").equals(kind) && matches(row, query)) {
                found.add(row);
            }
        }
        Comparator<Map<String, String>> order = (a, b) -> 0;
        for (String field : query.getOrDefault("order_by", "").split("\\|")) {
            String[] by = field.split(",");
            // Right-aligned, numbers and ISO dates compare as text.
            Comparator<Map<String, String>> next = Comparator.comparing(row -> String.format("%20s", row.get(by[0])));
            order = order.thenComparing(by.length > 1 && by[1].equals("desc") ? next.reversed() : next);
        }
        found.sort(order);
        // home gives the whole category list in one answer.
        int limit = kind.equals("category") ? found.size() : Math.min(Integer.parseInt(query.getOrDefault("limit", "15")), pageCap);
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        int from = Math.min((page - 1) * limit, found.size()), to = Math.min(from + limit, found.size());
        StringJoiner data = new StringJoiner(",", "[", "]");
        for (Map<String, String> row : found.subList(from, to)) {
            data.add(item(row));
        }
        String next = to < found.size() ? quote(address[0] + "?" + raw.replaceAll("&page=[^&]*", "") + "&page=" + (page + 1)) : "null";
        return "{\"data\":" + data + ",\"links\":{\"next\":" + next + "}}";
    }

    private static boolean matches(Map<String, String> row, Map<String, String> query) {
        String category = query.getOrDefault("category", "All");
        String print = query.getOrDefault("Print", "all");
        String title = query.getOrDefault("title", "").replace("*", "").toLowerCase();
        return (category.equals("All") || Arrays.asList(row.get("categories").split(",")).contains(category))
                && (print.equals("all") || print.equals(row.get("print")))
                && (!query.containsKey("genre") || query.get("genre").equals(row.get("genre")))
                && row.get("title").toLowerCase().contains(title);
    }

    private String item(Map<String, String> row) {
        StringJoiner json = new StringJoiner(",", "{", "}");
        for (String column : columns) {
            String value = row.get(column);
            if (column.equals("kind") || value.isEmpty()) {
                continue;
            }
            if (column.equals("categories")) {
                StringJoiner categories = new StringJoiner(",", "[", "]");
                for (String id : value.split(",")) {
                    categories.add("{\"id\":" + id + ",\"title\":" + quote(row("category", id).get("title")) + "}");
                }
                json.add("\"categories\":" + categories);
            } else if (column.equals("link") && row.get("kind").equals("movies")) {
                json.add("\"mirrors\":[{\"link\":" + quote(value) + "}]");
            } else {
                json.add(quote(column) + ":" + (value.matches("\\d+") ? value : quote(value)));
            }
        }
        return json.toString();
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
