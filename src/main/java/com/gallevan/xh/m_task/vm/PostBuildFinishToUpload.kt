/*
 * Suspending wrapper that forwards nine build completion fields, unchanged and in the same order,
 * to apiTaskNet.postBuildFinishToUpload and returns its Boolean result.
 */
package com.gallevan.xh.m_task.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_task.net.apiTaskNet

internal suspend fun postBuildFinishToUploadRequest(
    buildAddress: String, buildLatitude: String, buildLongitude: String,
    buildNumber: String, buildOrderId: Int, buildPicture1Oss: String,
    buildPictureOss: String, wallId: Int, buildVideoOss: String
): BaseResultQly<Boolean> {
    // Arguments are passed by position, so reordering parameters here or in the API would silently
    // swap values of the same type.
    return apiTaskNet.postBuildFinishToUpload(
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
