/*
 * Saves and restores progress in GameInfor and Engine.focusIndex as GCanvas RMS values. loadData
 * must load the record first, and a zero saved flag means nothing was ever written, so the static
 * defaults stay. saveData writes the flag as 1 and then every field, and commits with SaveRMS. The
 * fifteen booleans pass through an array whose order must match in both methods.
 */
package main;

import com.dralatec.pub.mario.GCanvas;
import com.game.Engine;

/**
 * 存档: GameInfor 与 Engine.focusIndex 经 GCanvas 的 RMS 读写.
 * 键 = 偏移 << 4 | 每项字节数
 */
public class DataRecord {
	/**
	 * Each block starts where the previous one ends: life at 1 after the 1-byte flag, star at 5,
	 * focus at 9, havePlay at 13 for its 27 bytes up to 40, openZuoQi for 5 bytes up to 45, and 28
	 * four-byte stars up to 157.
	 */
	private static final int KEY_SAVED = 0 << 4 | 1;
	private static final int KEY_LIFE = 1 << 4 | 4;
	private static final int KEY_STAR = 5 << 4 | 4;
	private static final int KEY_FOCUS = 9 << 4 | 4;
	private static final int KEY_HAVEPLAY = 13 << 4 | 1;
	private static final int KEY_ZUOQI = 40 << 4 | 1;
	private static final int KEY_BIGSTAR = 45 << 4 | 4;
	private static final int KEY_FLAGS = 157 << 4 | 1;

	public static void loadData() {
		GCanvas.LoadRMS();
		if (GCanvas.readRMSValue(KEY_SAVED, 0) == 0) {
			return; // 第一次运行, 保持默认值
		}
		GameInfor.lifeNum = GCanvas.readRMSValue(KEY_LIFE, 0);
		GameInfor.starNum = GCanvas.readRMSValue(KEY_STAR, 0);
		Engine.focusIndex = GCanvas.readRMSValue(KEY_FOCUS, 0);
		for (int i = 0; i < GameInfor.havePlay.length; i++)
			GameInfor.havePlay[i] = (byte) GCanvas.readRMSValue(KEY_HAVEPLAY, i);
		for (int i = 0; i < GameInfor.openZuoQi.length; i++)
			GameInfor.openZuoQi[i] = (byte) GCanvas.readRMSValue(KEY_ZUOQI, i);
		// The 28 stars are the 4 by 7 bigStar grid in row order, so item 9 goes to bigStar[1][2].
		for (int i = 0; i < 28; i++)
			GameInfor.bigStar[i / 7][i % 7] = GCanvas.readRMSValue(KEY_BIGSTAR, i);
		boolean[] f = new boolean[15];
		for (int i = 0; i < f.length; i++)
			f[i] = GCanvas.readRMSValue(KEY_FLAGS, i) != 0;
		GameInfor.activate = f[0];
		GameInfor.haveshiwan = f[1];
		GameInfor.Mini_1_First = f[2];
		GameInfor.Mini_2_First = f[3];
		GameInfor.Mini_3_First = f[4];
		GameInfor.guide_bigAblitiy = f[5];
		GameInfor.guide_fireAblitiy = f[6];
		GameInfor.guide_riderAblitiy = f[7];
		GameInfor.guide_timeCancel = f[8];
		GameInfor.guide_reborn = f[9];
		GameInfor.normal_bigAblitiy = f[10];
		GameInfor.normal_fireAblitiy = f[11];
		GameInfor.normal_riderAblitiy = f[12];
		GameInfor.normal_timeCancel = f[13];
		GameInfor.normal_reborn = f[14];
	}

	public static void saveData() {
		GCanvas.writeRMSValue(1, KEY_SAVED, 0);
		GCanvas.writeRMSValue(GameInfor.lifeNum, KEY_LIFE, 0);
		GCanvas.writeRMSValue(GameInfor.starNum, KEY_STAR, 0);
		GCanvas.writeRMSValue(Engine.focusIndex, KEY_FOCUS, 0);
		for (int i = 0; i < GameInfor.havePlay.length; i++)
			GCanvas.writeRMSValue(GameInfor.havePlay[i], KEY_HAVEPLAY, i);
		for (int i = 0; i < GameInfor.openZuoQi.length; i++)
			GCanvas.writeRMSValue(GameInfor.openZuoQi[i], KEY_ZUOQI, i);
		for (int i = 0; i < 28; i++)
			GCanvas.writeRMSValue(GameInfor.bigStar[i / 7][i % 7], KEY_BIGSTAR, i);
		boolean[] f = { GameInfor.activate, GameInfor.haveshiwan, GameInfor.Mini_1_First, GameInfor.Mini_2_First,
				GameInfor.Mini_3_First, GameInfor.guide_bigAblitiy, GameInfor.guide_fireAblitiy,
				GameInfor.guide_riderAblitiy, GameInfor.guide_timeCancel, GameInfor.guide_reborn,
				GameInfor.normal_bigAblitiy, GameInfor.normal_fireAblitiy, GameInfor.normal_riderAblitiy,
				GameInfor.normal_timeCancel, GameInfor.normal_reborn };
		for (int i = 0; i < f.length; i++)
			GCanvas.writeRMSValue(f[i] ? 1 : 0, KEY_FLAGS, i);
		// Commits only after every value has been written.
		GCanvas.SaveRMS();
	}
}
