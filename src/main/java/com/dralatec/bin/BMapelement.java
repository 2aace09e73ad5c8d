/*
 * Numbers 20 map element images 0 to 19 in a dense run, with _NumFile holding 20.
 */
package com.dralatec.bin;

public class BMapelement
{
	// image
	public static final int	IMAGE_MAP_ELEMENT_001_PNG	= 0;
	public static final int	IMAGE_MAP_ELEMENT_002_PNG	= 1;
	public static final int	IMAGE_MAP_ELEMENT_003_PNG	= 2;
	/**
	 * The numbers in the names skip 004 to 009, but the ids do not: 010 gets 3, right after 003 at
	 * 2, so an id can't be worked out from its name.
	 */
	public static final int	IMAGE_MAP_ELEMENT_010_PNG	= 3;
	public static final int	IMAGE_MAP_ELEMENT_011_PNG	= 4;
	public static final int	IMAGE_MAP_ELEMENT_012_PNG	= 5;
	public static final int	IMAGE_MAP_ELEMENT_013_PNG	= 6;
	public static final int	IMAGE_MAP_ELEMENT_014_PNG	= 7;
	public static final int	IMAGE_MAP_ELEMENT_015_PNG	= 8;
	public static final int	IMAGE_MAP_ELEMENT_016_PNG	= 9;
	public static final int	IMAGE_MAP_ELEMENT_017_PNG	= 10;
	public static final int	IMAGE_MAP_ELEMENT_018_PNG	= 11;
	public static final int	IMAGE_MAP_ELEMENT_019_PNG	= 12;
	public static final int	IMAGE_MAP_ELEMENT_020_PNG	= 13;
	public static final int	IMAGE_MAP_ELEMENT_021_PNG	= 14;
	public static final int	IMAGE_MAP_ELEMENT_022_PNG	= 15;
	public static final int	IMAGE_MAP_ELEMENT_023_PNG	= 16;
	public static final int	IMAGE_MAP_ELEMENT_024_PNG	= 17;
	/**
	 * 026 is 18, directly after 024 at 17, because 025 has no entry.
	 */
	public static final int	IMAGE_MAP_ELEMENT_026_PNG	= 18;
	public static final int	IMAGE_MAP_ELEMENT_027_PNG	= 19;
	public static final int	_NumFile							= 20;
}
