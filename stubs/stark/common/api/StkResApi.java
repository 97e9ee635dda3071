// Stand-in for the stark framework's StkResApi, the client of the resource API: POSTs the
// request over HttpURLConnection on RxJava's io scheduler, parses the answer with gson and
// delivers onResult on the main thread. The hosts api.example / res.example are pointed at the
// address in the system property "stk.api.base" (e.g. http://127.0.0.1:PORT, set by StkResServer.start).
package stark.common.api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.schedulers.Schedulers;
import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.bean.StkResBean;
import stark.common.bean.StkResSetBean;
import stark.common.bean.StkTagResBean;

public final class StkResApi {

    /** System property with the base address ("http://127.0.0.1:PORT") that replaces the API hosts. */
    public static final String BASE_PROPERTY = "stk.api.base";
    private static final String[] API_HOSTS = {"api.example", "res.example"};
    private static final Gson GSON = new Gson();

    private StkResApi() {
    }

    public static Map<String, Object> createParamMap(int page, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", pageSize);
        return map;
    }

    /** The resources under the tag the url names. */
    public static void getTagResourceList(Object owner, String url, Map<String, Object> params, boolean useCache,
            IReqRetCallback<List<StkResBean>> callback) {
        request(url, params, new TypeToken<List<StkResBean>>() {}.getType(), callback);
    }

    /** The child tags of the tag the url names. */
    public static void getChildTagList(Object owner, String url, Map<String, Object> params, boolean useCache,
            IReqRetCallback<List<StkTagResBean>> callback) {
        request(url, params, new TypeToken<List<StkTagResBean>>() {}.getType(), callback);
    }

    /** The resources under the tag the url names whose name holds keyword. */
    public static void getTagResourceSetsList(Object owner, String url, String keyword, Map<String, Object> params,
            boolean useCache, IReqRetCallback<StkResSetBean> callback) {
        Map<String, Object> body = params == null ? new HashMap<>() : new HashMap<>(params);
        body.put("keyword", keyword);
        request(url, body, StkResSetBean.class, callback);
    }

    private static <T> void request(String url, Map<String, Object> params, Type type, IReqRetCallback<T> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        Schedulers.io().scheduleDirect(() -> {
            boolean success = false;
            String msg;
            T data = null;
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(resolve(url)).openConnection();
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(GSON.toJson(params == null ? new HashMap<>() : params).getBytes(StandardCharsets.UTF_8));
                }
                int status = conn.getResponseCode();
                if (status != HttpURLConnection.HTTP_OK) {
                    msg = "HTTP " + status;
                } else {
                    JsonObject answer;
                    try (Reader reader = new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8)) {
                        answer = JsonParser.parseReader(reader).getAsJsonObject();
                    }
                    msg = answer.has("msg") ? answer.get("msg").getAsString() : "";
                    if (answer.has("code") && answer.get("code").getAsInt() == 0) {
                        data = GSON.fromJson(answer.get("data"), type);
                        success = data != null;
                    }
                }
                conn.disconnect();
            } catch (Exception e) {
                msg = String.valueOf(e.getMessage());
            }
            boolean ok = success;
            String message = msg;
            T result = data;
            main.post(() -> callback.onResult(ok, message, result));
        });
    }

    /** url with an API host replaced by the base address set in BASE_PROPERTY, if any. */
    private static String resolve(String url) throws Exception {
        String base = System.getProperty(BASE_PROPERTY);
        URL parsed = new URL(url);
        for (String host : API_HOSTS) {
            if (base != null && host.equals(parsed.getHost())) {
                return base + parsed.getFile();
            }
        }
        return url;
    }
}
