/*
 * Contract an item implements to report a boolean display flag and a group tag string.
 */
package com.gallevan.qianliyan.suspension;

public interface ISuspensionInterface {
    /**
     * 是否需要显示底部的，true显示
     *
     * @return
     */
    boolean isShowSuspension();

    /**
     * 获取分组item的标记
     *
     * @return
     */
    String getSuspensionTag();
}
