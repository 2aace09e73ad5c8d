/*
 * Ends a level when the player touches the flag: adds the level's life and star counts to the
 * saved totals, shows the result panel for the screen size, marks the level as played and saves
 * the records.
 */
package main.model.item;

import com.dralatec.pub.mario.GCanvas;
import com.game.Engine;

import main.DataRecord;
import main.GameInfor;
import main.GamePlayer;
import main.model.GameObject;
import main.ui.ResultPanel_480;
import main.ui.ResultPanel_800;
import main.util.Res;

public class Flag extends GameObject {
	public static boolean isCollidedFlag = false;

	public Flag() {
		type = GameObject.type_flag;
		setSprite(Res.getFlagSprite(),33);
	}

	public void processCollidedPlayer(GamePlayer player) {
		super.processCollidedPlayer(player);
		// Stays true only while this method runs, since it is cleared before returning.
		isCollidedFlag = true;
		GameInfor.lifeNum += Engine.game.player.liveCount;
		Engine.game.player.liveCount = 0;
		GameInfor.starNum += Engine.game.player.starCount;
		Engine.game.player.starCount = 0;
		if(Engine.isScreen_480) {
			ResultPanel_480 resultPanel = new ResultPanel_480();
			resultPanel.show();
		}else if(Engine.isScreen_800 || Engine.isScreen_854) {
			ResultPanel_800 resultPanel = new ResultPanel_800();
			resultPanel.show();
		}
		GCanvas.resetPointer();
		// Levels are indexed seven per b_Id, so b_Id 1 and s_Id 2 give slot 9.
		GameInfor.havePlay[Engine.game.map.b_Id * 7
				+ Engine.game.map.s_Id] = 1;
		if (Engine.focusIndex == 0 && !GameInfor.activate) {// 试玩关卡已玩过
			GameInfor.haveshiwan = true;
		}
		//大星星数量
		GameInfor.bigStar[Engine.game.map.b_Id][Engine.game.map.s_Id] = Engine.game.player.bigstarCount;
		DataRecord.saveData();

		isCollidedFlag = false;

	}

}
