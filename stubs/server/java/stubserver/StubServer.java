/*
 * Stand-in for the app's own server (not the real server), for runs and tests on this machine only.
 * A small router on the JDK's HTTP server: it keeps what the app posts in collections (in memory and
 * as JSON files under <data>/kept/) and answers the matching reads from what was kept and from JSON
 * files a person puts in the data folder (<data>/<path>.json, e.g. <data>/plan/v1/scheme/list.json,
 * holding the "data" of that answer). It makes up no content: an unknown list answers an empty list.
 * Sign-in accepts only accounts registered through it; a buy makes an order at the price of the data
 * file its pay screen read, with no payment data, so pay stays unpaid; signatures are ignored.
 * Pictures: an upload token names this server as the picture storage, which keeps what the storage SDK
 * puts; a multipart form's files are kept too (both under <data>/kept/files/), and both are served back,
 * as are the media files a person puts in the data folder (<data>/<path>, a picture, a video, a sound);
 * reads answer the object keys a record keeps in "pics" as the URLs of those files.
 *
 * In-process (tests, the start runner): start(dataDir) binds a free loopback address on the ports the
 * app's URLs use (http 80, https 443 with a self-signed certificate made by the JDK's keytool), writes
 * the file named by -Djdk.net.hosts.file so the host names in the app's code resolve to it, sends the
 * JVM's connections to the fixed addresses in the app's code to it (a SOCKS door), and makes the
 * certificate the JVM's trust store. Standalone: main(port, dataDir) answers plain http on
 * 127.0.0.1:port.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.Provider;
import java.security.Security;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {

    /** The host names of the app's own servers and file hosts that its code names. */
    static final String[] HOSTS = ("api.fitapp.example api.fitness.example m.app.example mall.fitapp.example "
            + "file.example m.fitapp.example obt-m.app.example m.vendor.example local-m.app.example dev-box.example "
            + "ws.slimshop.example ws.forum.example ws.example ws.app.example share.example files.example "
            + "file.fitapp.example channel.vendor.example api.example api.app.example ws.healthapp.example "
            + "ws.forum-api.example ws.fitness-app.example ws.fitforum.example ws.fitapp.example "
            + "thumbnail.menu-images.example thumbnail.fitness-app.example thumbnail.example test.fitapp.example "
            + "slb.fitapp.example slb-task.fitapp.example slb-qm.fitapp.example slb-mall.fitapp.example "
            + "obt-api.app.example m.slimplan.example local-qm.fitapp.example local-mall.fitapp.example "
            + "local-api.fitapp.example local-api.app.example fireye.vendor.example fireye.example "
            + "file.videohost.example file.vendor.example file.slimplan.example beauty.fitness-app.example "
            + "beauty.example applink.fitapp.example 3g.app.example").split(" ");
    /** The fixed addresses the app's code names in its URLs (its test servers'), which no hosts file maps. */
    static final List<String> ADDRESSES = java.util.Arrays.asList("203.0.113.35", "192.168.0.35", "192.168.0.36");

    /** Reads that answer from the records kept by other paths: read path -> the paths that write them. */
    static final Map<String, String[]> LINKS = new HashMap<>();
    /** Buys: the path that makes an order -> the read whose data file (the catalogue) prices it. */
    static final Map<String, String> ORDERS = new HashMap<>();

    static {
        String feeds = "/ws/fit/v4_3/feed/publishfeed /plan/v1/lottery/lotterypublishfeed "
                + "/ws/fit/v6/feed/dietrecord /ws/fit/v6/feed/sportsrecord";
        for (String read : ("/ws/fit/v4_3/feed/getfeed /ws/fit/v4_3/feed/getfeedbyuser /ws/fit/v4_3/feed/getfriendsfeed "
                + "/ws/fit/v4_3/feed/getfeedbyfollow /ws/fit/newforum/note/getnoteandcommbyid").split(" ")) {
            link(read, feeds);
        }
        link("/ws/fit/newforum/note/getitemlistbyid", "/ws/fit/newforum/note/addcommentitem");
        link("/ws/mall/v3/productevaluation/getevaluationbyorderno", "/ws/mall/v3/productevaluation/saveevaluation");
        link("/ws/qm/customer/getcustomeraddresslist", "/ws/qm/customer/savecustomeraddress");
        link("/ws/fit/v53/run/getpage", "/ws/fit/v53/run/add");
        link("/gam/v6/favorites/list", "/gam/v6/favorites/create");
        link("/qm/pay/getorderlist", "/qm/pay/buycamp");
        link("/qm/pay/getorderinfo", "/qm/pay/buycamp");
        link("/mall/v1/pay/getorderlistv2", "/mall/v1/pay/buyitems");
        link("/mall/v1/pay/getorderinfov2", "/mall/v1/pay/buyitems");
        ORDERS.put("/qm/pay/buycamp", "/qm/pay/getpayorderinfo");
        ORDERS.put("/mall/v1/pay/buyitems", "/mall/v1/pay/getprevieworderinfo");
    }

    private static void link(String read, String writes) {
        LINKS.put(read, writes.split(" "));
    }

    private static final String[] READ_VERBS = {"get", "find", "list", "search", "query", "load", "index", "has",
            "had", "check", "is", "detail", "status", "home", "page"};
    private static final String[] WRITE_VERBS = {"add", "save", "submit", "publish", "post", "create", "record",
            "set", "update", "send", "upload", "praise", "follow", "collect", "confirm", "bind", "sub", "clock",
            "finish", "start", "unlock", "recover", "skip", "retrain", "generate", "invite", "modify", "edit", "keep",
            "freesubscribe"};
    private static final String[] DELETE_VERBS = {"remove", "delete", "del", "cancel", "unsubscribe", "unbind"};
    /** Parameters that say who asks or which page, never which record. */
    private static final String[] NOT_FILTERS = {"tokenid", "token", "auth_token", "sign", "timestamp", "page",
            "pageno", "pageindex", "pagesize", "size", "rows", "num", "count", "desc", "mobileid", "channel",
            "devicesystem", "version", "userid", "uid", "usersid", "user_id", "serverid"};

    final File dataDir;
    private final Map<String, JsonArray> kept = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Reads reads = new Reads(this);
    final Community community = new Community(this, reads);
    /** The first page of each paged read: the lowest page number asked for on its path. */
    private final Map<String, Integer> firstPages = new HashMap<>();
    private final List<HttpServer> servers = new ArrayList<>();
    private ServerSocket socks;
    private InetAddress address;
    private long lastId;

    private StubServer(File dataDir) {
        this.dataDir = dataDir;
        dataDir.mkdirs();
        new File(dataDir, "kept").mkdirs();
    }

    /** Standalone: java stubserver.StubServer PORT DATA_DIR (plain http on 127.0.0.1:PORT). */
    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(new File(args.length > 1 ? args[1] : "stub-data"));
        server.address = InetAddress.getByAddress(new byte[]{127, 0, 0, 1});
        server.servers.add(server.listen(HttpServer.create(new InetSocketAddress(server.address,
                args.length > 0 ? Integer.parseInt(args[0]) : 8080), 0)));
        System.out.println("[stub-server] http://127.0.0.1:" + server.servers.get(0).getAddress().getPort()
                + " data " + server.dataDir.getAbsolutePath());
    }

    /**
     * In-process start for tests and the start runner: a free loopback address with the app's ports
     * (80 and 443), the JVM's hosts file and trust store pointed at it. Stop it with stop().
     */
    public static StubServer start(File dataDir) throws IOException {
        StubServer server = new StubServer(dataDir);
        SSLContext tls = server.tls();
        Random random = new Random();
        // a JVM keeps the address it first looked up (one of an earlier start, or of the hosts file an
        // earlier run left), as it caches the names it has looked up
        File hosts = new File(String.valueOf(System.getProperty("jdk.net.hosts.file")));
        String previous = System.getProperty("stub.server.address", hosts.isFile()
                ? Files.readAllLines(hosts.toPath()).get(1).split(" ")[0] : null);
        for (int attempt = 0; ; attempt++) {
            server.address = attempt == 0 && previous != null ? InetAddress.getByName(previous)
                    : InetAddress.getByAddress(new byte[]{127, (byte) (1 + random.nextInt(250)),
                    (byte) random.nextInt(256), (byte) (1 + random.nextInt(250))});
            try {
                server.servers.add(server.listen(HttpServer.create(new InetSocketAddress(server.address, 80), 0)));
                HttpsServer https = HttpsServer.create(new InetSocketAddress(server.address, 443), 0);
                https.setHttpsConfigurator(new HttpsConfigurator(tls));
                server.servers.add(server.listen(https));
                break;
            } catch (BindException e) {
                server.stop();
                if (attempt > 20) {
                    throw e;
                }
            }
        }
        System.setProperty("stub.server.address", server.address.getHostAddress());
        server.writeHostsFile();
        server.openDoor();
        return server;
    }

    public void stop() {
        for (HttpServer s : servers) {
            s.stop(0);
        }
        servers.clear();
        try {
            if (socks != null) {
                socks.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The app's fixed addresses (ADDRESSES) reach this server too: an address is never looked up in the hosts
     * file, so the JVM's proxy selector sends each plain connection to one of them through a SOCKS 5 door on
     * this server's address, which joins it to the http port, whichever port the URL names.
     */
    private void openDoor() throws IOException {
        socks = new ServerSocket(0, 50, address);
        // the JVM's, not this class's (each Robolectric sandbox loads its own): the door of the server started last
        boolean first = System.getProperty("stub.server.door") == null;
        System.setProperty("stub.server.door", address.getHostAddress() + ":" + socks.getLocalPort());
        if (first) { // one selector a JVM, reading the door from that property
            ProxySelector others = ProxySelector.getDefault();
            ProxySelector.setDefault(new ProxySelector() {
                @Override
                public List<Proxy> select(URI uri) {
                    return ADDRESSES.contains(uri.getHost())
                            ? java.util.Collections.singletonList(new Proxy(Proxy.Type.SOCKS, door())) : others.select(uri);
                }

                @Override
                public void connectFailed(URI uri, SocketAddress at, IOException e) {
                    others.connectFailed(uri, at, e);
                }
            });
        }
        Thread doorman = new Thread(() -> {
            while (!socks.isClosed()) {
                try {
                    Socket client = socks.accept();
                    Thread joined = new Thread(() -> join(client), "stub-server");
                    joined.setDaemon(true);
                    joined.start();
                } catch (IOException e) {
                    // the door closed (stop)
                }
            }
        }, "stub-server");
        doorman.setDaemon(true);
        doorman.start();
    }

    /** The door of the server started last, as the JVM's property names it. */
    private static InetSocketAddress door() {
        String[] at = System.getProperty("stub.server.door").split(":");
        return new InetSocketAddress(at[0], Integer.parseInt(at[1]));
    }

    /** A SOCKS 5 connect without authentication, answered as made, then the bytes both ways to the http port. */
    private void join(Socket client) {
        try (Socket app = client; Socket http = new Socket(address, 80)) {
            DataInputStream in = new DataInputStream(app.getInputStream());
            OutputStream out = app.getOutputStream();
            in.readUnsignedByte(); // version 5
            in.readFully(new byte[in.readUnsignedByte()]); // the ways to authenticate the app offers
            out.write(new byte[]{5, 0}); // none needed
            byte[] ask = new byte[4]; // version, CONNECT, 0, the address's type: 1 IPv4, 3 a name, 4 IPv6
            in.readFully(ask);
            in.readFully(new byte[(ask[3] == 3 ? in.readUnsignedByte() : ask[3] == 4 ? 16 : 4) + 2]); // the address and port
            out.write(new byte[]{5, 0, 0, 1, 0, 0, 0, 0, 0, 0}); // connected
            Thread back = new Thread(() -> pipe(http, app), "stub-server");
            back.setDaemon(true);
            back.start();
            pipe(app, http);
            back.join();
        } catch (IOException | InterruptedException e) {
            // the app or the server closed the connection
        }
    }

    private static void pipe(Socket from, Socket to) {
        try {
            byte[] buffer = new byte[8192];
            for (int n; (n = from.getInputStream().read(buffer)) > 0; ) {
                to.getOutputStream().write(buffer, 0, n);
            }
            to.shutdownOutput();
        } catch (IOException e) {
            // the other side closed
        }
    }

    /** The loopback address the app's host names resolve to while this server runs. */
    public InetAddress address() {
        return address;
    }

    /** The last SMS code sent to an account: what the phone receives (the start runner's sms step reads it). */
    public synchronized String smsCode(String account) {
        return codes.get(account);
    }

    private HttpServer listen(HttpServer server) {
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server;
    }

    /**
     * Makes (once, with the JDK's keytool) a self-signed certificate for HOSTS in dir and makes it this JVM's
     * trust store. The test host calls it before any test (host.StubTrust), as the app's https client reads
     * the trust store once, when it is first built.
     */
    public static File trustStore(File dir) throws IOException {
        dir.mkdirs();
        File store = new File(dir, "stub-tls.p12");
        if (!store.exists()) {
            StringBuilder san = new StringBuilder("SAN=");
            for (String host : HOSTS) {
                san.append(san.length() > 4 ? "," : "").append("dns:").append(host);
            }
            String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
            try {
                Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "stub", "-keyalg", "RSA",
                        "-keysize", "2048", "-validity", "3650", "-dname", "CN=stub-server", "-ext", san.toString(),
                        "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", "changeit",
                        "-keypass", "changeit").redirectErrorStream(true).start();
                readAll(p.getInputStream());
                if (p.waitFor() != 0) {
                    throw new IOException("keytool failed");
                }
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
        }
        System.setProperty("javax.net.ssl.trustStore", store.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        return store;
    }

    /**
     * The TLS side: serves the certificate of trustStore(), kept beside the hosts file, so each start in a
     * JVM serves the certificate it trusts.
     */
    private SSLContext tls() throws IOException {
        String hostsFile = System.getProperty("jdk.net.hosts.file");
        File store = trustStore(hostsFile == null ? dataDir : new File(hostsFile).getAbsoluteFile().getParentFile());
        try (InputStream in = new FileInputStream(store)) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, "changeit".toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
            kmf.init(keys, "changeit".toCharArray());
            SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
            context.init(kmf.getKeyManagers(), null, null);
            // The JDK's TLS lists its curves once, when first used. Under Robolectric its Conscrypt
            // provider comes first and refuses the binary-field curves, so let the JDK's own
            // providers answer that first use.
            Provider[] providers = Security.getProviders();
            for (Provider provider : providers) {
                if (provider.getName().startsWith("Conscrypt")) {
                    Security.removeProvider(provider.getName());
                }
            }
            try {
                context.createSSLEngine();
            } finally {
                for (int i = 0; i < providers.length; i++) {
                    if (providers[i].getName().startsWith("Conscrypt")) {
                        Security.insertProviderAt(providers[i], i + 1);
                    }
                }
            }
            return context;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    private void writeHostsFile() throws IOException {
        String hostsFile = System.getProperty("jdk.net.hosts.file");
        if (hostsFile == null) {
            return;
        }
        StringBuilder text = new StringBuilder("127.0.0.1 localhost\n");
        for (String host : HOSTS) {
            text.append(address.getHostAddress()).append(' ').append(host).append('\n');
        }
        File file = new File(hostsFile);
        file.getAbsoluteFile().getParentFile().mkdirs();
        Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- the router

    private void handle(HttpExchange exchange) throws IOException {
        JsonElement answer;
        int status = 200;
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
            if (object(exchange, path)) {
                return;
            }
            JsonObject params = params(exchange);
            answer = route(path, params, exchange);
            if (answer == null) {
                status = 404;
                answer = envelope(404, "not found", JsonNull.INSTANCE);
            } else if (path.startsWith("/sytactivities/") || path.startsWith("/sytyou/") || Shapes.BARE.contains(path)) {
                answer = answer.getAsJsonObject().get("data"); // their interfaces read bare objects, no envelope
            }
        } catch (RuntimeException e) {
            status = 500;
            answer = envelope(500, String.valueOf(e), JsonNull.INSTANCE);
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * The picture storage that upload tokens point at (this server, under the name the app asked by): a
     * PutObject (a PUT signed "OSS key:signature") keeps the bytes under <data>/kept/files/<object key>
     * and answers as the storage does, 200 with the ETag (the MD5 of the bytes); a GET of a kept key, or
     * of its sized name (a_140_140.jpg for a.jpg, answered as kept), answers the bytes, as does a GET of a
     * media file the data folder holds (<data>/<path>, not a .json answer), sent from the disk as a file
     * host sends it: a Range asks for a part (206), a HEAD for the headers.
     */
    private boolean object(HttpExchange exchange, String path) throws IOException {
        File file = new File(dataDir, "kept/files" + path);
        File kept = file.isFile() ? file : new File(file.getParentFile(), file.getName().replaceFirst("_\\d+_\\d+(\\.\\w+)$", "$1"));
        File held = new File(dataDir, path); // a media file the data folder holds (a picture, a video, a sound)
        kept = kept.isFile() || path.startsWith("/kept/") || path.endsWith(".json") || !held.isFile() ? kept : held;
        boolean put = exchange.getRequestMethod().equals("PUT")
                && String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")).startsWith("OSS ");
        if (path.contains("..") || !(put || exchange.getRequestMethod().matches("GET|HEAD") && kept.isFile())) {
            return false;
        }
        if (put) {
            byte[] body = readAll(exchange.getRequestBody());
            keep(path, body);
            exchange.getResponseHeaders().set("ETag", "\"" + md5(body).toUpperCase() + "\"");
            exchange.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            return true;
        }
        long from = 0, to = kept.length() - 1;
        int status = 200;
        Matcher range = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(String.valueOf(exchange.getRequestHeaders().getFirst("Range")));
        if (range.matches()) { // a part, as a file host answers it: 206 with its place in the whole, or 416 past the end
            from = Long.parseLong(range.group(1));
            to = range.group(2).isEmpty() ? to : Math.min(to, Long.parseLong(range.group(2)));
            status = from > to ? 416 : 206;
            exchange.getResponseHeaders().set("Content-Range", "bytes " + (from > to ? "*" : from + "-" + to) + "/" + kept.length());
        }
        exchange.getResponseHeaders().set("Content-Type", String.valueOf(URLConnection.guessContentTypeFromName(kept.getName())));
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        boolean head = exchange.getRequestMethod().equals("HEAD"); // the headers only
        if (head) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(to - from + 1));
        }
        exchange.sendResponseHeaders(status, head || status == 416 ? -1 : to - from + 1);
        try (OutputStream out = exchange.getResponseBody(); FileChannel in = FileChannel.open(kept.toPath())) {
            for (long at = from; !head && at <= to; ) { // from the disk, a part at a time
                at += in.transferTo(at, to + 1 - at, Channels.newChannel(out));
            }
        }
        return true;
    }

    /**
     * An upload token (/ws/fit/common/getosstoken): new key, secret and security token each time, valid
     * for an hour, pointing at this server as the storage under the name the app asked by, with the
     * folder the app's flag names.
     */
    private static JsonObject uploadToken(JsonObject params, HttpExchange exchange) {
        long expires = System.currentTimeMillis() + 3600000L;
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonObject token = new JsonObject();
        token.addProperty("accessKeyId", "STS." + UUID.randomUUID().toString().replace("-", ""));
        token.addProperty("accessKeySecret", UUID.randomUUID().toString().replace("-", ""));
        token.addProperty("securityToken", UUID.randomUUID().toString().replace("-", ""));
        token.addProperty("expiration", iso.format(new Date(expires)));
        token.addProperty("timeOut", expires);
        token.addProperty("endPoint", url(exchange, ""));
        token.addProperty("bucket", "kept");
        token.addProperty("uploadFilePath", "/" + (text(params, "flag").isEmpty() ? "upload" : text(params, "flag")) + "/");
        return token;
    }

    /** The URL of a kept object on this server, under the host name the request came by. */
    private static String url(HttpExchange exchange, String key) {
        return (exchange instanceof HttpsExchange ? "https://" : "http://") + exchange.getRequestHeaders().getFirst("Host") + key;
    }

    /** The URL of the picture a write carries: a file part it sent, or the first kept object key of a list. */
    private String picture(JsonObject record, HttpExchange exchange) {
        for (Map.Entry<String, JsonElement> e : record.entrySet()) {
            JsonElement value = e.getValue();
            value = value.isJsonArray() && value.getAsJsonArray().size() > 0 ? value.getAsJsonArray().get(0) : value;
            String key = value.isJsonPrimitive() ? value.getAsString().replaceFirst("^https?://[^/]*", "").replaceFirst("^/?", "/") : "";
            if (isKept(key)) { // a URL, or an object key as the storage SDK names it (logo/a.jpg)
                return url(exchange, key);
            }
        }
        return null;
    }

    /** The MD5 of the bytes in lowercase hex (a stored object's ETag, the app's key for a video's plays). */
    static String md5(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A kept record as a read answers it: the kept object keys of its "pics" as their URLs on this server, as
     * "pics" and "pic", and in the sized name form (a_140_140.jpg) as "thumbnail"; those of its "videoSource" and
     * "videoCover" (a video feed's video and cover) as their URLs.
     */
    JsonElement pictures(JsonElement element, HttpExchange exchange) {
        if (!element.isJsonObject()) {
            return element;
        }
        JsonObject record = element.getAsJsonObject().deepCopy();
        for (String field : new String[] {"videoSource", "videoCover"}) {
            if (isKept(text(record, field))) {
                record.addProperty(field, url(exchange, text(record, field)));
            }
        }
        JsonElement pics = record.get("pics");
        if (pics == null || !pics.isJsonArray()) {
            return record;
        }
        JsonArray urls = new JsonArray();
        JsonArray thumbnails = new JsonArray();
        for (JsonElement pic : pics.getAsJsonArray()) {
            String key = pic.isJsonPrimitive() ? pic.getAsString() : "";
            boolean kept = isKept(key);
            urls.add(kept ? url(exchange, key) : key);
            thumbnails.add(kept ? url(exchange, key.replaceFirst("(\\.\\w+)$", "_140_140$1")) : key);
        }
        record.add("pics", urls);
        record.add("pic", urls);
        record.add("thumbnail", thumbnails);
        return record;
    }

    synchronized JsonElement route(String path, JsonObject params, HttpExchange exchange) {
        String name = path.substring(path.lastIndexOf('/') + 1).toLowerCase();
        String method = exchange.getRequestMethod();
        JsonElement computed = reads.answer(path, params, exchange);
        if (computed == null && (path.equals(Community.APPLIES) || path.equals(Community.AUTO_REPLIES))) {
            computed = community.answer(path, params, exchange); // over its data file (the group link, the questions)
        }
        if (computed != null) {
            return computed;
        }
        File input = new File(dataDir, path + ".json");
        if (input.isFile()) {
            JsonElement content = read(input);
            JsonObject answer = content.isJsonObject() && content.getAsJsonObject().has("head") ? content.getAsJsonObject() : ok(content);
            if (answer.get("data").isJsonArray()) {
                // a list from a data file: the first page, the entries that hold the keyword asked for
                answer = envelope(answer.getAsJsonObject("head").get("ret").getAsInt(), text(answer.getAsJsonObject("head"), "msg"),
                        laterPage(path, params) ? new JsonArray() : Reads.search(path, answer.getAsJsonArray("data"), params));
            } else if (answer.get("data").isJsonObject() && laterPage(path, params)) {
                // a later page of an object: its lists empty, or an empty list where later pages are read bare
                JsonObject page = answer.getAsJsonObject("data").deepCopy();
                page.entrySet().stream().filter(e -> e.getValue().isJsonArray()).forEach(e -> e.setValue(new JsonArray()));
                answer = envelope(answer.getAsJsonObject("head").get("ret").getAsInt(), text(answer.getAsJsonObject("head"), "msg"),
                        Shapes.LATER_LIST.contains(path) ? new JsonArray() : page);
            }
            return community.related(path, reads.received(path, reads.withoutDeleted(path, answer, params, exchange), params, exchange), params, exchange);
        }
        computed = community.answer(path, params, exchange);
        if (computed != null) {
            return computed;
        }
        if (name.startsWith("validatorcode")) {
            String code = String.format("%06d", new Random().nextInt(1000000));
            codes.put(text(params, "account"), code);
            System.out.println("[stub-server] SMS code for " + text(params, "account") + ": " + code);
            return ok(new JsonPrimitive(""));
        }
        if (name.endsWith("register") || name.contains("login") || name.matches("resetpwd|setpwd")) {
            return signIn(path, name, params);
        }
        if (name.equals("getosstoken")) {
            return ok(uploadToken(params, exchange));
        }
        if (name.contains("pay") || name.contains("orderstatus")) {
            return envelope(1, "未支付 (the stand-in never reports a payment)", new JsonObject());
        }
        JsonObject user = user(params, exchange);
        JsonObject item = ORDERS.containsKey(path) ? catalogue(ORDERS.get(path)) : null;
        if (ORDERS.containsKey(path) && (item == null || text(item, "price").isEmpty())) {
            return envelope(1, "商品不存在", JsonNull.INSTANCE);
        }
        if (name.equals("bindingaccount") || name.equals("unbindingaccount")) {
            return binding(name, params, user);
        }
        if (startsWith(name, DELETE_VERBS)) {
            int removed = 0;
            Set<String> plans = new LinkedHashSet<>();
            String family = path.substring(0, path.lastIndexOf('/') + 1);
            for (Map.Entry<String, JsonArray> e : collections().entrySet()) {
                if (!e.getKey().startsWith(family)) {
                    continue;
                }
                for (int i = e.getValue().size() - 1; i >= 0; i--) {
                    JsonObject record = e.getValue().get(i).getAsJsonObject();
                    boolean others = user != null && record.has("userid") && !text(record, "userid").equals(text(user, "userid"));
                    if (!others && matchesId(record, params)) {
                        e.getValue().remove(i);
                        removed++;
                        plans.add(text(record, record.has("schemeId") ? "schemeId" : "postedid"));
                    }
                }
                save(e.getKey());
            }
            if (path.equals("/plan/v1/scheme/unsubscribe")) {
                return unsubscribed(removed, plans);
            }
            return shaped(path, new JsonPrimitive(removed), new JsonObject());
        }
        boolean isRead = startsWith(name, READ_VERBS) || name.contains("list") || name.contains("search")
                || LINKS.containsKey(path) || Shapes.LIST.contains(path);
        if (startsWith(name, WRITE_VERBS) || (!isRead && !"GET".equals(method))) {
            JsonObject record = params.deepCopy();
            String picture = name.startsWith("updateuser") ? picture(record, exchange) : null;
            for (String key : new String[]{"tokenid", "token", "sign", "timestamp"}) {
                record.remove(key);
            }
            if (record.has("id")) {
                record.add("postedid", record.get("id")); // the record the write is about (a course to subscribe)
            }
            record.addProperty("id", nextId());
            record.addProperty("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            if (user != null) {
                if (name.startsWith("updateuser")) {
                    // the profile keeps what was posted (profile() answers it under the names the app reads)
                    for (Map.Entry<String, JsonElement> e : record.entrySet()) {
                        if (!e.getKey().equals("id") && !e.getKey().equals("postedid") && !e.getKey().equals("createtime")) {
                            for (String[] names : PROFILE_NAMES) { // a value posted under one name replaces it under the others
                                if (java.util.Arrays.asList(names).contains(e.getKey())) {
                                    for (String other : names) {
                                        user.getAsJsonObject("profile").remove(other);
                                    }
                                }
                            }
                            user.getAsJsonObject("profile").add(e.getKey(), e.getValue());
                        }
                    }
                    if (picture != null) {
                        user.getAsJsonObject("profile").addProperty("pic", picture); // the new avatar, as its URL
                    }
                    String nickname = params.has("nickname") ? text(params, "nickname") : text(params, "nickName");
                    if (!nickname.isEmpty()) {
                        user.addProperty("nickname", nickname);
                    }
                    save("accounts");
                }
                record.add("userid", user.get("userid"));
                record.add("nickname", user.get("nickname"));
            }
            if (item != null) {
                // a buy: an order at the catalogue's price, waiting for a payment (no payment data)
                record.add("price", item.get("price"));
                record.add("amonutPrice", item.get("price"));
                record.add("itemName", item.has("itemName") ? item.get("itemName") : item.get("campTypeName"));
                record.add("itemPic", item.has("itemPic") ? item.get("itemPic") : item.get("campTypePic"));
                record.add("orderNum", record.get("id"));
                record.add("orderno", record.get("id"));
                record.add("buyDate", record.get("createtime"));
                record.addProperty("status", "A");
                JsonArray lines = new JsonArray();
                for (JsonElement e : item.has("shopItemList") ? item.getAsJsonArray("shopItemList") : new JsonArray()) {
                    JsonObject line = new JsonObject();
                    for (String[] key : new String[][]{{"itemId", "itemId"}, {"itemName", "itemName"},
                            {"itemPic", "iconUrl"}, {"itemPrice", "price"}, {"itemNum", "count"}, {"attributes", "attributes"}}) {
                        line.add(key[0], e.getAsJsonObject().get(key[1]));
                    }
                    lines.add(line);
                }
                record.add("items", lines);
            }
            collection(path).add(record);
            save(path);
            if (picture != null) {
                return envelope(0, picture, new JsonPrimitive(picture)); // the user's new picture: its URL, read as msg or data
            }
            JsonElement answer = reads.written(path, params, exchange);
            if (answer != null) {
                return answer;
            }
            return shaped(path, new JsonPrimitive(record.get("id").getAsString()), record);
        }
        boolean list = Shapes.LIST.contains(path) || (!Shapes.TEXT.contains(path) && !Shapes.OBJECT.contains(path)
                && (name.contains("list") || name.contains("page")));
        JsonArray found = new JsonArray();
        List<String> sources = new ArrayList<>();
        sources.add(path);
        if (LINKS.containsKey(path)) {
            for (String write : LINKS.get(path)) {
                sources.add(write);
            }
        }
        for (String source : sources) {
            JsonArray records = collection(source);
            for (int i = records.size() - 1; i >= 0; i--) {
                JsonObject record = records.get(i).getAsJsonObject();
                JsonElement entries = source.equals(path) ? null : record.get("itemDtos");
                if (matches(record, params, name, !list) && entries != null && entries.isJsonArray()) {
                    for (JsonElement entry : entries.getAsJsonArray()) {
                        found.add(pictures(entry, exchange)); // a post's entries (an order's comments), one by one
                    }
                } else if (matches(record, params, name, !list)) {
                    found.add(pictures(record, exchange));
                }
            }
        }
        if (laterPage(path, params)) {
            found = new JsonArray();
        }
        if (list) {
            return ok(found);
        }
        return shaped(path, found.size() > 0 ? found.get(0) : new JsonPrimitive(""),
                found.size() > 0 ? found.get(0) : new JsonObject());
    }

    /** A new record id, after each one given before. */
    String nextId() {
        lastId = Math.max(lastId + 1, System.currentTimeMillis());
        return String.valueOf(lastId);
    }

    /**
     * Whether a read asks for a page after the first: a list is answered whole as its first page. The
     * app counts pages from 0 (pageno, in most lists) or from 1 (page, pageindex, page_no, and pageno in
     * some), so the first page is the lowest one asked for on that path.
     */
    boolean laterPage(String path, JsonObject params) {
        for (Map.Entry<String, JsonElement> p : params.entrySet()) {
            if (p.getKey().toLowerCase().matches("page(no|index|_no)?") && p.getValue().isJsonPrimitive()) {
                int page = (int) number(params, p.getKey());
                return page > firstPages.merge(path, page, Math::min);
            }
        }
        return false;
    }

    /** The object a read answers from its data file (<data>/<path>.json), or null. */
    JsonObject catalogue(String path) {
        File file = new File(dataDir, path + ".json");
        JsonElement content = file.isFile() ? read(file) : JsonNull.INSTANCE;
        if (content.isJsonObject() && content.getAsJsonObject().has("head")) {
            content = content.getAsJsonObject().get("data");
        }
        return content.isJsonObject() ? content.getAsJsonObject() : null;
    }

    /** register / login / resetpwd / setpwd: accounts live in <data>/kept/accounts.json. */
    private JsonElement signIn(String path, String name, JsonObject params) {
        if (name.equals("newquickregister") || name.equals("quicklogin")) {
            return quickSignIn(name, params);
        }
        String account = text(params, "account");
        if (account.isEmpty()) {
            account = text(params, "mobile");
        }
        String password = params.has("password") ? text(params, "password") : text(params, "pwd");
        String code = text(params, "validatorcode");
        JsonObject known = find(account);
        boolean codeOk = !code.isEmpty() && code.equals(codes.get(account));
        if (!code.isEmpty() && !codeOk) {
            return envelope(1, "验证码错误", JsonNull.INSTANCE);
        }
        if (name.equals("setpwd")) {
            // a signed-in user's change (its account as "email"): the old password must be the account's
            known = find(text(params, "email"));
            if (known == null || !text(params, "oldpwd").equals(text(known, "password"))) {
                return envelope(1, "旧密码错误", JsonNull.INSTANCE);
            }
            known.addProperty("password", text(params, "newpwd"));
            save("accounts");
            return ok(new JsonPrimitive(""));
        }
        if (name.equals("resetpwd")) {
            if (known == null || !codeOk) {
                return envelope(1, "账号不存在或验证码错误", JsonNull.INSTANCE);
            }
            known.addProperty("password", password);
            save("accounts");
            return ok(new JsonPrimitive(""));
        }
        if (name.endsWith("register")) {
            if (known != null) {
                return codeOk ? syncData(known, 2) : envelope(1, "账号已注册", JsonNull.INSTANCE);
            }
            known = newAccount(account, password, text(params, "name").isEmpty() ? account : text(params, "name"));
            return syncData(known, 0);
        }
        if (known == null || password.isEmpty() || !password.equals(text(known, "password"))) {
            return envelope(1, "账号或密码错误", JsonNull.INSTANCE);
        }
        return syncData(known, path.contains("/v6/") || path.contains("/v7/") ? 2 : 0);
    }

    private JsonObject newAccount(String account, String password, String nickname) {
        JsonObject known = new JsonObject();
        String id = String.valueOf(10000 + collection("accounts").size() + 1);
        known.addProperty("account", account);
        known.addProperty("password", password);
        known.addProperty("userid", id);
        known.addProperty("codeid", id);
        known.addProperty("entityid", id);
        known.addProperty("nickname", nickname);
        JsonObject profile = new JsonObject();
        profile.addProperty("mobilephone", account);
        known.add("profile", profile);
        collection("accounts").add(known);
        return known;
    }

    /**
     * The older screens' sign-in (ApplicationEx's volley calls): newquickregister makes an account for a
     * device (mobileid) that has none, and answers the same one to that device again; quicklogin gives
     * the kept account the app names (usersid) a new token.
     */
    private JsonElement quickSignIn(String name, JsonObject params) {
        JsonObject known = null;
        for (JsonElement e : collection("accounts")) {
            JsonObject a = e.getAsJsonObject();
            boolean same = name.equals("quicklogin") ? text(a, "userid").equals(text(params, "usersid"))
                    : !text(params, "mobileid").isEmpty() && text(a, "mobileid").equals(text(params, "mobileid"));
            known = same ? a : known;
        }
        if (known == null && name.equals("quicklogin")) {
            return envelope(1, "账号不存在", JsonNull.INSTANCE);
        }
        if (known == null) {
            known = newAccount("", "", "");
            known.addProperty("mobileid", text(params, "mobileid"));
        }
        return syncData(known, 0);
    }

    /**
     * The sign-in answer (SyncDataDto): a new token (the account's earlier ones stay valid, as each
     * client keeps its own), the profile under the names the app reads, and the bound login ways.
     */
    private JsonElement syncData(JsonObject account, int ret) {
        String token = UUID.randomUUID().toString().replace("-", "");
        JsonArray tokens = account.has("tokens") ? account.getAsJsonArray("tokens") : new JsonArray();
        tokens.add(token);
        while (tokens.size() > 10) {
            tokens.remove(0);
        }
        account.add("tokens", tokens);
        account.addProperty("tokenid", token);
        save("accounts");
        JsonObject data = new JsonObject();
        for (String key : new String[]{"tokenid", "userid", "codeid", "entityid", "nickname"}) {
            data.add(key, account.get(key));
        }
        data.add("fitUserDataDto", profile(account));
        data.getAsJsonObject("fitUserDataDto").addProperty("partnerid", community.partner(text(account, "userid")));
        data.add("bindInfoDto", bindings(account));
        return envelope(ret, "ok", data);
    }

    /** The names the app reads a profile under (FitUserDataDto, SyncData) -> the names it may have been posted under. */
    private static final String[][] PROFILE_NAMES = {{"nickname", "nickname", "nickName"}, {"sex", "sex", "gender"},
            {"birthday", "birthday"}, {"height", "height"}, {"weight", "weight", "currentWeight"},
            {"targetWeight", "targetWeight", "targetweight", "planEndWeight"}, {"beginweight", "beginweight", "planBeginWeight"},
            {"begindate", "begindate", "planBeginDate"}, {"targetdate", "targetdate", "planEndDate"},
            {"cityname", "cityname", "city"}, {"pic", "pic", "avatarUrl", "avatar", "file"},
            {"bigpic", "bigpic", "bigpicUrl", "backGroundPic"}, {"declaration", "declaration"},
            {"mobilephone", "mobilephone", "mobile"}, {"coin", "coin", "gold"}};

    /**
     * An account's profile as the app reads it: what was last posted, under the names its readers read
     * (both spellings of the target weight and the city), dates as yyyy-MM-dd.
     */
    static JsonObject profile(JsonObject account) {
        JsonObject posted = account.getAsJsonObject("profile");
        JsonObject user = new JsonObject();
        user.add("userid", account.get("userid"));
        user.add("codeid", account.get("codeid"));
        for (String[] names : PROFILE_NAMES) {
            for (int i = names.length - 1; i > 0; i--) {
                JsonElement value = posted.get(names[i]);
                if (value != null && !value.isJsonNull() && !text(posted, names[i]).isEmpty()) {
                    user.add(names[0], value);
                }
            }
        }
        if (!text(account, "nickname").isEmpty()) {
            user.add("nickname", account.get("nickname"));
        }
        for (String date : new String[]{"birthday", "begindate", "targetdate"}) {
            user.addProperty(date, day(text(user, date)));
        }
        user.add("targetweight", user.get("targetWeight"));
        user.add("city", user.get("cityname"));
        return user;
    }

    /** A date the app posted (yyyy-MM-dd..., or Gson's default form, "Aug 26, 1990, 12:00:00 AM") as yyyy-MM-dd. */
    private static String day(String date) {
        if (date.matches("\\d{4}-\\d{2}-\\d{2}.*")) {
            return date.substring(0, 10);
        }
        Date parsed = new SimpleDateFormat("MMM d, yyyy", Locale.US).parse(date, new ParsePosition(0));
        return parsed == null ? date : new SimpleDateFormat("yyyy-MM-dd").format(parsed);
    }

    /** The login ways bound to an account (BindInfoDto): its own mobile number, and those bound since. */
    private static JsonArray bindings(JsonObject account) {
        JsonArray ways = new JsonArray();
        if (text(account, "account").matches("1\\d{10}")) {
            JsonObject mobile = new JsonObject();
            mobile.add("name", account.get("account"));
            mobile.addProperty("loginway", "bymobile");
            mobile.add("account", account.get("account"));
            ways.add(mobile);
        }
        if (account.has("bindings")) {
            ways.addAll(account.getAsJsonArray("bindings"));
        }
        return ways;
    }

    /**
     * bindingaccount / unbindingaccount: binds a login way to the user, a mobile number only with the
     * SMS code last sent to it (as sign-in checks it), or removes it.
     */
    private JsonElement binding(String name, JsonObject params, JsonObject user) {
        String account = text(params, "account");
        String way = text(params, "loginway");
        user = user == null ? accountOf(text(params, "userid")) : user;
        String code = text(params, "validatorcode");
        if (user == null || name.startsWith("binding") && (way.equals("bymobile") || !code.isEmpty())
                && !(!code.isEmpty() && code.equals(codes.get(account)))) {
            return envelope(1, user == null ? "账号不存在" : "验证码错误", JsonNull.INSTANCE);
        }
        JsonArray ways = user.has("bindings") ? user.getAsJsonArray("bindings") : new JsonArray();
        for (int i = ways.size() - 1; i >= 0; i--) {
            JsonObject bound = ways.get(i).getAsJsonObject();
            if (text(bound, "loginway").equals(way) && (name.startsWith("binding") || text(bound, "account").equals(account))) {
                ways.remove(i);
            }
        }
        if (name.startsWith("binding")) {
            JsonObject bound = new JsonObject();
            bound.addProperty("name", text(params, "name").isEmpty() ? account : text(params, "name"));
            bound.addProperty("loginway", way);
            bound.addProperty("account", account);
            ways.add(bound);
        }
        user.add("bindings", ways);
        save("accounts");
        return ok(new JsonPrimitive(""));
    }

    private JsonObject find(String account) {
        for (JsonElement e : collection("accounts")) {
            if (text(e.getAsJsonObject(), "account").equals(account)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The kept account with this user id, or null. */
    JsonObject accountOf(String userid) {
        JsonObject found = null;
        for (JsonElement e : collection("accounts")) {
            found = !userid.isEmpty() && userid.equals(text(e.getAsJsonObject(), "userid")) ? e.getAsJsonObject() : found;
        }
        return found;
    }

    /** The account whose token the request carries (a parameter, or a header where the parameter names none). */
    JsonObject user(JsonObject params, HttpExchange exchange) {
        List<String> tokens = new ArrayList<>();
        tokens.add(text(params, "tokenid"));
        for (String header : new String[]{"tokenid", "token", "auth_token", "Authorization"}) {
            if (exchange.getRequestHeaders().getFirst(header) != null) {
                tokens.add(exchange.getRequestHeaders().getFirst(header).replace("Bearer ", ""));
            }
        }
        for (String token : tokens) {
            for (JsonElement e : collection("accounts")) {
                JsonObject account = e.getAsJsonObject();
                if (!token.isEmpty() && (token.equals(text(account, "tokenid"))
                        || account.has("tokens") && account.getAsJsonArray("tokens").contains(new JsonPrimitive(token)))) {
                    return account;
                }
            }
        }
        return null;
    }

    /**
     * A record matches when each parameter that names one of its fields holds the same value; a
     * user id parameter names "userid" on reads by user, and for a single record an "...id" names "id".
     */
    private static boolean matches(JsonObject record, JsonObject params, String name, boolean single) {
        for (Map.Entry<String, JsonElement> p : params.entrySet()) {
            String key = p.getKey().toLowerCase();
            boolean userKey = startsWith(key, new String[]{"userid", "uid", "usersid", "user_id", "serverid"});
            if (!p.getValue().isJsonPrimitive() || (startsWith(key, NOT_FILTERS) && !(userKey && name.contains("user")))) {
                continue;
            }
            String field = record.has(p.getKey()) ? p.getKey() : userKey ? "userid"
                    : single && key.endsWith("id") && !key.equals("id") ? "id" : null;
            if (field != null && record.has(field) && !text(record, field).equals(p.getValue().getAsString())) {
                return false;
            }
        }
        return true;
    }

    /**
     * A delete names its records by "...id" parameters (or a list, "...ids"): a record's own id, the id
     * its write named (postedid), or, where the delete names one id, the field of that name.
     */
    private static boolean matchesId(JsonObject record, JsonObject params) {
        List<Map.Entry<String, JsonElement>> ids = new ArrayList<>();
        for (Map.Entry<String, JsonElement> p : params.entrySet()) {
            String key = p.getKey().toLowerCase();
            if ((key.endsWith("id") || key.endsWith("ids")) && !startsWith(key, NOT_FILTERS)) {
                ids.add(p);
            }
        }
        for (Map.Entry<String, JsonElement> p : ids) {
            JsonArray values = p.getValue().isJsonArray() ? p.getValue().getAsJsonArray() : new JsonArray();
            if (p.getValue().isJsonPrimitive()) {
                values.add(p.getValue());
            }
            for (JsonElement value : values) {
                String v = value.isJsonPrimitive() ? value.getAsString() : "";
                if (!v.isEmpty() && (v.equals(text(record, "id")) || v.equals(text(record, "postedid"))
                        || ids.size() == 1 && v.equals(text(record, p.getKey().replaceFirst("s$", ""))))) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- answers

    /**
     * A plan unsubscribe's answer, the words its screens show: the plans it removed by their catalogue names, or,
     * when it removed none, a refusal (the screens show its message and keep what they show).
     */
    private JsonObject unsubscribed(int removed, Set<String> plans) {
        if (removed == 0) {
            return envelope(1, "没有订阅这个方案，无需退订", new JsonPrimitive(""));
        }
        List<String> names = new ArrayList<>();
        for (String id : plans) {
            JsonObject item = id.isEmpty() ? null : reads.catalogueItem(id);
            if (item != null && !text(item, "name").isEmpty()) {
                names.add("「" + text(item, "name") + "」");
            }
        }
        return ok(new JsonPrimitive("已退订" + (names.isEmpty() ? "方案" : String.join("、", names))));
    }

    /** The envelope every parser of the app reads: {"head":{"ret":..,"msg":..},"data":..}. */
    static JsonObject envelope(int ret, String msg, JsonElement data) {
        JsonObject head = new JsonObject();
        head.addProperty("ret", ret);
        head.addProperty("msg", msg);
        JsonObject answer = new JsonObject();
        answer.add("head", head);
        answer.add("data", data);
        return answer;
    }

    static JsonObject ok(JsonElement data) {
        return envelope(0, "ok", data);
    }

    /** The answer in the type the path's interface declares: a string, a list or an object (Reads computes the numbers). */
    private static JsonObject shaped(String path, JsonElement text, JsonElement object) {
        if (Shapes.TEXT.contains(path)) {
            return ok(text.isJsonPrimitive() ? text : new JsonPrimitive(""));
        }
        if (Shapes.LIST.contains(path)) {
            JsonArray list = new JsonArray();
            if (object.isJsonObject() && object.getAsJsonObject().size() > 0) {
                list.add(object);
            }
            return ok(list);
        }
        return ok(object.isJsonObject() ? object : new JsonObject());
    }

    // ---------------------------------------------------------------- requests and storage

    /** Query, form and JSON body parameters in one object; a body's "data" object is unwrapped. */
    private JsonObject params(HttpExchange exchange) throws IOException {
        JsonObject params = new JsonObject();
        boolean crypt = exchange.getRequestHeaders().getFirst("duang-crypt") != null;
        String query = exchange.getRequestURI().getRawQuery();
        String plain = crypt ? decrypt(query) : query;
        // the signer encodes a query's values twice (SignUtil.convert2Bytes: createLinkString2Map, then createLinkString)
        addForm(params, crypt && plain != null && !plain.equals(query) ? URLDecoder.decode(plain, "UTF-8") : plain);
        byte[] raw = readAll(exchange.getRequestBody());
        String body = new String(raw, StandardCharsets.UTF_8).trim();
        body = crypt ? decrypt(body) : body;
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("multipart/form-data")) {
            addParts(params, raw, type, exchange);
        } else if (body.startsWith("{")) {
            try {
                JsonObject json = new JsonParser().parse(body).getAsJsonObject();
                JsonElement data = json.get("data");
                if (data != null && data.isJsonPrimitive() && data.getAsString().startsWith("{")) {
                    data = new JsonParser().parse(data.getAsString());
                }
                for (Map.Entry<String, JsonElement> e : (data != null && data.isJsonObject()
                        ? data.getAsJsonObject() : json).entrySet()) {
                    params.add(e.getKey(), e.getValue());
                }
            } catch (RuntimeException e) {
                // not JSON after all (e.g. an encrypted body): read no parameters from it
            }
        } else if (type.contains("x-www-form-urlencoded")) {
            addForm(params, body);
        }
        return params;
    }

    /**
     * The app's signing (com.cymevio.sign) sends a query or body AES-encrypted and in Base64 when it
     * sets the "duang-crypt" header; the key is the app's access secret (-Dstub.secret, by default
     * the one its code passes). Text that does not decrypt is read as it is.
     */
    private static String decrypt(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        try {
            byte[] key = new byte[16];
            byte[] secret = System.getProperty("stub.secret", "YOUR_APP_SECRET").getBytes(StandardCharsets.UTF_8);
            System.arraycopy(secret, 0, key, 0, Math.min(secret.length, key.length));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return text;
        }
    }

    private static void addForm(JsonObject params, String form) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            if (!key.isEmpty()) {
                params.addProperty(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /**
     * A multipart form: its text parts as parameters; each file part is kept as it came under
     * <data>/kept/files/<part name>/ and given as its URL on this server.
     */
    private void addParts(JsonObject params, byte[] body, String type, HttpExchange exchange) throws IOException {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1); // a char a byte: the files' bytes stay as they are
        for (String part : text.split(Pattern.quote(boundary))) {
            int start = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(start < 0 ? "" : part.substring(0, start));
            if (!name.find()) {
                continue;
            }
            byte[] content = part.substring(start + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, start));
            if (file.find()) {
                String suffix = file.group(1).contains(".") ? file.group(1).substring(file.group(1).lastIndexOf('.')) : "";
                String key = "/" + name.group(1) + "/" + UUID.randomUUID() + suffix;
                keep(key, content);
                params.addProperty(name.group(1), url(exchange, key));
            } else {
                params.addProperty(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    JsonArray collection(String name) {
        JsonArray records = kept.get(name);
        if (records == null) {
            File file = file(name);
            JsonElement content = file.isFile() ? read(file) : null;
            records = content != null && content.isJsonArray() ? content.getAsJsonArray() : new JsonArray();
            kept.put(name, records);
        }
        return records;
    }

    /** Every collection, the ones only on disk included. */
    private Map<String, JsonArray> collections() {
        File[] files = new File(dataDir, "kept").listFiles();
        for (File f : files == null ? new File[0] : files) {
            String name = decode(f.getName().replaceAll("\\.json$", ""));
            if (name.startsWith("/")) {
                collection(name);
            }
        }
        Map<String, JsonArray> all = new HashMap<>(kept);
        all.remove("accounts");
        return all;
    }

    private File file(String collection) {
        try {
            return new File(new File(dataDir, "kept"), URLEncoder.encode(collection, "UTF-8") + ".json");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    void save(String collection) {
        try { // written whole beside it, then moved in place: a reader never finds it made but not yet written
            Path whole = file(collection).toPath(), part = whole.resolveSibling(".part-" + whole.getFileName());
            Files.write(part, collection(collection).toString().getBytes(StandardCharsets.UTF_8));
            Files.move(part, whole, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether the object key names a file kept under <data>/kept/files/. */
    private boolean isKept(String key) {
        return key.startsWith("/") && !key.contains("..") && new File(dataDir, "kept/files" + key).isFile();
    }

    /** Keeps an uploaded file under <data>/kept/files/<key>. */
    private void keep(String key, byte[] content) throws IOException {
        File file = new File(dataDir, "kept/files" + key);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content);
    }

    static JsonElement read(File file) {
        try {
            return new JsonParser().parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double number(JsonObject o, String key) {
        try {
            return Double.parseDouble(text(o, key));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private static boolean startsWith(String name, String[] prefixes) {
        for (String prefix : prefixes) {
            if (name.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}
