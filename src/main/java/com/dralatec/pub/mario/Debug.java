/*
 * Logging and on-screen diagnostic helpers. The print overloads taking numbers or booleans log at
 * error level, and those taking plain or keyed strings log at debug level, all under the tag
 * "error". print(Exception) dumps a stack trace. The array printers, printFreeMemory and every
 * Assert write to standard output instead. The show methods paint a memory figure onto a Graphics.
 */
package com.dralatec.pub.mario;

import android.util.Log;

public class Debug {
	public static void print(Exception e) {
		e.printStackTrace();
	}

	public static void print(long age) {
		Log.e("error", Long.toString(age));
	}

	public static void print(boolean bool) {
		Log.e("error", bool + "");
	}

	/**
	 * i is the radix passed to Long.toString, so print(255, 16) logs "ff".
	 */
	public static void print(long age, int i) {
		Log.e("error", Long.toString(age, i));
	}

	public static void print(String str) {
		Log.d("error", str);
	}

	public static void print(String key, long age, int i) {
		Log.e("error", key + " = " + Long.toString(age, i));
	}

	public static void print(String key, long age) {
		Log.e("error", key + " = " + age);
	}

	public static void print(String key, boolean b) {
		Log.e("error", key + " = " + b);
	}

	public static void print(String key, String age) {
		Log.d("error", '[' + key + "]\t\t" + age);
	}

	public static void printFreeMemory() {
		System.out.print("Free memory: ");
		System.out.println(Runtime.getRuntime().freeMemory());

	}

	/**
	 * Paints a white box sized to the text's width and font height at x,y, then draws the
	 * free-byte count over it in black, so the number stays readable on any background.
	 */
	public static void showFreeMemory(Graphics g, int x, int y) {
		g.setColor(0xffffff);
		String strFreeMem = "" + Runtime.getRuntime().freeMemory();
		g.fillRect(x, y, g.getFont().stringWidth(strFreeMem), g.getFont()
				.getHeight());
		g.setColor(0x000000);
		g.drawString(strFreeMem, x, y, 20);
	}

	/**
	 * Draws the same way as showFreeMemory, but the figure is memory in use: total minus free.
	 */
	public static void showUseMemery(Graphics g, int x, int y) {
		g.setColor(0xffffff);
		String strFreeMem = ""
				+ (Runtime.getRuntime().totalMemory() - Runtime.getRuntime()
						.freeMemory());
		g.fillRect(x, y, g.getFont().stringWidth(strFreeMem), g.getFont()
				.getHeight());
		g.setColor(0x000000);
		g.drawString(strFreeMem, x, y, 20);
	}

	/**
	 * Prints one line per element, prefixed by its index and written in radix i, then two blank
	 * lines; a null array throws.
	 */
	public static void print(byte[] value, int i) {
		for (int k = 0; k < value.length; k++) {
			System.out.print("[" + k + "] ");
			System.out.println(Long.toString(value[k], i));
		}
		System.out.println();
		System.out.println();
	}

	public static void print(short[] value, int i) {
		for (int k = 0; k < value.length; k++) {
			System.out.print("[" + k + "] ");
			System.out.println(Long.toString(value[k], i));

		}
		System.out.println();
		System.out.println();

	}

	public static void print(int[] value, int i) {
		for (int k = 0; k < value.length; k++) {
			System.out.print("[" + k + "] ");
			System.out.println(Long.toString(value[k], i));
		}
		System.out.println();
		System.out.println();
	}

	/**
	 * Each Assert prints only when b is true and is silent otherwise, so it acts as a conditional
	 * trace, not a check that stops execution.
	 */
	public static void Assert(boolean b, long age) {
		if (b) {
			System.out.println(Long.toString(age));
		}
	}

	public static void Assert(boolean b, boolean value) {
		if (b) {
			System.out.println(value + "");
		}
	}

	public static void Assert(boolean b, long age, int i) {
		if (b) {
			System.out.println(Long.toString(age, i));
		}
	}

	public static void Assert(boolean b, String str) {
		if (b) {
			System.out.println(str);
		}
	}

	public static void Assert(boolean b, String key, long age, int i) {
		if (b) {
			System.out.println(key + " = " + Long.toString(age, i));
		}
	}

	public static void Assert(boolean b, String key, long age) {
		if (b) {
			System.out.println(key + " = " + age);
		}
	}

	public static void Assert(boolean b, String key, boolean value) {
		if (b) {
			System.out.println(key + " = " + value);
		}
	}

	public static void Assert(boolean b, String key, String value) {
		if (b) {
			System.out.println('[' + key + "]\t\t" + value);
		}
	}

}
