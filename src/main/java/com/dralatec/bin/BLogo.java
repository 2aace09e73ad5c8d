/*
 * Both logo image ids are -1 and the count _NumFile is 0.
 */
package com.dralatec.bin;

public class BLogo
{
	// image
	public static final int	LOGO_MOSUN_CMCC_BIG_LOGO_12_PNG	= -1;
	public static final int	LOGO_MOSUN_CMCC_BIG_LOGO_3_PNG		= -1;
	public static final int	_NumFile								= 0;
}
