/*
 * Holds only integer constants: model identifiers, manufacturer and device-type codes, soft-key
 * codes, font sizes and rotate/flip modes. Device-type codes are built by OR-ing a manufacturer
 * code with a smaller model number, so ANDing a device type with DEVICE_MANUFACTURER_MASK recovers
 * its manufacturer. No methods are declared, and no constant here reads or combines the others
 * beyond those device-type expressions.
 */
package com.dralatec.pub.mario;

public class Phone
{
	public static final int PT_Android = 0x6100ff;
	
	/**
	 * Each PT_ model identifier has a distinct value, so one int can hold the current model and be
	 * tested with ==. They are not built from the manufacturer codes below.
	 */
	public static final int PT_K1 = 0x6B0001;
	public static final int PT_K300C = 0x6B0363;
	public static final int PT_K700C = 0x6B0763;
	public static final int PT_N5500 = 0x6E5500;
	public static final int PT_N7210 = 0x6E7210;
	public static final int PT_N7260 = 0x6E7260;
	public static final int PT_N7610 = 0x6E7610;
	public static final int PT_N7370 = 0x6E7370;
	public static final int PT_N6230I = 0x6E6299;
	public static final int PT_K506 = 0x6B0506;
	public static final int PT_N6101 = 0x6E6101;
	public static final int PT_S700 = 0x730700;
	public static final int PT_V8 = 0x760008;
	public static final int PT_V600 = 0x760600;
	public static final int PT_L6 = 0x6C0006;
	public static final int PT_L7 = 0x6C0007;
	public static final int PT_D508 = 0x640508;
	public static final int PT_D608 = 0x640608;
	public static final int PT_T628 = 0x740628;
	public static final int PT_L608 = 0x6C0608;
	public static final int PT_K790 = 0x6B0790;
	public static final int PT_S802 = 0x730802;
	public static final int PT_KG77 = 0x717077;
	public static final int PT_KG90N = 0x7170FE;
	public static final int PT_E108 = 0x650108;
	public static final int PT_E398 = 0x650398;
	public static final int PT_E258 = 0x650258;
	public static final int PT_C650 = 0x630650;
	public static final int PT_N73 = 0x6E0073;
	public static final int PT_N95 = 0x6E0095;
	public static final int PT_E2 = 0x650002;
	public static final int PT_E6 = 0x650006;
	public static final int PT_E62 = 0x650062;
	public static final int PT_E680 = 0x650680;
	public static final int PT_ZN300 = 0x7A0300;

	/**
	 * Manufacturer codes occupy bits 16 to 19, and ANDing with this mask keeps only those bits.
	 * For example, _DEVICE_TYPE_NS60v2 = 0x10000 | 0x602 = 0x10602, and 0x10602 & 0xf0000 =
	 * 0x10000, which is DEVICE_MANUFACTURER_NOKIA.
	 */
	public static final int DEVICE_MANUFACTURER_MASK = 0xf0000;
	public static final int DEVICE_MANUFACTURER_NOKIA = 0x10000;
	public static final int DEVICE_MANUFACTURER_SE = 0x20000;
	public static final int DEVICE_MANUFACTURER_MOTO = 0x30000;
	public static final int DEVICE_MANUFACTURER_SAMSUNG = 0x40000;
	public static final int DEVICE_MANUFACTURER_LG = 0x50000;
	/**
	 * A model number OR-ed in here must stay below 0x10000, or it would spill into the
	 * manufacturer bits. Here 0x401 gives 0x10401.
	 */
	public static final int _DEVICE_TYPE_NS40v1 = DEVICE_MANUFACTURER_NOKIA
			| 0x401;
	public static final int _DEVICE_TYPE_NS40v2 = DEVICE_MANUFACTURER_NOKIA
			| 0x402;
	public static final int _DEVICE_TYPE_NS40v3 = DEVICE_MANUFACTURER_NOKIA
			| 0x403;
	public static final int _DEVICE_TYPE_NS60v1 = DEVICE_MANUFACTURER_NOKIA
			| 0x601;
	public static final int _DEVICE_TYPE_NS60v2 = DEVICE_MANUFACTURER_NOKIA
			| 0x602;
	public static final int _DEVICE_TYPE_NS60v3 = DEVICE_MANUFACTURER_NOKIA
			| 0x603;

	/**
	 * This type has zero model bits, so it equals DEVICE_MANUFACTURER_SE itself, and masking
	 * cannot tell it apart from the bare manufacturer code.
	 */
	public static final int _DEVICE_TYPE_SEv0 = DEVICE_MANUFACTURER_SE;
	public static final int _DEVICE_TYPE_SEv7 = DEVICE_MANUFACTURER_SE | (7);
	public static final int _DEVICE_TYPE_SEMidp1 = DEVICE_MANUFACTURER_SE
			| 0x1111;
	public static final int _DEVICE_TYPE_MOTOA1 = DEVICE_MANUFACTURER_MOTO
			| 0xA1;
	public static final int _DEVICE_TYPE_MOTOA3 = DEVICE_MANUFACTURER_MOTO
			| 0xA3;
	public static final int _DEVICE_TYPE_MOTOA4 = DEVICE_MANUFACTURER_MOTO
			| 0xA4;
	public static final int _DEVICE_TYPE_MOTOM1 = DEVICE_MANUFACTURER_MOTO
			| 0xF1;
	public static final int _DEVICE_TYPE_MOTOM3 = DEVICE_MANUFACTURER_MOTO
			| 0xF3;
	public static final int _DEVICE_TYPE_3X104 = DEVICE_MANUFACTURER_SAMSUNG
			| 0x104;
	public static final int _DEVICE_TYPE_3X110 = DEVICE_MANUFACTURER_SAMSUNG
			| 0x110;
	public static final int _DEVICE_TYPE_3XHI = DEVICE_MANUFACTURER_SAMSUNG
			| 0x120;
	public static final int _DEVICE_TYPE_LG240 = DEVICE_MANUFACTURER_LG
			| 0x00000240;
	public static final int _DEVICE_TYPE_LG176 = DEVICE_MANUFACTURER_LG
			| 0x00000176;
	/**
	 * 0x40000 | 0xE108 = 0x4E108. The model part fits in 16 bits, so masking still yields
	 * DEVICE_MANUFACTURER_SAMSUNG.
	 */
	public static final int _DEVICE_TYPE_E108 = DEVICE_MANUFACTURER_SAMSUNG
			| 0xE108;

	/**
	 * Soft-key codes use the same bits 16 to 19 as the manufacturer codes, so they are only
	 * comparable with each other. They are not in numeric order by name: MOTO3 is 0x70000, which
	 * is above SHARP's 0x60000.
	 */
	public static final int _SOFT_KEY_TYPE_SE = 0x00010000;
	public static final int _SOFT_KEY_TYPE_MOTO1 = 0x00020000;

	public static final int _SOFT_KEY_TYPE_MOTO2 = 0x00030000;
	public static final int _SOFT_KEY_TYPE_MOTO3 = 0x00070000;
	public static final int _SOFT_KEY_TYPE_E108 = 0x00040000;
	public static final int _SOFT_KEY_TYPE_T628 = 0x00050000;
	public static final int _SOFT_KEY_TYPE_SHARP = 0x00060000;

	/**
	 * Only these font sizes are package-private; every other constant in the class is public.
	 */
	static final int _FONT_SIZE_SMALL = 18;
	static final int _FONT_SIZE_MEDIUM = 20;
	static final int _FONT_SIZE_LARGE = 24;

	/**
	 * Rotate/flip modes are plain values 0 to 2, compared whole rather than masked.
	 */
	public static final int ROTE_FLIP_CANT = 0;
	public static final int ROTE_FLIP_NOKIA = 1;
	public static final int ROTE_FLIP_MIDP2 = 2;
}
