/*
 * Text colors for AboutPanel: the first table gives the starting and fallback colors, and the
 * second is indexed by the digit after 'Я' ('1' is index 0).
 */
package main.ui;

public interface Color {
	
	// 字体默认颜色
	public static final int[] TEXT_INIT_Color = { 0x00ffffff, 0x00ebee0b};
	// 字体改变后的颜色
	public static final int[] TEXT_CHANGE_Color = { 0x4ef30d, 0x3ba5ff, 0x310a1c,
													0xf3ec39, 0xe8b461, 0xfb7411,
													0xff001e, 0xc500e3, 0xffffff,
													0xffffff };

}
