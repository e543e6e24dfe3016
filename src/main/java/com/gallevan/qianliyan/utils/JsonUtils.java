/*
 * Pulls single fields out of JSON object text with fastjson and parses the whole text again on
 * every call. A missing field or a null parse gives null, and for the error code it gives -1.
 */
package com.gallevan.qianliyan.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/** Reads the legacy envelope {"errCode":0,"errMsg":"...","data":...}. */
public class JsonUtils {
    public static int getErrCode(String json) {
        JSONObject o = JSON.parseObject(json);
        Integer code = o == null ? null : o.getInteger("errCode");
        return code == null ? -1 : code;
    }

    public static String getErrMsg(String json) {
        return getInfo(json, "errMsg");
    }

    public static String getData(String json) {
        return getInfo(json, "data");
    }

    public static String getGoods(String json) {
        return getInfo(json, "goods");
    }

    public static String getInfo(String json, String key) {
        JSONObject o = JSON.parseObject(json);
        return o == null ? null : o.getString(key);
    }
}
