/*
 * Settings screen over a scrolling background that toggles music and lets the player wipe saved
 * progress. Each logic tick scrolls the background and then runs processKey, which moves between
 * three views: the menu, a restart confirmation and a notice that progress was reset. The three
 * views are tracked by isHideBg, isRestartGame and isZero, and paintSetting reads the same flags
 * to pick what to draw. Confirming the restart calls cleanFile, which resets the shared GameInfor
 * state and saves it through DataRecord.
 */
package main.ui;

import com.dralatec.pub.mario.GCanvas;
import com.dralatec.pub.mario.Graphics;
import com.dralatec.pub.mario.Image;
import com.game.C;
import com.game.Engine;
import com.game.MusicPlayer;
import com.landerex.Text;

import main.DataRecord;
import main.GameInfor;
import main.game.BaseGame;
import main.ui.component.ScrollBgPanel;
import main.util.Res;

public class SettingPanel_854 extends ScrollBgPanel {

	// 是否需要隐藏背景
	private boolean isHideBg = false;
	// 设置选项之间的距离
	private int space = 120;
	// 重启背景的宽度和高度
	private int reStartHeight = Res.getMenuImage(43).getHeight();
	/**
	 * Both sizes come from menu image 43 but also centre image 44, the reset notice.
	 */
	private int reStartWidth = Res.getMenuImage(43).getWidth();
	// 用于显示的后退图标
	private Image back = Res.getButtonImage(1);
	// 设置项：音乐、重新开始，以及设置项的数量
	private final int SOUND = 0;
	private final int RESTART = 1;
	/**
	 * Count of items; index wraps within 0..NUM-1.
	 */
	private final int NUM = 2;

	// 当前设置操作的指示
	private int index = 0;
	/**
	 * True while the restart confirmation is up; set by either restart touch area, cleared by
	 * cancel or confirm.
	 */
	boolean isRestartGame = false;
	/**
	 * True while the reset notice is up; set after cleanFile and cleared by the right key.
	 */
	boolean isZero = false;
	

	/**
	 * With space = 120 the two labels sit at centre - 120 and centre, the music state at centre -
	 * 60 and the restart text at centre + 60. When isHideBg is set, only the confirmation or the
	 * notice is drawn over the background.
	 */
	private void paintSetting(Graphics g) {
		if (!isHideBg) {
			for (int i = 0; i < 2; i++) {
				// 描画菜单文字
				g.setColor(0x000000);
				g.drawString(Text.getText(6, 7 + i * 4), BaseGame.screenWidth / 2, BaseGame.screenHeight / 2 - space
						+ space * i, Graphics.VCENTER | Graphics.HCENTER);
			}
			// 获取显示菜单列表面板的图片
			Image img = Res.getMenuImage(2);

			// 在左侧描画菜单条
			g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), 3, 240, 160,
					Graphics.TOP | Graphics.LEFT);
			// 在右侧描画菜单条
			g.drawImage(img, BaseGame.screenWidth - 240 - img.getWidth(), 160, 0);

			g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), 3, 240, 280,
					Graphics.TOP | Graphics.LEFT);
			// 在右侧描画菜单条
			g.drawImage(img, BaseGame.screenWidth - 240 - img.getWidth(), 280, 0);

			// 描画音乐是否开启
			if (MusicPlayer.isOpen) {
				g.setColor(0x000000);
				g.drawString(Text.getText(6, 8), BaseGame.screenWidth / 2, BaseGame.screenHeight / 2 - (space / 2),
						Graphics.VCENTER | Graphics.HCENTER);
			} else {
				g.setColor(0x000000);
				g.drawString(Text.getText(6, 9), BaseGame.screenWidth / 2, BaseGame.screenHeight / 2 - (space / 2),
						Graphics.VCENTER | Graphics.HCENTER);
			}

			// 描画重新开始选项的文本
			if (isRestartGame) {
				g.setColor(0x000000);
				g.drawString(Text.getText(6, 1), BaseGame.screenWidth / 2, BaseGame.screenHeight / 2 + (space / 2),
						Graphics.VCENTER | Graphics.HCENTER);
			} else {
				g.setColor(0x000000);
				g.drawString(Text.getText(6, 2), BaseGame.screenWidth / 2, BaseGame.screenHeight / 2 + (space / 2),
						Graphics.VCENTER | Graphics.HCENTER);
			}
			// 描画退出菜单界面图标
			g.drawImage(back, BaseGame.screenWidth, BaseGame.screenHeight, Graphics.BOTTOM | Graphics.RIGHT);
		} else {
			// 描画是否重新开始界面
			if (isRestartGame) {
				// The bottom-left and bottom-right buttons match the left key (confirm) and right
				// key (cancel) in processKey.
				g.drawImage(Res.getMenuImage(43), BaseGame.halfScreenWidth - reStartWidth / 2,
						BaseGame.halfScreenHeight - reStartHeight / 2, Graphics.TOP | Graphics.LEFT);
				// 描画左右两侧的按钮
				g.drawImage(Res.getButtonImage(3), 0, BaseGame.screenHeight, Graphics.BOTTOM | Graphics.LEFT);
				g.drawImage(Res.getButtonImage(4), BaseGame.screenWidth, BaseGame.screenHeight,
						Graphics.BOTTOM | Graphics.RIGHT);
			}
			// 提示已重新开始
			if (isZero) {
				g.drawImage(Res.getMenuImage(44), BaseGame.halfScreenWidth - reStartWidth / 2,
						BaseGame.halfScreenHeight - reStartHeight / 2, Graphics.TOP | Graphics.LEFT);
				// 描画返回
				g.drawImage(Res.getButtonImage(1), BaseGame.screenWidth, BaseGame.screenHeight,
						Graphics.BOTTOM | Graphics.RIGHT);
			}
		}
	}

	@Override
	public void logic() {
		super.logic();
		rollBgLogic();
		// logicInGame below only scrolls, so no input is read there.
		processKey();
	}

	@Override
	public void logicInGame() {
		rollBgLogic();
	}

	@Override
	public void processKey() {

		// The right key backs out one level: confirmation or notice returns to the menu, and the
		// menu closes the panel in game or switches to the main menu state.
		if (GCanvas.hasPressed(65536) || GCanvas.hasPointRightKey()) {
			GCanvas.resetPointer();
			if (isRestartGame && !isZero) {
				// 状态跳出-取消操作，重置指针不重新开始游戏
				isRestartGame = false;
				isHideBg = false;
			} else if (isZero) {
				isZero = false;
				isHideBg = false;
			} else if (!isRestartGame && !isZero) {
				if (GCanvas.state == C.STATE_GAME) {
					// 隐藏菜单-取消操作
					close();
					return;
				}
				// 跳转到主界面
				GCanvas.chageState(C.STATE_MAIN_MENU, (byte) 0);
				return;
			}
		} else if (GCanvas.hasPressed(32768) || GCanvas.hasPointLeftKey()) {
			GCanvas.resetPointer();
			// 确定操作
			if (isRestartGame && !isZero) {
				// 清除存档
				cleanFile();
				// 改变状态
				isZero = true;
				// isHideBg stays true so paint now shows the reset notice; in game the state also
				// switches to the main menu at once.
				isRestartGame = false;
				// 在游戏中跳转到主界面
				if (GCanvas.state == C.STATE_GAME) {
					GCanvas.chageState(C.STATE_MAIN_MENU);
				}
			}

		}
		// Skipped while a dialog is up; from 0, both up ((0+2-1)%2) and down ((0+1)%2) give 1.
		if (!isRestartGame && !isZero) {
			// 向下
			if (GCanvas.hasPressed(2304)) {
				// 判断哪一项被选中
				index = (index + 1) % NUM;
			} else if (GCanvas.hasPressed(1028)) {
				index = (index + NUM - 1) % NUM;
			}
		}

		// 处理触屏事件----
		// 音乐选项（左侧）
		if (GCanvas.hasPointInRect(220, 140, 100, 90)) {
			// 如果音乐是关闭的
			if (!MusicPlayer.isOpen) {
				MusicPlayer.setMuiscOption(true);
			} else {
				// 设置关闭音乐
				MusicPlayer.setMuiscOption(false);
			}
			GCanvas.resetPointer();
		}

		// 音乐选项（右侧）
		if (GCanvas.hasPointInRect(535, 140, 100, 90)) {
			if (MusicPlayer.isOpen) {
				MusicPlayer.setMuiscOption(false);
			} else {
				MusicPlayer.setMuiscOption(true);
			}
			GCanvas.resetPointer();
		}

		// 重新开始选项（左侧）
		if (GCanvas.hasPointInRect(220, 265, 100, 90)) {
			// Restart taps open the confirmation only from the menu; during a dialog the tap is
			// consumed with no effect.
			if (!isRestartGame && !isZero) {
				isRestartGame = true;
				isHideBg = true;
			}
			GCanvas.resetPointer();
		}

		// 重新开始选项（右侧）
		if (GCanvas.hasPointInRect(535, 265, 100, 90)) {
			if (!isRestartGame && !isZero) {
				isRestartGame = true;
				isHideBg = true;
			}
			GCanvas.resetPointer();
		}

	}

	@Override
	public void paint(Graphics g) {
		super.paint(g);
		// 描画滚动图片
		paintRollBg(g);
		// Settings are drawn last, on top of the base panel and the scrolling background.
		paintSetting(g);
	}

	// 重新开始游戏
	private void cleanFile() {
		// 重置游戏的生命数
		GameInfor.lifeNum = 2;
		// 重置游戏的星星数
		GameInfor.starNum = 0;
		// 重置关卡记录和坐骑
		for (int i = 0; i < GameInfor.havePlay.length; i++) {
			GameInfor.havePlay[i] = 0;
		}
		// Lengths come from GameInfor, so every entry is zeroed whatever the array sizes.
		for (int i = 0; i < GameInfor.openZuoQi.length; i++) {
			GameInfor.openZuoQi[i] = 0;
		}
		// 重置游戏的获取能力
		Engine.focusIndex = 0;
		// Both the guide-level and normal-level ability flags are cleared before the save.
		GameInfor.guide_bigAblitiy = false;
		GameInfor.guide_fireAblitiy = false;
		GameInfor.guide_reborn = false;
		GameInfor.guide_riderAblitiy = false;
		GameInfor.guide_timeCancel = false;

		GameInfor.normal_bigAblitiy = false;
		GameInfor.normal_fireAblitiy = false;
		GameInfor.normal_reborn = false;
		GameInfor.normal_riderAblitiy = false;
		GameInfor.normal_timeCancel = false;
		// 保存初始值
		DataRecord.saveData();

	}

}
