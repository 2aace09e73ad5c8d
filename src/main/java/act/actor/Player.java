/*
 * Turns the per-frame key state kept by GCanvas into actions on the inherited actor state machine,
 * in a fixed order: attack keys, then horizontal movement, then jumps, then a fall-back that stops
 * or stands the actor when it is moving on flat ground with no movement key held. keptEnterCounter
 * is the only state this class adds, and it paces repeated attacks while an attack key is held.
 * While an attack is running, movement and jump handling are skipped for that call.
 */
package act.actor;

import com.dralatec.pub.mario.GCanvas;

public class Player extends EffectActor {
	/**
	 * 持续按攻击键时，攻击计时器
	 */
	private int keptEnterCounter;

	/**
	 * 处理当前按键
	 */
	public void processKey() {
		if (GCanvas.hasKeptPressed(32)
				|| GCanvas.hasKeptPressed(16384)) {
			// With the key held, an attack starts only when the counter is 0, and the counter
			// cycles through 0..17. So the first call with the key held attacks (0->1), and the
			// next attack comes 18 calls later, when the counter wraps back to 0.
			if (keptEnterCounter == 0) {
				handleEnterKey();
			}
			keptEnterCounter = (1 + keptEnterCounter) % 18;
		} else if (GCanvas.hasPressed(32)
				|| GCanvas.hasPressed(16384)) {
			handleEnterKey();
		}
		// Resetting on release makes the next press attack at once instead of waiting for the
		// cycle to wrap.
		if (GCanvas.hasReleased(32)
				|| GCanvas.hasReleased(16384)) {
			keptEnterCounter = 0;
		}

		// The attack counter is already updated at this point, so holding the attack key during an
		// attack still advances the 18-step cycle.
		if (isAttacking()) {
			return;
		}

		// Left is tested first, so if both sides are held only handleLeftKey runs.
		if (GCanvas.hasKeptPressed(16)
				|| GCanvas.hasKeptPressed(4096)) {
			handleLeftKey();
		} else if (GCanvas.hasKeptPressed(64)
				|| GCanvas.hasKeptPressed(8192)) {
			handleRightKey();
		}

		// Only the first matching jump key acts in a call.
		if (GCanvas.hasPressed(2)) {
			handleLeftUpKey();
		} else if (GCanvas.hasPressed(8)) {
			handleRightUpKey();
		} else if (GCanvas.hasPressed(4)
				|| GCanvas.hasPressed(1024)) {
			handleUpKey();
		}

		// The actor only stops when it is moving horizontally, on flat ground, and withoutMoveCmd
		// holds. A run ends through stopReady and a walk through stand; any other state is left as
		// it is.
		if (!isHorizonMoving() || !isOnFlat() || !withoutMoveCmd()) {
			return;
		}
		if (state == STATE_RUN) {
			stopReady();
		} else if (state == STATE_WALK) {
			stand();
		}
	}

	/**
	 * 左移动动作：地面奔跑或步行，空中左移
	 */
	private void handleLeftKey() {
		// In the air only air steering applies; none of the ground state logic below runs.
		if (isInAir()) {
			moveLeftInAir();
			return;
		}

		// In STATE_STOP_READY and STATE_STOP, dir 1 leads to run() rather than runLeft().
		if (state == STATE_RUN && dir == 2) {
			runLeft();
			return;
		}
		if (state == STATE_STOP_READY) {
			if (dir == 1) {
				run();
			} else {
				runLeft();
			}
			return;
		}
		if (state == STATE_STOP) {
			if (dir == 1) {
				run();
			} else {
				runLeft();
			}
			return;
		}
		if (dir == 2 && state == STATE_WALK) {
			walkLeft();
			return;
		}
		// A standing actor with dir 2 only changes dir to 1 on this call. On the next call it is
		// still standing but with dir 1, so it falls through to walkLeft.
		if (dir == 2 && state == STATE_STAND) {
			setDir((byte) 1);
			return;
		}
		if (state == STATE_WALK || state == STATE_RUN) {
			// 500ms内连续左移动两次奔跑
			if (state != STATE_WALK || dir != 1
					|| (!GCanvas.hasLastPressed(16) && !GCanvas
							.hasLastPressed(4096))
					|| System.currentTimeMillis() - GCanvas.lastKeyPressTime >= 500L
					|| !isHaveRunAbility) {
				return;
			}
			run();
		} else {
			walkLeft();
		}
	}

	/**
	 * 右移动动作：地面奔跑或步行，空中右移
	 */
	public void handleRightKey() {
		// Mirrors handleLeftKey, with dir 1 and 2 swapped and the right-side keys 64 and 8192.
		if (isInAir()) {
			moveRightInAir();
			return;
		}

		if (state == STATE_RUN && dir == 1) {
			runRight();
			return;
		}
		if (state == STATE_STOP_READY) {
			if (dir == 2) {
				run();
			} else {
				runRight();
			}
			return;
		}
		if (state == STATE_STOP) {
			if (dir == 2) {
				run();
			} else {
				runRight();
			}
			return;
		}
		if (dir == 1 && state == STATE_WALK) {
			walkRight();
			return;
		}
		if (dir == 1 && state == STATE_STAND) {
			setDir((byte) 2);
			return;
		}
		if (state == STATE_WALK || state == STATE_RUN) {
			// 500ms内连续右移动两次奔跑
			if (state != STATE_WALK || dir != 2
					|| (!GCanvas.hasLastPressed(64) && !GCanvas
							.hasLastPressed(8192))
					|| System.currentTimeMillis() - GCanvas.lastKeyPressTime >= 500L
					|| !isHaveRunAbility) {
				return;
			}
			run();
		} else {
			walkRight();
		}
	}

	/**
	 * 左向上跳动作
	 */
	public void handleLeftUpKey() {
		// All three jump handlers share this shape: when isJumpAble holds, they call jumpReady on
		// flat ground (with 0, 2 or 1 for left, up and right) and call the direct jump method
		// otherwise.
		if (isJumpAble()) {
			if (isOnFlat()) {
				jumpReady((byte) 0);
			} else {
				jumpLeft();
			}
		}
	}

	/**
	 * 向上跳动作
	 */
	public void handleUpKey() {
		if (isJumpAble()) {
			if (isOnFlat()) {
				jumpReady((byte) 2);
			} else {
				jump();
			}
		}
	}

	/**
	 * 右向上跳动作
	 */
	public void handleRightUpKey() {
		if (isJumpAble()) {
			if (isOnFlat()) {
				jumpReady((byte) 1);
			} else {
				jumpRight();
			}
		}
	}

	/**
	 * 未按下任何移动按键
	 * 
	 * @return
	 */
	private boolean withoutMoveCmd() {
		// Keys 2 and 8 are checked as just pressed, but the side keys as held. Keys 4 and 1024 are
		// not checked at all, so pressing them does not block the stop in processKey.
		return !GCanvas.hasPressed(2)
				&& !GCanvas.hasPressed(8)
				&& !GCanvas.hasKeptPressed(16)
				&& !GCanvas.hasKeptPressed(64)
				&& !GCanvas.hasKeptPressed(4096)
				&& !GCanvas.hasKeptPressed(8192);
	}

	/**
	 * 处理key攻击事件
	 */
	private void handleEnterKey() {
		// Returning early here means a held or repeated attack key never restarts an attack that
		// is already running.
		if (isAttacking()) {
			return;
		}
		attack();
	}

	public void logic() {
		super.logic();
	}

}
