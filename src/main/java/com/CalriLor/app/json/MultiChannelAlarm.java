/*
 * Models one alarm-configuration message for a device channel as a tree of plain beans. The outer
 * object carries Channel, Operation, Request_Type and Result beside a ValueBean, which holds one
 * settings object per alarm kind. Each kind is an Enable or, for the trip wire, a TripWireEnable.
 * Both inherit an on/off int and a Timer from BaseEnable. A Timer holds TimePlan entries, each
 * with its own Enable, Week and TimeSlot list of Start/End ints. Every class implements
 * Serializable, so the whole tree can go through Java serialization together. No method checks or
 * converts values; each is stored as given.
 */
package com.CalriLor.app.json;

import java.io.Serializable;

public class MultiChannelAlarm implements Serializable {

    private int Channel;
    private int Operation;
    private int Request_Type;
    private int Result;
    /**
     * Holds the per-kind settings. It stays null until setValue is called, and toString then
     * writes null in its place.
     */
    private ValueBean Value;

    public int getChannel() {
        return Channel;
    }

    public void setChannel(int Channel) {
        this.Channel = Channel;
    }

    public int getOperation() {
        return Operation;
    }

    public void setOperation(int Operation) {
        this.Operation = Operation;
    }

    public int getRequest_Type() {
        return Request_Type;
    }

    public void setRequest_Type(int Request_Type) {
        this.Request_Type = Request_Type;
    }

    public int getResult() {
        return Result;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }

    public ValueBean getValue() {
        return Value;
    }

    public void setValue(ValueBean Value) {
        this.Value = Value;
    }

    @Override
    public String toString() {
        // Builds the text by string concatenation from four of the fields. Value is inserted
        // through its own toString, and an unset Value appears as null.
        return "{" +
                "\"Operation\":" + Operation +
                ", \"Request_Type\":" + Request_Type +
                ", \"Result\":" + Result +
                ", \"Value\":" + Value +
                '}';
    }


    /**
     * Settings for one channel. Every alarm kind has its own field, and a kind left unset stays
     * null.
     */
    public static class ValueBean implements Serializable {

        private int Channel;
        private Enable VideoLose;
        private Enable VideoBlind;
        private Enable Motion;
        private Enable SmartTrack;
        /**
         * Only the trip wire uses TripWireEnable, which adds a PicFrame region on top of the
         * shared switch and schedule.
         */
        private TripWireEnable TripWire;
        private Enable Human;
        private Enable Helmet;
        private Enable Ebike;
        private Enable Flame;

        public int getChannel() {
            return Channel;
        }

        public void setChannel(int Channel) {
            this.Channel = Channel;
        }

        public Enable getVideoLose() {
            return VideoLose;
        }

        public void setVideoLose(Enable VideoLose) {
            this.VideoLose = VideoLose;
        }

        public Enable getVideoBlind() {
            return VideoBlind;
        }

        public void setVideoBlind(Enable VideoBlind) {
            this.VideoBlind = VideoBlind;
        }

        public Enable getMotion() {
            return Motion;
        }

        public void setMotion(Enable Motion) {
            this.Motion = Motion;
        }

        public Enable getSmartTrack() {
            return SmartTrack;
        }

        public void setSmartTrack(Enable SmartTrack) {
            this.SmartTrack = SmartTrack;
        }

        public TripWireEnable getTripWire() {
            return TripWire;
        }

        public void setTripWire(TripWireEnable tripWireEnable) {
            this.TripWire = tripWireEnable;
        }

        public Enable getHuman() {
            return Human;
        }

        public void setHuman(Enable Human) {
            this.Human = Human;
        }

        public Enable getHelmet() {
            return Helmet;
        }

        public void setHelmet(Enable Helmet) {
            this.Helmet = Helmet;
        }

        public Enable getEbike() {
            return Ebike;
        }

        public void setEbike(Enable Ebike) {
            this.Ebike = Ebike;
        }

        public Enable getFlame() {
            return Flame;
        }

        public void setFlame(Enable Flame) {
            this.Flame = Flame;
        }
    }


    /**
     * Settings for an alarm kind that has no region: Level, Repeater and Voice sit beside the
     * inherited Enable and Timer.
     */
    public static class Enable extends BaseEnable implements Serializable {

        private int Level;
        /**
         * The setter keeps the caller's array itself, not a copy, so later edits to that array
         * show through getRepeater.
         */
        private int[] Repeater;
        private int Voice;

        public int getLevel() {
            return Level;
        }

        public void setLevel(int Level) {
            this.Level = Level;
        }

        public int[] getRepeater() {
            return Repeater;
        }

        public void setRepeater(int[] Repeater) {
            this.Repeater = Repeater;
        }

        public int getVoice() {
            return Voice;
        }

        public void setVoice(int Voice) {
            this.Voice = Voice;
        }
    }

    /**
     * The switch and schedule that every alarm kind shares. It is Serializable, so Java
     * serialization of a subclass keeps its Enable and Timer fields.
     */
    public static class BaseEnable implements Serializable {

        /**
         * The field is public and also has accessors, so direct field access and the getter/setter
         * pair read and write the same value.
         */
        public int Enable;
        /**
         * Null until set; its schedule entries live in the TimePlan array.
         */
        public Timer Timer;

        public int getEnable() {
            return Enable;
        }

        public void setEnable(int Enable) {
            this.Enable = Enable;
        }

        public Timer getTimer() {
            return Timer;
        }

        public void setTimer(Timer Timer) {
            this.Timer = Timer;
        }
    }

    public static class Timer implements Serializable {
        private TimePlan[] TimePlan;

        public TimePlan[] getTimePlan() {
            return TimePlan;
        }

        public void setTimePlan(TimePlan[] TimePlan) {
            this.TimePlan = TimePlan;
        }

    }

    /**
     * One schedule entry: its own Enable int, a Week int and an array of TimeSlot ranges, all kept
     * as given.
     */
    public static class TimePlan implements Serializable {

        private int Enable;
        private int Week;
        private TimeSlot[] Time;

        public int getEnable() {
            return Enable;
        }

        public void setEnable(int Enable) {
            this.Enable = Enable;
        }

        public int getWeek() {
            return Week;
        }

        public void setWeek(int Week) {
            this.Week = Week;
        }

        public TimeSlot[] getTime() {
            return Time;
        }

        public void setTime(TimeSlot[] Time) {
            this.Time = Time;
        }

    }

    /**
     * A pair of Start and End ints for one TimePlan.
     */
    public static class TimeSlot implements Serializable {

        private int End;
        private int Start;

        public int getEnd() {
            return End;
        }

        public void setEnd(int End) {
            this.End = End;
        }

        public int getStart() {
            return Start;
        }

        public void setStart(int Start) {
            this.Start = Start;
        }
    }


    public static class TripWireEnable extends BaseEnable implements Serializable {

        /**
         * Public and also exposed by accessors; holds the region settings that Enable lacks.
         */
        public TripWirePicFrame PicFrame;

        public TripWirePicFrame getPicFrame() {
            return PicFrame;
        }

        public void setPicFrame(TripWirePicFrame PicFrame) {
            this.PicFrame = PicFrame;
        }
    }

    /**
     * Plain public fields with no accessors: the Area geometry plus Enable, Level, Slip and Type
     * ints.
     */
    public static class TripWirePicFrame implements Serializable {
        public TripWireArea Area;
        public int Enable;
        public int Level;
        public int Slip;
        public int Type;

    }

    public static class TripWireArea implements Serializable {
        /**
         * Each inner array is one row of ints. Count is a separate field, so it is not derived
         * from the length of Coord.
         */
        public int[][] Coord;
        public int      Count;
        public int      Direction;
    }

    /**
     * Differs from TripWireArea in that Direction is an int array rather than a single int.
     */
    public static class TripWireLine implements Serializable {
        public int[][] Coord;
        public int[]  Direction;
        public int     Count;
    }
}
