/*
 * Builds GET URLs against the configured server, sends them with HttpURLConnection and wraps the
 * whole UTF-8 body as an ApiResponse. Each public method names one path and two query parameters,
 * and all of them go through get.
 */
package com.solvolia.net;

import android.content.Context;
import android.util.Log;

import com.solvolia.utility.AppConfig;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

/**
 * Calls the API server named by the api_server setting. A network failure throws.
 */
public class ApiRequest {
    private final String logTag = "game net";
    private String apiServer;

    /**
     * Reads the server's address from AppConfig once; the context may be null.
     */
    public String getApiServer(Context context) {
        if (apiServer == null) {
            apiServer = AppConfig.getInstance().getConfigValue("api_server");
        }
        return apiServer;
    }

    public ApiResponse checkLogin(Context context, String userID, String token) throws Exception {
        return get(context, "/user/check", "uid", userID, "token", token);
    }

    public ApiResponse getGameRoleData(Context context, String userID, String roleId) throws Exception {
        return get(context, "/role/data", "uid", userID, "role_id", roleId);
    }

    private ApiResponse get(Context context, String path, String... params) throws Exception {
        // With no api_server setting the base is null, and this StringBuilder constructor throws
        // NullPointerException before any network use.
        StringBuilder url = new StringBuilder(getApiServer(context)).append(path);
        // params must alternate name and value. A null value is sent as empty, and URLEncoder
        // turns a space into +, so checkLogin with uid "a b" and a null token gives
        // ?uid=a+b&token=.
        for (int i = 0; i < params.length; i += 2) {
            url.append(i == 0 ? '?' : '&').append(params[i]).append('=')
                    .append(URLEncoder.encode(params[i + 1] == null ? "" : params[i + 1], "UTF-8"));
        }
        Log.d(logTag, "GET " + url);
        HttpURLConnection conn = (HttpURLConnection) new URL(url.toString()).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        // For an HTTP status of 400 or more, getInputStream throws. The \A delimiter matches only
        // at the start of the input, so next returns the whole body, and an empty body makes next
        // throw.
        try (InputStream in = conn.getInputStream()) {
            return new ApiResponse(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } finally {
            conn.disconnect();
        }
    }
}
