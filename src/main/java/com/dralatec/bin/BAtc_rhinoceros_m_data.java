/*
 * Holds a single animation data position, 01_RUN at 0x00, so _NumFile is 1.
 */
package com.dralatec.bin;

public class BAtc_rhinoceros_m_data {

	public static final int ATC_RHINOCEROS_M_ANIMATIONOUT_01_RUN_DATA                       = 0x00;
	public static final int _NumFile                                                        = 1;
	
}
