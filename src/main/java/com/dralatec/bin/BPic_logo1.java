/*
 * Numbers three logo images 0 to 2 and sets _NumFile to 3.
 */
package com.dralatec.bin;

public class BPic_logo1
{
	// image
	public static final int	ANDROID_480X800_PIC_LOGO_JIANTOU_PNG	= 0;

	public static final int	ANDROID_480X800_PIC_LOGO_LOGO0_PNG	= 1;

	public static final int	ANDROID_480X800_PIC_LOGO_LOGO1_PNG	= 2;

	public static final int	_NumFile										= 3;
}
