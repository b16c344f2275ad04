/*
 * Carries the record files that one node's search found, together with the code the search
 * answered.
 */
package com.CalriLorLibs.play;

import com.Player.Source.TVideoFile;

import java.io.Serializable;
import java.util.List;

/** One node's record search: the files found and the search's answer code. */
public class Cls0723VideoListResult implements Serializable {
    public List<TVideoFile> multiData;
    public long state;
}
