/*
 * One photo entry for a multi-type list: type name, type id and image URL.
 */
package com.gallevan.xh.m_orderlist.data

import com.chad.library.adapter.base.entity.MultiItemEntity

class MultiItemData(
    var viewType: Int,
    var photoTypeName: String,
    var photoTypeId: Int,
    var imgUrl: String
) : MultiItemEntity {


    /**
     * Computed on each read, so reassigning viewType changes the reported item type.
     */
    override val itemType: Int
        get() = viewType

}
