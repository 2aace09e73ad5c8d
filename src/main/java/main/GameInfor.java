package main;

/**
 * 存档中的游戏信息 (由 DataRecord 读写)
 */
public class GameInfor {
	/** 生命数 */
	public static int lifeNum = 2;
	/** 星星数 */
	public static int starNum = 0;
	/** 已通过的关卡 [大关*7+小关], 第 6, 13, 20 关为小游戏 */
	public static byte[] havePlay = new byte[27];
	/** 已开启的坐骑: 0 夕虎 1 风翼鹰 2 金蜂马 3 玄龟 4 炎龙兽 */
	public static byte[] openZuoQi = new byte[5];
	/** 每关得到的大星星 [大关][小关] */
	public static int[][] bigStar = new int[4][7];
	/** 已激活正版 */
	public static boolean activate;
	/** 已试玩第一关 */
	public static boolean haveshiwan;
	/** 小游戏奖励已领取 */
	public static boolean Mini_1_First, Mini_2_First, Mini_3_First;
	/** 引导关购买的能力 */
	public static boolean guide_bigAblitiy, guide_fireAblitiy, guide_riderAblitiy, guide_timeCancel, guide_reborn;
	/** 计费购买的能力 */
	public static boolean normal_bigAblitiy, normal_fireAblitiy, normal_riderAblitiy, normal_timeCancel, normal_reborn;
	/** 界面上生命数, 星星数闪动 (不存档) */
	public static boolean isLifeNumChange, isStarNumChange;
}
