/*
 * Byte codes naming the effect kinds, with zero meaning no effect.
 */
package com.landerex;

public interface EF {
	
	byte NO_EFFECT = 0; 
	/**
	 * 效果：透明特效 */
	byte EFFECT_ALPHA = 1;
	byte EFFECT_CLIP = 2;
	byte EFFECT_WINDOWS = 3;
}
