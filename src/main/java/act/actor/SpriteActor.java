/*
 * Binds an Actor to a Sprite and handles its drawing, animation choice per state, and collision
 * with map tiles and game objects. In collision math, x is the horizontal centre and y the foot
 * line (top = y - height), and screen coordinates subtract Engine.game.map's offset. move() works
 * in three stages: it clips the requested step against map tiles (getCanMoveX/getCanMoveY via
 * isPassAble), then advances in slices of at most 5 pixels while testing game objects
 * (checkAndUpdate_x/_y), and finally clamps x to the optional range. Collision insets differ when
 * this actor is Engine.game.player, and they depend on its ability.
 */
package act.actor;

import act.pub.SpriteObject;

import com.dralatec.pub.mario.Graphics;
import com.game.Engine;
import com.landerex.Animation;
import com.landerex.Functions;
import com.landerex.Sprite;

public class SpriteActor extends Actor {
	public Sprite sprite;
	/**
	 * 是否闪动，如果闪动，则隔帧绘制
	 */
	public boolean isFlash = false;
	/**
	 * A value of -1 means no limit on that side; checkMoveRange skips -1.
	 */
	private int minx = -1;
	private int maxx = -1;

	/**
	 * sprite is used without null checks by logic, paint and every size or collision method, so
	 * setSprite must run first.
	 */
	public void setSprite(Sprite sprite) {
		this.sprite = sprite;
		this.sprite.setAllAnchor(33);
	}

	public void logic() {
		super.logic();
		sprite.update();
	}

	public void paint(Graphics g) {
		// While flashing, frames with stateCounter % 4 equal to 2 or 3 are not drawn. For example,
		// counters 0 and 1 draw and 2 and 3 skip, giving two frames shown and two hidden.
		if (isFlash && stateCounter % 4 >= 2) {
			// 闪动效果
		} else {
			int x = getScreenX();
			int y = getScreenY();
			sprite.paint(g, x, y);
		}
	}

	/*********************************************************************
	 * 计算实际坐标
	 ********************************************************************/
	// 宽度
	public int getWidth() {
		// Sizes come from the current animation, so they change whenever listenStateChange
		// switches animation.
		return sprite.getAniC().getWidth();
	}

	// 高度
	public int getHeight() {
		return sprite.getAniC().getHeight();
	}

	// 半宽
	public int getHalfWidth() {
		// The shift rounds down, so a width of 25 gives 12.
		return sprite.getAniC().getWidth() >> 1;
	}

	// 半高
	public int getHalfHeight() {
		return sprite.getAniC().getHeight() >> 1;
	}

	// 坐标-屏幕X坐标
	public int getScreenX() {
		return x - Engine.game.map.getOffsetX();
	}

	// 坐标-屏幕Y坐标
	public int getScreenY() {
		return y - Engine.game.map.getOffsetY();
	}

	/*********************************************************************
	 * 监听方向改变
	 ********************************************************************/
	public void listenDirChange(byte oldDir, byte nowDir) {
		super.listenDirChange(oldDir, nowDir);
		refreshSpriteDir();
	}

	public void refreshSpriteDir() {
		// dir 1 uses getLeftTrans and every other dir uses getRightTrans. Subclasses can override
		// both transforms.
		if (dir == 1) {
			sprite.getAniC().setTrans(getLeftTrans());
		} else {
			// 右方向
			sprite.getAniC().setTrans(getRightTrans());
		}
	}

	public int getLeftTrans() {
		return 2;
	}

	public int getRightTrans() {
		return 0;
	}

	/**
	 * The base class maps every state to animation 0; subclasses override this to choose
	 * animations per state.
	 */
	public int getAniIndex(byte state) {
		return 0;
	}

	/*********************************************************************
	 * 监听状态改变
	 * ********************************************************************
	 */
	public void listenStateChange(byte oldState, byte nowState) {
		super.listenStateChange(oldState, nowState);
		int ani;
		// States 0 to 3 get looping animations, and states 4 to 7, 9 and 10 play once, so their
		// end can be detected through aniEnd. Any other state, including 8, keeps the current
		// animation, but its transform is still refreshed below.
		switch (nowState) {
		case 0x00:
			ani = getAniIndex(nowState);
			sprite.setAni(ani);
			sprite.getAniC().setLoop(true);
			break;
		case 0x01:
			ani = getAniIndex(nowState);
			sprite.setAni(ani);
			sprite.getAniC().setLoop(true);
			break;
		case 0x02:
			ani = getAniIndex(nowState);
			sprite.setAni(ani);
			sprite.getAniC().setLoop(true);
			break;
		case 0x03:
			ani = getAniIndex(nowState);
			sprite.setAni(ani);
			sprite.getAniC().setLoop(true);
			break;
		case 0x04:
			ani = getAniIndex(nowState);
			sprite.setAni(ani);
			sprite.getAniC().setLoop(false);
			break;
		case 0x05:
			ani = getAniIndex(nowState);
			sprite.setAni(ani);
			sprite.getAniC().setLoop(false);
			break;
		case 0x06:
			ani = getAniIndex(nowState);
			sprite.setAni(ani);
			sprite.getAniC().setLoop(false);
			break;
		case 0x07:
			ani = getAniIndex(nowState);
			sprite.setAni(ani);
			sprite.getAniC().setLoop(false);
			break;
		case 0x09:
			ani = getAniIndex(nowState);
			sprite.setAni(ani);
			sprite.getAniC().setLoop(false);
			break;
		case 0x0a:
			ani = getAniIndex(nowState);
			sprite.setAni(ani);
			sprite.getAniC().setLoop(false);
			break;
		default:
		}
		refreshSpriteDir();
	}

	/*********************************************************************
	 * 计算碰撞点--根据坐标值计算
	 ********************************************************************/
	public int getTopY() {
		return y - getHeight();
	}

	// 由坐标计算底边y坐标
	public int getBottomY() {
		return y;
	}

	/*********************************************************************
	 * 计算碰撞--地图--根据碰撞点
	 * ********************************************************************
	 */

	public boolean isHeadCollidedMapBlock() {
		// Samples one pixel above the top edge, inset 4 px on each side, every tileW pixels up to
		// the end of the tile holding right_x. With x=100, width 32 and tileW 16, left_x=88 and
		// right_x=112, and it samples 88, 104 and 120, which are tiles 5, 6 and 7.
		int headY = getTopY() - 1;
		int tileW = Engine.game.map.getTileW();
		int left_x = x - getWidth() / 2 + 4;
		int right_x = x + getWidth() / 2 - 4;
		int rightRow = right_x / tileW;
		int right_the_right = rightRow * tileW + tileW;

		for (int i = left_x; i < right_the_right; i += tileW) {
			// 头撞方块
			if (Engine.game.map.isBlock(i, headY)) {
				return true;
			}
		}
		return false;
	}

	public boolean isFootCollidedMapBlock() {
		// Uses the width of sprite.ani[0] rather than the current animation, so the foot span does
		// not change with the state. For the player with ability 3, the inset is forced to 10
		// whatever getXiuzheng_value_down returned. Road tiles count as ground here as well as
		// blocks.
		int xiuzheng_value = getXiuzheng_value_down();
		if (this == Engine.game.player
				&& Engine.game.player.ability == 3) {
			xiuzheng_value = 10;// 特殊能力状态下，调整碰撞范围
		}
		Animation standAni = sprite.ani[0];
		int footY = getBottomY();
		int tileW = Engine.game.map.getTileW();
		int left_x = x - standAni.getWidth() / 2 + xiuzheng_value;
		int right_x = x + standAni.getWidth() / 2 - xiuzheng_value;
		int rightRow = right_x / tileW;
		int right_the_right = rightRow * tileW + tileW;
		for (int i = left_x; i < right_the_right; i += tileW) {
			// 脚踩方块
			// 脚踩地形表面道路
			if (Engine.game.map.isBlock(i, footY)
					|| Engine.game.map.isRoad(i, footY)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 处理踩碰撞边界
	 */
	public void processFootCollidedMapBlock() {
		super.processFootCollidedMapBlock();
		// 调整y坐标到地图块的顶端
		y = Engine.game.map.getColumn(y) * Engine.game.map.getTileH();
	}

	/*********************************************************************
	 * 计算碰撞--游戏对象--根据碰撞点
	 * ********************************************************************
	 */

	/**
	 * 头碰最下面不能穿越的物体
	 * 
	 * @return
	 */
	public SpriteObject getHeadCollidedObject() {
		int headX = x;
		int headY = getTopY();
		// Probes a single point at the centre of the top edge, not the full width.
		return Engine.game.findObject_bottomCantPass(headX, headY);
	}

	/**
	 * 脚碰最上面不能穿越的物体
	 * 
	 * @return
	 */
	public SpriteObject getFootCollidedObject() {
		int footX = x;
		int footY = getBottomY();
		return Engine.game.findObject_topCantPass_player(this, footX, footY);
	}

	/**
	 * 检查object头与碰撞点的碰撞
	 * 
	 * @param object
	 * @return
	 */
	public boolean isHeadCollidedObject(SpriteObject object) {
		int headX = x;
		int headY = getTopY();
		// True when the head point lies in a 10-px strip along the object's bottom edge, across
		// the object's full width.
		return Functions.pointInRect(headX, headY, object.getLeftX(),
				object.getBottomY() - 10, object.getWidth(), 10);
	}

	/**
	 * 检查object脚与碰撞点的碰撞
	 * 
	 * @param object
	 * @return
	 */
	public boolean isFootCollidedObject(SpriteObject object) {
		int footX = x;
		int footY = getBottomY();
		// True when the foot point lies in a 10-px strip starting at the object's top edge.
		return Functions.pointInRect(footX, footY, object.getLeftX(), object
				.getTopY(), object.getWidth(), 10);
	}

	/*********************************************************************
	 * 判断状态结束
	 ********************************************************************/

	public boolean isJumpReadyEnd() {
		// Only meaningful for state animations set to play once, since a looping animation's
		// aniEnd is what decides here.
		return state == STATE_JUMP_READY && sprite.getAniC().aniEnd();
	}

	public boolean isAttackEnd() {
		return isAttacking() && sprite.getAniC().aniEnd();
	}

	/*********************************************************************
	 * 实现角色移动1.坐标可修改->
	 * 
	 * <pre>
	 * 2.状态可修改</pre>
	 * 
	 * 3.与阻挡物体关联
	 * ********************************************************************
	 * 
	 * @param dx
	 *            x修改值
	 * @param dy
	 *            y修改值
	 */
	public void move(int dx, int dy) {
		// Pure horizontal or vertical moves use one axis only. A diagonal move resolves x first,
		// then recomputes the y allowance from the dx actually applied, so the y interpolation in
		// getCanMoveY follows the shortened path.
		if (dx == 0 && dy == 0) {
			return;
		}

		if (dx == 0) {
			checkAndUpdate_y(getCanMoveY(dx, dy));
		} else if (dy == 0) {
			checkAndUpdate_x(getCanMoveX(dx, dy));
		} else {
			dx = checkAndUpdate_x(getCanMoveX(dx, dy));
			dy = getCanMoveY(dx, dy);
			checkAndUpdate_y(dy);
		}
		// 检查对player，enemy的活动范围的限制
		checkMoveRange();
	}

	/**
	 * 试着移动到新的x位置-check and update
	 */
	private int checkAndUpdate_x(int dx) {
		// Advances in slices of up to 5 px, placing the animation at each slice and asking
		// findObject_sideCantPass with 2 for positive dx and 1 otherwise. With dx=12, it tests
		// offsets 5, 10 and 12. On the ground a blocking object snaps x to its edge and the
		// shortened dx is returned. In the air, x snaps only if it has passed the edge, and the
		// requested dx is returned unchanged.
		int oldX = x;
		int step = 5;
		// move right
		if (dx > 0) {
			step = Math.min(step, dx);
			for (int check_dx = step; check_dx <= dx; check_dx += Math.min(step,
					(dx - check_dx))) {
				x = oldX + check_dx;
				// 更新动画位置，供碰撞检测使用
				sprite.getAniC().setPosition(getScreenX(), getScreenY());
				SpriteObject object = Engine.game.findObject_sideCantPass(this,
						2);
				if (object != null && checkCannotPassObject_x(object)) {
					if (isInAir()) {
						// 当在空中，可能穿越ignore类型，故需要重新判断左边界
						if (x < object.getLeftX()) {
							x = object.getLeftX() - getHalfWidth();
						}
						break;
					} else {
						x = object.getLeftX() - getHalfWidth();
						dx = (x - oldX);
						break;
					}
				} else if (check_dx == dx) {
					break;
				}
			}
		} else {
			// move left
			step = -Math.min(step, -dx);
			// The check_dx step is done by hand here: add the negative step, then clamp to dx.
			// With dx=-7, it tests -5 and then -7.
			for (int check_dx = step; check_dx >= dx;) {
				x = oldX + check_dx;
				// 更新动画位置，供碰撞检测使用
				sprite.getAniC().setPosition(getScreenX(), getScreenY());
				SpriteObject object = Engine.game.findObject_sideCantPass(this,
						1);
				if (object != null && checkCannotPassObject_x(object)) {
					if (isInAir()) {
						// 当在空中，可能穿越ignore类型，故需要重新判断右边界
						if (x > object.getRightX()) {
							x = object.getRightX() + getHalfWidth();
						}
						break;
					} else {
						x = object.getRightX() + getHalfWidth();
						dx = (x - oldX);
						break;
					}
				} else if (check_dx == dx) {
					break;
				} else {
					check_dx += step;
					if (check_dx < dx) {
						check_dx = dx;
					}
				}

			}
		}
		return dx;
	}

	/**
	 * 检查侧向碰撞：对象是否阻挡水平移动
	 * 
	 * @param object
	 * @return
	 */
	public boolean checkCannotPassObject_x(SpriteObject object) {
		// Only an actor whose foot line is below the object's top can be blocked sideways. In
		// state 0x04, it is blocked unless its head is in the object's bottom strip; in state
		// 0x05, unless its foot is in the top strip; in any other state, always.
		if (y > object.getTopY()) {
			// 角色底边低于对象顶边时，根据跳跃/下落状态判断
			switch (state) {
			case 0x04:
				return !isHeadCollidedObject(object);
			case 0x05:
				return !isFootCollidedObject(object);
			default:
				return true;
			}
		} else {
			return false;
		}
	}

	/**
	 * 试着移动到新的y位置-检测与对象的碰撞
	 */
	private void checkAndUpdate_y(int dy) {
		int oldY = y;
		int step = 5;
		// move up
		if (dy < 0 && state != STATE_DOWN) {
			step = -Math.min(step, -dy);
			for (int check_dy = step; check_dy >= dy;) {
				y = oldY + check_dy;
				SpriteObject object = getHeadCollidedObject();
				if (object != null) {
					processHeadCollidedObject(object);
					return;
				} else if (check_dy == dy) {
					return;
				} else {
					check_dy += step;
					if (check_dy < dy) {
						check_dy = dy;
					}
				}
			}
		} else {
			// move down
			step = Math.min(step, dy);
			for (int check_dy = step; check_dy <= dy; check_dy += Math.min(step,
					dy - check_dy)) {
				y = oldY + check_dy;
				SpriteObject object = getFootCollidedObject();
				if (object != null) {
					processFootCollidedObject(object);
					break;
				}else if (check_dy == dy) {
					break;
				}
			}
		}

	}

	/**
	 * 得到x轴方向能移动的数值
	 * 
	 * @param dx
	 *            移动值
	 * @param dy
	 *            //同x
	 * @return 允许最大移动值
	 */
	private int getCanMoveX(int dx, int dy) {
		// If the edge stays in one tile column, only the end point is tested, all or nothing.
		// Otherwise, distance starts at the gap to the next boundary and probes half a tile past
		// each crossing, with y interpolated by dy/dx. With tileW 16, rightX 100 and dx 30, it
		// probes at 120 and 136 and allows 30 if both pass; if 120 is blocked it allows only 12.
		int leftX = x - getWidth() / 2;
		int rightX = x + getWidth() / 2;
		int tileW = Engine.game.map.getTileW();
		/**
		 * 右移动
		 */
		if (dx > 0) {
			int curColumn = Engine.game.map.getRow(rightX);
			int endColumn = Engine.game.map.getRow(rightX + dx);

			// 判断是否跨列
			if (endColumn != curColumn) {
				// 逐列检测，直到不可行再退出检测
				int distance = tileW - (rightX % tileW);
				while (distance < dx) {
					if (!isPassAble(2, rightX + distance
							+ tileW / 2, y + ((distance * dy) / dx))) {
						break;
					} else {
						distance += Math.min(tileW, (dx - distance));
					}
				}
				dx = distance;
			} else {
				// 只要终点是可行的，便允许移动
				if (!isPassAble(2, rightX + dx, y)) {
					dx = 0;
				}
			}
		} else {
			/*** 左移动 ***/
			int curColumn = Engine.game.map.getRow(leftX);
			int endColumn = Engine.game.map.getRow(leftX + dx);

			// 判断是否跨列
			if (endColumn != curColumn) {
				// 逐列检测，直到不可行再退出检测
				int distance = leftX % tileW;
				while (distance < -dx) {
					if (!isPassAble(1, leftX - distance
							- tileW / 2, y + ((distance * dy) / dx))) {
						break;
					} else {
						distance += Math.min(tileW, (-dx - distance));
					}
				}
				dx = -distance;
			} else {
				// 只要终点是可行的，便允许移动
				if (!isPassAble(1, leftX + dx, y)) {
					dx = 0;
				}
			}
		}
		return dx;
	}

	/**
	 * 得到y轴方向能移动的数值
	 * 
	 * @param dx
	 *            移动值
	 * @param dy
	 *            //同x
	 * @return 允许最大移动值
	 */
	private int getCanMoveY(int dx, int dy) {
		// The vertical counterpart of getCanMoveX: downward moves probe from the foot line with
		// direction 4, upward moves from the top edge with direction 3, and x is interpolated by
		// dx/dy.
		int tileH = Engine.game.map.getTileH();
		/** 下移动 判断多列地图块 **/
		if (dy > 0) {
			int curRow = Engine.game.map.getColumn(y);
			int endRow = Engine.game.map.getRow(y + dy);
			if (endRow != curRow) {
				// 逐行检测，直到不可行再退出检测
				int distance = tileH - (y % tileH);
				while (distance < dy) {
					if (!isPassAble(4,
							x + ((distance * dx) / dy), y + distance + tileH
									/ 2)) {
						break;
					} else {
						distance += Math.min(tileH, (dy - distance));
					}
				}
				dy = distance;
			} else {
				// 检测终点
				if (!isPassAble(4, x, y + dy)) {
					dy = 0;
				}
			}
		} else {
			// 顶边 Y坐标
			int topY = y - getHeight();
			/** 上移动 **/
			int curRow = Engine.game.map.getColumn(topY);
			int endRow = Engine.game.map.getRow(topY + dy);
			if (endRow != curRow) {
				// 逐行检测，直到不可行再退出检测
				int distance = topY % tileH;
				while (distance < -dy) {
					if (!isPassAble(3, x + ((distance * dx) / dy),
							topY - distance - tileH / 2)) {
						break;
					} else {
						distance += Math.min(tileH, (-dy - distance));
					}
				}
				dy = -distance;
			} else {
				// 检测顶边
				if (!isPassAble(3, x, topY)) {
					dy = 0;
				}
			}
		}
		return dy;
	}

	/**
	 * 检测某个方向是否可以移动
	 * 检查的障碍物：地图砖块，地图地形等一系列地图上不可穿越的类型
	 * @param dir
	 * @param x
	 * @param y
	 * @return true：可以移动；否则：阻挡了移动
	 */
	private boolean isPassAble(int dir, int x, int y) {
		// Directions 1 and 2 test a vertical column of points, direction 3 the head row and
		// direction 4 the foot row. Any other direction counts as blocked.
		switch (dir) {
		case 1:
		case 2:
			int tileH = Engine.game.map.getTileH();
			// 角色正常有几个方块高,加1保险些
			int num = getHeight() / tileH + 1;
			for (int i = 0; i < num; i++) {
				// 坐标点不能在在砖块的边缘-都向上移2个像素
				if (Engine.game.map.isBlock(x, y - tileH * i - 2)) {
					return false;
				}
			}
			return true;
			// -----------------------------
		case 3: {
			int xiuzhengzhi = getXiuzheng_value_up();
			int tileW = Engine.game.map.getTileW();
			int left_x = x - getWidth() / 2 + xiuzhengzhi;
			int right_x = x + getWidth() / 2 - xiuzhengzhi;
			int rightRow = right_x / tileW;
			int right_the_right = rightRow * tileW + tileW;

			for (int i = left_x; i < right_the_right; i += tileW) {
				if (Engine.game.map.isBlock(i, y)) {
					return false;
				}
			}
			return true;
		}
			// -----------------------------
		case 4: {
			int xiuzhengzhi = getXiuzheng_value_down();
			int tileW = Engine.game.map.getTileW();
			int left_x = x - getWidth() / 2 + xiuzhengzhi;
			int right_x = x + getWidth() / 2 - xiuzhengzhi;

			int rightRow = right_x / tileW;
			int right_the_right = rightRow * tileW + tileW;

			for (int i = left_x; i < right_the_right; i += tileW) {
				// 脚踩方块
				// 脚踩地形表面道路
				if (Engine.game.map.isBlock(i, y) || Engine.game.map.isRoad(i, y)) {
					return false;
				}
			}
			return true;
		}
			// -----------------------------
		default:
			return false;
		}
	}

	private int getXiuzheng_value_up() {
		if (this == Engine.game.player) {
			// For the player inside this area of map b_Id 2, s_Id 0, the inset equals half the
			// width, which collapses the head scan in isPassAble to the centre column only.
			if (Engine.game.map.b_Id == 2 && Engine.game.map.s_Id == 0
					&& Engine.game.player.x >= 270 && Engine.game.player.x < 430 && Engine.game.player.y > 360) {
				return getHalfWidth();
			}

			if (Engine.game.player.ability == 3) {
				return 10;
			}
		}

		return 4;
	}

	/**
	 * 计算向下碰撞检测的修整值
	 * 
	 * @return
	 */
	private int getXiuzheng_value_down() {
		// For the player with ability 3, type_rider 0 gives 15, types 1 to 4 give 5, and any other
		// type falls through to 10. Other actors always get 4.
		if (this == Engine.game.player) {
			if (Engine.game.player.ability == 3) {
				switch (Engine.game.player.type_rider) {
				case 0:
					return 15;
				case 1:
				case 2:
				case 3:
				case 4:
					return 5;
				default:
				}
			}
			return 10;
		} else {
			return 4;
		}
	}

	/**
	 * 设置活动范围 在对象坐标的offset像素
	 * 
	 * @param minx
	 * @param maxx
	 */
	public void setMoveAbleRange(int minx, int maxx) {
		// A negative minx becomes 0 and so stays an active limit; only maxx can be turned off by
		// passing -1.
		this.minx = Math.max(minx, 0);
		this.maxx = maxx;
	}

	/**
	 * 检查坐标是否在其活动范围
	 */
	public void checkMoveRange() {
		// Keeps the whole body inside the range by limiting the centre. For example, with minx 0
		// and width 32, x stays at 16 or more.
		int selfw = getWidth();
		int hw = selfw >> 1;
		if (minx != -1) {
			if (x < minx + hw) {
				x = minx + hw;
			}
		}
		if (maxx != -1) {
			if (x > maxx - hw) {
				x = maxx - hw;
			}
		}
	}

	/**
	 * 与object碰撞
	 * 
	 * @param object
	 * @return
	 */
	public boolean isCollidedObject(SpriteObject object) {
		// Both animations are moved to current screen positions first, because isCollided compares
		// animation positions.
		sprite.getAniC().setPosition(getScreenX(), getScreenY());
		object.sprite.getAniC().setPosition(object.getScreenX(),
				object.getScreenY());
		return sprite.getAniC().isCollided(object.sprite.getAniC());
	}

	/**
	 * 与攻击矩形碰撞-sprite
	 * 
	 * @param animation
	 * @return
	 */
	public boolean isCollidedAnimation(Animation animation) {
		// Only this actor's animation is positioned; the caller must have placed the given
		// animation in the same screen space.
		sprite.getAniC().setPosition(getScreenX(), getScreenY());
		return sprite.getAniC().isCollided(animation);
	}
}
