// Stand-in for the JZSDK host SDK's settings: the game's channel parameters, read by name.
package com.ixnofen.sdk;

import java.util.Map;

import org.json.JSONObject;

public class SDKParams {
    private final Map<String, String> params;

    public SDKParams(Map<String, String> params) {
        this.params = params;
    }

    public String getString(String key) {
        return params.get(key);
    }

    @Override
    public String toString() {
        return new JSONObject(params).toString();
    }
}
