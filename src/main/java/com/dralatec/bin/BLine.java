/*
 * Numbers the three line images 0 to 2; _NumFile holds the count, 3.
 */
package com.dralatec.bin;

public class BLine
{
	// image
	public static final int	IMAGE_LINE_01_PNG	= 0;

	public static final int	IMAGE_LINE_02_PNG	= 1;

	public static final int	IMAGE_LINE_03_PNG	= 2;

	public static final int	_NumFile				= 3;

}
