/*
 * Checks three serialization behaviours of the app's models with JUnit and fastjson. A field
 * marked with a custom serializer must come out as a nested JSON object instead of a quoted
 * string. The request envelope's bytes must parse back to the operation, type and value that were
 * set. A nested alarm configuration must survive Java object serialization. Each test builds its
 * own objects, so the tests share no state and need no call order.
 */
package com.CalriLor.app.json;

import static org.junit.Assert.assertEquals;

import com.CalriLor.app.json.baseCommand.Cls0723BaseReqCommand;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collections;

public class JsonModelsTest {
    /**
     * Only config has the custom serializer. The two fields hold similar JSON text so that the
     * output shows the contrast: config becomes an object, while text stays an escaped string.
     */
    public static class Holder {
        @JSONField(serializeUsing = StringToJsonSerializer.class)
        public String config = "{\"Enable\":1,\"Level\":3}";
        public String text = "{\"a\":1}";
    }

    @Test
    public void jsonTextFieldIsWrittenAsNestedObject() {
        // The expected text fixes the output order as config, then text. It also shows the plain
        // field's quotes escaped inside a string value.
        assertEquals("{\"config\":{\"Enable\":1,\"Level\":3},\"text\":\"{\\\"a\\\":1}\"}", JSON.toJSONString(new Holder()));
    }

    @Test
    public void requestEnvelopeIsTheJsonTheDeviceGets() {
        Cls0723BaseReqCommand<Object> req = new Cls0723BaseReqCommand<>();
        req.setOperation(13);
        req.setRequest_Type(1);
        req.setValue(Collections.singletonMap("Flip", 1));
        // The bytes are decoded with the platform default charset before parsing. All the payload
        // here is ASCII, so the charset does not change the result.
        JSONObject sent = JSON.parseObject(new String(req.toBytes()));
        assertEquals(13, sent.getIntValue("Operation"));
        assertEquals(1, sent.getIntValue("Request_Type"));
        assertEquals(1, sent.getJSONObject("Value").getIntValue("Flip"));
        // toBytes and toString must yield exactly the same JSON text, so either one can be logged
        // as what the device receives.
        assertEquals(req.toString(), new String(req.toBytes()));
    }

    @Test
    public void alarmConfigKeepsSwitchAndScheduleThroughJavaSerialization() throws Exception {
        MultiChannelAlarm.TimePlan plan = new MultiChannelAlarm.TimePlan();
        plan.setWeek(3);
        MultiChannelAlarm.Timer timer = new MultiChannelAlarm.Timer();
        timer.setTimePlan(new MultiChannelAlarm.TimePlan[] {plan});
        MultiChannelAlarm.Enable motion = new MultiChannelAlarm.Enable();
        motion.setEnable(1);
        motion.setTimer(timer);
        MultiChannelAlarm.ValueBean value = new MultiChannelAlarm.ValueBean();
        value.setMotion(motion);
        MultiChannelAlarm alarm = new MultiChannelAlarm();
        alarm.setValue(value);

        // Round trip through an in-memory byte array. writeObject throws NotSerializableException
        // if any nested type reached from alarm (ValueBean, Enable, Timer, TimePlan) is not
        // Serializable.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(alarm);
        }
        MultiChannelAlarm.Enable back = ((MultiChannelAlarm) new ObjectInputStream(
                new ByteArrayInputStream(bytes.toByteArray())).readObject()).getValue().getMotion();
        assertEquals(1, back.getEnable());
        // Reading week 3 from the first element proves the TimePlan array is restored along with
        // the switch value.
        assertEquals(3, back.getTimer().getTimePlan()[0].getWeek());
    }
}
