/*
 * Builds a WeChat Pay request from values set on WXPayBuilder, signs it, and sends it through the
 * WeChat SDK. Callers chain the builder setters, call build, then call toWXPayAndSign with an app
 * id for registration and the signing key. The signature is the uppercase MD5 hex of the six
 * request fields, joined as key=value pairs in alphabetical key order, with &key= and the key
 * appended.
 */
package com.gallevan.qianliyan.utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigInteger;
import java.security.MessageDigest;

/** Sends a WeChat Pay request, signed here with the merchant key. */
public class WXPayUtils {
    private final WXPayBuilder builder;

    private WXPayUtils(WXPayBuilder builder) {
        this.builder = builder;
    }

    public void toWXPayAndSign(Context context, String appId, String key) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        // Registration uses the appId argument, while the request itself carries the builder's
        // appId.
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = builder.appId;
        req.partnerId = builder.partnerId;
        req.prepayId = builder.prepayId;
        req.packageValue = builder.packageValue;
        req.nonceStr = builder.nonceStr;
        req.timeStamp = builder.timeStamp;
        // The keys must stay in this sorted order for the signature to match. An unset field is
        // written as the text null.
        String s = "appid=" + req.appId + "&noncestr=" + req.nonceStr + "&package=" + req.packageValue + "&partnerid="
                + req.partnerId + "&prepayid=" + req.prepayId + "&timestamp=" + req.timeStamp + "&key=" + key;
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            // Signum 1 keeps the digest positive. %032X restores the leading zeros that BigInteger
            // drops, so a digest starting 0x0A prints 0A rather than A.
            req.sign = String.format("%032X", new BigInteger(1, md5));
        } catch (Exception e) {
            // Checked exceptions from setting up the digest are rethrown unchecked.
            throw new IllegalStateException(e);
        }
        api.sendReq(req);
    }

    /**
     * Mutable holder for the six request fields; every setter returns the builder for chaining.
     */
    public static class WXPayBuilder {
        private String appId, partnerId, prepayId, packageValue, nonceStr, timeStamp;

        public WXPayBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public WXPayBuilder setPartnerId(String partnerId) {
            this.partnerId = partnerId;
            return this;
        }

        public WXPayBuilder setPrepayId(String prepayId) {
            this.prepayId = prepayId;
            return this;
        }

        public WXPayBuilder setPackageValue(String packageValue) {
            this.packageValue = packageValue;
            return this;
        }

        public WXPayBuilder setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
            return this;
        }

        public WXPayBuilder setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        public WXPayUtils build() {
            return new WXPayUtils(this);
        }
    }
}
