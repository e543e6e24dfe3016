/*
 * Callback for an operation that is cancelled, fails with a message or succeeds.
 */
package com.gallevan.qianliyan.implement;

public interface OnResponseListener {
    void onCancel();
    void onFail(String errMsg);
    void onSuccess();
}
