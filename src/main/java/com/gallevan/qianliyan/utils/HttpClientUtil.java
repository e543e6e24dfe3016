package com.gallevan.qianliyan.utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URLConnection;

/**
 * Opens a stream for a URI and records its content length on this instance.
 */
public class HttpClientUtil {
    private long contentLength;

    public InputStream DownLoadApkFile(URI uri) throws IOException {
        URLConnection connection = uri.toURL().openConnection();
        // Set before the stream is returned, so getContentLength is meaningful only after this
        // call; it is -1 when no length is known.
        contentLength = connection.getContentLengthLong();
        return connection.getInputStream();
    }

    public long getContentLength() {
        return contentLength;
    }
}
