/*
 * Holds a single mask image id, 0, and the count _NumFile, 1.
 */
package com.dralatec.bin;

public class BMask
{
	// image
	public static final int	IMAGE_MASK_1_PNG	= 0;

	public static final int	_NumFile					= 1;
}
