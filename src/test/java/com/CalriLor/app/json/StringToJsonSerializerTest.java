package com.CalriLor.app.json;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import org.junit.Test;

public class StringToJsonSerializerTest {
    public static class Holder {
        @JSONField(serializeUsing = StringToJsonSerializer.class)
        public String config = "{\"Enable\":1,\"Level\":3}";
        public String text = "{\"a\":1}";
    }

    @Test
    public void jsonTextFieldIsWrittenAsNestedObject() {
        assertEquals("{\"config\":{\"Enable\":1,\"Level\":3},\"text\":\"{\\\"a\\\":1}\"}", JSON.toJSONString(new Holder()));
    }
}
