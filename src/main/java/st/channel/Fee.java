/*
 * Runs a paid purchase for one of six item slots through GameInterface.doBilling and applies the
 * result when the billing callback fires. startCheckFee stores the slot in smsIndex before
 * billing, and the callback reads it back for feeEnd, so only one purchase should run at a time.
 * feeEnd grants rewards in GameInfor, saves them with DataRecord.saveData and clears the static
 * isFee flag.
 */
package st.channel;

import cn.cmgame.billing.api.GameInterface;

import com.dralatec.pub.mario.GCanvas;
import com.dralatec.pub.mario.STA;
import com.game.Engine;

import main.DataRecord;
import main.GameInfor;
import main.ui.BuyTipWindow;

public class Fee {
	public static byte chageState = 0;
	public static boolean isFee = false;
	public boolean isFeeOK = false;
	private String[] billingIndexs=new String[]{"000","001","002","003","004","005"};
	public Fee(){
		
	}
	public void _paint(){
		
	}
	private int smsIndex;
	/**
	 * index selects a code from billingIndexs, so it must be 0 to 5; the return is always false
	 * because the outcome arrives later in the callback.
	 */
	public boolean startCheckFee(int index){
		smsIndex = index;
		isFeeOK = false;
		isFee = true;
		GameInterface.doBilling(STA.sta, true, true,billingIndexs[index], billingCallback);
	
		return false;
	}
	
	GameInterface.BillingCallback billingCallback=new GameInterface.BillingCallback(){
		public void onBillingFail(String type){
			isFeeOK = true;
			feeEnd(false, smsIndex);
			System.out.println("fee --------------- fail");
		}
		public void onBillingSuccess(String type)
		{
			isFeeOK = true;
			feeEnd(true, smsIndex);
			System.out.println("fee --------------- OK");
		}
		public void onUserOperCancel(String type){
			System.out.println("fee --------------- cancel");
			// Fail or success has already set isFeeOK, so a later cancel does not run feeEnd a
			// second time.
			if(!isFeeOK){
				feeEnd(false, smsIndex);
			}
		}
	};
	private void feeEnd(boolean priceOk,int id){
		// Slots 0 and 1 clear isFee inside their own cases after their work; every other id clears
		// it here first.
		if(id!=0 && id!=1){
			isFee = false;
		}
		switch (id) {

		case 0: {
			GameInfor.activate = priceOk;
			if(priceOk){
				GameInfor.lifeNum = 2;
				GameInfor.starNum = 0;
				Engine.focusIndex = 1;
			}else{
				Engine.focusIndex = 0;
			}
			GCanvas.chageState((byte) 10);
			isFee = false;
			// 存储数据
			DataRecord.saveData();
			break;
		}
		case 1: {
			GameInfor.normal_reborn = priceOk;
			// reborn runs whether or not payment succeeded; only normal_reborn differs.
			Engine.game.player.reborn();
			DataRecord.saveData();
			isFee = false;
			break;
		}
		case 2: {
			
			if(priceOk){//坐骑
				GameInfor.normal_riderAblitiy = true;
				GameInfor.lifeNum += 5;
				DataRecord.saveData();
				new BuyTipWindow(0).show();
			}
			break;
		}
		case 3: {
			if(priceOk){//冰火相溶
				GameInfor.normal_fireAblitiy = true;
				DataRecord.saveData();
				new BuyTipWindow(0).show();
			}
			break;
		}
		case 4: {
			if(priceOk){//霸气护体
				GameInfor.normal_bigAblitiy = true;
				DataRecord.saveData();
				new BuyTipWindow(0).show();
			}
			break;
		}
		case 5: {
			if(priceOk){//无惧时间
				GameInfor.lifeNum += 5;
				GameInfor.normal_timeCancel = true;
				DataRecord.saveData();
				new BuyTipWindow(0).show();
			}
			break;
		}
		default:
			break;
		}
	
	}
}
