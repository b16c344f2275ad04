/*
 * A fastjson ObjectSerializer that reparses the value's toString text as a JSON object and writes
 * that object. Text holding JSON therefore comes out as nested JSON instead of a quoted string.
 */
package com.CalriLor.app.json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;

import java.io.IOException;
import java.lang.reflect.Type;

public class StringToJsonSerializer implements ObjectSerializer {
    @Override
    public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
        serializer.write(JSON.parseObject(object.toString()));
    }
}
