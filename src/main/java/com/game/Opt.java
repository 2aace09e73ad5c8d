/*
 * Option ids that tell the music setting apart from the sound setting.
 */
package com.game;

public interface Opt {
	public final byte MUSIC = 0;
	public final byte SOUND = 1;
}
