// Stands in for MMKV (com.tencent.mmkv.MMKV): one key-value store per id, kept in memory and saved to <root>/<id>.properties.
package com.tencent.mmkv;

import android.content.Context;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class MMKV {
    private static String root;
    private static final Map<String, MMKV> stores = new HashMap<>();
    private final Properties values = new Properties();
    private final File file;

    private MMKV(File file) {
        this.file = file;
        if (file != null && file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public static synchronized String initialize(Context context) {
        root = new File(context.getFilesDir(), "mmkv").getAbsolutePath();
        new File(root).mkdirs();
        stores.clear();
        return root;
    }

    /**
     * Before initialize there is no root, so the store stays in memory only, where the library
     * refuses to run; initialize empties the cache, so instances fetched earlier are no longer the
     * ones returned.
     */
    public static synchronized MMKV mmkvWithID(String id) {
        return stores.computeIfAbsent(id, k -> new MMKV(root == null ? null : new File(root, k + ".properties")));
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    /**
     * encode returns nothing here, unlike the library, which returns a boolean.
     */
    public void encode(String key, String value) {
        put(key, value);
    }

    public void encode(String key, boolean value) {
        put(key, String.valueOf(value));
    }

    public void encode(String key, int value) {
        put(key, String.valueOf(value));
    }

    public void encode(String key, long value) {
        put(key, String.valueOf(value));
    }

    /**
     * Each write rewrites the whole properties file, and a failed write throws
     * UncheckedIOException.
     */
    private synchronized void put(String key, String value) {
        if (value == null) values.remove(key); else values.setProperty(key, value);
        if (file == null) return;
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String decodeString(String key) {
        return values.getProperty(key);
    }

    public String decodeString(String key, String defaultValue) {
        return values.getProperty(key, defaultValue);
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        String v = values.getProperty(key);
        return v == null ? defaultValue : Boolean.parseBoolean(v);
    }

    public int decodeInt(String key, int defaultValue) {
        String v = values.getProperty(key);
        return v == null ? defaultValue : Integer.parseInt(v);
    }

    public long decodeLong(String key, long defaultValue) {
        String v = values.getProperty(key);
        return v == null ? defaultValue : Long.parseLong(v);
    }
}
