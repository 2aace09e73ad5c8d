/*
 * Gives five entries the indexes 0 to 4, each the digit in its name minus one; _NumFile is 5.
 */
package com.dralatec.bin;

public class BThorn {
	public final static int IMAGE_THORN_1_PNG=0;
	public final static int IMAGE_THORN_2_PNG=1;
	public final static int IMAGE_THORN_3_PNG=2;
	public final static int IMAGE_THORN_4_PNG=3;
	public final static int IMAGE_THORN_5_PNG=4;


    public final static int _NumFile=5;


}
