/*
 * Plays sound effects through a SoundPool, picking one of four sample ids from Engine.sound 0 to 3
 * while isOpen is set. init must run before playerMusic, since play goes through soundPool.
 */
package com.game;

import android.media.AudioManager;
import android.media.SoundPool;

public class SoundPlayer  {
	
	private  static SoundPool soundPool;

	private static boolean isOpen;
	
	private static int music_1;
	
	private static int music_2;
	
	private static int music_3;
	
	private static int music_4;
	
	
	public static void init() {
		// Allows up to 10 streams at once on the music audio stream.
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 100);
	}

	public static void playerMusic() {
    
		if (isOpen) {
			switch(Engine.sound){
			case 0:
				// Full volume on both channels, priority 1, no loop and normal playback rate.
				soundPool.play(music_1, 1, 1, 1,0, 1f);
				break;
			case 1:
				soundPool.play(music_2, 1, 1, 1,0, 1f);
				break;	
			case 2:
				soundPool.play(music_3, 1, 1, 1,0, 1f);
				break;
			case 3:
				soundPool.play(music_4, 1, 1, 1,0, 1f);
				break;
			}
		}
	}


	public static void setSoundOn() {
		isOpen = true;

	}
	
	public static void setSoundOff() {
		isOpen = false;

	}
	
	public static boolean getSoundOpenStatus(){
		
		return isOpen;
	}
	
}
