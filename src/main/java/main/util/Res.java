/*
 * Loads, hands out and releases the game's image bins and animation groups, all kept in static
 * fields shared across the program. Loaders fill those fields by opening named data through
 * Bin.getBin and the loadAni overloads, which reuse one cached Bin while consecutive requests name
 * the same data. Sprite and Animation getters then build objects from stored entries through
 * cloneB, and image getters read raw images from the bins, so each getter needs its loader to have
 * run first. Destroy methods clear caches and animations, and some reset fields to null, after
 * which the getters for those groups see null until the groups are reloaded.
 */
package main.util;

import com.dralatec.bin.Bin;
import com.dralatec.pub.mario.Image;
import com.game.Engine;
import com.map.MapManager;
import com.map.SingleMap;
import com.landerex.Animation;
import com.landerex.Sprite;

/**
 * 资源加载类
 */
public class Res {
	
	/**
	 * Bin last opened by loadAni, shared by all three overloads; it stays in use only until a
	 * different data name is requested.
	 */
	static Bin temp=null;
	/**
	 * Name matching temp; it starts as a single space, so the first call with a real data name
	 * opens a Bin.
	 */
	static String tempName=" ";
	
	/**
	 * Returns null when Bin.getBin or the Animation constructor throws, because the exception is
	 * only printed. Example: 18 consecutive calls for "level_share_data" open the Bin once, but a
	 * call for another name in between forces a reopen on the next call.
	 */
	public static Animation loadAni(String dataName,int id,int type){
		Animation ani=null;
		
		try {
			// Reopens only on a name change, so loops that load entries 0..n of one data file
			// share one Bin.
			if(!tempName.equals(dataName)){
					tempName=dataName;
					temp=Bin.getBin(dataName,0);
			}
			
			// The entry id selects which animation inside the cached Bin is built.
			ani = new Animation(temp, id, type);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return ani;
	}
	
	/**
	 * Same caching and null-on-failure rule as the three-argument form, with the direction flag
	 * passed on to the Animation constructor.
	 */
	public static Animation loadAni(String dataName,int id,boolean direction,int type){
		Animation ani=null;
		
		try {
			if(!tempName.equals(dataName)){
					tempName=dataName;
					temp=Bin.getBin(dataName,0);
			}
			ani = new Animation(temp, id, direction, type);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return ani;
	}
	
	/**
	 * Adds the secondCache flag; otherwise identical to the other overloads, including the shared
	 * temp cache.
	 */
	public static Animation loadAni(String dataName,int id,boolean direction,int type,boolean secondCache){
		Animation ani=null;
		
		try {
			if(!tempName.equals(dataName)){
					tempName=dataName;
					temp=Bin.getBin(dataName,0);
			}
			ani = new Animation(temp, id, direction, type,secondCache);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return ani;
	}

	/**
	 * Prepares one mini game: the 18 level-share animations are rebuilt on every call, the play
	 * bin is opened once and then reused, and mapId 0, 1 or 2 selects the extra groups; any other
	 * mapId loads only the shared parts. Pair it with destoryMiniGame using the same mapId.
	 */
	public static void loadMiniGame(int mapId){
		levelShareAnis=new Animation[18];
		for(int i=0;i<levelShareAnis.length;i++){
			levelShareAnis[i]=loadAni("level_share_data",i,34);
		}
		// Kept when already set, so a bin whose cache was cleared earlier is reused rather than
		// reopened.
		if(uiPlayBin==null){
			// The screen flag picks the 480 or 800 asset variant.
			if(Engine.isScreen_480){
				uiPlayBin = Bin.getBin("ui_play",-1);
			}else{
				uiPlayBin = Bin.getBin("ui_play_800",-1);
			}
		}
		
		switch(mapId){
		case 0: //mini01
			// Mini game 0 loads its animations and stoneAnis with the type-only overload, while
			// script id 301 in loadMonsterAndOrgan loads stoneAnis with both flags.
			mini01Anis = new Animation[2];
			for(int i=0;i<mini01Anis.length;i++){
				mini01Anis[i] = Res.loadAni("mini_01_data", i,35);
			}
			// This bin backs getOneMapCommonImage.
			oneMapCommonBin=Bin.getBin("level_02", -1);
			stoneAnis=new Animation[4];
			for(int i=0;i<stoneAnis.length;i++){
				stoneAnis[i]=Res.loadAni("organ_stone_data",i,43);
			}
			
			break;
		case 1: //mini02
			mini02Anis = new Animation[2];
			for(int i=0;i<mini02Anis.length;i++){
				// Mini game 1 loads its animations with the direction and secondCache flags,
				// unlike mini game 0.
				mini02Anis[i] = Res.loadAni("mini_02_data", i, true, 36, true);
			}
			// This bin backs getMini02Image.
			uiMini02Bin = Bin.getBin("ui_mini_02", -1);
			break;
		case 2: //mini03
			mini03Anis =new Animation[6];
			for(int i=0;i<mini03Anis.length;i++){
				mini03Anis[i] = Res.loadAni("mini_03_data", i, true,37 ,true);
			}
			break;
		}
	}
	
	/**
	 * Mirrors loadMiniGame for the same mapId; uiPlayBin and levelShareAnis are used without a
	 * null check, so loadMiniGame must have run first. Case 2 clears mini03Anis with destoryBin
	 * false, the only case here that does.
	 */
	public static void destoryMiniGame(int mapId){
		// Map data is cleared before any animation.
		MapManager.clear();
		destoryAnis(levelShareAnis);
		uiPlayBin.clearCache();
		switch(mapId){
		case 0: //mini01
			destoryAnis(mini01Anis);
			destoryAnis(stoneAnis);
			oneMapCommonBin.clearCache();
			break;
		case 1:
			destoryAnis(mini02Anis);
			uiMini02Bin.clearCache();
			break;
		case 2:
			destoryAnis(mini03Anis,false);
			break;
		}
	}

	/**
	 * Guide sprites take fixed guideAnis entries, which exist only after loadLevel loaded the 14
	 * guide animations.
	 */
	public static Sprite getGuideSprite(){
		Animation temp=guideAnis[11].cloneB();
		Sprite sprite=new Sprite(temp);
		return sprite;
	}
	
	public static Sprite getGuidPrimerSprite(){
		Animation temp=guideAnis[7].cloneB();
		Sprite sprite=new Sprite(temp);
		return sprite;
	}
	
	public static Sprite getAbilitySwitchSprite(){
		// Entry 16 of the 18 level-share entries; it overlaps getBoxSprite index 12.
		Animation temp=levelShareAnis[16].cloneB();
		Sprite sprite=new Sprite(temp);
		return sprite;
	}
	
	
	/*********************************************************************************************************/
	public static Animation[] bearAnis;
	/**
	 * Shared resource slots: each is filled by a loader below and read by the getters. A slot
	 * stays null until its loader runs and may be reset to null by setNull or destoryRider.
	 */
	public static Animation[] snakeAnis;
	public static Animation[] zhangyuAnis;
	public static Animation[] tigerAnis;
	public static Animation[] longAnis;
	public static Animation[] fireBallAnis;
	public static Animation[] stoneAnis;
	public static Animation[] thornAnis;
	public static Animation[] iceBallAnis;
	public static Animation[] waterArrowAnis;
	public static Animation[] sharkAnis;
	public static Animation[] hippocampusAnis;
	public static Animation[] crabAnis;
	public static Animation[] riverAnis;
	public static Animation[] kongkaAnis;
	public static Animation[] huwangAnis;
	public static Animation[] bossLongAnis;
	public static Animation[] beastAnis;
	public static Animation[] wormAnis;
	public static Animation[] fireTowerAnis;
	public static Animation[] cannonAnis;
	public static Animation[] smokeAnis;
	public static Animation[] fishAnis;
	public static Animation[] penquanAnis;
	public static Animation[] platformAnis;
	public static Animation[] turtleAnis;
	public static Animation[] moguAnis;
	public static Animation[] chickenAnis;
	public static Animation[] hugeAnis;
	public static Animation[] beetleAnis;
	public static Animation[] rhinocerosAnis;
	public static Animation[] frogAnis;
	public static Animation[] ghostAnis;
	public static Bin uiCoverBin;
	public static Animation[] guideAnis;
	public static Animation[] weaselAnis;
	public static Animation[] mini03Anis;
	public static Animation[] vinesAnis;
	public static Animation[] maskAnis;
	public static Animation[] zuoqi_a_Anis;
	public static Animation[] zuoqi_b_Anis;
	public static Animation[] zuoqi_c_Anis;
	public static Animation[] zuoqi_d_Anis;
	public static Animation[] mini01Anis;
	public static Animation[] portraitAnis;
	public static Animation[] pigAnis;
	public static Animation[] rhinocerosMotherAnis;
	public static Animation[] flowerAnis;
	public static Animation[] mini02Anis;
	public static Bin uiMenuBin;
	public static Animation[] playerAnis;
	public static Animation[] firePlayerAnis;
	public static Animation[] icePlayerAnis;
	public static Animation[] levelShareAnis;
	public static Bin oneMapCommonBin;
	public static Bin uiPlayBin;
	public static Bin uiButtonBin;
	public static Bin uiRidingBin;
	public static Bin uiShopBin;
	public static Bin uiMini02Bin;
	public static Bin cloundBin;
	public static Animation[] uiStartAnis;
	public static Animation[] uiSmokeAnis;
	public static Bin uiStartBin;
	public static Bin uiWorldBin;
	public static Bin feeBin;
	public static Bin logo1Bin;
	public static Bin uiframe;
	
	/*********************************************************************************************************/
	/** 获取精灵 **/
	public static Sprite getLongSprite(){
		// Getters of this form pass the whole group through cloneAnimationArray; if the group was
		// never loaded, the array is null and that null reaches the Sprite constructor.
		Animation[] m=cloneAnimationArray(longAnis);
		Sprite spr=new Sprite(m);
		return spr;
	}
	
	public static Sprite getFireBallSprite(){
		Animation[] m=cloneAnimationArray(fireBallAnis);
		Sprite spr=new Sprite(m);
		return spr;
	}
	
	public static Sprite getStoneSprite(){
		Animation[] m=cloneAnimationArray(stoneAnis);
		Sprite spr=new Sprite(m);
		return spr;
	}
	
	public static Sprite getThornSprite(){
		Animation[] m=cloneAnimationArray(thornAnis);
		Sprite spr=new Sprite(m);
		return spr;
	}
	
	public static Sprite getIceBallSprite(){
		Animation[] m=cloneAnimationArray(iceBallAnis);
		Sprite spr=new Sprite(m);
		return spr;
	}
	
	public static Sprite getZuoqiSprite_a(){
		Animation[] m=cloneAnimationArray(zuoqi_a_Anis);
		Sprite spr=new Sprite(m);
		return spr;
	}
	
	public static Sprite getZuoqiSprite_b(){
		Animation[] m=cloneAnimationArray(zuoqi_b_Anis);
		Sprite spr=new Sprite(m);
		return spr;
	}
	
	public static Sprite getZuoqiSprite_c(){
		Animation[] m=cloneAnimationArray(zuoqi_c_Anis);
		Sprite spr=new Sprite(m);
		return spr;
	}
	
	public static Sprite getZuoqiSprite_d(){
		Animation[] m=cloneAnimationArray(zuoqi_d_Anis);
		Sprite spr=new Sprite(m);
		return spr;
	}
	
	public static Sprite getZuoqiSprite_e(){
		// Reads mini03Anis, which loadSingleRider, loadAllRider and loadMiniGame fill.
		Animation[] m=cloneAnimationArray(mini03Anis);
		Sprite spr=new Sprite(m);
		return spr;
	}
	
	public static Sprite getRiverSprite(){
		Animation[] m=cloneAnimationArray(riverAnis);
		Sprite spr=new Sprite(m);
		return spr;
	}
	
	public static Sprite getZhangyuSprite(){
		Animation[] m=cloneAnimationArray(zhangyuAnis);
		Sprite spr=new Sprite(m);
		return spr;
	}
	
	public static Sprite getHuwangSprite(){
		Animation[] m=cloneAnimationArray(huwangAnis);
		Sprite spr=new Sprite(m);
		return spr;
	}
	
	public static Sprite getBaolongSprite(){
		Animation[] m=cloneAnimationArray(bossLongAnis);
		Sprite spr=new Sprite(m);
		return spr;
	}
	
	public static Sprite getTigerSprite(){
		Animation[] m=cloneAnimationArray(tigerAnis);
		Sprite spr=new Sprite(m);
		return spr;
	}
	
	public static Sprite getBeastSprite(){
		Animation[] m=cloneAnimationArray(beastAnis);
		Sprite spr=new Sprite(m);
		return spr;
	}
	
	public static Sprite getFrogSprite(){
		Animation[] m=cloneAnimationArray(frogAnis);
		Sprite spr=new Sprite(m);
		return spr;
	}
	
	public static Sprite getSharkSprite(){
		Animation[] m=cloneAnimationArray(sharkAnis);
		Sprite spr=new Sprite(m);
		return spr;
	}
	
	public static Sprite getKongkaSprite(){
		Animation[] m=cloneAnimationArray(kongkaAnis);
		Sprite spr=new Sprite(m);
		return spr;
	}
	
	public static Sprite getCrabSprite(){
		Animation[] m=cloneAnimationArray(crabAnis);
		Sprite spr=new Sprite(m);
		return spr;
	}
	
	public static Sprite getHippocampusSprite(){
		Animation[] m=cloneAnimationArray(hippocampusAnis);
		Sprite spr=new Sprite(m);
		return spr;
	}
	
	public static Sprite getWaterArrowSprite(){
		Animation[] m=cloneAnimationArray(waterArrowAnis);
		Sprite spr=new Sprite(m);
		return spr;
	}
	
	public static Sprite getSnakeSprite(){
		Animation[] m=cloneAnimationArray(snakeAnis);
		Sprite spr=new Sprite(m);
		return spr;
	}
	
	public static Sprite getBearSprite(){
		Animation[] m=cloneAnimationArray(bearAnis);
		Sprite spr=new Sprite(m);
		return spr;
	}
	
	public static Sprite getRhinocerosSprite(){
		Animation[] m=cloneAnimationArray(rhinocerosAnis);
		Sprite spr=new Sprite(m);
		return spr;
	}
	
	public static Sprite getRhinocerosMotherSprite(){
		Animation[] m=cloneAnimationArray(rhinocerosMotherAnis);
		Sprite spr=new Sprite(m);
		return spr;
	}
	
	public static Sprite getGhostSprite(){
		Animation[] m=cloneAnimationArray(ghostAnis);
		Sprite spr=new Sprite(m);
		return spr;
	}
	
	public static Sprite getPigSprite(){
		Animation[] m=cloneAnimationArray(pigAnis);
		Sprite spr=new Sprite(m);
		return spr;
	}
	
	public static Sprite getBeetleSprite(){
		Animation[] m=cloneAnimationArray(beetleAnis);
		Sprite spr=new Sprite(m);
		return spr;
	}
	
	public static Sprite getMoguSprite(){
		Animation[] m=cloneAnimationArray(moguAnis);
		Sprite spr=new Sprite(m);
		return spr;
	}
	
	public static Sprite getWeaselSprite(){
		Animation[] m=cloneAnimationArray(weaselAnis);
		Sprite spr=new Sprite(m);
		return spr;
	}
	
	public static Sprite getFlowerSprite(){
		Animation[] m=cloneAnimationArray(flowerAnis);
		Sprite spr=new Sprite(m);
		return spr;
	}
	
	public static Sprite getUiSmokeSprite(){
		Animation[] m=cloneAnimationArray(uiSmokeAnis);
		Sprite spr=new Sprite(m);
		return spr;
	}
	
	public static Sprite getUiStartSprite(){
		Animation[] m=cloneAnimationArray(uiStartAnis);
		Sprite spr=new Sprite(m);
		return spr;
	}
	
	public static Sprite getChickenSprite(){
		Animation[] m=cloneAnimationArray(chickenAnis);
		Sprite spr=new Sprite(m);
		return spr;
	}
	
	public static Sprite getTurtleSprite(){
		Animation[] m=cloneAnimationArray(turtleAnis);
		Sprite spr=new Sprite(m);
		return spr;
	}
	
	public static Sprite getPortraitSprite(){
		// portraitAnis holds two entries, loaded for script id 304; entry 0 is used here and entry
		// 1 by getArrowSprite.
		Animation temp=portraitAnis[0].cloneB();
		Sprite spr=new Sprite(temp);
		return spr;
	}
	
	public static Sprite getMaskSprite(){
		Animation[] m=cloneAnimationArray(maskAnis);
		Sprite spr=new Sprite(m);
		return spr;
	}
	
	public static Sprite getHugeSprite(){
		Animation[] m=cloneAnimationArray(hugeAnis);
		Sprite spr=new Sprite(m);
		return spr;
	}
	
	/**
	 * index must be 0..2, the size loadPlayer gives hugeAnis.
	 */
	public static Sprite getHugeSprite(int index){
		Animation temp=hugeAnis[index].cloneB();
		Sprite spr=new Sprite(temp);
		return spr;
	}
	
	public static Sprite getFishSprite(){
		Animation[] m=cloneAnimationArray(fishAnis);
		Sprite spr=new Sprite(m);
		return spr;
	}
	
	public static Sprite getWormSprite(){
		Animation[] m=cloneAnimationArray(wormAnis);
		Sprite spr=new Sprite(m);
		return spr;
	}
	
	public static Sprite getPenquanSprite(){
		Animation[] m=cloneAnimationArray(penquanAnis);
		Sprite spr=new Sprite(m);
		return spr;
	}
	
	public static Sprite getFireTowerSprite(){
		Animation[] m=cloneAnimationArray(fireTowerAnis);
		Sprite spr=new Sprite(m);
		return spr;
	}
	
	public static Sprite getCannonSprite(){
		Animation[] m=cloneAnimationArray(cannonAnis);
		Sprite spr=new Sprite(m);
		return spr;
	}
	
	public static Sprite getArrowSprite(){
		Animation temp=portraitAnis[1].cloneB();
		Sprite spr=new Sprite(temp);
		return spr;
	}
	
	public static Sprite getSmokeSprite(){
		Animation[] m=cloneAnimationArray(smokeAnis);
		Sprite spr=new Sprite(m);
		return spr;
	}
	
	public static Sprite getPlayerSprite(){
		Animation[] m=cloneAnimationArray(playerAnis);
		Sprite spr=new Sprite(m);
		return spr;
	}
	
	public static Sprite getFirePlayerSprite(){
		Animation[] m=cloneAnimationArray(firePlayerAnis);
		Sprite spr=new Sprite(m);
		return spr;
	}
	
	public static Sprite getIcePlayerSprite(){
		Animation[] m=cloneAnimationArray(icePlayerAnis);
		Sprite spr=new Sprite(m);
		return spr;
	}
	
	/**
	 * index addresses levelShareAnis directly, so 0..17 is the valid range.
	 */
	public static Sprite getStarSprite(int index){
		Animation temp=levelShareAnis[index].cloneB();
		Sprite spr=new Sprite(temp);
		return spr;
	}
	
	public static Sprite getBeastSprite(int index){
		Animation temp=beastAnis[index].cloneB();
		Sprite spr=new Sprite(temp);
		return spr;
	}
	
	/**
	 * Example: index 0 reads entry 4 and index 13 reads entry 17, the last of the 18 entries;
	 * larger values overflow the array.
	 */
	public static Sprite getBoxSprite(int index){
		// 箱子动画在 levelShareAnis 中从第 4 个开始
		Animation temp=levelShareAnis[index+4].cloneB();
		Sprite spr=new Sprite(temp);
		return spr;
	}
	
	public static Sprite getPlatformSprite(int index){
		Animation temp=platformAnis[index].cloneB();
		Sprite spr=new Sprite(temp);
		return spr;
	}
	
	/**
	 * The three effect getters return bare Animations from fixed playerAnis entries 12, 13 and 14,
	 * within the 17 loaded by loadPlayer.
	 */
	public static Animation getRunEffAni(){
		Animation temp=playerAnis[12].cloneB();
		return temp;
	}
	
	public static Animation getJumpEffAni(){
		Animation temp=playerAnis[13].cloneB();
		return temp;
	}
	
	public static Animation getStopEffAni(){
		Animation temp=playerAnis[14].cloneB();
		return temp;
	}
	
	public static Sprite getTreeSprite(){
		// mini01Anis holds two entries from either loadMiniGame with mapId 0 or script id 336 in
		// loadMonsterAndOrgan.
		Animation temp=mini01Anis[1].cloneB();
		Sprite spr=new Sprite(temp);
		return spr;
	}
	
	public static Sprite getMiniPlayerSprite_01(){
		Animation temp=mini01Anis[0].cloneB();
		Sprite spr=new Sprite(temp);
		return spr;
	}
	
	public static Sprite getSpoutingSprite(){
		Animation temp=mini02Anis[1].cloneB();
		Sprite spr=new Sprite(temp);
		return spr;
	}
	
	public static Sprite getMiniPlayerSprite_02(){
		Animation temp=mini02Anis[0].cloneB();
		Sprite spr=new Sprite(temp);
		return spr;
	}
	
	public static Sprite getMiniPlayerSprite_03(){
		Animation temp=mini03Anis[0].cloneB();
		Sprite spr=new Sprite(temp);
		return spr;
	}
	
	public static Sprite getTentacleSprite(){
		// Entry 5 is the last of the six mini03Anis entries.
		Animation temp=mini03Anis[5].cloneB();
		Sprite spr=new Sprite(temp);
		return spr;
	}
	
	public static Sprite getUiBaoLongSprite(){
		// Reads the same zuoqi_b_Anis group as getZuoqiSprite_b.
		Animation[] m=cloneAnimationArray(zuoqi_b_Anis);
		Sprite spr=new Sprite(m);
		return spr;
	}
	
	/*****************************************************************************************************************************
	 * 载入各种菜单图片资源
	 */
	public static void loadRidingMenuRes(boolean isCreate){
		// Create opens the bin only once; release clears its cache but keeps the object, so a
		// later create reuses it without calling Bin.getBin.
		if(isCreate){
			if(uiRidingBin==null){
				uiRidingBin=Bin.getBin("ui_riding",-1);
			}
		}else{
			if(uiRidingBin!=null){
				uiRidingBin.clearCache();
			}
		}
	}

	/**
	 * uiButtonBin is shared with loadShopRes and loadMainMenuRes, so releasing it here also clears
	 * the cache those screens read.
	 */
	public static void loadGameingMenuRes(boolean isCreate){
		if(isCreate) {
			if(uiMenuBin==null){
				if(Engine.isScreen_480){
					uiMenuBin = Bin.getBin("ui_menu",-1);
				}else{
					uiMenuBin = Bin.getBin("ui_menu_800",-1);
				}
			}
			if(uiButtonBin==null){
				if(Engine.isScreen_480){
					uiButtonBin = Bin.getBin("ui_button",-1);
				}else{
					uiButtonBin = Bin.getBin("ui_button_800",-1);
				}
			}
		}else{
			if(uiButtonBin!=null){
				uiButtonBin.clearCache();
			}
			if(uiMenuBin!=null){
				uiMenuBin.clearCache();
			}
		}
	}

	public static void loadShopRes(boolean isCreate) {
		if(isCreate){
			if(uiShopBin==null){
				if(Engine.isScreen_480){
					uiShopBin = Bin.getBin("ui_shop",-1);
				}else{
					uiShopBin = Bin.getBin("ui_shop_800",-1);
				}
			}
			if(uiButtonBin==null){
				if(Engine.isScreen_480){
					uiButtonBin = Bin.getBin("ui_button",-1);
				}else{
					uiButtonBin = Bin.getBin("ui_button_800",-1);
				}
			}
		}else{
			if(uiShopBin!=null){
				uiShopBin.clearCache();
			}
			if(uiButtonBin!=null){
				uiButtonBin.clearCache();
			}
		}
	}

	/**
	 * Opens "ui_menu" with no screen-flag choice, and only when uiMenuBin is still null, so a menu
	 * bin opened earlier by another loader is kept.
	 */
	public static void loadCoverRes(boolean isCreate){
		if(isCreate){
			if(uiCoverBin==null){
				uiCoverBin=Bin.getBin("ui_cover",-1);
			}
			if(uiMenuBin==null){
				uiMenuBin = Bin.getBin("ui_menu",-1);
			}
		}else{
			if(uiCoverBin!=null){
				uiCoverBin.clearCache();
			}
			if(uiMenuBin!=null){
				uiMenuBin.clearCache();
			}
		}
	}

	/**
	 * Create opens a new bin on every call with no null check; release uses feeBin directly, so it
	 * expects a prior create.
	 */
	public static void loadFeeRes(boolean isCreate) {
		if(isCreate){
			feeBin = Bin.getBin("ui_fee",-1);
		}else{
			feeBin.clearCache();
		}
	}


	/****************************************************************************************************************************/
	public static Animation[] cloneAnimationArray(Animation[] a){
		// Returns null for null input; otherwise returns a new array of the same length, with each
		// slot filled by cloneB of the source entry. A null entry inside the source makes the
		// cloneB call throw.
		Animation[] ret=null;
		if(a==null){
			
		}else{
			ret=new Animation[a.length];
			for(int i=0;i<ret.length;i++){
				ret[i]=a[i].cloneB();
			}
		}
		return ret;
	}
	
	/** 开始菜单 **/
	public static void loadMainMenuRes(boolean isCreate) {
		// Create reopens both bins and rebuilds the smoke and level-share groups on every call,
		// with no null checks. Release calls clear() on each animation and uses uiMenuBin and both
		// arrays directly, so it expects create to have run.
		if(isCreate){
			if(Engine.isScreen_480){ 
				uiMenuBin = Bin.getBin("ui_menu",-1);
			}else{
				uiMenuBin = Bin.getBin("ui_menu_800",-1);
			}
			if(Engine.isScreen_480){
				uiButtonBin = Bin.getBin("ui_button",-1);
			}else{
				uiButtonBin = Bin.getBin("ui_button_800",-1);
			}
			uiSmokeAnis = new Animation[1];
			for(int i=0;i<uiSmokeAnis.length;i++){
				uiSmokeAnis[i]=Res.loadAni("smoke_data", i,48);
			}
			levelShareAnis=new Animation[18];
			for(int i=0;i<levelShareAnis.length;i++){
				levelShareAnis[i]=loadAni("level_share_data",i,34);
			}
		}else{
			uiMenuBin.clearCache();
			if(uiButtonBin!=null){
				uiButtonBin.clearCache();
			}
			for(int i=0;i<uiSmokeAnis.length;i++){
				uiSmokeAnis[i].clear();
			}
			for(int i=0;i<levelShareAnis.length;i++){
				levelShareAnis[i].clear();
			}
		}
	}
	
	public static void loadWorldMapRes(boolean isCreate) {
		// Both bins open once and are then reused; release clears both caches without null checks,
		// so it requires a prior create.
		if(isCreate){
			if(uiWorldBin==null){
				uiWorldBin=Bin.getBin("ui_world", -1);
			}
			if(cloundBin==null){
				cloundBin=Bin.getBin("clound", -1);
			}
		}else{
			uiWorldBin.clearCache();
			cloundBin.clearCache();
		}
	}

	public static void loadOpenAni(boolean isCreate) {
		// ui_start opens once, but the two start animations are rebuilt on every create; release
		// clears them and needs a prior create.
		if(isCreate){
			if(uiStartBin==null){
				uiStartBin=Bin.getBin("ui_start", -1);
			}
			uiStartAnis = new Animation[2];
			for(int i=0;i<uiStartAnis.length;i++){
				uiStartAnis[i]=Res.loadAni("start_ani_data", i,49);
			}
		}else{
			uiStartBin.clearCache();
			for(int i=0;i<uiStartAnis.length;i++){
				uiStartAnis[i].clear();
			}
		}
	}


	/****************************************************************************************************************************/
	public static Image getOneMapCommonImage(int name) {
		// Image getters read one raw image by its int id from the bin that the matching loader
		// opened; calling one before that loader reaches a null field.
		Image im = oneMapCommonBin.loadRawTemp(name);
		return im;
	}
	
	public static Image getMini02Image(int name){
		Image im = uiMini02Bin.loadRawTemp(name);
		return im;
	}
	
	public static Image getMenuImage(int name) {
		Image im = uiMenuBin.loadRawTemp(name);
		return im;
	}

	public static Image getPlayImage(int name) {
		Image im = uiPlayBin.loadRawTemp(name);
		return im;
	}

	public static Image getWorldImage(int name) {
		Image im = uiWorldBin.loadRawTemp(name);
		return im;
	}

	public static Image getStartImage(int name) {
		Image im = uiStartBin.loadRawTemp(name);
		return im;
	}

	public static Image getRidingImage(int name) {
		Image im = uiRidingBin.loadRawTemp(name);
		return im;
	}

	public static Image getButtonImage(int name) {
		Image im = uiButtonBin.loadRawTemp(name);
		return im;
	}

	public static Image getShopImage(int name) {
		Image im = uiShopBin.loadRawTemp(name);
		return im;
	}

	public static Image getCloundImage(int name) {
		Image im = cloundBin.loadRawTemp(name);
		return im;
	}

	public static Image getCoverImage(int name) {
		Image im = uiCoverBin.loadRawTemp(name);
		return im;
	}
	
	/**
	 * Loads one stage per call, chosen by s from 0 to 5: pictures, shared level animations,
	 * player, riders, monsters and organs, then guide. bI and sI are used only by stage 0, and any
	 * other s does nothing.
	 */
	public static void loadGameRes(int bI,int sI,int s){
		switch(s){
		case 0:
			loadGamePic(bI, sI);
			break;
		case 1:
			loadCommon();
			break;
		case 2:
			loadPlayer();
			break;
		case 3:
			loadAllRider();
			break;
		case 4:
			loadMonsterAndOrgan();
			break;
		case 5:
			loadLevel();
			break;
		default:
			break;
		}
	}
	
	private static void loadGamePic(int bI,int sI){
		//共用 ui_play,
		//根据关卡加载 clound
		if(uiPlayBin==null){
			if(Engine.isScreen_480){
				uiPlayBin = Bin.getBin("ui_play",-1);
			}else{
				uiPlayBin = Bin.getBin("ui_play_800",-1);
			}
		}
		// Only bI 0 opens the cloud bin; other values rely on uiPlayBin alone.
		switch(bI){
		case 0:
			if(cloundBin==null){
				cloundBin=Bin.getBin("clound", -1);
			}
			break;
		}
	}
	
	private static void loadLevel(){
		// Guide animations and the ui_guide bin load only for b_Id 0 with s_Id 0..3. Example: b_Id
		// 0 with s_Id 4 skips them and leaves guideAnis as it was.
		if(Engine.game.map.b_Id==0&&Engine.game.map.s_Id<4){
			guideAnis = new Animation[14];
			for(int i=0;i<guideAnis.length;i++){
				guideAnis[i] = Res.loadAni("guide_ani_data", i,29);
			}
			uiframe=Bin.getBin("ui_guide", -1);
		}
	}
	
	private static void loadCommon() {
		// Rebuilt on every call; these are the same 18 entries that loadMiniGame and
		// loadMainMenuRes load.
		levelShareAnis=new Animation[18];
		for(int i=0;i<levelShareAnis.length;i++){
			levelShareAnis[i]=loadAni("level_share_data",i,34);
		}
	}
	
	public static Sprite getFlagSprite(){
		// Entry 17 is the last of the 18 level-share entries.
		Animation temp=levelShareAnis[17].cloneB();
		Sprite sprite=new Sprite(temp);
		return sprite;
	}

	/** 角色 **/
	private static void loadPlayer(){
		// The plain, fire and ice player groups each hold 17 entries; the plain group uses the
		// type-only overload, and the other two pass the direction and secondCache flags.
		playerAnis = new Animation[17];
		for(int i=0;i<playerAnis.length;i++){
			playerAnis[i] = Res.loadAni("act_mali_data", i,6);
		}
		firePlayerAnis = new Animation[17];
		for(int i=0;i<firePlayerAnis.length;i++){
			firePlayerAnis[i] = Res.loadAni("act_mali_fire_data", i,true,7,true);
		}
		icePlayerAnis = new Animation[17];
		for(int i=0;i<icePlayerAnis.length;i++){
			icePlayerAnis[i] = Res.loadAni("act_mali_ice_data", i,true,8,true);
		}
		hugeAnis = new Animation[3];
		for(int i=0;i<hugeAnis.length;i++){
			hugeAnis[i] = Res.loadAni("huge_data", i,30);
		}
		fireBallAnis=new Animation[2];
		for(int i=0;i<fireBallAnis.length;i++){
			fireBallAnis[i] = Res.loadAni("fireball_data", i,28);
		}
		iceBallAnis=new Animation[3];
		for(int i=0;i<iceBallAnis.length;i++){
			iceBallAnis[i] = Res.loadAni("iceball_data", i,31);
		}
		waterArrowAnis=new Animation[1];
		for(int i=0;i<waterArrowAnis.length;i++){
			waterArrowAnis[i] = Res.loadAni("waterarrow_data", i,51);
		}
	}

	public static void loadSingleRider(int b_Id, int s_Id) {
		// Loads only the riders one level needs. Example: b_Id 0 loads zuoqi_a and returns; b_Id 1
		// with s_Id 2 loads zuoqi_b, and with s_Id 3 or more it loads zuoqi_c; b_Id 2 loads
		// zuoqi_d and b_Id 3 loads mini03. Other b_Id values load nothing.
		if(b_Id==0){
			zuoqi_a_Anis = new Animation[6];
    		for(int i=0;i<zuoqi_a_Anis.length;i++){
    			zuoqi_a_Anis[i] = Res.loadAni("zuoqi_a_data", i,53);
    		}
    		// This return only skips checks for other b_Id values, since every later test requires
    		// b_Id other than 0.
    		return;
		}
		if(b_Id==1&&s_Id<=2){
			zuoqi_b_Anis = new Animation[6];
    		for(int i=0;i<zuoqi_b_Anis.length;i++){
    			zuoqi_b_Anis[i] = Res.loadAni("zuoqi_b_data", i,54);
    		}
		}else if(b_Id==1&&s_Id>=3){
			zuoqi_c_Anis = new Animation[6];
    		for(int i=0;i<zuoqi_c_Anis.length;i++){
    			zuoqi_c_Anis[i] = Res.loadAni("zuoqi_c_data", i,55);
    		}
		}
		if(b_Id==2){
			zuoqi_d_Anis = new Animation[6];
    		for(int i=0;i<zuoqi_d_Anis.length;i++){
    			zuoqi_d_Anis[i] = Res.loadAni("zuoqi_d_data", i,56);
    		}
		}
		if(b_Id==3) {
			mini03Anis=new Animation[6];
			for(int i=0;i<mini03Anis.length;i++){
				mini03Anis[i] = Res.loadAni("mini_03_data", i,37);
			}
		}
	}
	/** 坐骑 **/
	public static void loadAllRider(){
		// Loads all five rider groups, six entries each, with mini03Anis using the type-only
		// overload as in loadSingleRider.
		zuoqi_a_Anis = new Animation[6];
		for(int i=0;i<zuoqi_a_Anis.length;i++){
			zuoqi_a_Anis[i] = Res.loadAni("zuoqi_a_data", i,53);
		}
		zuoqi_b_Anis = new Animation[6];
		for(int i=0;i<zuoqi_b_Anis.length;i++){
			zuoqi_b_Anis[i] = Res.loadAni("zuoqi_b_data", i,54);
		}
		zuoqi_c_Anis = new Animation[6];
		for(int i=0;i<zuoqi_c_Anis.length;i++){
			zuoqi_c_Anis[i] = Res.loadAni("zuoqi_c_data", i,55);
		}
		zuoqi_d_Anis = new Animation[6];
		for(int i=0;i<zuoqi_d_Anis.length;i++){
			zuoqi_d_Anis[i] = Res.loadAni("zuoqi_d_data", i,56);
		}	
		mini03Anis=new Animation[6];
		for(int i=0;i<mini03Anis.length;i++){
			mini03Anis[i] = Res.loadAni("mini_03_data", i,37);
		}
	}


	public static void loadBoss() {
		// Reads the current level ids from Engine.game.map. Boss groups load only for s_Id 2 or 5
		// with b_Id 0 to 3, and some cases also load a companion group: tigerAnis with huwang,
		// fishAnis with shark, ghostAnis with kongka.
		int b_Id=Engine.game.map.b_Id;
		int s_Id=Engine.game.map.s_Id;
		
		switch(b_Id){
		case 0:
			switch(s_Id){
			case 2: //huwang
				huwangAnis=new Animation[6];
				for(int i=0;i<huwangAnis.length;i++){
					huwangAnis[i] = Res.loadAni("boss_huwang_data",i ,true, 21,true);
				}
				
				tigerAnis=new Animation[6];
				for(int i=0;i<tigerAnis.length;i++){
					tigerAnis[i] = Res.loadAni("act_tiger_data", i, true,13,true);
				}
				break;
				
			case 5: //baolong
				bossLongAnis=new Animation[6];
				for(int i=0;i<bossLongAnis.length;i++){
					bossLongAnis[i] = Res.loadAni("boss_long_data", i, true,23,false);
				}
				break;
			}
				// This break ends the b_Id 0 case; the one above it only ends the inner switch.
				break;
				
		case 1:
			switch(s_Id){
			case 2://frog
				frogAnis=new Animation[7];
				for(int i=0;i<frogAnis.length;i++){
					frogAnis[i] = Res.loadAni("boss_frog_data",i ,false, 20,false);
				}
				break;
				
			case 5: //zhangyu
				zhangyuAnis=new Animation[6];
				for(int i=0;i<zhangyuAnis.length;i++){
					zhangyuAnis[i] = Res.loadAni("boss_octopus_data", i, true,24,true);
				}
				break;
			}
			break;
			
		case 2:
			switch(s_Id){
			
			case 2://crab
				crabAnis=new Animation[5];
				for(int i=0;i<crabAnis.length;i++){
					crabAnis[i] = Res.loadAni("boss_crab_data", i, true,19,false);
				}
				break;
				
			case 5: //shark
				sharkAnis=new Animation[6];
				for(int i=0;i<sharkAnis.length;i++){
					sharkAnis[i] = Res.loadAni("boss_shark_data", i, false,25,false);
				}
				fishAnis=new Animation[4];
				for(int i=0;i<fishAnis.length;i++){
					fishAnis[i] = Res.loadAni("act_fish_data", i, true,1,true);
				}
				break;
			}
		
			break;
		case 3:
			switch(s_Id){
			case 2:
				beastAnis=new Animation[5];
				for(int i=0;i<beastAnis.length;i++){
					beastAnis[i] = Res.loadAni("boss_beast_data", i, true,18,true);
				}

				break;
				
			case 5: 
				kongkaAnis=new Animation[6];
				for(int i=0;i<kongkaAnis.length;i++){
					kongkaAnis[i] = Res.loadAni("boss_kongka_data", i, true,22,true);
				}
				ghostAnis=new Animation[5];
				for(int i=0;i<ghostAnis.length;i++){
					ghostAnis[i] = Res.loadAni("act_ghost_data", i, true,3,true);
				}
				break;
			}
			break;
		}
		
	}

	/** 怪物和机关 **/
	private static void loadMonsterAndOrgan(){
		// One flag per script id 0..349 records which groups have loaded, so a group loads once
		// even when many objects, or both ids of a pair, appear.
		boolean[] has=new boolean[350];
	
		SingleMap ml=Engine.game.map.getPlayerLayer();
		// Walks the player layer's script ids in order; ids of 350 or more are skipped by the next
		// check.
		for(int j=0;j<ml.scriptIdx.length;j++){
			int sid=ml.scriptIdx[j];
			if(sid>=has.length){
				continue;
			}
			if(!has[sid]){
				switch(sid){
				/**怪物*/
				case 101:
				case 102:
					turtleAnis=new Animation[4];
					for(int i=0;i<turtleAnis.length;i++){
						turtleAnis[i] = Res.loadAni("act_turtle_data", i, true,15,true);
					}
					// Both ids of the pair are marked. Example: ids 102, 101, 102 load turtleAnis
					// once.
					has[101]=true;
					has[102]=true;
					break;
				case 103:
				case 104:
					// loadBoss also fills tigerAnis for b_Id 0, s_Id 2; whichever runs later
					// replaces the array.
					tigerAnis=new Animation[6];
					for(int i=0;i<tigerAnis.length;i++){
						tigerAnis[i] = Res.loadAni("act_tiger_data", i, true,13,true);
					}
					has[103]=true;
					has[104]=true;
					break;
				case 105:
				case 106:
					moguAnis=new Animation[3];
					for(int i=0;i<moguAnis.length;i++){
						moguAnis[i] = Res.loadAni("act_mushroom_data", i, true, 9,true);
					}
					has[105]=true;
					has[106]=true;
					break;
				case 107:
				case 108:
					flowerAnis=new Animation[6];
					for(int i=0;i<flowerAnis.length;i++){
						flowerAnis[i] = Res.loadAni("act_flower_data", i, true,2,true);
					}
					has[107]=true;
					has[108]=true;
					break;
				case 109:
				case 110:
					hippocampusAnis=new Animation[4];
					for(int i=0;i<hippocampusAnis.length;i++){
						hippocampusAnis[i] = Res.loadAni("act_hippocampus_data", i, true, 4,true);
					}
					has[109]=true;
					has[110]=true;
					break;
				case 111:
				case 112:
					fishAnis=new Animation[4];
					for(int i=0;i<fishAnis.length;i++){
						fishAnis[i] = Res.loadAni("act_fish_data", i, true,1,true);
					}
					has[111]=true;
					has[112]=true;
					break;
				case 113:
				case 114:
					snakeAnis=new Animation[4];
					for(int i=0;i<snakeAnis.length;i++){
						snakeAnis[i] = Res.loadAni("act_snake_data", i, true,12,true);
					}
					has[113]=true;
					has[114]=true;
					break;
				case 115:
				case 116:
					weaselAnis = new Animation[6];
					for(int i=0;i<weaselAnis.length;i++){
						weaselAnis[i] = Res.loadAni("act_weasel_data", i,true,16,true);
					}
					has[115]=true;
					has[116]=true;
					break;
				case 117:
				case 118:
					rhinocerosAnis = new Animation[5];
					for(int i=0;i<rhinocerosAnis.length;i++){
						rhinocerosAnis[i] = Res.loadAni("act_rhinoceros_data", i,true,11,true);
					}
					has[117]=true;
					has[118]=true;
					break;
				case 119:
				case 120:
					pigAnis = new Animation[5];
					for(int i=0;i<pigAnis.length;i++){
						pigAnis[i] = Res.loadAni("act_pig_data", i,true,10,true);
					}
					has[119]=true;
					has[120]=true;
					break;
				case 121:
				case 122:
					beetleAnis = new Animation[4];
					for(int i=0;i<beetleAnis.length;i++){
						beetleAnis[i] = Res.loadAni("act_beetle_data", i,true,0,true);
					}
					has[121]=true;
					has[122]=true;
					break;
				case 123:
				case 124:
					chickenAnis = new Animation[4];
					for(int i=0;i<chickenAnis.length;i++){
						chickenAnis[i] = Res.loadAni("act_turkey_data", i,true,14,true);
					}
					has[123]=true;
					has[124]=true;
					break;
				case 125:
				case 126:
					// loadBoss also fills ghostAnis for b_Id 3, s_Id 5, with the same arguments.
					ghostAnis = new Animation[5];
					for(int i=0;i<ghostAnis.length;i++){
						ghostAnis[i] = Res.loadAni("act_ghost_data", i,true,3,true);
					}
					has[125]=true;
					has[126]=true;
					break;
				case 127:
				case 128:
					bearAnis = new Animation[5];
					for(int i=0;i<bearAnis.length;i++){
						bearAnis[i] = Res.loadAni("enemy_bear_data", i,true,27,true);
					}
					has[127]=true;
					has[128]=true;
					break;
				case 129:
				case 130:
					longAnis = new Animation[4];
					for(int i=0;i<longAnis.length;i++){
						longAnis[i] = Res.loadAni("act_long_data", i,true,5,true);
					}
					has[129]=true;
					has[130]=true;
					break;
				
				/**机关*/
				case 301:
					stoneAnis=new Animation[4];
					for(int i=0;i<stoneAnis.length;i++){
						stoneAnis[i]=Res.loadAni("organ_stone_data",i,true,43,true);
					}
					has[301]=true;
					break;
				case 302:
					thornAnis=new Animation[2];
					for(int i=0;i<thornAnis.length;i++){
						thornAnis[i]=Res.loadAni("organ_thorn_data",i,true,44,true);
					}
					has[302]=true;
					break;
				case 303:
					penquanAnis=new Animation[2];
					for(int i=0;i<penquanAnis.length;i++){
						penquanAnis[i]=Res.loadAni("organ_water_data",i,true,46,true);
					}
					has[303]=true;
					break;
				case 304:
					portraitAnis=new Animation[2];
					for(int i=0;i<portraitAnis.length;i++){
						portraitAnis[i]=Res.loadAni("organ_portrait_data",i,true,41,true);
					}
					has[304]=true;
					break;
				case 305:
					maskAnis=new Animation[3];
					for(int i=0;i<maskAnis.length;i++){
						maskAnis[i]=Res.loadAni("organ_mask_data",i,false,40,true);
					}
					has[305]=true;
					break;
				case 306:
					fireTowerAnis=new Animation[2];
					for(int i=0;i<fireTowerAnis.length;i++){
						fireTowerAnis[i]=Res.loadAni("organ_firetower_data",i,false,39,true);
					}
					has[306]=true;
					break;
				case 307:
					cannonAnis=new Animation[3];
					for(int i=0;i<cannonAnis.length;i++){
						cannonAnis[i]=Res.loadAni("organ_cannon_data",i,false,38,true);
					}
					has[307]=true;
					break;					
				case 308:
					smokeAnis=new Animation[1];
					for(int i=0;i<smokeAnis.length;i++){
						smokeAnis[i]=Res.loadAni("organ_smog_data",i,true,42,true);
					}
					has[308]=true;
					break;
				case 309:
					wormAnis=new Animation[2];
					for(int i=0;i<wormAnis.length;i++){
						wormAnis[i]=Res.loadAni("worm_data",i,true,52,true);
					}
					has[309]=true;
					break;
					
				/**单关公用**/
				case 336:
					mini01Anis=new Animation[2];
					for(int i=0;i<mini01Anis.length;i++){
						mini01Anis[i]=Res.loadAni("mini_01_data",i,true,35,true);
					}
					has[336]=true;
					break;
				case 343:
					riverAnis=new Animation[2];
					for(int i=0;i<riverAnis.length;i++){
						riverAnis[i]=Res.loadAni("level_1_data",i,true,32,true);
					}
					has[343]=true;
					break;
				}
				
				// Platform ids 311..335 match no case above; the first of them loads the ten
				// platform entries and marks the whole range. Example: sid 320 marks 311 through
				// 335, so a later 311 is skipped.
				if(sid>=311&&sid<=335){
					platformAnis=new Animation[10];
					for(int i=0;i<platformAnis.length;i++){
						platformAnis[i]=Res.loadAni("platfrom_data",i,true,47,true);
					}
					for(int i=311;i<=335;i++){
						has[i]=true;
					}
				}

				// Same pattern for vines: the first id in 337..342 loads six entries and marks all
				// six ids.
				if(sid>=337&&sid<=342){
					vinesAnis=new Animation[6];
					for(int i=0;i<vinesAnis.length;i++){
						vinesAnis[i]=Res.loadAni("organ_vines_data", i, true, 45,true);
					}
					for(int i=337;i<=342;i++){
						has[i]=true;
					}
				}
			}
		}
	}
	
	/**
	 * Full teardown: map data, three picture bins, each animation group with destoryBin true, then
	 * setNull. Bin fields are not nulled, so loaders that check for null later reuse the same Bin
	 * objects.
	 */
	public static void destoryGameRes(){
		MapManager.clear();
		
		// Any of these that is still null is skipped by destoryPicBin.
		Bin[] itemBin=new Bin[]{uiPlayBin,cloundBin,uiframe};
		for(int i=0;i<itemBin.length;i++){
			destoryPicBin(itemBin[i]);
		}
		
		System.out.println("destory game res start :");
		
		// A group that was never loaded is null here and is skipped by destoryAnis.
		Animation[][] itemAnis=new Animation[][]{
				turtleAnis,tigerAnis,moguAnis,flowerAnis,hippocampusAnis,fishAnis,snakeAnis,
				weaselAnis,rhinocerosAnis,rhinocerosMotherAnis,pigAnis,beetleAnis,chickenAnis,ghostAnis,bearAnis,
				longAnis,
				stoneAnis,thornAnis,penquanAnis,portraitAnis,maskAnis,fireTowerAnis,cannonAnis,
				smokeAnis,wormAnis,mini01Anis,
				riverAnis,platformAnis,vinesAnis,
				beastAnis,kongkaAnis,sharkAnis,crabAnis,frogAnis,
				zhangyuAnis,bossLongAnis,huwangAnis,mini03Anis,
				zuoqi_d_Anis,zuoqi_c_Anis,zuoqi_b_Anis,zuoqi_a_Anis,
				waterArrowAnis,
				fireBallAnis,iceBallAnis,hugeAnis,icePlayerAnis,playerAnis,firePlayerAnis,
				levelShareAnis,
				guideAnis
		};
		
		for(int i=0;i<itemAnis.length;i++){
			destoryAnis(itemAnis[i]);
		}
	
		setNull();
		
		System.out.println("destory game res end :");
	}
	
	public static void destoryGameResWhenMeetBoss(){
		// Lighter release: clears level animations with destoryBin false and leaves every field
		// set. The player, rider, fireball, iceball, level-share, river and platform groups are
		// not in the list and stay untouched.
		Animation[][] itemAnis=new Animation[][]{
				turtleAnis,tigerAnis,moguAnis,flowerAnis,hippocampusAnis,fishAnis,snakeAnis,
				weaselAnis,rhinocerosAnis,rhinocerosMotherAnis,pigAnis,beetleAnis,chickenAnis,ghostAnis,bearAnis,
				longAnis,
				stoneAnis,thornAnis,penquanAnis,portraitAnis,maskAnis,fireTowerAnis,cannonAnis,
				smokeAnis,wormAnis,mini01Anis,vinesAnis,
				beastAnis,kongkaAnis,sharkAnis,crabAnis,frogAnis,
				zhangyuAnis,bossLongAnis,huwangAnis,
				waterArrowAnis,guideAnis,
				hugeAnis
		};
		
		for(int i=0;i<itemAnis.length;i++){
			destoryAnis(itemAnis[i],false);
		}
		
	}
	
	private static void setNull() {
		// Nulls the same groups destoryGameRes clears, so their sprite getters get null arrays
		// until reload; Bin fields and the menu animations uiStartAnis and uiSmokeAnis are left as
		// they are.
		turtleAnis=null;
		tigerAnis=null;
		moguAnis=null;
		flowerAnis=null;
		hippocampusAnis=null;
		fishAnis=null;
		snakeAnis=null;
		weaselAnis=null;
		rhinocerosAnis=null;
		rhinocerosMotherAnis=null;
		pigAnis=null;
		beetleAnis=null;
		chickenAnis =null;
		ghostAnis=null;
		bearAnis=null;
		longAnis=null;
		stoneAnis=null;
		thornAnis=null;
		penquanAnis=null;
		portraitAnis=null;
		maskAnis=null;
		fireTowerAnis=null;
		cannonAnis=null;
		smokeAnis=null;
		wormAnis=null;
		mini01Anis=null;
		riverAnis=null;
		platformAnis=null;
		vinesAnis=null;
		beastAnis=null;
		kongkaAnis=null;
		sharkAnis=null;
		crabAnis=null;
		frogAnis=null;
		zhangyuAnis=null;
		bossLongAnis=null;
		huwangAnis=null;
		mini03Anis=null;
		zuoqi_d_Anis=null;
		zuoqi_c_Anis=null;
		zuoqi_b_Anis=null;
		zuoqi_a_Anis=null;
		waterArrowAnis=null;
		fireBallAnis=null;
		iceBallAnis=null;
		hugeAnis=null;
		icePlayerAnis=null;
		playerAnis=null;
		firePlayerAnis=null;
		levelShareAnis=null;
		guideAnis=null;
	}

	private static void destoryAnis(Animation[] a){
		// The one-argument form always passes destoryBin true.
		destoryAnis(a,true);
	}
	private static void destoryAnis(Animation[] a,boolean destoryBin){
		// Null groups are ignored; a null entry inside a group makes its clear call throw.
		if(a!=null){
			for(int i=0;i<a.length;i++){
				a[i].clear(destoryBin);
			}
		}
	}
	private static void destoryPicBin(Bin pic){
		if(pic!=null){
			pic.clearCache();
		}
	}


	public static void destoryHugeSource() {
		// The fixed count 3 matches the size loadPlayer gives hugeAnis. Entries are cleared with
		// destoryBin false and the field is kept, so loadPlayer must have run.
		for(int i=0;i<3;i++){
			hugeAnis[i].clear(false);
		}
		
	}
	

	public static void destoryRider(){
		// Clears all five rider groups with destoryBin true, then nulls them, so the
		// getZuoqiSprite getters and getUiBaoLongSprite see null until a rider loader runs again.
		Animation[][] itemAnis=new Animation[][]{
				mini03Anis,zuoqi_d_Anis,zuoqi_c_Anis,zuoqi_b_Anis,zuoqi_a_Anis
		};
		
		for(int i=0;i<itemAnis.length;i++){
			destoryAnis(itemAnis[i]);
		}
		mini03Anis=null;
		zuoqi_d_Anis=null;
		zuoqi_c_Anis=null;
		zuoqi_b_Anis=null;
		zuoqi_a_Anis=null;
	}
}
