/*
 * Data holder for a device's ability reply, with Lombok generating accessors for the outer fields
 * and for the nested ValueBean. Both are Serializable, so the whole answer can be put into an
 * Intent or Bundle.
 */
package com.CalriLorLibs.play;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A device's answer to the ability query (operation 109): Result 1 when it answered, and in Value
 * the features it has (1 = has it); the list fields hold one entry per channel.
 */
@Getter
@Setter
public class Cls0723DevAbilityLevel implements Serializable {
    private int Operation;
    private int Result;
    /**
     * Stays null unless something sets it, so it should be checked before its features are read.
     */
    private ValueBean Value;

    @Getter
    @Setter
    public static class ValueBean implements Serializable {
        private int Enable_SuperDef;
        private int Enable_Guard;
        private List<Integer> Talk_Local;
        private List<Integer> Talk_Radio;
        private List<Integer> Talk_Front_End;
        private int Enable_Storage;
        private int Enable_ApList;
        private int Enable_Inversion;
        private int Enable_Milti_Alarm;
        private int Enable_Audio;
        private int Picture_Ctrl;
        private int Lamp_Light;
        private List<Integer> Light_Conf;
        private int Dev_Type;
    }
}
