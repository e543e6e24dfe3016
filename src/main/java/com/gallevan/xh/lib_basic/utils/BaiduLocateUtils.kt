/*
 * Wraps the AMap location and geocoding SDK to get one-off or continuous location fixes and to
 * turn coordinates into an address. startSearch sends an asynchronous reverse-geocode query and
 * hands the address, or null, to its callback on the main dispatcher. startOne and startOneA each
 * build a fresh client and stop and destroy it once a successful fix arrives.
 * startContinuousLocation leaves its client running and returns it to the caller. For each fix
 * whose coordinates differ from the last ones stored on this instance, it runs startSearch and
 * copies the address parts into the fix before calling block.
 */
package com.gallevan.xh.lib_basic.utils

import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode
import com.amap.api.location.AMapLocationListener
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.ServiceSettings
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener
import com.amap.api.services.geocoder.RegeocodeAddress
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.hjq.toast.Toaster
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BaiduLocateUtils {
    /**
     * Last coordinates seen by startContinuousLocation on this instance. They start as null, so
     * the first successful fix never compares equal and always gets geocoded. No other method here
     * reads or writes them.
     */
    private var lastLatitude: Double? = null
    private var lastLongitude: Double? = null

    /**
     * 经纬度转中文地址
     */
    fun startSearch(context: Context, dLatitude: Double, dLongitude: Double, block: (RegeocodeAddress?) -> Unit) {
        // Both privacy flags are set before GeocodeSearch is constructed, because the SDK's
        // privacy compliance checks expect that order.
        ServiceSettings.updatePrivacyShow(context, true, true)
        ServiceSettings.updatePrivacyAgree(context, true)
        val geocodeSearch = GeocodeSearch(context)
        geocodeSearch.setOnGeocodeSearchListener(object : OnGeocodeSearchListener {
            override fun onRegeocodeSearched(reGeocodeResult: RegeocodeResult?, i: Int) {
                // Each branch calls block exactly once, inside a new coroutine on
                // Dispatchers.Main, so callers may touch UI. block gets null when the code is not
                // success, when the result is null, or when it has no address.
                if (i == AMapException.CODE_AMAP_SUCCESS) {
                    if (reGeocodeResult != null) {
                        val regeocodeAddress = reGeocodeResult.regeocodeAddress
                        if (regeocodeAddress != null) {
                            CoroutineScope(Dispatchers.Main).launch {
                                block(regeocodeAddress)
                            }
                        } else {
                            //无法获取中文地址
                            CoroutineScope(Dispatchers.Main).launch {
                                block(null)
                            }
                        }
                    } else {
                        //无法逆编码未知错误
                        CoroutineScope(Dispatchers.Main).launch {
                            block(null)
                        }
                    }
                } else {
                    //无法逆编码原因
                    CoroutineScope(Dispatchers.Main).launch {
                        block(null)
                    }
                }
            }

            // Only reverse queries are issued, so this callback has nothing to do.
            override fun onGeocodeSearched(geocodeResult: GeocodeResult?, i: Int) {}
        })
        // The query covers a 1000 m radius around the point, and the coordinates are taken as
        // AMap-type coordinates.
        val query = RegeocodeQuery(LatLonPoint(dLatitude, dLongitude), 1000f, GeocodeSearch.AMAP)
        query.setExtensions(GeocodeSearch.EXTENSIONS_ALL) // 是否需要周边

        // This returns at once, and the listener above receives the outcome later.
        geocodeSearch.getFromLocationAsyn(query)
    }


    /**
     * block is called only on success. On an error the client is not stopped, so fixes keep
     * arriving every 2000 ms and each failure shows another toast.
     */
    fun startOne(context: Context, block: (AMapLocation) -> Unit) {
        val mLocationClient = AMapLocationClient(context)
        //初始化定位参数
        val mLocationOption = AMapLocationClientOption()
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationMode.Hight_Accuracy)
        //关闭缓存机制
        mLocationOption.isLocationCacheEnable = false
        //设置定位间隔,单位毫秒
        mLocationOption.interval = 2000
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption)

        mLocationClient.setLocationListener { aMapLocation ->
            if (aMapLocation != null) {
                // The client is stopped and destroyed before block runs, so block sees at most one
                // successful fix.
                if (aMapLocation.errorCode == 0) {
                    //定位成功回调信息，设置相关消息
                    mLocationClient.stopLocation() //停止定位
                    mLocationClient.onDestroy() //销毁定位客户端
                    block.invoke(aMapLocation)
                } else if (aMapLocation.errorCode == 12) {
                    Toaster.showLong("请您手动打开GPS定位服务,提供精准定位信息")
                } else {
                    //定位失败，获取调用失败的错误信息
                    Toaster.showLong("${aMapLocation.locationDetail}")
                }
            }
        }
        //启动定位
        mLocationClient.startLocation()
    }

    fun startOneA(context: Context, block: (AMapLocation?) -> Unit) {
        val mLocationClient = AMapLocationClient(context)
        //初始化定位参数
        val mLocationOption = AMapLocationClientOption().apply {
            locationMode = AMapLocationMode.Hight_Accuracy//高精度定位模式

            isOnceLocation = false //持续定位
            isGpsFirst = true  //优先使用GPS定位
            interval = 5000 //设置定位间隔,单位毫秒
            //不使用缓存机制
            isLocationCacheEnable = false

            isNeedAddress = true //返回地址信息

            isWifiScan = true // 强制刷新WIFI
            isSensorEnable = true //获取传感器信息
        }
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption)

        mLocationClient.setLocationListener(object : AMapLocationListener {
            // These are the listener's own fields, separate from the class fields, and they start
            // at 0.0. A success reporting exactly (0.0, 0.0) as its first fix therefore counts as
            // unchanged and is dropped.
            var lastLatitude = 0.0
            var lastLongitude = 0.0
            override fun onLocationChanged(aMapLocation: AMapLocation?) {
                when (aMapLocation?.errorCode) {
                    0 -> {
                        //定位成功回调信息，设置相关消息
                        if (!(aMapLocation.latitude == lastLatitude && aMapLocation.longitude == lastLongitude)) {
                            lastLatitude = aMapLocation.latitude
                            lastLongitude = aMapLocation.longitude
                            // Stopping, destroying and calling block are posted to the main
                            // dispatcher, so block receives the fix on the main thread.
                            CoroutineScope(Dispatchers.Main).launch{
                                mLocationClient.stopLocation() //停止定位
                                mLocationClient.onDestroy() //销毁定位客户端
                                block.invoke(aMapLocation)
                            }
                        }
                    }
                    // The error branches call block with null directly on the listener's thread
                    // and leave the client running. Continuous mode can therefore deliver null
                    // several times before a success.
                    12 -> {
                        Toaster.showLong("请手动打开GPS服务")
                        block.invoke(null)
                    }
                    4 -> {
                        Toaster.showLong("网络异常，请检查网络")
                        block.invoke(null)
                    }
                    11 -> {
                        Toaster.showLong("基站信息错误")
                        block.invoke(null)
                    }
                    else -> {
                        //定位失败，获取调用失败的错误信息
                        Toaster.showLong("${aMapLocation?.locationDetail}")
                        block.invoke(null)
                    }
                }
            }

        })
        //启动定位
        mLocationClient.startLocation()
    }

    /**
     * 持续定位，坐标变化时通过逆地理编码补全地址信息
     */
    @Throws(Exception::class)
    fun startContinuousLocation(context: Context, block: (AMapLocation?) -> Unit): AMapLocationClient {
        // The caller owns the returned client and must stop and destroy it. Nothing in this method
        // does so.
        val mLocationClient = AMapLocationClient(context)
        //初始化定位参数
        val mLocationOption = AMapLocationClientOption().apply {
            locationMode = AMapLocationMode.Hight_Accuracy//高精度定位模式

            isOnceLocation = false //持续定位
            isGpsFirst = true  //优先使用GPS定位
            interval = 6000 //设置定位间隔,单位毫秒
            //不使用缓存机制
            isLocationCacheEnable = false

            isNeedAddress = true //返回地址信息

            isWifiScan = true // 强制刷新WIFI
            isSensorEnable = true //获取传感器信息
        }
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption)


        // This method never stops the client, so block keeps receiving fixes every 6000 ms until
        // the caller stops and destroys the client that it returns.
        mLocationClient.setLocationListener { aMapLocation ->
            when (aMapLocation?.errorCode) {
                0 -> {
                    //定位成功回调信息，设置相关消息
                    if (!(lastLatitude == aMapLocation.latitude && lastLongitude == aMapLocation.longitude)) {
                        lastLatitude = aMapLocation.latitude
                        lastLongitude = aMapLocation.longitude
                        // The search runs on a new instance. startSearch uses no instance state,
                        // so this behaves the same as calling it here, and its callback runs on
                        // the main dispatcher.
                        BaiduLocateUtils().startSearch(context, aMapLocation.latitude, aMapLocation.longitude) {
                            if (it == null) {
                                // When geocoding fails, the fix is passed on with the address
                                // fields the SDK filled because isNeedAddress is true, and aoiName
                                // is left untouched.
                                block.invoke(aMapLocation)
                            } else {
                                // Each field is overwritten only when the geocoder returned a
                                // non-null value. street takes the township, and aoiName is set to
                                // "ok" to mark a geocoded fix.
                                aMapLocation.province = it.province ?: aMapLocation.province
                                aMapLocation.city = it.city ?: aMapLocation.city
                                aMapLocation.district = it.district ?: aMapLocation.district
                                aMapLocation.street = it.township ?: aMapLocation.street
                                aMapLocation.aoiName = "ok"
                                block.invoke(aMapLocation)
                            }
                        }
                    } else {
                        // Unchanged coordinates skip geocoding and are delivered at once, marked
                        // with aoiName "no".
                        aMapLocation.aoiName = "no"
                        block.invoke(aMapLocation)
                    }
                }
                // The error branches deliver null but do not stop the returned client, so later
                // fixes still arrive.
                12 -> {
                    Toaster.showLong("请手动打开GPS服务")
                    block.invoke(null)
                }
                4 -> {
                    Toaster.showLong("网络异常，请检查网络")
                    block.invoke(null)
                }
                11 -> {
                    Toaster.showLong("基站信息错误")
                    block.invoke(null)
                }
                else -> {
                    //定位失败，获取调用失败的错误信息
                    Toaster.showLong(aMapLocation?.locationDetail ?: "定位失败")
                    block.invoke(null)
                }
            }
        }
        //启动定位
        mLocationClient.startLocation()
        return mLocationClient
    }
}
