/*
 * Checks whether three map apps are installed and starts route planning in them through VIEW
 * intents whose data use each app's URI scheme. Each open method builds its query with a
 * StringBuilder, encodes place names with Uri.encode, and pins the intent to the app's package.
 * The Baidu launcher converts its coordinates through gaoDeToBaidu first, while bdToGaoDe offers
 * the reverse conversion to callers. Start-point parameters are added only when the start latitude
 * is non-zero.
 */
package com.gallevan.xh.lib_basic.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

public class MapUtil {

	public static final String PN_GAODE_MAP = "com.autonavi.minimap";// 高德地图包名

	public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";// 百度地图包名
	public static final String PN_TENCENT_MAP = "com.tencent.map";// 腾讯地图包名
	

	public static boolean isGdMapInstalled(Context context) {
		return isInstallPackage(context, PN_GAODE_MAP);
	}

	public static boolean isBaiduMapInstalled(Context context) {
		return isInstallPackage(context, PN_BAIDU_MAP);
	}

	public static boolean isTencentMapInstalled(Context context){
		return isInstallPackage(context,PN_TENCENT_MAP);
	}

	/**
	 * Holds the result of the most recent successful lookup and is shared by every caller. A
	 * failed lookup leaves the previous value in place.
	 */
	private static PackageInfo packageInfo;
	/**
	 * getPackageInfo throws when the package is not installed, so any exception maps to false. No
	 * flags are requested, so the lookup only establishes that the package is present.
	 */
	private static boolean isInstallPackage(Context context, String packageName) {
		final PackageManager packageManager = context.getPackageManager();
		try {
			packageInfo = packageManager.getPackageInfo(packageName, 0);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * 百度坐标转高德坐标
	 * @param lat
	 * @param lon
	 * @return double[0] 为纬度 z*sin(theta)，double[1] 为经度 z*cos(theta)
	 */
	public static double [] bdToGaoDe(double lat, double lon) {
		double x_pi = 3.14159265358979324 * 3000.0 / 180.0;
		// Removes the fixed 0.0065 longitude and 0.006 latitude shifts, then treats the point as
		// polar coordinates. Small sine and cosine terms are subtracted from its radius and angle
		// before it is converted back, with latitude at index 0 and longitude at index 1.
		double x = lon - 0.0065;
		double y = lat - 0.006;
		double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
		double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
		 double gg_lat =  (z * Math.sin(theta));
		 double gg_lon =  (z * Math.cos(theta));
		 double [] doubles = new double[]{gg_lat,gg_lon};
		 return doubles;
	}


	
	/**
	 * Mirrors bdToGaoDe: it adds the radius and angle corrections instead of subtracting them and
	 * applies the fixed shifts at the end rather than the start.
	 */
	private static double[] gaoDeToBaidu(double gg_lat, double gg_lon) {
		double x_pi = 3.14159265358979324 * 3000.0 / 180.0;
		// Longitude feeds x and latitude feeds y. Index 0 holds the latitude (0.006 offset) and
		// index 1 the longitude (0.0065 offset).
		double x = gg_lon, y = gg_lat;
		double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
		double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
		return new double[] { z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065 };
	}
	
	public static void openGaoDeNavi(Context context,
			
			double sLat, double sLon, String sName, double dLat, double dLon, String dName) {
		
		StringBuilder stringBuffer = new StringBuilder("amapuri://route/plan?");
		// A start latitude of exactly 0 is taken as no start point, so the start name and
		// coordinates are left out of the URI.
		if (sLat != 0.0000) {
			stringBuffer.append("sname=").append(Uri.encode(sName));
			stringBuffer.append("&slat=").append(sLat).append("&slon=")
					.append(sLon);
		}
		stringBuffer.append("&dlat=").append(dLat).append("&dlon=")
				.append(dLon);
		stringBuffer.append("&dname=").append(Uri.encode(dName));
		
		stringBuffer.append("&dev=0").append("&t=0");
		
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.setPackage("com.autonavi.minimap");
		intent.setData(Uri.parse(stringBuffer.toString()));
		// startActivity throws ActivityNotFoundException when nothing in the pinned package
		// handles the URI, so callers should check isGdMapInstalled first.
		context.startActivity(intent);
	}
	
	
	public static void openTencentMap(Context context,
			double sLat, double sLon, String sName, double dLat, double dLon, String dName) {

		// The URI starts with fixed drive type, policy and referer values. Coordinates are written
		// as latitude,longitude pairs.
		StringBuilder stringBuffer = new StringBuilder("qqmap://map/routeplan?type=drive&policy=0&referer=YOUR_REFERER");
		if (sLat != 0.0000) {
			stringBuffer.append("&from=").append(Uri.encode(sName))
					.append("&fromcoord=").append(sLat).append(",").append(sLon);// 起点信息
		}

		stringBuffer.append("&to=").append(Uri.encode(dName))
				.append("&tocoord=").append(dLat).append(",").append(dLon);// 终点信息

		Intent intent = new Intent("android.intent.action.VIEW");
		intent.setPackage(PN_TENCENT_MAP);
		intent.setData(Uri.parse(stringBuffer.toString()));
		context.startActivity(intent);
	}

	public static void openBaiDuNavi(Context context,
			double sLat, double sLon, String sName, double dLat, double dLon, String dName) {

		// The destination and, when present, the start are converted from Gaode to Baidu
		// coordinates before being written, since the method takes its inputs as Gaode values.
		double[] baiduArr = gaoDeToBaidu(dLat, dLon);
		double dBaiduLat = baiduArr[0];
		double dBaiduLon = baiduArr[1];

		StringBuilder stringBuffer = new StringBuilder("baidumap://map/direction?mode=driving&");

		if (sLat != 0.0000) {
			double[] sBaiduArr = gaoDeToBaidu(sLat, sLon);
			double sBaiduLat = sBaiduArr[0];
			double sBaiduLon = sBaiduArr[1];
			stringBuffer.append("origin=latlng:").append(sBaiduLat).append(",").append(sBaiduLon)
					.append("|name:").append(Uri.encode(sName));
		}
		stringBuffer.append("&destination=latlng:").append(dBaiduLat).append(",").append(dBaiduLon)
				.append("|name:").append(Uri.encode(dName));

		Intent intent = new Intent("android.intent.action.VIEW");
		intent.setPackage(PN_BAIDU_MAP);
		intent.setData(Uri.parse(stringBuffer.toString()));
		context.startActivity(intent);
	}

}
