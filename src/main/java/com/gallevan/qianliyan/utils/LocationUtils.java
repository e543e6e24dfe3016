/*
 * A class with no members of its own.
 */
package com.gallevan.qianliyan.utils;

public class LocationUtils {
}
