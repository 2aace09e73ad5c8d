/*
 * Holds a single shared constant, BINTYPE, fixed at 33.
 */
package com.dralatec.bin;

public class BinConfig {
	public static final int BINTYPE = 33;
}
