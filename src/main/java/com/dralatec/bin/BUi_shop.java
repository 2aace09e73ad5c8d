/*
 * Indexes the five shop-screen UI images from 0 to 4, with _NumFile set to that count.
 */
package com.dralatec.bin;

public class BUi_shop {

	public static final int _NumFile=5;

	public static final int IMAGE_UI_SHOP_001_PNG=0;
	public static final int IMAGE_UI_SHOP_002_PNG=1;
	public static final int IMAGE_UI_SHOP_003_PNG=2;
	public static final int IMAGE_UI_SHOP_004_PNG=3;
	public static final int IMAGE_UI_SHOP_005_PNG=4;

}
