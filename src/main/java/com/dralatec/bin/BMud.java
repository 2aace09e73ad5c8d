/*
 * Ids 0 and 1 for two mud images; _NumFile is 2.
 */
package com.dralatec.bin;

public class BMud
{
	// image
	public static final int	IMAGE_MUD_1_PNG	= 0;

	public static final int	IMAGE_MUD_2_PNG	= 1;

	public static final int	_NumFile				= 2;
}
