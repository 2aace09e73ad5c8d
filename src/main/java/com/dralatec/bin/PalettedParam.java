/*
 * One palette edit for createRawTemp. type records which constructor ran: 2 for a single colour, 0
 * for one colour swap, 1 for parallel swap arrays, -1 for none.
 */
package com.dralatec.bin;

public class PalettedParam {
	
	public int type = -1;
	
	public int originalColor, newColor;
	
	public int[] originalColors, newColors;
	
	public PalettedParam(int newColor) {
		type = 2;
		this.newColor = newColor;
	}
	
	public PalettedParam(int originalColor, int newColor) {
		this.originalColor = originalColor;
		this.newColor = newColor;
		type = 0;
	}
	
	public PalettedParam(int[] originalColor, int[] newColors) {
		type = 1;
		this.originalColors = originalColor;
		this.newColors = newColors;
	}
}
