/*
 * Shop screen for four ability items, showing a paged description of the focused item and a buy
 * button enabled according to the current map. The constructor loads shop resources and computes
 * buyAble; close unloads them. Each logic tick runs processKey, which moves focus by touch, pages
 * the description with up and down keys, and on confirm calls select. select grants the ability
 * free on the guide level and saves, starts a fee check, or shows a tip when the ability is
 * already owned. keyInvalid locks focus and back navigation while a looping guide sprite is drawn.
 */
package main.ui;

import com.dralatec.pub.mario.GCanvas;
import com.dralatec.pub.mario.Graphics;
import com.dralatec.pub.mario.Image;
import com.game.Engine;
import com.landerex.Sprite;
import com.landerex.Text;

import main.DataRecord;
import main.GameInfor;
import main.GamePlayer;
import main.game.BaseGame;
import main.game.ClassicGame;
import main.ui.component.Container;
import main.util.Res;

/**
 * 游戏商店界面的实现。
 */
public class ShopPanel_480 extends Container {

	/** 界面元素 */
	private Image[] image = null;
	/** 界面按钮元素 */
	private Image[] button = null;
	/** 焦点索引 */
	private int focusIndex = 0;
	/** 礼包数量（菜单项的数量） */
	private int giftNum = 4;
	/** 方向精灵 */
	private Sprite directionSprite = null;
	/** 是否控制无效 */
	private boolean keyInvalid = false;
	// 获取当前玩家的游戏信息
	private GamePlayer player = Engine.game.player;
	/** 文本焦点索引 */
	private int textFocusIndex = 0;
	/** 每一行的字数 */
	private int lineNum = 15;
	/** 内容的总行数 */
	private int textLineNum = 0;
	/** 每组行数 */
	private int line = 4;
	/** 组数 */
	private int group = 0;
	/** 是否是骑宠物引导 */
	public boolean isRiderGuide = false;

	/** boolean变量，是否能够被购买 */
	private boolean buyAble = true;

	/**
	 * 商店界面构造方法
	 */
	public ShopPanel_480() {

		// 加载界面元素
		Res.loadShopRes(true);

		image = new Image[5];
		button = new Image[3];

		for (int i = 0; i < image.length; i++) {
			image[i] = Res.getShopImage(i);
		}
		button[0] = Res.getButtonImage(1);
		button[1] = Res.getButtonImage(2);
		// Button 0 is back; 1 and 2 are the enabled and disabled confirm images that paint picks
		// from buyAble.
		button[2] = Res.getButtonImage(7);
		// Recomputed whenever focus changes, since it depends on focusIndex.
		refreshBuyAble();
	}

	public void setFocusIndex(int focusIndex) {
		this.focusIndex = focusIndex;
	}

	public void setKeyInvalid(boolean keyInvalid) {
		this.keyInvalid = keyInvalid;
		// Turning it on loads the guide sprite; turning it off leaves the sprite, but paint no
		// longer draws it.
		if (this.keyInvalid) {
			directionSprite = Res.getGuidPrimerSprite();
			directionSprite.getAniC().setLoop(true);
		}
	}

	/**
	 * 描画商店界面滚动文本
	 * 
	 * @param g
	 */
	private void paintRollText(Graphics g) {
		// 先算出字符串的总行数
		if (Text.getText(5, 0 + focusIndex).length() % lineNum != 0) {
			// Ceiling division: a 70-character text gives 70/15 + 1 = 5 lines, then 5/4 + 1 = 2
			// groups of four lines, and group bounds down().
			textLineNum = Text.getText(5, 0 + focusIndex).length() / lineNum + 1;
		} else {
			textLineNum = Text.getText(5, 0 + focusIndex).length() / lineNum;
		}
		// 计算组数
		if (textLineNum % line != 0) {
			group = textLineNum / line + 1;
		} else {
			group = textLineNum / line;
		}
		// 描画
		// 确定截取的开始位置
		int begin = textFocusIndex * line * lineNum;
		// 确定截取的结束位置
		int last = (textFocusIndex + 1) * line * lineNum;
		// Each page is 60 characters (4 lines of 15), so page 1 of that text is characters 60 to
		// 70, clamped here. The slice is passed to drawPage as page 0, whose 185 by 64 box also
		// holds 15 columns by 4 rows.
		if (last > Text.getText(5, 0 + focusIndex).length()) {
			last = Text.getText(5, 0 + focusIndex).length();
		}
		// 实现描画分页
		drawPage(Text.getText(5, 0 + focusIndex).substring(begin, last), 148, 200, 185, 64, 0, g, 0xffffff, 0x063A39);
	}

	@Override
	public void processKey() {
		if (GCanvas.hasPressed(32768) || GCanvas.hasPointLeftKey()) {
			// When the item cannot be bought, a confirm press returns before any other key,
			// including back, is handled.
			if (!buyAble) {
				return;
			}

			// In the rider guide the press grants ability 3 and unlocks keys; the same press then
			// reaches select below unless up or down is also held.
			if (isRiderGuide) {
				// 如果当前的技能是骑坐骑
				player.setAbility((byte) 3);
				// 重新设置控制还原
				keyInvalid = false;
			}

		}
		// Back and item taps are ignored while keyInvalid is set, keeping focus on the guided
		// item.
		if (!keyInvalid) {
			if (GCanvas.hasPressed(65536) || GCanvas.hasPointRightKey()) {
				close();
				GCanvas.resetPointer();
			}
			// 处理触屏键点击事件
			int pointerIndex = this.getPointerIndex();
			// A tapped item gets focus, its buy state is recomputed and its description restarts
			// at page 0.
			if (pointerIndex != -1) {
				focusIndex = pointerIndex;
				refreshBuyAble();
				textFocusIndex = 0;
				GCanvas.resetPointer();
			}
		}
		// 文本向上
		if (GCanvas.hasPressed(4) || GCanvas.hasPressed(1024)) {
			up();
		}
		// 文本向下
		else if (GCanvas.hasPressed(256) || GCanvas.hasPressed(2048)) {
			down();
		}
		// 确定操作
		else if (GCanvas.hasPressed(32768) || GCanvas.hasPointLeftKey()) {
			select();
			GCanvas.resetPointer();
		}
	}

	/** 向左滚动 */
	private void left() {
		// Wraps over the four items: from 0, (0+4-1)%4 = 3.
		focusIndex = (focusIndex + giftNum - 1) % giftNum;
		refreshBuyAble();
		textFocusIndex = 0;
	}

	/** 向右滚动 */
	private void right() {
		focusIndex = (focusIndex + 1) % giftNum;
		refreshBuyAble();
		textFocusIndex = 0;
	}

	/** 确定操作 */
	public void select() {
		// For each item the player lacks, the guide level grants it free (items 0 and 3 also add
		// five lives) and saves; elsewhere a fee check starts with ids 2 to 5. An owned item shows
		// tip window 1.
		switch (focusIndex) {
		case 0:
			if (!Engine.game.player.isHaveRiderAblitiy()) {
				if (Engine.game.isGuideLevel()) {
					GameInfor.lifeNum += 5;
					GameInfor.guide_riderAblitiy = true;
					// 更新数据
					DataRecord.saveData();
					new BuyTipWindow(0).show();
				} else {
					Engine.fee.startCheckFee(2);
				}
			} else {
				BuyTipWindow buyTipWindow = new BuyTipWindow(1);
				buyTipWindow.show();

			}
			break;

		case 1:
			if (!Engine.game.player.isHaveFireAndIceAblitiy()) {
				if (Engine.game.isGuideLevel()) {
					GameInfor.guide_fireAblitiy = true;
					// 更新数据
					DataRecord.saveData();
					new BuyTipWindow(0).show();
				} else {
					Engine.fee.startCheckFee(3);
				}
			} else {
				BuyTipWindow buyTipWindow = new BuyTipWindow(1);
				buyTipWindow.show();
			}
			break;

		case 2:
			if (!Engine.game.player.isHaveBigAblitiy()) {
				if (Engine.game.isGuideLevel()) {
					GameInfor.guide_bigAblitiy = true;
					// 更新数据
					DataRecord.saveData();
					new BuyTipWindow(0).show();
				} else {
					Engine.fee.startCheckFee(4);
				}
			} else {
				BuyTipWindow buyTipWindow = new BuyTipWindow(1);
				buyTipWindow.show();
			}
			break;

		case 3:

			if (!Engine.game.player.isHaveTimeAblitiy()) {
				if (Engine.game.isGuideLevel()) {
					GameInfor.lifeNum += 5;
					GameInfor.guide_timeCancel = true;
					// 更新数据
					DataRecord.saveData();
					new BuyTipWindow(0).show();
				} else {
					Engine.fee.startCheckFee(5);
				}
			} else {
				BuyTipWindow buyTipWindow = new BuyTipWindow(1);
				buyTipWindow.show();
			}
			break;
		default:
			break;
		}

	}

	/** 文本向上滚动 */
	private void up() {
		textFocusIndex--;
		if (textFocusIndex < 0) {
			textFocusIndex = 0;
		}
	}

	/** 文本向下滚动 */
	private void down() {
		textFocusIndex++;
		// group is set by the last paintRollText call, so the bound follows the description
		// painted most recently.
		if (textFocusIndex > group - 1) {
			textFocusIndex = group - 1;
		}
	}

	@Override
	public void logic() {
		super.logic();
		processKey();
	}

	@Override
	public void paint(Graphics g) {
		super.paint(g);
		g.drawImage(image[0], BaseGame.halfScreenWidth, BaseGame.halfScreenHeight, Graphics.VCENTER | Graphics.HCENTER);

		// 描画选中礼包
		g.drawImage(image[1], 119 + 59 * focusIndex, BaseGame.halfScreenHeight, Graphics.BOTTOM | Graphics.LEFT);

		// 描画滚动文字
		paintRollText(g);
		// 描画确定选项
		g.drawImage(buyAble ? button[1] : button[2], 0, BaseGame.screenHeight, Graphics.BOTTOM | Graphics.LEFT);

		// 返回按钮
		g.drawImage(button[0], BaseGame.screenWidth, BaseGame.screenHeight, Graphics.BOTTOM | Graphics.RIGHT);
		if (keyInvalid) {
			directionSprite.paint(g, directionSprite.getAniC().getWidth() - 10,
					BaseGame.screenHeight - directionSprite.getAniC().getHeight() * 2);
			// The guide sprite advances one frame per paint.
			directionSprite.update();
		}
		// 提示信息
		if (Engine.game.isGuideLevel()) {
			g.setColor(0xff0000);
			g.drawString("引导关卡免费购买", BaseGame.halfScreenWidth, BaseGame.screenHeight - 10,
					Graphics.HCENTER | Graphics.BOTTOM);
		}
	}

	/** 接受屏幕点击事件 */
	private int getPointerIndex() {
		// Returns the first item rectangle that holds the pointer, or -1 when none does.
		for (int i = 0; i < 4; i++) {
			if (GCanvas.hasPointInRect(119 + 59 * i, BaseGame.halfScreenHeight - image[1].getHeight(),
					image[1].getWidth(), image[1].getHeight())) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * 设置商品是否可购买
	 * 
	 * @param able
	 */
	public void setBuyAble(boolean able) {
		this.buyAble = able;
	}

	/**
	 * 根据游戏的实际情况，设置商店中道具的实际购买状态
	 */
	private void refreshBuyAble() {
		// Only world 0, sub-maps 0 to 3, set buyAble; on other maps it keeps its last value, which
		// starts true. Example: on sub-map 3, item 1 needs isCanBuyFireItem and the others are
		// enabled.
		if (Engine.game != null) {
			ClassicGame game = (ClassicGame) Engine.game;
			if ((game.b_mapId == 0) && (game.s_mapId == 0)) {
				// 在第一关时,默认不能够购买道具
				buyAble = false;
			}
			if ((game.b_mapId == 0) && (game.s_mapId == 1)) {
				if (focusIndex == 0) {
					// 玩家是否可以买骑坐骑道具
					if (GamePlayer.isCanBuyRiderItem) {
						buyAble = true;
					} else {
						buyAble = false;
					}
				} else {
					buyAble = false;
				}
			}
			if ((game.b_mapId == 0) && (game.s_mapId == 2)) {
				// 商店道具的焦点索引
				switch (focusIndex) {
				case 0:
					buyAble = true;
					break;
				case 1:
					buyAble = false;
					break;
				case 2:
					// 玩家是否可以买的合体道具
					if (GamePlayer.isCanBuyBigItem) {
						buyAble = true;
					} else {
						buyAble = false;
					}
					break;
				case 3:
					buyAble = false;
					break;
				default:
					break;
				}
			}
			if ((game.b_mapId == 0) && (game.s_mapId == 3)) {
				// 本关可以购买
				if (focusIndex == 1) {
					// 玩家是否可以买火焰道具
					if (GamePlayer.isCanBuyFireItem) {
						buyAble = true;
					} else {
						buyAble = false;
					}
				} else {
					buyAble = true;
				}
			}
			// 如果玩家已经拥有该能力，按钮可点击
			switch (focusIndex) {
			case 0:
				// 骑坐骑
				if (Engine.game.player.isHaveRiderAblitiy()) {
					buyAble = true;
				}
				break;
			case 1:
				// 火焰
				if (Engine.game.player.isHaveFireAndIceAblitiy()) {
					buyAble = true;
				}
				break;
			case 2:
				// 所有动物合体的能力
				if (Engine.game.player.isHaveBigAblitiy()) {
					buyAble = true;
				}
				break;
			case 3:
			default:
				break;
			}
		}
	}

	@Override
	public void close() {
		super.close();
		// Shop resources are released after the base close.
		Res.loadShopRes(false);
	}

	/**
	 * 文字描画的方法。
	 * 
	 * @param s
	 *            String类型，内容文本
	 * @param x
	 *            int类型，矩形的左上角x坐标
	 * @param y
	 *            int类型，矩形的左上角y坐标
	 * @param width
	 *            int类型，矩形的宽
	 * @param height
	 *            int类型，矩形的高
	 * @param page
	 *            int类型，页数
	 * @param g
	 *            Graphics类型，画笔
	 * @param color
	 *            int类型，文字颜色
	 * @param colorF
	 *            int类型，最边界颜色
	 * @return boolean类型,true描画成功，false描画失败
	 */
	private static boolean drawPage(String s, int x, int y, int width, int height, int page, Graphics g, int color,
			int colorF) {
		// 用于分页描画相关字体
		int fontW = 12;
		int fontH = 16;
		// From the box size: 64/16 = 4 rows and 185/12 = 15 columns.
		int row = height / fontH;
		int column = width / fontW;
		String[] temp = new String[row];
		String t;

		/* 判断当前page是否存在 */
		if ((page + 1) * column * row - s.length() > column * row) {

			// 不存在
			return false;
		} else {

			// For page 0 the check above never fails, since 60 - length exceeds 60 only for a
			// negative length. Highlight state carries across full rows: a '5' or '[' turns
			// following characters red (0xff3333, shifted 2 px right) until ']' or '条'.
			boolean isChangeColor = false;
			// 存在
			for (int i = 0; i < row; i++) {
				/* 用于判断前面的部分描画，最后的部分描画 */
				if (i * column + column + page * row * column < s.length()) {
					// A row ending before the text does takes exactly column characters; the row
					// reaching the end takes the rest and stops the loop.
					temp[i] = s.substring(i * column + page * row * column, i * column + column + page * row * column);

					for (int j = 0; j < temp[i].length(); j++) {
						/* 从temp[i]判断每一个单独的字符是否是5，是的话就改文字的颜色 */
						t = String.valueOf(temp[i].charAt(j));
						if (t.equals("5")) {
							Text.drawString(0xff3333, colorF, g, t, j * fontW + x + 2, y + i * fontH, 0);
							isChangeColor = true;
						}

						/* 如果前面出现过5，改变接下来字体的颜色, 直到“]”或“条”为止 */
						if (isChangeColor) {
							Text.drawString(0xff3333, colorF, g, t, j * fontW + x + 2, y + i * fontH, 0);
							if (t.equals("]") || t.equals("条")) {
								isChangeColor = false;
							}
						} else {
							if (t.equals("[")) {
								/* 改变“[”之后至“]”这一段字符的颜色 */
								isChangeColor = true;

								Text.drawString(0xff3333, colorF, g, t, j * fontW + x + 2, y + i * fontH, 0);
							} else {
								Text.drawString(color, colorF, g, t, x + j * fontW, y + i * fontH, 0);
							}
						}
					}
				} else {
					// In this last row only the '5' characters are red; a highlight begun on an
					// earlier row is not continued.
					temp[i] = s.substring(i * column + page * row * column, s.length());

					for (int j = 0; j < temp[i].length(); j++) {
						/* 从temp[i]判断每一个单独的字符是否是5，是的话就改文字的颜色 */
						t = String.valueOf(temp[i].charAt(j));
						if (t.equals("5")) {
							Text.drawString(0xff3333, colorF, g, t, j * fontW + x + 2, y + i * fontH, 0);
						} else {
							Text.drawString(color, colorF, g, t, x + j * fontW, y + i * fontH, 0);
						}
					}
					break;
				}
			}
			return true;
		}
	}

}
