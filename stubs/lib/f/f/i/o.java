/*
 * Stand-in for RxHttp's form request (the library is not served): o.n(path) starts a form POST to
 * baseUrl + path, d(key, value) adds a form field. The app sets baseUrl from its server_url setting.
 */
package f.f.i;

import java.util.LinkedHashMap;
import java.util.Map;

public class o {
    public static String baseUrl = "";
    final String path;
    final Map<String, Object> params = new LinkedHashMap<>();

    o(String path) {
        this.path = path;
    }

    public static o n(String path) {
        return new q(path);
    }

    public o d(String key, Object value) {
        params.put(key, value);
        return this;
    }
}
