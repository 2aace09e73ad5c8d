/*
 * Contract for a sound player: init prepares it, play and loop start playback and stop halts it.
 * The FORMAT_ values are distinct single bits, so several can be ORed into one mask, with
 * FORMAT_NONE as the empty mask.
 */
package com.dralatec.pub.mario;

public interface BasePlayer {
    
    public static final int FORMAT_NONE  = 0x00;
    public static final int FORMAT_WAVE  = 0x01;
    public static final int FORMAT_MIDI  = 0x02;
    public static final int FORMAT_OTT   = 0x04;
    public static final int FORMAT_MMF   = 0x08;
    public static final int FORMAT_AMR   = 0x10;
    public static final int FORMAT_MP3   = 0x20;
    
    boolean init() throws Exception;
    boolean play() throws Exception;
    boolean loop() throws Exception;
    void stop() throws Exception;
}
