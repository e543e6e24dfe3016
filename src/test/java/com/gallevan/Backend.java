package com.gallevan;

import com.gallevan.stubs.BackendServer;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * The backend stand-in for the tests: one server per Robolectric sandbox, on a free port, started before the app's
 * Retrofit services are built (they read api.base once).
 */
public final class Backend {
    private static BackendServer server;

    public static synchronized BackendServer server() {
        if (server == null) {
            try {
                server = BackendServer.start(0, new File(System.getProperty("backend.data")));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("api.base", server.url());
        }
        return server;
    }

    /** The last request the app sent to the path. */
    public static BackendServer.Request last(String path) {
        return last(path, null, null);
    }

    /** The last request the app sent to the path with the parameter's value (any, for a null key). */
    public static BackendServer.Request last(String path, String key, String value) {
        BackendServer.Request found = null;
        for (BackendServer.Request request : server().requests()) {
            if (request.path().equals(path) && (key == null || value.equals(request.params().get(key)))) {
                found = request;
            }
        }
        return found;
    }
}
