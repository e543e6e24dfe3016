/*
 * Declares the suspend Retrofit endpoints, each returning a BaseResultQly wrapper around its
 * payload. Paths begin with "/", so Retrofit resolves them from the host root. A null areaId
 * leaves the query parameter out.
 */
package com.gallevan.xh.lib_net.api

import com.gallevan.xh.lib_net.data.AreasData
import com.gallevan.xh.lib_net.data.CheckEditionData
import com.gallevan.xh.lib_net.data.RoleLoginData
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface NetApi {

    /**
     * 检测版本
     */
    @GET("/ewall_v2.1/index/checkEdition")
    suspend fun getCheckEdition(): BaseResultQly<CheckEditionData>

    /**
     * 切换角色重新登录
     */
    @Multipart
    @POST("/ewall_v2.1/user/switchRoleLogin")
    suspend fun  postRoleLogin(@Part("role") role:Int): BaseResultQly<RoleLoginData>

    /**
     * 省市区
     */
    @GET("/ewall_v2.1/buildPrice/queryAreaList")
    suspend fun  getQueryAreaList(@Query("areaId") areaId: Long?): BaseResultQly<List<AreasData>>

}
