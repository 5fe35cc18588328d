/*
 * Stand-in for the company's server. It is not the real server and holds no business logic: it
 * answers what the app calls (the native_Db_V13.php / native_Db_V13_1.php scripts, the app-config
 * lookup of ApiInterface.getBaseConfig, file downloads, and the AWS S3 object requests for the
 * bucket used by singleton.Util's TransferUtility) from a JSON data file written by whoever runs
 * it, and keeps every write the app sends so that a run can see it.
 *
 * The data file (see stubs/data/example.json):
 *   accounts      [{"name", "password", "login": {login record answered on sign-in}}]
 *   signInAction  axn of the sign-in post (default "login"); its form field "data" holds
 *                 {"name", "password"}
 *   signInFailureMsg  msg of the failure answer (default below)
 *   reads         {axn: records answered as given (array or object)}
 *   tables        {tableName: [rows]} for axn "table/list" (tableName in the posted "data")
 *   writes        [{"axn", "entry" (optional key of the posted data), "answer"}] answers for write
 *                 actions; a listed axn is always a write
 *   config        answer of the config call (absent: 404)
 *   files         folder (relative to the data file) served for downloads
 *
 * A read with no records in the file answers []; a write is kept (GET /stub/writes, getWrites())
 * and answered {"success":true} unless a "writes" rule gives its answer. Any other path is an S3
 * object (/bucket/key, PUT/GET/HEAD, kept in memory) or a file of the "files" folder, else 404.
 *
 * Orders, as the order screens and their preview (CallPreviewActivity) use them: a dcr/save
 * holding an Activity_Report_APP is a call, which gets the next transaction number, answered as
 * trans_slno, or as priTransNo [{code}] for a distributor's order (Activity_Stockist_Report).
 * get/callpreviewhierarchy (query Trans_SlNo) answers that call's lines (Product_Code, value,
 * price, mrp_price, isMarginRate, po_number), and a dcr/save of [{"CallPreviewEkey": eKey}]
 * answers Output [{Trans_Sl_No, Order_Value}] of the call with that eKey. The order carries no
 * MRP, so each line is answered at the rate it was sent with (isMarginRate 0, mrp_price 0).
 */
package com.melratix.sanfmcg.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    public static final String WRITES_PATH = "/stub/writes";
    /** Path of ApiInterface.getBaseConfig's absolute URL; the app's client keeps it on this host. */
    public static final String CONFIG_PATH = "/server/url_config.json";

    private static final String DEFAULT_SIGN_IN_ACTION = "login";
    private static final String DEFAULT_SIGN_IN_FAILURE_MSG = "Invalid user name or password";
    private static final String TABLE_LIST = "table/list";
    private static final String CALL_PREVIEW = "get/callpreviewhierarchy";
    private static final String JSON_TYPE = "application/json; charset=UTF-8";

    /**
     * Actions that change data on the server, by their names: dcr/..., save..., upd..., post/...,
     * insert..., delete..., ...upload, and the approve/reject/send/notification/logout/deactivate
     * actions ("get/approvalList", "get/RejectedOrders" and the like stay reads). Anything else is
     * a read, unless the data file lists it under "writes".
     */
    private static final Pattern WRITE_ACTION = Pattern.compile(
            "^(dcr|save|upd|post)/"
                    + "|^(get/)?(save|upd|insert|delete|approv(?!al)|reject(?!ed)|send_|notification_|logout|deactivate)"
                    + "|upload$|approvereject|appr_rej",
            Pattern.CASE_INSENSITIVE);
    /** One where condition the stand-in evaluates: col = v, isnull(col,d) = v, or ... in (v, ...). */
    private static final Pattern WHERE_CONDITION = Pattern.compile(
            "^\\s*(?:isnull\\(\\s*(\\w+)\\s*,\\s*'?([^',)]*)'?\\s*\\)|(\\w+))\\s*(?:=\\s*('(?:[^']|'')*'|[\\w.-]+)|in\\s*\\(([^)]*)\\))\\s*$",
            Pattern.CASE_INSENSITIVE);

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final JsonObject data;
    private final Path filesFolder;
    private final HttpServer server;
    private final List<JsonObject> writes = new ArrayList<>();
    private final Map<String, StoredObject> objects = new HashMap<>();
    /** The saved calls by transaction number, each the posted dcr/save array. */
    private final Map<String, JsonArray> calls = new LinkedHashMap<>();
    private int requestCount;

    /** Reads the data file from system property stub.data and the port from stub.port (0 = any). */
    public StubServer() throws IOException {
        this(System.getProperty("stub.data"), Integer.getInteger("stub.port", 0));
    }

    public StubServer(String dataFile, int port) throws IOException {
        Path dataPath = Paths.get(dataFile).toAbsolutePath();
        try (Reader reader = Files.newBufferedReader(dataPath, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        filesFolder = data.has("files") ? dataPath.getParent().resolve(data.get("files").getAsString()).normalize() : null;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** The kept writes, oldest first (copies). */
    public List<JsonObject> getWrites() {
        synchronized (writes) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject write : writes) {
                list.add(write.deepCopy());
            }
            return list;
        }
    }

    public static void main(String[] args) throws IOException {
        String dataFile = args.length > 0 ? args[0] : System.getProperty("stub.data");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : Integer.getInteger("stub.port", 0);
        StubServer stubServer = new StubServer(dataFile, port);
        stubServer.start();
        System.out.println(stubServer.getBaseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.equals(WRITES_PATH)) {
                JsonArray list = new JsonArray();
                for (JsonObject write : getWrites()) {
                    list.add(write);
                }
                send(exchange, 200, JSON_TYPE, gson.toJson(list).getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith("/native_Db_V13.php") || path.endsWith("/native_Db_V13_1.php")) {
                handleScript(exchange, path);
            } else if (path.equals(CONFIG_PATH) && data.has("config")) {
                send(exchange, 200, JSON_TYPE, gson.toJson(data.get("config")).getBytes(StandardCharsets.UTF_8));
            } else {
                handleObject(exchange, path);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    // ------------------------------------------------------------------ the PHP scripts

    private void handleScript(HttpExchange exchange, String path) throws IOException {
        Map<String, String> query = parseUrlEncoded(exchange.getRequestURI().getRawQuery());
        byte[] body = exchange.getRequestBody().readAllBytes();
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> form = null;
        List<Part> parts = null;
        String dataText = null;
        if (contentType != null && contentType.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded")) {
            form = parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
            dataText = form.get("data");
        } else if (contentType != null && contentType.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            parts = parseMultipart(body, headerParam(contentType, "boundary"));
            for (Part part : parts) {
                if (part.name.equals("data") && part.filename == null) {
                    dataText = new String(part.content, StandardCharsets.UTF_8);
                    break;
                }
            }
        }
        JsonElement posted = parseJson(dataText);
        String axn = query.get("axn");

        JsonElement answer;
        if (axn != null && axn.equals(stringOf(data, "signInAction", DEFAULT_SIGN_IN_ACTION))) {
            answer = signIn(posted);
        } else if (isWrite(axn)) {
            keepWrite(exchange.getRequestMethod(), path, axn, query, form, parts, posted);
            answer = writeAnswer(axn, posted);
        } else {
            answer = read(axn, posted, query);
        }
        send(exchange, 200, JSON_TYPE, gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private JsonElement signIn(JsonElement posted) {
        if (posted.isJsonObject() && data.has("accounts")) {
            String name = stringOf(posted.getAsJsonObject(), "name", null);
            String password = stringOf(posted.getAsJsonObject(), "password", null);
            for (JsonElement element : data.getAsJsonArray("accounts")) {
                JsonObject account = element.getAsJsonObject();
                if (name != null && password != null
                        && name.equals(stringOf(account, "name", null))
                        && password.equals(stringOf(account, "password", null))) {
                    JsonObject login = account.getAsJsonObject("login").deepCopy();
                    if (!login.has("success")) {
                        login.addProperty("success", true);
                    }
                    return login;
                }
            }
        }
        JsonObject failure = new JsonObject();
        failure.addProperty("success", false);
        failure.addProperty("msg", stringOf(data, "signInFailureMsg", DEFAULT_SIGN_IN_FAILURE_MSG));
        return failure;
    }

    private boolean isWrite(String axn) {
        if (axn == null) {
            return false;
        }
        if (data.has("reads") && data.getAsJsonObject("reads").has(axn)) {
            return false;
        }
        if (writeRule(axn, null) != null) {
            return true;
        }
        return WRITE_ACTION.matcher(axn).find();
    }

    /** The first "writes" rule for axn whose entry (if any) is a key of the posted data; posted null matches any. */
    private JsonObject writeRule(String axn, JsonElement posted) {
        if (!data.has("writes")) {
            return null;
        }
        for (JsonElement element : data.getAsJsonArray("writes")) {
            JsonObject rule = element.getAsJsonObject();
            if (!axn.equals(stringOf(rule, "axn", null))) {
                continue;
            }
            String entry = stringOf(rule, "entry", null);
            if (posted == null || entry == null || hasEntry(posted, entry)) {
                return rule;
            }
        }
        return null;
    }

    private static boolean hasEntry(JsonElement posted, String entry) {
        if (posted.isJsonObject()) {
            return posted.getAsJsonObject().has(entry);
        }
        if (posted.isJsonArray()) {
            for (JsonElement item : posted.getAsJsonArray()) {
                if (item.isJsonObject() && item.getAsJsonObject().has(entry)) {
                    return true;
                }
            }
        }
        return false;
    }

    private JsonElement writeAnswer(String axn, JsonElement posted) {
        JsonObject rule = writeRule(axn, posted);
        if (rule != null && rule.has("answer")) {
            return rule.get("answer").deepCopy();
        }
        JsonObject success = new JsonObject();
        success.addProperty("success", true);
        if ("dcr/save".equals(axn)) {
            saveCall(posted, success);
        }
        return success;
    }

    /** Numbers a call and answers its number, or answers Output for a preview's CallPreviewEkey. */
    private void saveCall(JsonElement posted, JsonObject answer) {
        JsonElement previewKey = section(posted, "CallPreviewEkey");
        synchronized (calls) {
            if (section(posted, "Activity_Report_APP") != null) {
                String number = String.valueOf(calls.size() + 1);
                calls.put(number, posted.getAsJsonArray());
                if (section(posted, "Activity_Stockist_Report") != null) {
                    JsonObject code = new JsonObject();
                    code.addProperty("code", number);
                    JsonArray list = new JsonArray();
                    list.add(code);
                    answer.add("priTransNo", list);
                } else {
                    answer.addProperty("trans_slno", number);
                }
            } else if (previewKey != null) {
                JsonArray output = new JsonArray();
                for (Map.Entry<String, JsonArray> call : calls.entrySet()) {
                    if (previewKey.equals(section(call.getValue(), "Activity_Report_APP").getAsJsonObject().get("eKey"))) {
                        JsonObject row = new JsonObject();
                        row.addProperty("Trans_Sl_No", call.getKey());
                        row.addProperty("Order_Value", number(orderReport(call.getValue()), "orderValue"));
                        output.add(row);
                    }
                }
                answer.add("Output", output);
            }
        }
    }

    /** The lines of the saved call with that number, as the preview reads them. */
    private JsonArray callLines(String number) {
        JsonArray lines = new JsonArray();
        JsonArray call;
        synchronized (calls) {
            call = number != null ? calls.get(number) : null;
        }
        if (call == null) {
            return lines;
        }
        JsonObject order = orderReport(call);
        JsonElement items = section(call, "Activity_Sample_Report");
        if (items == null) {
            items = section(call, "Activity_Stk_POB_Report");
        }
        for (JsonElement element : items != null ? items.getAsJsonArray() : new JsonArray()) {
            JsonObject item = element.getAsJsonObject();
            JsonObject line = new JsonObject();
            line.addProperty("Product_Code", stringOf(item, "product_code", ""));
            // A retailer's order line brings its value; a distributor's is quantity in base units
            // at its rate, less discount, plus tax.
            line.addProperty("value", item.has("Product_Sample_Qty") ? number(item, "Product_Sample_Qty")
                    : number(item, "Qty") * number(item, "Rate") - number(item, "discount_price") + number(item, "tax_price"));
            line.addProperty("price", number(item, "Rate"));
            line.addProperty("mrp_price", 0);
            line.addProperty("isMarginRate", 0);
            line.addProperty("po_number", order != null ? stringOf(order, "po_number", "") : "");
            lines.add(line);
        }
        return lines;
    }

    /** The call's order: Activity_Doctor_Report of a retailer's call, Activity_Stockist_Report of a distributor's. */
    private static JsonObject orderReport(JsonArray call) {
        JsonElement order = section(call, "Activity_Doctor_Report");
        if (order == null) {
            order = section(call, "Activity_Stockist_Report");
        }
        return order != null && order.isJsonObject() ? order.getAsJsonObject() : null;
    }

    /** The value of the first item of a posted array that has the key, else null. */
    private static JsonElement section(JsonElement posted, String key) {
        if (posted.isJsonArray()) {
            for (JsonElement item : posted.getAsJsonArray()) {
                if (item.isJsonObject() && item.getAsJsonObject().has(key)) {
                    return item.getAsJsonObject().get(key);
                }
            }
        }
        return null;
    }

    private static double number(JsonObject object, String name) {
        JsonElement element = object != null ? object.get(name) : null;
        return element != null && element.isJsonPrimitive() ? element.getAsDouble() : 0;
    }

    private void keepWrite(String method, String path, String axn, Map<String, String> query,
                           Map<String, String> form, List<Part> parts, JsonElement posted) {
        JsonObject write = new JsonObject();
        write.addProperty("method", method);
        write.addProperty("path", path);
        write.addProperty("axn", axn);
        write.add("query", toJson(query));
        if (form != null) {
            write.add("form", toJson(form));
        }
        if (parts != null) {
            JsonArray partList = new JsonArray();
            for (Part part : parts) {
                JsonObject item = new JsonObject();
                item.addProperty("name", part.name);
                if (part.filename != null) {
                    item.addProperty("filename", part.filename);
                    item.addProperty("contentType", part.contentType);
                    item.addProperty("size", part.content.length);
                } else {
                    item.addProperty("text", new String(part.content, StandardCharsets.UTF_8));
                }
                partList.add(item);
            }
            write.add("parts", partList);
        }
        write.add("data", posted);
        addWrite(write);
    }

    private void addWrite(JsonObject fields) {
        synchronized (writes) {
            JsonObject write = new JsonObject();
            write.addProperty("seq", writes.size() + 1);
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                write.add(field.getKey(), field.getValue());
            }
            writes.add(write);
        }
    }

    private JsonElement read(String axn, JsonElement posted, Map<String, String> query) {
        if (TABLE_LIST.equals(axn)) {
            String tableName = posted.isJsonObject() ? stringOf(posted.getAsJsonObject(), "tableName", null) : null;
            JsonArray rows = new JsonArray();
            if (tableName != null && data.has("tables") && data.getAsJsonObject("tables").has(tableName)) {
                List<String> where = posted.getAsJsonObject().has("where")
                        ? stringList(posted.getAsJsonObject().get("where")) : new ArrayList<>();
                for (JsonElement row : data.getAsJsonObject("tables").getAsJsonArray(tableName)) {
                    if (matchesWhere(row.getAsJsonObject(), where)) {
                        rows.add(row.deepCopy());
                    }
                }
            }
            return rows;
        }
        if (axn != null && data.has("reads") && data.getAsJsonObject("reads").has(axn)) {
            return data.getAsJsonObject("reads").get(axn).deepCopy();
        }
        if (CALL_PREVIEW.equals(axn)) {
            return callLines(query.get("Trans_SlNo"));
        }
        return new JsonArray();
    }

    /** "where" comes as a JSON array, either itself or as its string form. */
    private static List<String> stringList(JsonElement element) {
        JsonElement parsed = element.isJsonPrimitive() ? parseJson(element.getAsString()) : element;
        List<String> list = new ArrayList<>();
        if (parsed.isJsonArray()) {
            for (JsonElement item : parsed.getAsJsonArray()) {
                list.add(item.getAsString());
            }
        } else if (parsed.isJsonPrimitive()) {
            list.add(parsed.getAsString());
        }
        return list;
    }

    /**
     * Keeps the row when every condition of the forms col = v, isnull(col,d) = v and
     * col in (v, ...) holds; other SQL the stand-in cannot evaluate is left out of the test.
     */
    private static boolean matchesWhere(JsonObject row, List<String> where) {
        for (String condition : where) {
            Matcher matcher = WHERE_CONDITION.matcher(condition);
            if (!matcher.matches()) {
                continue;
            }
            String column = matcher.group(1) != null ? matcher.group(1) : matcher.group(3);
            String value;
            if (row.has(column) && !row.get(column).isJsonNull()) {
                value = row.get(column).getAsString();
            } else if (matcher.group(1) != null) {
                value = matcher.group(2);
            } else {
                return false;
            }
            List<String> allowed = new ArrayList<>();
            if (matcher.group(4) != null) {
                allowed.add(sqlValue(matcher.group(4)));
            } else {
                for (String item : matcher.group(5).split(",")) {
                    allowed.add(sqlValue(item.trim()));
                }
            }
            if (!allowed.contains(value)) {
                return false;
            }
        }
        return true;
    }

    private static String sqlValue(String literal) {
        if (literal.length() >= 2 && literal.startsWith("'") && literal.endsWith("'")) {
            return literal.substring(1, literal.length() - 1).replace("''", "'");
        }
        return literal;
    }

    // ------------------------------------------------------------------ S3 objects and downloads

    private void handleObject(HttpExchange exchange, String path) throws IOException {
        // Only the path is read, never the query string, so S3's multipart upload calls are not
        // served: a POST such as ?uploads falls through to the NoSuchKey 404, and a PUT carrying
        // partNumber and uploadId replaces the whole object with that one part, whereas S3 keeps
        // it as one part of an upload.
        String method = exchange.getRequestMethod();
        String trimmed = path.startsWith("/") ? path.substring(1) : path;
        int slash = trimmed.indexOf('/');
        String bucket = slash < 0 ? trimmed : trimmed.substring(0, slash);
        String key = slash < 0 ? "" : trimmed.substring(slash + 1);
        String objectName = bucket + "/" + key;

        // A PUT is stored without checking its AWS signature or a Content-MD5 header, whereas S3
        // refuses a request whose signature does not match and answers BadDigest when the body
        // differs from its Content-MD5.
        if (method.equals("PUT") && !key.isEmpty()) {
            Headers headers = exchange.getRequestHeaders();
            byte[] body = exchange.getRequestBody().readAllBytes();
            String contentSha = headers.getFirst("x-amz-content-sha256");
            String contentEncoding = headers.getFirst("Content-Encoding");
            if ((contentSha != null && contentSha.startsWith("STREAMING-"))
                    || (contentEncoding != null && contentEncoding.contains("aws-chunked"))) {
                body = decodeAwsChunked(body);
            }
            StoredObject object = new StoredObject();
            object.content = body;
            object.contentType = headers.getFirst("Content-Type");
            object.etag = "\"" + md5Hex(body) + "\"";
            object.lastModified = DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC));
            for (Map.Entry<String, List<String>> header : headers.entrySet()) {
                if (header.getKey().toLowerCase(Locale.ROOT).startsWith("x-amz-meta-")) {
                    object.metadata.put(header.getKey().toLowerCase(Locale.ROOT), header.getValue().get(0));
                }
            }
            synchronized (objects) {
                objects.put(objectName, object);
            }
            JsonObject write = new JsonObject();
            write.addProperty("method", method);
            write.addProperty("path", path);
            write.addProperty("bucket", bucket);
            write.addProperty("key", key);
            write.addProperty("contentType", object.contentType);
            write.addProperty("size", body.length);
            addWrite(write);
            exchange.getResponseHeaders().set("ETag", object.etag);
            send(exchange, 200, null, new byte[0]);
            return;
        }

        boolean head = method.equals("HEAD");
        // A Range header is ignored and the whole object comes back with 200, whereas S3 sends
        // only the requested bytes with 206 Partial Content.
        if (head || method.equals("GET")) {
            StoredObject object;
            synchronized (objects) {
                object = objects.get(objectName);
            }
            if (object != null) {
                Headers responseHeaders = exchange.getResponseHeaders();
                responseHeaders.set("ETag", object.etag);
                responseHeaders.set("Last-Modified", object.lastModified);
                for (Map.Entry<String, String> meta : object.metadata.entrySet()) {
                    responseHeaders.set(meta.getKey(), meta.getValue());
                }
                String type = object.contentType != null ? object.contentType : "application/octet-stream";
                send(exchange, 200, type, object.content);
                return;
            }
            Path file = filesFolder != null ? filesFolder.resolve(trimmed).normalize() : null;
            if (file != null && file.startsWith(filesFolder) && Files.isRegularFile(file)) {
                String type = Files.probeContentType(file);
                send(exchange, 200, type != null ? type : "application/octet-stream", Files.readAllBytes(file));
                return;
            }
        }
        // Every other case gets this NoSuchKey error, including a DELETE, a GET of a bucket with
        // no key, and an unknown bucket, whereas S3 deletes the object with 204, lists the
        // bucket's objects, or answers NoSuchBucket.
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>NoSuchKey</Code>"
                + "<Message>The specified key does not exist.</Message><Key>" + xmlEscape(key) + "</Key>"
                + "<BucketName>" + xmlEscape(bucket) + "</BucketName><Resource>" + xmlEscape(path) + "</Resource>"
                + "<RequestId>" + nextRequestId() + "</RequestId></Error>";
        send(exchange, 404, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    /** Undoes S3's aws-chunked body: "hex-size;chunk-signature=...\r\n" data "\r\n", ending with size 0. */
    private static byte[] decodeAwsChunked(byte[] body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int pos = 0;
        while (pos < body.length) {
            int lineEnd = indexOf(body, "\r\n".getBytes(StandardCharsets.ISO_8859_1), pos);
            if (lineEnd < 0) {
                break;
            }
            String line = new String(body, pos, lineEnd - pos, StandardCharsets.ISO_8859_1);
            int semicolon = line.indexOf(';');
            // The chunk signature after the semicolon is dropped without being checked, whereas S3
            // verifies each chunk's signature against the one before it.
            int size = Integer.parseInt((semicolon < 0 ? line : line.substring(0, semicolon)).trim(), 16);
            if (size == 0) {
                break;
            }
            out.write(body, lineEnd + 2, size);
            pos = lineEnd + 2 + size + 2;
        }
        return out.toByteArray();
    }

    private synchronized String nextRequestId() {
        return String.valueOf(++requestCount);
    }

    private static String md5Hex(byte[] content) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(content)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String xmlEscape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ------------------------------------------------------------------ HTTP helpers

    /** HEAD answers carry the length of what a GET would send, and no body. */
    private static void send(HttpExchange exchange, int code, String contentType, byte[] body) throws IOException {
        if (contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", contentType);
        }
        if (exchange.getRequestMethod().equals("HEAD")) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            exchange.sendResponseHeaders(code, -1);
            return;
        }
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static Map<String, String> parseUrlEncoded(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.putIfAbsent(name, value);
        }
        return map;
    }

    private static List<Part> parseMultipart(byte[] body, String boundary) {
        List<Part> parts = new ArrayList<>();
        if (boundary == null) {
            return parts;
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delimiter, start);
            int headersEnd = indexOf(body, headerEnd, start);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                break;
            }
            Part part = new Part();
            for (String header : new String(body, start, headersEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                int colon = header.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                String headerName = header.substring(0, colon).trim().toLowerCase(Locale.ROOT);
                String headerValue = header.substring(colon + 1).trim();
                if (headerName.equals("content-disposition")) {
                    part.name = headerParam(headerValue, "name");
                    part.filename = headerParam(headerValue, "filename");
                } else if (headerName.equals("content-type")) {
                    part.contentType = headerValue;
                }
            }
            part.content = Arrays.copyOfRange(body, headersEnd + headerEnd.length, next - 2);
            if (part.name == null) {
                part.name = "";
            }
            parts.add(part);
            pos = next;
        }
        return parts;
    }

    /** A parameter of a header value such as boundary=... or name="...". */
    private static String headerParam(String headerValue, String param) {
        Matcher matcher = Pattern.compile("(?:^|;)\\s*" + Pattern.quote(param) + "=(\"([^\"]*)\"|[^;]*)",
                Pattern.CASE_INSENSITIVE).matcher(headerValue);
        if (!matcher.find()) {
            return null;
        }
        return matcher.group(2) != null ? matcher.group(2) : matcher.group(1).trim();
    }

    private static int indexOf(byte[] data, byte[] target, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - target.length; i++) {
            for (int j = 0; j < target.length; j++) {
                if (data[i + j] != target[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Parsed JSON of a posted value; text that is not JSON stays a string, no value is JSON null. */
    private static JsonElement parseJson(String text) {
        if (text == null) {
            return JsonNull.INSTANCE;
        }
        try {
            return JsonParser.parseString(text);
        } catch (RuntimeException e) {
            return new JsonPrimitive(text);
        }
    }

    private static String stringOf(JsonObject object, String name, String fallback) {
        JsonElement element = object.get(name);
        return element != null && element.isJsonPrimitive() ? element.getAsString() : fallback;
    }

    private static JsonObject toJson(Map<String, String> map) {
        JsonObject object = new JsonObject();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            object.addProperty(entry.getKey(), entry.getValue());
        }
        return object;
    }

    private static class Part {
        String name;
        String filename;
        String contentType;
        byte[] content;
    }

    private static class StoredObject {
        byte[] content;
        String contentType;
        String etag;
        String lastModified;
        final Map<String, String> metadata = new LinkedHashMap<>();
    }
}
