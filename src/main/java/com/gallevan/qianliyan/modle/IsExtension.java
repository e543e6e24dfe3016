package com.gallevan.qianliyan.modle;

/**
 * All five state fields are Strings, so the numeric codes listed below must be compared as text,
 * e.g. "3".equals(status), not with == or as ints.
 */
public class IsExtension {

    // status 协议状态 0 待上传 1待确定 2 红章审核不通过 None 3 已完成
    // string extension 协议延期状态 0 初始化 1 已签署协议，待上传延期证明 2 红章审核不通过  None：3 待审核 4 已完成
    // string issub 协议是否已签署状态 1:未上传 2: 已上传 3:
    // string id 订单号
    // string examine 红章审核上传证明审核状态 已签署协议状态 0 初始化 1 待审核 2 待后台上传红章 3 已完成
    private String extension;
    private String issub;
    private String id;
    private String examine;
    private String status;

    @Override
    public String toString() {
        return "IsExtension{" +
                "extension='" + extension + '\'' +
                ", issub='" + issub + '\'' +
                ", id='" + id + '\'' +
                ", examine='" + examine + '\'' +
                ", status='" + status + '\'' +
                '}';
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getExamine() {
        return examine;
    }

    public void setExamine(String examine) {
        this.examine = examine;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getIssub() {
        return issub;
    }

    public void setIssub(String issub) {
        this.issub = issub;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
