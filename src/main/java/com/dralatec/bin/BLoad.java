/*
 * Every load image id here is -1, which falls outside the range 0 to _NumFile-1, and _NumFile is
 * 0, so no entry here has a numbered slot.
 */
package com.dralatec.bin;

public class BLoad
{
	// main
	public static final int	LOAD_00_PNG					= -1;

	public static final int	LOAD_01_PNG					= -1;

	public static final int	LOAD_02_PNG					= -1;

	public static final int	LOAD_03_PNG					= -1;

	public static final int	LOAD_04_PNG					= -1;

	public static final int	LOAD_05_PNG					= -1;

	public static final int	LOAD_06_PNG					= -1;

	public static final int	LOAD_SOUND_PNG				= -1;

	public static final int	_NumFile							= 0;
}
