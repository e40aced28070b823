/*
 * Parses one API answer into a JSONObject up front and then reads it leniently: a missing success
 * reads as false and a missing data as null.
 */
package com.solvolia.net;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One answer of the API server: {"success":true,"data":...} or
 * {"success":false,"error":{"id":...,"message":...}}.
 */
public class ApiResponse {
    private final JSONObject json;

    /**
     * A body that is not a JSON object throws JSONException here.
     */
    public ApiResponse(String body) throws JSONException {
        json = new JSONObject(body);
    }

    public boolean isSuccess() {
        return json.optBoolean("success");
    }

    /**
     * The error object, or null when the answer has none.
     */
    public JSONObject getError() {
        return json.optJSONObject("error");
    }

    public Object getData() {
        return json.opt("data");
    }
}
