// Stand-in for the Google Drive v3 server (not to be had here): a small working replacement that listens
// on loopback and keeps the files it is sent. It answers what the app's backup and restore call:
// files.create with the resumable media upload the Drive client sends, files.list (q of name and
// mimeType terms, fields), files.get (metadata, or the content with alt=media) and files.delete. The app's Drive client
// is pointed at it with the system property drive.root.url = rootUrl().
package drive;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

public class LocalDriveServer {
    public static class StoredFile {
        public String id, name, mimeType;
        public byte[] content = new byte[0];
    }

    static final Pattern PATH = Pattern.compile("^/(upload/)?drive/v3/files(?:/([^/]+))?$");
    static final Pattern TERM = Pattern.compile("(name|mimeType)\\s*=\\s*'((?:[^'\\\\]|\\\\.)*)'");

    /** the stored files by id, in upload order */
    public final Map<String, StoredFile> files = Collections.synchronizedMap(new LinkedHashMap<>());
    /** resumable uploads not finished yet, by upload id */
    final Map<String, StoredFile> uploads = new HashMap<>();
    final Map<String, ByteArrayOutputStream> received = new HashMap<>();
    final Map<String, String> uploadFields = new HashMap<>();
    final HttpServer server;

    LocalDriveServer(HttpServer server) {
        this.server = server;
    }

    /** Listens on the loopback address, on a port the system chooses. */
    public static LocalDriveServer start() throws IOException {
        HttpServer httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        LocalDriveServer drive = new LocalDriveServer(httpServer);
        httpServer.createContext("/", drive::handle);
        httpServer.start();
        return drive;
    }

    /** The root URL to give the Drive client (drive.root.url), ending in "/". */
    public String rootUrl() {
        InetAddress address = server.getAddress().getAddress();
        String host = address instanceof Inet6Address ? "[" + address.getHostAddress() + "]" : address.getHostAddress();
        return "http://" + host + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    void handle(HttpExchange exchange) throws IOException {
        // No Authorization header is read, so any request is served, while Drive answers 401 to a
        // request without a valid token.
        try {
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            Matcher path = PATH.matcher(exchange.getRequestURI().getPath());
            String method = exchange.getRequestMethod();
            if (!path.matches()) {
                error(exchange, 404, "notFound", "Not Found");
            } else if ("upload/".equals(path.group(1)) && query.containsKey("upload_id")) {
                uploadChunk(exchange, query);
            } else if (method.equals("POST") && path.group(2) == null && path.group(1) != null) {
                create(exchange, query);
            } else if (method.equals("GET") && path.group(2) == null) {
                list(exchange, query);
            } else if (path.group(2) != null && !files.containsKey(path.group(2))) {
                error(exchange, 404, "notFound", "File not found: " + path.group(2) + ".");
            } else if (method.equals("GET")) {
                StoredFile file = files.get(path.group(2));
                if ("media".equals(query.get("alt"))) {
                    download(exchange, file);
                } else {
                    json(exchange, 200, select(resource(file), query.getOrDefault("fields", "kind,id,name,mimeType")));
                }
            } else if (method.equals("DELETE")) {
                files.remove(path.group(2));
                exchange.sendResponseHeaders(204, -1);
            } else {
                // files.update (PATCH) gets 405 here, where Drive changes the file's metadata or
                // content.
                error(exchange, 405, "methodNotAllowed", method + " is not supported here");
            }
        } catch (IllegalArgumentException e) {
            error(exchange, 400, "invalid", e.getMessage());
        } finally {
            exchange.close();
        }
    }

    /** files.create: the start of a resumable media upload */
    void create(HttpExchange exchange, Map<String, String> query) throws IOException {
        String body = new String(body(exchange), StandardCharsets.UTF_8);
        JsonObject metadata = body.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        StoredFile file = new StoredFile();
        file.id = UUID.randomUUID().toString().replace("-", "");
        file.name = metadata.has("name") ? metadata.get("name").getAsString() : "Untitled";
        file.mimeType = metadata.has("mimeType") ? metadata.get("mimeType").getAsString() : null;
        String contentType = exchange.getRequestHeaders().getFirst("X-Upload-Content-Type");
        file.mimeType = file.mimeType != null ? file.mimeType : contentType != null ? contentType : "application/octet-stream";
        String uploadId = UUID.randomUUID().toString();
        uploads.put(uploadId, file);
        received.put(uploadId, new ByteArrayOutputStream());
        uploadFields.put(uploadId, query.getOrDefault("fields", "kind,id,name,mimeType"));
        String host = exchange.getRequestHeaders().getFirst("Host");
        exchange.getResponseHeaders().set("Location", "http://" + host + "/upload/drive/v3/files?uploadType=resumable&upload_id=" + uploadId);
        exchange.sendResponseHeaders(200, -1);
    }

    /** one PUT of a resumable upload ("Content-Range: bytes first-last/total" or "bytes STAR/total") */
    void uploadChunk(HttpExchange exchange, Map<String, String> query) throws IOException {
        String uploadId = query.get("upload_id");
        ByteArrayOutputStream bytes = received.get(uploadId);
        if (bytes == null) {
            error(exchange, 404, "notFound", "No upload " + uploadId);
            return;
        }
        bytes.write(body(exchange));
        String range = exchange.getRequestHeaders().getFirst("Content-Range");
        String total = range == null ? String.valueOf(bytes.size()) : range.substring(range.indexOf('/') + 1).trim();
        if (total.equals("*") || Long.parseLong(total) > bytes.size()) {
            if (bytes.size() > 0) {
                exchange.getResponseHeaders().set("Range", "bytes=0-" + (bytes.size() - 1));
            }
            exchange.sendResponseHeaders(308, -1);
            return;
        }
        StoredFile file = uploads.remove(uploadId);
        received.remove(uploadId);
        file.content = bytes.toByteArray();
        files.put(file.id, file);
        json(exchange, 200, select(resource(file), uploadFields.remove(uploadId)));
    }

    /** files.list over one page: the files matching q */
    void list(HttpExchange exchange, Map<String, String> query) throws IOException {
        JsonArray matches = new JsonArray();
        List<StoredFile> stored;
        synchronized (files) {
            stored = new ArrayList<>(files.values());
        }
        for (StoredFile file : stored) {
            if (matches(file, query.get("q"))) {
                matches.add(resource(file));
            }
        }
        JsonObject fileList = new JsonObject();
        fileList.addProperty("kind", "drive#fileList");
        fileList.addProperty("incompleteSearch", false);
        fileList.add("files", matches);
        json(exchange, 200, select(fileList, query.getOrDefault("fields", "kind,incompleteSearch,files(kind,id,name,mimeType)")));
    }

    /** files.get with alt=media, honouring the Range the client's downloader asks for */
    void download(HttpExchange exchange, StoredFile file) throws IOException {
        byte[] content = file.content;
        int first = 0, last = content.length - 1;
        String range = exchange.getRequestHeaders().getFirst("Range");
        exchange.getResponseHeaders().set("Content-Type", file.mimeType);
        if (range != null && content.length > 0) {
            Matcher m = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range.trim());
            if (m.matches()) {
                first = (int) Math.min(Long.parseLong(m.group(1)), content.length);
                last = m.group(2).isEmpty() ? last : (int) Math.min(Long.parseLong(m.group(2)), last);
            }
            exchange.getResponseHeaders().set("Content-Range", "bytes " + first + "-" + last + "/" + content.length);
        }
        int length = Math.max(0, last - first + 1);
        exchange.sendResponseHeaders(range != null && content.length > 0 ? 206 : 200, length == 0 ? -1 : length);
        if (length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(content, first, length);
            }
        }
    }

    /** a Drive query: name = '...' and mimeType = '...' terms joined by "and" */
    static boolean matches(StoredFile file, String q) {
        if (q == null || q.trim().isEmpty()) {
            return true;
        }
        // Only name = '...' and mimeType = '...' terms joined by "and" are understood; the other
        // operators and terms Drive takes in q (contains, !=, or, in parents, trashed) throw here
        // and give 400.
        for (String term : q.trim().split("(?i)\\s+and\\s+(?=(?:[^']*'[^']*')*[^']*$)")) {
            Matcher text = TERM.matcher(term.trim());
            if (!text.matches()) {
                throw new IllegalArgumentException("Invalid Value: q term " + term.trim());
            }
            String actual = text.group(1).equals("name") ? file.name : file.mimeType;
            if (!actual.equals(text.group(2).replaceAll("\\\\(.)", "$1"))) {
                return false;
            }
        }
        return true;
    }

    /** the full file resource */
    static JsonObject resource(StoredFile file) {
        JsonObject json = new JsonObject();
        json.addProperty("kind", "drive#file");
        json.addProperty("id", file.id);
        json.addProperty("name", file.name);
        json.addProperty("mimeType", file.mimeType);
        return json;
    }

    /** applies a fields mask such as "nextPageToken, files(id, name)" */
    static JsonElement select(JsonElement element, String fields) {
        if (element.isJsonArray()) {
            JsonArray array = new JsonArray();
            for (JsonElement item : element.getAsJsonArray()) {
                array.add(select(item, fields));
            }
            return array;
        }
        if (!element.isJsonObject() || fields.trim().equals("*")) {
            return element;
        }
        JsonObject selected = new JsonObject();
        int depth = 0, start = 0;
        for (int i = 0; i <= fields.length(); i++) {
            char c = i < fields.length() ? fields.charAt(i) : ',';
            depth += c == '(' ? 1 : c == ')' ? -1 : 0;
            if (c == ',' && depth == 0) {
                String field = fields.substring(start, i).trim();
                int open = field.indexOf('(');
                String name = open < 0 ? field : field.substring(0, open).trim();
                JsonElement value = element.getAsJsonObject().get(name);
                // A field name the resource lacks is dropped from the answer without error, where
                // Drive rejects an invalid field selection with 400.
                if (value != null) {
                    selected.add(name, open < 0 ? value : select(value, field.substring(open + 1, field.lastIndexOf(')'))));
                }
                start = i + 1;
            }
        }
        return selected;
    }

    static Map<String, String> query(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }

    static byte[] body(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static void json(HttpExchange exchange, int status, JsonElement json) throws IOException {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static void error(HttpExchange exchange, int status, String reason, String message) throws IOException {
        JsonObject detail = new JsonObject();
        detail.addProperty("domain", "global");
        detail.addProperty("reason", reason);
        detail.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(detail);
        JsonObject error = new JsonObject();
        error.addProperty("code", status);
        error.addProperty("message", message);
        error.add("errors", errors);
        JsonObject body = new JsonObject();
        body.add("error", error);
        json(exchange, status, body);
    }
}
