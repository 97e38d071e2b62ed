// 游戏服务器的替身(stands in for the game's server: all the api hosts the app's URLs name).
// JDK HttpServer,监听 127.0.0.1 的空闲端口;只按路径分派(不看主机名),状态按 device_code 存在内存里。
// client() 的拦截器把每个请求改发到这里(路径、查询串、请求体不变,只换 scheme、主机和端口),
// 所以 App 里的 URL 保持原样。
package com.valvira.ryjy.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class GameServer {

    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\"");

    private final Gson gson = new Gson();
    private final Map<String, Endpoint> routes = new HashMap<>();
    private final Map<String, Device> devices = new HashMap<>();
    //各接口类自己的状态: 状态类型 -> (device_code -> 状态)
    private final Map<Class<?>, Map<String, Object>> states = new HashMap<>();
    private final Map<String, Integer> calls = new HashMap<>();
    private final Map<String, Map<String, String>> lastParams = new HashMap<>();
    private int nextUserId = 10001;
    private HttpServer http;
    private ExecutorService executor;
    private OkHttpClient client;

    private GameServer() {
        CoreEndpoints.register(this);
        //各标签页的接口,每个类一行:
        MineEndpoints.register(this);
        ShopEndpoints.register(this);
        PassEndpoints.register(this);
        EventEndpoints.register(this);
        CoinEndpoints.register(this);
    }

    public static GameServer start() {
        GameServer server = new GameServer();
        try {
            server.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.http.createContext("/", server::handle);
        server.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "GameServer");
            t.setDaemon(true);
            return t;
        });
        server.http.setExecutor(server.executor);
        server.http.start();
        server.client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            HttpUrl url = request.url();
            HttpUrl local = url.newBuilder()
                    .scheme("http")
                    .host("127.0.0.1")
                    .port(server.port())
                    .encodedPath(normalize(url.encodedPath()))
                    .build();
            return chain.proceed(request.newBuilder().url(local).build());
        }).build();
        return server;
    }

    public OkHttpClient client() {
        return client;
    }

    private int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        //client() 的线程和连接也收掉,免得一个个测试下来越积越多
        client.dispatcher().executorService().shutdown();
        client.connectionPool().evictAll();
    }

    /**
     * 路径里连续的斜杠算一个,所以 "//regDevice" 和 "/regDevice" 是同一个接口。
     */
    public synchronized void route(String path, Endpoint endpoint) {
        routes.put(normalize(path), endpoint);
    }

    /**
     * device_code 对应的设备,第一次用到时创建。
     */
    public synchronized Device device(String code) {
        if (code == null) {
            code = "";
        }
        Device device = devices.get(code);
        if (device == null) {
            device = new Device(code, nextUserId++);
            devices.put(code, device);
        }
        return device;
    }

    /**
     * 一台设备在一个接口类里的状态(按状态类型和 device_code 分开存),第一次用到时用 create 创建。
     */
    synchronized <S> S state(Class<S> type, String deviceCode, Supplier<S> create) {
        Map<String, Object> byDevice = states.computeIfAbsent(type, t -> new HashMap<>());
        return type.cast(byDevice.computeIfAbsent(deviceCode == null ? "" : deviceCode, code -> create.get()));
    }

    /**
     * 邀请码为 inviteCode 的设备,没有时为 null。
     */
    public synchronized Device byInviteCode(String inviteCode) {
        for (Device device : devices.values()) {
            if (device.inviteCode.equals(inviteCode)) {
                return device;
            }
        }
        return null;
    }

    /**
     * 这个路径被请求过的次数。
     */
    public synchronized int calls(String path) {
        Integer n = calls.get(normalize(path));
        return n == null ? 0 : n;
    }

    /**
     * 这个路径最近一次请求的参数,没请求过时为 null。
     */
    public synchronized Map<String, String> last(String path) {
        return lastParams.get(normalize(path));
    }

    /**
     * App 只接受以 {"status":1 开头的回答,所以 status 放在第一个键。
     */
    public static Map<String, Object> answer(int status, String message, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("status", status);
        map.put("message", message);
        map.put("data", data);
        return map;
    }

    public static Map<String, Object> ok(Object data) {
        return answer(1, "ok", data);
    }

    private static String normalize(String path) {
        return path.replaceAll("/{2,}", "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = normalize(exchange.getRequestURI().getPath());
            Map<String, String> params = new LinkedHashMap<>();
            putUrlEncoded(params, exchange.getRequestURI().getRawQuery());
            byte[] body = exchange.getRequestBody().readAllBytes();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                putUrlEncoded(params, new String(body, StandardCharsets.UTF_8));
            } else if (type != null && type.startsWith("multipart/form-data")) {
                putMultipart(params, body, type);
            }
            Object answer;
            synchronized (this) {
                calls.merge(path, 1, Integer::sum);
                lastParams.put(path, params);
                Endpoint endpoint = routes.get(path);
                answer = endpoint == null ? null : endpoint.answer(new Call(this, params));
            }
            if (answer == null && path.endsWith(".png")) {
                answer = png(path);
            }
            if (answer == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] bytes;
            if (answer instanceof byte[]) {
                bytes = (byte[]) answer;
                exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            } else {
                bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            }
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } catch (RuntimeException e) {
            //接口出错时打印出来并回 500,免得测试只看到连接断开
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    /**
     * 回答里写到的图片(help/、ad/、award/、share.png 等)没有单独的接口: 现做一张 1x1 的纯色 PNG(显示时拉满),
     * 颜色由路径决定(hashCode 乘一个奇数常数,让相邻的横幅和皮肤颜色也明显不同)。
     */
    private static byte[] png(String path) throws IOException {
        BufferedImage image = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, path.hashCode() * 0x9E3779B1);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void putUrlEncoded(Map<String, String> params, String encoded) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void putMultipart(Map<String, String> params, byte[] body, String type) {
        String boundary = type.substring(type.indexOf("boundary=") + "boundary=".length());
        if (boundary.contains(";")) {
            boundary = boundary.substring(0, boundary.indexOf(';'));
        }
        boundary = boundary.replace("\"", "");
        //按 ISO-8859-1 逐字节切分,值再按 UTF-8 解码
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote("--" + boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            Matcher name = NAME.matcher(part.substring(0, split));
            if (!name.find()) {
                continue;
            }
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            params.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }
}
