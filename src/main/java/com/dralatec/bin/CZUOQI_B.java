/*
 * Eighteen int constants, 0 through 17 in declaration order, each one greater than the previous.
 * The values fit the zero-based image index i taken by loadRawTemp, getWidth and getHeight.
 */
package com.dralatec.bin;

public class CZUOQI_B {

	public static final int C001_PNG = 0;
	public static final int C002_PNG = 1;
	public static final int C003_PNG = 2;
	public static final int C004_PNG = 3;
	public static final int C005_PNG = 4;
	public static final int C006_PNG = 5;
	public static final int C007_PNG = 6;
	public static final int C008_PNG = 7;
	public static final int C009_PNG = 8;
	public static final int C010_PNG = 9;
	public static final int C011_PNG = 10;
	public static final int C012_PNG = 11;
	public static final int C013_PNG = 12;
	public static final int C014_PNG = 13;
	public static final int C015_PNG = 14;
	public static final int C016_PNG = 15;
	public static final int C017_PNG = 16;
	public static final int C018_PNG = 17;

}
