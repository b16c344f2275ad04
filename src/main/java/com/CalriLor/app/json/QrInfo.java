/*
 * Turns scanned QR text into a QrInfo through parseQrCode. That method accepts three shapes: a
 * JSON object with a uid key, a JSON object with a dev_umid key, or any other text.
 */
package com.CalriLor.app.json;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import core.app.module.qrcode.QrCodeData;
import core.base.log.LogUtils;
import core.json.format.JsonFormatter;

import java.io.Serializable;

/**
 * 这个是用于二维码信息解析
 *
 */
public class QrInfo implements Serializable {

    public int dev_type;

    /**
     * 用户ID
     */
    public String user_id;

    /**
     * 设备名称
     */
    public String dev_name;

    public String uid;

    public String password;

    public int qrCodeType;

    public static QrInfo parseQrCode(String jsonString) {
        QrInfo qrInfo = new QrInfo();

        // The do-while(false) runs once, and each break skips the fallback below, so uid is set to
        // the raw text only when no branch matched. A JSON object holding both uid and dev_umid
        // takes the uid branch, because that key is tested first.
        do {
            try {
                JSONObject jsonObject = JSON.parseObject(jsonString);
                if (jsonObject != null && jsonObject.containsKey("uid")) {
                    try {
                        qrInfo = JSON.parseObject(jsonString, QrInfo.class);
                        break;
                    } catch (JSONException e) {
                        // If mapping fails, the empty QrInfo created at the start is returned,
                        // without the fallback uid.
                        LogUtils.info("JSONException", e.toString());
                        break;
                    }
                } else if (jsonObject != null && jsonObject.containsKey("dev_umid")) {
                    try {
                        // Only uid, user_id and password are copied; dev_type, dev_name and
                        // qrCodeType keep their defaults of 0 or null.
                        QrCodeData qrCodeData = JSON.parseObject(jsonString, QrCodeData.class);
                        qrInfo.uid = qrCodeData.getUid();
                        qrInfo.user_id = qrCodeData.getUserId();
                        qrInfo.password = qrCodeData.getPassword();
                        break;
                    } catch (JSONException e) {
                        LogUtils.info("JSONException", e.toString());
                        break;
                    }
                }
            } catch (JSONException e) {
                // not a JSON object: the whole text is taken as the uid
            }
            qrInfo.uid = jsonString;
        } while (false);

        return qrInfo;
    }

    @NonNull
    @Override
    public String toString() {
        return new JsonFormatter().withDefaults().prettyPrint().toJson(this);
    }
}
