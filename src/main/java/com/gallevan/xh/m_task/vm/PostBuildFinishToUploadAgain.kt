/*
 * Suspending wrapper that passes the same nine fields as postBuildFinishToUploadRequest to
 * apiTaskNet.postBuildFinishToUploadAgain and returns its Boolean result unchanged.
 */
package com.gallevan.xh.m_task.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_task.net.apiTaskNet

internal suspend fun postBuildFinishToUploadAgainRequest(
    buildAddress: String,
    buildLatitude: String,
    buildLongitude: String,
    buildNumber: String,
    buildOrderId: Int,
    buildPicture1Oss: String,
    buildPictureOss: String,
    wallId: Int,
    buildVideoOss: String
): BaseResultQly<Boolean> {
    // The order must match the API's parameters: seven fields are Strings and the two ids are
    // Ints, so a swap would still compile.
    return apiTaskNet.postBuildFinishToUploadAgain(
        buildAddress,
        buildLatitude,
        buildLongitude,
        buildNumber,
        buildOrderId,
        buildPicture1Oss,
        buildPictureOss,
        wallId,
        buildVideoOss
    )
}
