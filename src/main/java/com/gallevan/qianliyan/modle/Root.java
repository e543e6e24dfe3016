/*
 * Pairs an int errCode and an errMsg with a LedAddTimeList payload in data. errCode is a
 * primitive, so an unset code reads as 0, while errMsg and data read as null.
 */
package com.gallevan.qianliyan.modle;

public class Root {
    private int errCode;
    private String errMsg;
    private LedAddTimeList data;

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public LedAddTimeList getData() {
        return data;
    }

    public void setData(LedAddTimeList data) {
        this.data = data;
    }
}
