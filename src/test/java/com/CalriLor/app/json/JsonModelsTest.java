package com.CalriLor.app.json;

import static org.junit.Assert.assertEquals;

import com.CalriLor.app.json.baseCommand.Cls0723BaseReqCommand;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

import org.junit.Test;

import java.util.Collections;

public class JsonModelsTest {
    public static class Holder {
        @JSONField(serializeUsing = StringToJsonSerializer.class)
        public String config = "{\"Enable\":1,\"Level\":3}";
        public String text = "{\"a\":1}";
    }

    @Test
    public void jsonTextFieldIsWrittenAsNestedObject() {
        assertEquals("{\"config\":{\"Enable\":1,\"Level\":3},\"text\":\"{\\\"a\\\":1}\"}", JSON.toJSONString(new Holder()));
    }

    @Test
    public void requestEnvelopeIsTheJsonTheDeviceGets() {
        Cls0723BaseReqCommand<Object> req = new Cls0723BaseReqCommand<>();
        req.setOperation(13);
        req.setRequest_Type(1);
        req.setValue(Collections.singletonMap("Flip", 1));
        JSONObject sent = JSON.parseObject(new String(req.toBytes()));
        assertEquals(13, sent.getIntValue("Operation"));
        assertEquals(1, sent.getIntValue("Request_Type"));
        assertEquals(1, sent.getJSONObject("Value").getIntValue("Flip"));
        assertEquals(req.toString(), new String(req.toBytes()));
    }
}
