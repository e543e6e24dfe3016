// Stands in for the app's cloud file store: PUTs a file to <api.base>/files/<folder>/<name> and hands back that URL.
package com.gallevan.stubs;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FileStore {
    public static String upload(File file, String folder) throws IOException {
        return upload(file, folder, file.getName());
    }

    /** Stores the file under the given name. */
    public static String upload(File file, String folder, String name) throws IOException {
        String url = System.getProperty("api.base", "https://api.example") + "/files/" + folder + "/"
                + URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20");
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            Files.copy(file.toPath(), out);
        }
        int code = c.getResponseCode();
        c.disconnect();
        if (code != 200) throw new IOException("PUT " + url + " -> " + code);
        return url;
    }
}
