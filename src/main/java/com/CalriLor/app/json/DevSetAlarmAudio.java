/*
 * A single class covers both directions of the alarm-voice command. The constructor presets the
 * operation and request type, so a caller only builds and attaches the value bean. A parsed reply
 * is read through getResult. AlarmAudio describes the clip's format and sits inside the value
 * bean, next to the URL and length of the file.
 */
package com.CalriLor.app.json;

import com.CalriLor.app.json.baseCommand.Cls0723BaseReqCommand;

import java.io.Serializable;

/**
 * Sets a channel's alarm voice (operation 114, Request_Type 1): default_type 1 the device's own,
 * 2 the clip at file_url (file_len bytes, in the alarm_audio format). The device's reply parses
 * into the same class, with Result 1 when it took it.
 */
public class DevSetAlarmAudio extends Cls0723BaseReqCommand<DevSetAlarmAudio.ValueBean> {
    /**
     * Stays 0 on a freshly built request and is filled only when a reply is parsed into this
     * class.
     */
    private int Result;

    public DevSetAlarmAudio() {
        setOperation(114);
        setRequest_Type(1);
    }

    public int getResult() {
        return Result;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }

    public static class ValueBean implements Serializable {
        private int Channel;
        private int default_type;
        private AlarmAudio alarm_audio;
        /**
         * Public, unlike the other value fields, which are written through their setters.
         */
        public String file_url;
        /**
         * A long, so the byte count is not limited to the int range.
         */
        private long file_len;

        public void setChannel(int Channel) {
            this.Channel = Channel;
        }

        public void setDefault_type(int default_type) {
            this.default_type = default_type;
        }

        public void setAlarm_audio(AlarmAudio alarm_audio) {
            this.alarm_audio = alarm_audio;
        }

        public void setFile_len(long file_len) {
            this.file_len = file_len;
        }
    }

    public static class AlarmAudio implements Serializable {
        public int audio_code;
        public int audio_bit;
        public int audio_sample;
    }
}
