// Stands in for the carrier's one-click login service: hands back this device's one-click token (-Doneclick.token, default "oneclick-token").
package com.gallevan.stubs;

public class OneClickLogin {
    public static String token() {
        return System.getProperty("oneclick.token", "oneclick-token");
    }
}
