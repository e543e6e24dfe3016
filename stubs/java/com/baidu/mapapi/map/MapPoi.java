// Stands in for the Baidu map SDK's MapPoi: a point of interest passed to map click listeners.
package com.baidu.mapapi.map;

public class MapPoi {
}
