/*
 * Stand-in for a camera or DVR on the vendor's P2P platform, as the vendor SDK reaches it: it
 * keeps, per operation and channel, what the app sets with the custom command (66051, JSON
 * {Operation, Request_Type 0 get / 1 set, Value}) and answers later gets from that; it records
 * the PTZ and talk calls it receives. Its video is blank frames of width x height (the sub
 * stream half of that). Its storage holds record files per channel (addRecording), which a record
 * search finds. A run or test adds devices with Platform.addDevice and sets their state.
 */
package com.Player;

import com.Player.Source.Date_Time;
import com.Player.Source.TVideoFile;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Device {
    public static final int CUSTOM_COMMAND = 66051;
    /** Stands for every channel in put(). */
    public static final int ALL_CHANNELS = -1;

    public final String devId;
    public boolean online = true;
    public int version = 600;
    public int width = 1280;
    public int height = 720;
    /** Each PTZ call received: {channel, command, param, speed}. */
    public final List<int[]> ptzLog = new ArrayList<>();
    /** Channels whose talk channel is open. */
    public final Set<Integer> talking = new HashSet<>();
    /** Channels that receive the app's voice now (push-to-talk held). */
    public final Set<Integer> hearing = new HashSet<>();
    private final Map<String, Object> values = new HashMap<>();
    /** Operations whose sets the device refuses: it answers Result 0 and keeps its value. */
    public final Set<Integer> refusing = new HashSet<>();
    /** Operations it answers with an empty body (a reply that carries no JSON). */
    public final Set<Integer> emptyReplies = new HashSet<>();
    /** On the phone's local network (lanIp null: not on it): its address, port, model, channels, MAC. */
    public String lanIp;
    public int lanPort;
    public String model = "";
    public int channels = 1;
    public String mac;
    /** The device's own log lines, handed out one at a time to a client that traces it. */
    public final List<String> logLines = new ArrayList<>();
    private final Map<Integer, List<TVideoFile>> recordings = new HashMap<>();

    public Device(String devId) {
        this.devId = devId;
    }

    /** Sets up the value the device holds for an operation (a JSON text). */
    public synchronized void put(int operation, int channel, String valueJson) {
        values.put(operation + ":" + channel, JSON.parse(valueJson));
    }

    /** The value held for the operation on the channel (or for all channels), null if none. */
    public synchronized JSONObject get(int operation, int channel) {
        Object value = values.get(operation + ":" + channel);
        if (value == null) {
            value = values.get(operation + ":" + ALL_CHANNELS);
        }
        return value instanceof JSONObject ? (JSONObject) value : null;
    }

    /** A custom command's reply JSON; null when the device does not know the command. */
    public synchronized String customCommand(int channel, int command, byte[] data) {
        if (command != CUSTOM_COMMAND) {
            return null;
        }
        JSONObject request = JSON.parseObject(new String(data, StandardCharsets.UTF_8));
        int operation = request.getIntValue("Operation");
        if (emptyReplies.contains(operation)) {
            return "";
        }
        String key = operation + ":" + channel;
        JSONObject reply = new JSONObject();
        reply.put("Operation", operation);
        reply.put("Request_Type", request.getIntValue("Request_Type"));
        if (request.getIntValue("Request_Type") == 1 && refusing.contains(operation)) {
            reply.put("Result", 0);
            return reply.toJSONString();
        }
        if (request.getIntValue("Request_Type") == 1) {
            Object value = request.get("Value");
            Object old = values.containsKey(key) ? values.get(key) : values.get(operation + ":" + ALL_CHANNELS);
            if (old instanceof JSONObject && value instanceof JSONObject) {
                JSONObject merged = (JSONObject) ((JSONObject) old).clone();
                merged.putAll((JSONObject) value);
                value = merged;
            }
            values.put(key, value);
        }
        Object value = values.containsKey(key) ? values.get(key) : values.get(operation + ":" + ALL_CHANNELS);
        reply.put("Result", value == null ? 0 : 1);
        reply.put("Value", value);
        return reply.toJSONString();
    }

    /** The next line of the device's log; null when none is waiting. */
    public synchronized String pollLog() {
        return logLines.isEmpty() ? null : logLines.remove(0);
    }

    public synchronized void ptz(int channel, int command, int param, int speed) {
        ptzLog.add(new int[]{channel, command, param, speed});
    }

    public synchronized int[] lastPtz() {
        return ptzLog.isEmpty() ? null : ptzLog.get(ptzLog.size() - 1);
    }

    /** Puts a record file on the channel's storage. */
    public synchronized void addRecording(int channel, TVideoFile file) {
        List<TVideoFile> files = recordings.get(channel);
        if (files == null) {
            files = new ArrayList<>();
            recordings.put(channel, files);
        }
        files.add(file);
        files.sort((a, b) -> Long.compare(key(a.syear, a.smonth, a.sday, a.shour, a.sminute, a.ssecond),
                key(b.syear, b.smonth, b.sday, b.shour, b.sminute, b.ssecond)));
    }

    /** Copies of the channel's files that overlap start..end, of one kind (0 or 0xFF: any), in time order. */
    public synchronized List<TVideoFile> findRecordings(int channel, Date_Time start, Date_Time end, int fileType) {
        long from = key(start.year, start.month, start.day, start.hour, start.minute, start.second);
        long to = key(end.year, end.month, end.day, end.hour, end.minute, end.second);
        List<TVideoFile> found = new ArrayList<>();
        List<TVideoFile> files = recordings.get(channel);
        for (TVideoFile f : files == null ? new ArrayList<TVideoFile>() : files) {
            boolean kind = fileType == 0 || fileType == 0xFF || f.iCreateMode == fileType;
            if (kind && key(f.syear, f.smonth, f.sday, f.shour, f.sminute, f.ssecond) <= to
                    && key(f.eyear, f.emonth, f.eday, f.ehour, f.eminute, f.esecond) >= from) {
                found.add(f.copy());
            }
        }
        return found;
    }

    private static long key(int year, int month, int day, int hour, int minute, int second) {
        return ((((year * 100L + month) * 100 + day) * 100 + hour) * 100 + minute) * 100 + second;
    }
}
