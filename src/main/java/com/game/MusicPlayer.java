/*
 * Plays one looping background track at a time through a single static MediaPlayer, chosen by
 * Engine.sound. isOpen gates both building and starting the player, so callers switch music on and
 * then call init before playerMusic.
 */
package com.game;

import android.media.MediaPlayer;

import com.dralatec.pub.mario.GCanvas;
import com.dralatec.pub.mario.STA;

public class MusicPlayer {
	
	private static MediaPlayer mediaPlayer;

	public static boolean isOpen;

	
	public static void init() {
		
		if (isOpen) {
			if (mediaPlayer != null) {
				mediaPlayer.release();
				mediaPlayer = null;
			}
			// MediaPlayer.create returns a prepared player, so playerMusic can start it directly;
			// with sound -1 no player is created.
			if(Engine.sound != -1) {
				mediaPlayer = MediaPlayer.create(STA.sta, GCanvas.getMusicId()[Engine.sound]);
				mediaPlayer.setLooping(true);
			}
		}

	}

	public static void playerMusic() {
    
		if (isOpen && mediaPlayer != null ) {
			mediaPlayer.start();
		}


	}

	/**
	 * Stopping leaves mediaPlayer set, and a stopped player needs init before it can play again.
	 */
	public static void stopMusic() {
		if (mediaPlayer!=null) {
			mediaPlayer.stop();
		}

	}
	
	public static void clearMusic(){
		if (mediaPlayer!=null)
			mediaPlayer.release();
	}

	public static void setMusicOn() {
		isOpen = true;
	}

	public static void setMusicOff() {
		isOpen = false;
	}
	
	
	
	public static void  setMuiscOption(boolean isOpen)
	{
		 if(isOpen)
			{
			 	
			 	MusicPlayer.setMusicOn();
			 	MusicPlayer.init();
			 	MusicPlayer.playerMusic();
			}
			else
			{
				MusicPlayer.setMusicOff();
				MusicPlayer.stopMusic();
			}
	}
	
}
