/*
 * Builds a layered scrolling level on top of the static MapManager, adds drifting decoration
 * sprites and spawns scripted objects as the player nears them. The constructor loads map data by
 * level id, then chooses a set of MoveScene sprites. Each frame, logic applies any shake, moves
 * the camera to follow the anchor actor and spawns script entries. The player layer's view is the
 * master. setView derives layers 0 and 1 from it at scaled rates and clamps each layer to its map
 * unless this is a mini map. init must run after the map data is loaded, so that the haveBorn
 * flags match the player layer's script count.
 */
package main.map;

import act.actor.Actor;

import com.dralatec.bin.Bin;
import com.dralatec.pub.mario.GCanvas;
import com.dralatec.pub.mario.Graphics;
import com.dralatec.pub.mario.Image;
import com.game.Engine;
import com.map.MapManager;
import com.map.SingleMap;

import java.util.Vector;

import main.GameInfor;
import main.GamePlayer;
import main.enemy.boss.Boss;
import main.enemy.monster.Bear;
import main.enemy.monster.Beetle;
import main.enemy.monster.Chicken;
import main.enemy.monster.Dragon;
import main.enemy.monster.Fish;
import main.enemy.monster.Flower;
import main.enemy.monster.Ghost;
import main.enemy.monster.Hippocampus;
import main.enemy.monster.Mogu;
import main.enemy.monster.Pig;
import main.enemy.monster.Rhinoceros;
import main.enemy.monster.Snake;
import main.enemy.monster.Tiger;
import main.enemy.monster.Turtle;
import main.enemy.monster.Weasel;
import main.game.BaseGame;
import main.game.ClassicGame;
import main.model.GameObject;
import main.model.item.Box;
import main.model.item.Flag;
import main.model.item.Star;
import main.model.organ.Cannon;
import main.model.organ.Penquan;
import main.model.organ.Platform;
import main.model.organ.Portrait;
import main.model.organ.River;
import main.model.organ.ShouXiang;
import main.model.organ.Smoke;
import main.model.organ.Stone;
import main.model.organ.Thorn;
import main.model.organ.Tree;
import main.model.organ.VemoFireTower;
import main.model.organ.Vines;
import main.model.organ.Worm;
import main.util.Res;

//场景效果类
public class Map {
	private int actorX;// 英雄的位置
	private Actor anchorActor;// 锚点角色
	/**
	 * One flag per player-layer script entry, allocated in init. objectBornLogic skips an entry
	 * once its flag is true.
	 */
	public boolean[] haveBorn;
	/**
	 * Stays null for levels without an effect; drawEffect and effectBornLogic then do nothing.
	 */
	private Map.MoveScene[] moveScenes;
	private int oldViewX = -40;
	/**
	 * When true, setView leaves every view unclamped, so getMiniMap can place views freely.
	 */
	private boolean isMiniMap = false;
	/**
	 * A value of -1 means no right-hand limit. Any other value caps the camera x in checkOffsetX.
	 */
	private int maxOffsetX = -1;
	/**
	 * Number of full four-step shake cycles requested; haveShakeNum counts the cycles done and
	 * flag holds the current step.
	 */
	private int shakeNum = 0;
	private int haveShakeNum = 0;
	/**
	 * Starts at -1 so the first shakeLogic call advances it to step 0.
	 */
	private int flag = -1;

	/**
	 * While set, updateView keeps the current horizontal view instead of following the anchor
	 * actor.
	 */
	private boolean isLocked = false;

	public int b_Id;
	public int s_Id;
	public int lifeNum;
	public int starNum;
	/**
	 * For big level 0, the tile image and the single-map name are picked by this remapped id
	 * rather than by s_Id.
	 */
	public int s_id_real;

	public Map() {
	}

	/**
	 * The effect methods read MapManager.getMap(2), so each must run after initMapData. For b_Id 3
	 * no effect is built and moveScenes stays null. An unknown b_Id loads no map data at all.
	 */
	public Map(int b_Id, int s_Id) {
		this.b_Id = b_Id;
		this.s_Id = s_Id;
		switch (b_Id) {
		case 0:
			switch (s_Id) {
			case 0:
				s_id_real = 3;
				break;
			case 1:
				s_id_real = 2;
				break;
			case 3:
				s_id_real = 4;
				break;
			default:
				s_id_real = 1;
				break;
			}
			// Example: s_Id 0 gives s_id_real 3, which loads raw tile entry 2 and "singlemap_03".
			// s_Id 2 falls to the default, giving raw entry 0 and "singlemap_01".
			MapManager.initMapData("nestingmap_01", s_Id, Bin.getBin("map_tile", 0).loadRawTemp(s_id_real - 1),
					"guide_ani_data", 29, "singlemap_0" + (s_id_real));
			// The effect follows s_Id, not s_id_real. s_Id 3, or any value outside 0, 1, 2, 4 and
			// 5, gets no effect.
			if (s_Id == 0) {
				levelThreeEffect();
			} else if (s_Id == 1) {
				levelTwoEffect();
			} else if (s_Id == 2 || s_Id == 4 || s_Id == 5) {
				levelOneEffect();
			}
			break;
		case 1:
			MapManager.initMapData("nestingmap_02", s_Id, Bin.getBin("map_tile", 0).loadRawTemp(1), "level_1_data", 32,
					"singlemap_02");
			levelTwoEffect();
			break;
		case 2:
			MapManager.initMapData("nestingmap_03", s_Id, Bin.getBin("map_tile", 0).loadRawTemp(2), "level_1_data", 32,
					"singlemap_03");
			levelThreeEffect();
			break;
		case 3:
			MapManager.initMapData("nestingmap_04", s_Id, Bin.getBin("map_tile", 0).loadRawTemp(3), "guide_ani_data",
					33, "singlemap_04");
			break;
		default:
			break;
		}
		// Copies the global counters at construction; later changes in GameInfor do not reach
		// these fields.
		lifeNum = GameInfor.lifeNum;
		starNum = GameInfor.starNum;
	}

	public static Map getMap(int b_Id, int s_Id) {
		Map map = new Map(b_Id, s_Id);
		// The player layer is set first because init and setView both read it.
		map.setPlayerLayer(2);
		map.init();
		map.setView(0, 0);
		map.setViewSize(BaseGame.screenWidth, BaseGame.screenHeight);
		return map;
	}

	/**
	 * Uses the empty constructor, so no MoveScenes exist and layer 0 acts as the player layer.
	 * Case 0 centres horizontally and aligns the view to the bottom; for example, a map 800 wide
	 * on a 480 screen gives viewX 160. Case 1 centres horizontally at the top.
	 */
	public static Map getMiniMap(int mapId) {
		Map map = new Map();
		map.isMiniMap = true;
		switch (mapId) {
		case 0:
			MapManager.initMapData(null, "common", -1, "minimap", mapId);
			map.setPlayerLayer(0);
			map.setView((map.getWidth() - BaseGame.screenWidth) / 2, map.getHeight() - BaseGame.screenHeight);
			break;
		case 1:
			MapManager.initMapData(null, "common", -1, "minimap", mapId);
			map.setPlayerLayer(0);
			map.setView((map.getWidth() - BaseGame.screenWidth) / 2, 0);
			break;
		case 2:
			MapManager.initMapData("nestingmap_mini_03", 0, null, null, 26, "minisinglemap");
			map.setPlayerLayer(0);
			// Writes viewY straight into every layer, bypassing setView, so no parallax values are
			// derived here.
			for (int i = 0; i < MapManager.maps.length; i++) {
				if (Engine.isScreen_480) {
					MapManager.getMap(i).viewY = -5;
				} else {
					MapManager.getMap(i).viewY = -80;
				}
			}
			break;
		default:
			break;
		}
		map.setViewSize(BaseGame.screenWidth, BaseGame.screenHeight);
		// init runs last so haveBorn is sized from whichever map data the chosen case loaded.
		map.init();
		return map;
	}

	public void setAnchorActor(Actor anchorActor) {
		this.anchorActor = anchorActor;
	}

	/**
	 * Clears the cached pictures of layer 0 in order and stops at the first null slot, so any
	 * entries after a null are left untouched.
	 */
	public static void destoryPicWhenMeetBoss() {
		for (int i = 0; i < MapManager.maps[0].pic.length; i++) {
			if (MapManager.maps[0].pic[i] != null) {
				MapManager.maps[0].pic[i].clearCache();
			} else {
				break;
			}
		}
	}

	/**
	 * Twelve clouds, two of each of six images chosen by i % 6. Images 0 to 3 move at 2 and images
	 * 4 and 5 at 1. All use draw type 1, so they are drawn between layers 0 and 1.
	 */
	private void levelOneEffect() {
		Bin clound = Res.cloundBin;
		moveScenes = new Map.MoveScene[12];
		for (int i = 0; i < moveScenes.length; i++) {
			moveScenes[i] = new Map.MoveScene(clound.loadRawTemp(i % 6), BaseGame.screenWidth, BaseGame.screenHeight,
					(byte) 1);
			if (i % 6 < 4) {
				moveScenes[i].setSpeed(2);
			} else {
				moveScenes[i].setSpeed(1);
			}
			moveScenes[i].setBornY(0, 240);
		}
	}

	/**
	 * Seven sprites from the first picture of layer 2. Five use raw image 5 at speed 1, spawning
	 * between y 200 and 400. Two use raw image 6 at speed 2, spawning between 250 and 400. All are
	 * drawn between layers 1 and 2.
	 */
	private void levelTwoEffect() {
		moveScenes = new Map.MoveScene[7];
		for (int i = 0; i < moveScenes.length; i++) {
			if (i < 5) {
				moveScenes[i] = new Map.MoveScene(MapManager.getMap(2).getPic()[0].loadRawTemp(5), BaseGame.screenWidth,
						BaseGame.screenHeight, (byte) 2);
				moveScenes[i].setSpeed(1);
				moveScenes[i].setBornY(200, 400);
			} else {
				moveScenes[i] = new Map.MoveScene(MapManager.getMap(2).getPic()[0].loadRawTemp(6), BaseGame.screenWidth,
						BaseGame.screenHeight, (byte) 2);
				moveScenes[i].setSpeed(2);
				moveScenes[i].setBornY(250, 400);
			}
		}
	}

	/**
	 * Two slow horizontal sprites move only every other call because waitMax is 1. Two more
	 * horizontal ones sit behind layer 2. Thirty rising sprites in groups of ten use raw images 8,
	 * 9 and 10 and are drawn after all layers. The rising ones need no born range because they
	 * respawn at a fixed y.
	 */
	private void levelThreeEffect() {
		moveScenes = new Map.MoveScene[34];
		for (int i = 0; i < moveScenes.length; i++) {
			if (i < 2) {
				moveScenes[i] = new Map.MoveScene(MapManager.getMap(2).getPic()[0].loadRawTemp(11),
						BaseGame.screenWidth, BaseGame.screenHeight, (byte) 1);
				moveScenes[i].setSpeed(1);
				moveScenes[i].setBornY(0, 200);
				moveScenes[i].setWaitMax((byte) 1);
			} else if (i < 4) {
				moveScenes[i] = new Map.MoveScene(MapManager.getMap(2).getPic()[0].loadRawTemp(12),
						BaseGame.screenWidth, BaseGame.screenHeight, (byte) 2);
				moveScenes[i].setSpeed(1);
				moveScenes[i].setBornY(250, 430);
			} else if (i < 14) {
				moveScenes[i] = new Map.MoveScene(MapManager.getMap(2).getPic()[0].loadRawTemp(8), BaseGame.screenWidth,
						BaseGame.screenHeight, (byte) 3);
				moveScenes[i].setSpeed(3);
				moveScenes[i].setIsUp(true);
			} else if (i < 24) {
				moveScenes[i] = new Map.MoveScene(MapManager.getMap(2).getPic()[0].loadRawTemp(9), BaseGame.screenWidth,
						BaseGame.screenHeight, (byte) 3);
				moveScenes[i].setSpeed(2);
				moveScenes[i].setIsUp(true);
			} else if (i < 34) {
				moveScenes[i] = new Map.MoveScene(MapManager.getMap(2).getPic()[0].loadRawTemp(10), BaseGame.screenWidth,
						BaseGame.screenHeight, (byte) 3);
				moveScenes[i].setSpeed(2);
				moveScenes[i].setIsUp(true);
			}
		}
	}

	/**
	 * The shake step runs before updateView, because calculateOffsetY keeps the current y while
	 * shaking, which preserves the shake scroll. Spawning comes last so it sees this frame's
	 * player position.
	 */
	public void logic() {
		if (isShaking()) {
			shakeLogic();
		}
		updateView();
		objectBornLogic();
	}

	/**
	 * Example: with the anchor at x 1000 and a half screen width of 240, offsetX is 760 before the
	 * ability shift and the maxOffsetX cap. Only a negative y is fixed here; setView applies the
	 * remaining bounds.
	 */
	public void updateView() {
		int offsetX = getOffsetX();
		if (!isLocked) {
			offsetX = anchorActor.x - ClassicGame.halfScreenWidth;
			// On screens other than 480, ability 4 shifts the view 80 pixels: it adds 80 when the
			// player's dir is 2 and subtracts 80 otherwise.
			if (Engine.isScreen_480 == false && Engine.game.player.ability == 4) {
				if (((GamePlayer) Engine.game.player).dir == 2) {
					offsetX += 80;
				} else {
					offsetX -= 80;
				}
			}
			offsetX = checkOffsetX(offsetX);
		}

		int offsetY = calculateOffsetY();
		if (offsetY < 0) {
			offsetY = 0;
		}
		oldViewX = offsetX;
		actorX = anchorActor.x;
		setView(offsetX, offsetY);
	}

	/**
	 * While shaking, the current y is returned so the shake offset is not overwritten. Without
	 * ability 4 the view follows the anchor vertically. With ability 4 it follows only while one
	 * of the four keys is held, and otherwise holds still.
	 */
	private int calculateOffsetY() {
		if (isShaking()) {
			return getOffsetY();
		} else if (Engine.game.player.ability != 4) {
			return anchorActor.y - ClassicGame.halfScreenHeight;
		} else if (GCanvas.hasKeptPressed(4) || GCanvas.hasKeptPressed(1024)
				|| GCanvas.hasKeptPressed(256) || GCanvas.hasKeptPressed(2048)) {
			return anchorActor.y - ClassicGame.halfScreenHeight;
		} else {
			return getOffsetY();
		}
	}

	public void setMaxOffsetX(int maxOffsetX) {
		this.maxOffsetX = maxOffsetX;
	}

	/**
	 * Example: with a cap of 2000, a request of 2100 returns 2000 and 1500 is returned unchanged.
	 * No lower bound is applied here.
	 */
	private int checkOffsetX(int offsetX) {
		if (maxOffsetX != -1 && offsetX > maxOffsetX) {
			return maxOffsetX;
		} else {
			return offsetX;
		}
	}

	/**
	 * Restarts from the first cycle. Each cycle takes four logic calls, so shake(3) lasts twelve
	 * frames.
	 */
	public void shake(int shakeNum) {
		this.shakeNum = shakeNum;
		haveShakeNum = 0;
		flag = -1;
	}

	public boolean isShaking() {
		return haveShakeNum < shakeNum;
	}

	/**
	 * The four steps scroll by -8, +8, -8 and +8, which sums to zero. haveShakeNum grows only on
	 * the last step, so isShaking turns false only after a complete cycle.
	 */
	private void shakeLogic() {
		flag = (flag + 1) % 4;
		switch (flag) {
		case 0:
			MapManager.scrollAll(0, -8);
			break;
		case 1:
			MapManager.scrollAll(0, 8);
			break;
		case 2:
			MapManager.scrollAll(0, -8);
			break;
		case 3:
			MapManager.scrollAll(0, 8);
			haveShakeNum++;
			break;
		}
	}

	public int getTileW() {
		return MapManager.tileW;
	}

	public int getTileH() {
		return MapManager.tileH;
	}

	/**
	 * getRow takes an x and getColumn a y, matching SingleMap's getRow and getCol arguments; both
	 * simply delegate.
	 */
	public int getRow(int x) {
		return getPlayerLayer().getRow(x);
	}

	public int getColumn(int y) {
		return getPlayerLayer().getCol(y);
	}

	/**
	 * isBlock, isRoad and isNull each turn the pixel position into a cell on the player layer and
	 * compare that cell's property code with a different value.
	 */
	public boolean isBlock(int px, int py) {
		SingleMap map = getPlayerLayer();
		int r = map.getRow(px);
		int c = map.getCol(py);
		return map.getProperty(r, c) == 3;
	}

	public boolean isRoad(int px, int py) {
		SingleMap map = getPlayerLayer();
		int r = map.getRow(px);
		int c = map.getCol(py);
		return map.getProperty(r, c) == 2;
	}

	public boolean isNull(int px, int py) {
		SingleMap map = getPlayerLayer();
		int r = map.getRow(px);
		int c = map.getCol(py);
		int property = map.getProperty(r, c);
		return property == 0;
	}

	public int getOffsetX() {
		return getPlayerLayer().viewX;
	}

	public int getOffsetY() {
		return getPlayerLayer().viewY;
	}

	public SingleMap getPlayerLayer() {
		return MapManager.getMap(MapManager.playerLayer);
	}

	public void paintBelow(Graphics g) {
		MapManager.paint_1(g);
	}

	public void paintAbove(Graphics g) {
		MapManager.paint_2(g);
	}

	/**
	 * Draws back to front: effect 0, layer 0, effect 1, layer 1, effect 2, layer 2, then effect 3
	 * on top.
	 */
	public void paint(Graphics g) {
		drawEffect(0, g);
		MapManager.getMap(0).paint(g);

		drawEffect(1, g);
		MapManager.getMap(1).paint(g);

		drawEffect(2, g);
		MapManager.getMap(2).paint(g);

		drawEffect(3, g);
	}

	// drawType 0 1 2 3 分别地图前地图后对应
	public void drawEffect(int drawType, Graphics g) {
		if (moveScenes != null) {
			SingleMap map = getPlayerLayer();
			for (int i = 0; i < moveScenes.length; i++) {
				if (moveScenes[i].getDrawType() == drawType) {
					moveScenes[i].draw(g, map.viewX, map.viewY);
				}
			}
		}
	}

	/**
	 * The player layer index is global in MapManager, so it affects every Map instance.
	 */
	public void setPlayerLayer(int layer) {
		MapManager.setMapObjIdx(layer);
	}

	public void setViewSize(int width, int height) {
		for (int i = 0; i < MapManager.mapNum; i++) {
			MapManager.getMap(i).setViewPort(width, height);
		}
	}

	/**
	 * Nothing happens when the requested position equals the current one. Layers 0 and 1 are
	 * recomputed only if the clamped result actually moved and more than one layer exists.
	 */
	public void setView(int viewX, int viewY) {
		SingleMap map = MapManager.getMap(MapManager.playerLayer);
		if (viewX != map.viewX || viewY != map.viewY) {
			int old_viewX = map.viewX;
			int old_viewY = map.viewY;
			map.viewX = viewX;
			map.viewY = viewY;
			if (!isMiniMap) {
				checkMapView(map);
			}

			if (old_viewX != map.viewX || old_viewY != map.viewY) {
				if (MapManager.mapNum == 1) {
					return;
				}
				// Horizontal parallax scales by the width ratio. Example: player layer 4000 wide,
				// layer 1 2000 wide and viewX 1000 give 500.
				MapManager.getMap(1).viewX = map.viewX * MapManager.getMap(1).getWidth() / map.getWidth();
				// Vertical parallax uses integer arithmetic. With a player viewY of 500, layer 1
				// gets 100 + 100 = 200, and layer 0 below gets 100 + 30 = 130.
				MapManager.getMap(1).viewY = 100 + (map.viewY * 1000) / 5000;
				if (!isMiniMap) {
					checkMapView(MapManager.getMap(1));
				}

				MapManager.getMap(0).viewX = map.viewX * MapManager.getMap(0).getWidth() / map.getWidth();
				MapManager.getMap(0).viewY = 100 + (map.viewY * 300) / 5000;
				if (!isMiniMap) {
					checkMapView(MapManager.getMap(0));
				}
			}

		}
	}

	/**
	 * Clamps x to the range 0 to width minus screen width, using 0 when the map is narrower than
	 * the screen. The y value is capped only from above; updateView supplies the lower bound for
	 * the player layer.
	 */
	private void checkMapView(SingleMap map) {
		int mapWidth = map.getWidth();

		if (map.viewX < 0) {
			map.viewX = 0;
		}

		if (mapWidth >= BaseGame.screenWidth) {
			if (map.viewX > map.getWidth() - BaseGame.screenWidth) {
				map.viewX = map.getWidth() - ClassicGame.screenWidth;
			}
		}

		if (mapWidth < BaseGame.screenWidth) {
			map.viewX = 0;
		}

		// During a boss battle the x position is forced to a fixed distance from the map's right
		// end, overriding the earlier clamps. Example: width 5000 with a battleScreenStartX of 100
		// gives 4660.
		if (Engine.game.player.isInBossBattle) {
			map.viewX = map.getWidth() - (Boss.battleScreenStartX + 240 // 长度离右端还差240
			);
		}

		int mapHeight = map.getHeight();
		if (mapHeight >= ClassicGame.screenHeight) {
			if (map.viewY > map.getHeight() - ClassicGame.screenHeight) {
				map.viewY = map.getHeight() - ClassicGame.screenHeight;
			}
		}

		if (mapHeight < BaseGame.screenHeight) {
			map.viewY = 0;
		}
	}

	public int getWidth() {
		return getPlayerLayer().getWidth();
	}

	public int getHeight() {
		return getPlayerLayer().getHeight();
	}

	public void locked() {
		isLocked = true;
	}

	public void unlocked() {
		isLocked = false;
	}

	/**
	 * Reallocating the array resets every entry to not yet spawned.
	 */
	public void init() {
		int[] s = getPlayerLayer().scriptIdx;
		haveBorn = new boolean[s.length];
	}

	/**
	 * An entry is spawned at most once through this path, as soon as isShallCreate accepts it. The
	 * sprites then advance.
	 */
	public void objectBornLogic() {
		SingleMap map = getPlayerLayer();
		for (int i = 0; i < map.scriptIdx.length; i++) {
			if (haveBorn[i] || !isShallCreate(map, i)) {
				continue;
			}
			create(map.scriptIdx[i], map.scriptX[i], map.scriptY[i]);
			haveBorn[i] = true;
		}
		effectBornLogic();
	}

	/**
	 * 在BOSS战前重新出现部分怪
	 * 
	 * @param start_x
	 */
	public void reCreateObjectInBossBattle(int start_x) {
		SingleMap map = getPlayerLayer();
		for (int i = 0; i < map.scriptIdx.length; i++) {

			if (map.scriptX[i] >= start_x) {
				create(map.scriptIdx[i], map.scriptX[i], map.scriptY[i]);
			}
		}
	}

	/**
	 * 简版-重新刷道具和对象
	 * 
	 * @param start_x
	 */
	public void reCreateObjectInMap(int start_x) {
		// 清除道具
		for (int i = Engine.game.objectVec.size() - 1; i >= 0; i--) {
			GameObject o = (GameObject) Engine.game.objectVec.elementAt(i);
			// Removal uses x strictly greater than start_x, while the respawn loop below uses x at
			// or beyond start_x.
			if (o.x > start_x) {
				if (o.isXiaoChuPlatform()) {
					Engine.game.objectVec.removeElement(o);
				}
			}
		}

		SingleMap map = getPlayerLayer();
		for (int i = 0; i < map.scriptIdx.length; i++) {
			if (map.scriptX[i] >= start_x) {
				// Integer division keeps only codes 331 to 335, since (code - 311) / 5 equals 4
				// only there. Entries not yet in range get their flag cleared so objectBornLogic
				// spawns them later.
				if ((map.scriptIdx[i] - 311) / 5 != 4) {// xiaochuPlatform
					continue;
				}

				if (isShallCreate(map, i)) {
					create(map.scriptIdx[i], map.scriptX[i], map.scriptY[i]);
					haveBorn[i] = true;
				} else {
					haveBorn[i] = false;
				}
			}
		}
	}

	public void effectBornLogic() {
		if (moveScenes != null) {
			SingleMap map = getPlayerLayer();
			for (int i = 0; i < moveScenes.length; i++) {
				moveScenes[i].logic(map.viewX, map.viewY);
			}
		}
	}

	/**
	 * Also true for entries behind the player, because only the distance ahead is bounded.
	 */
	private boolean isShallCreate(SingleMap map, int i) {
		int i1 = map.scriptIdx[i];
		return (map.scriptX[i] - Engine.game.player.x) < ClassicGame.screenWidth;
	}

	/**
	 * Enemy codes 101 to 130 come in pairs, with the odd code facing dir 1 and the even code dir
	 * 2. Star and Box receive their code. Codes with no case and outside both ranges below, such
	 * as 601, create nothing.
	 */
	public void create(int type, int x, int y) {
		switch (type) {
		case 101:
			Turtle turtle = new Turtle();
			turtle.setPos(x, y);
			turtle.setDir((byte) 1);
			turtle.show();
			break;
		case 102:
			Turtle turtle1 = new Turtle();
			turtle1.setPos(x, y);
			turtle1.setDir((byte) 2);
			turtle1.show();
			break;
		case 103:
			Tiger tiger = new Tiger();
			tiger.setPos(x, y);
			tiger.setDir((byte) 1);
			tiger.show();
			break;
		case 104:
			Tiger tiger1 = new Tiger();
			tiger1.setPos(x, y);
			tiger1.setDir((byte) 2);
			tiger1.show();
			break;
		case 105:
			Mogu mogu = new Mogu();
			mogu.setPos(x, y);
			mogu.setDir((byte) 1);
			mogu.show();
			break;
		case 106:
			Mogu mogu1 = new Mogu();
			mogu1.setPos(x, y);
			mogu1.setDir((byte) 2);
			mogu1.show();
			break;
		case 107:
			Flower flower = new Flower();
			flower.setPos(x, y);
			flower.setDir((byte) 1);
			flower.show();
			break;
		case 108:
			Flower flower1 = new Flower();
			flower1.setPos(x, y);
			flower1.setDir((byte) 2);
			flower1.show();
			break;
		case 109:
			Hippocampus hip = new Hippocampus();
			hip.setPos(x, y);
			hip.setDir((byte) 1);
			hip.show();
			break;
		case 110:
			Hippocampus hip1 = new Hippocampus();
			hip1.setPos(x, y);
			hip1.setDir((byte) 2);
			hip1.show();
			break;
		case 111:
			Fish fish = new Fish();
			fish.setPos(x, y);
			fish.setDir((byte) 1);
			fish.show();
			break;
		case 112:
			Fish fish1 = new Fish();
			fish1.setPos(x, y);
			fish1.setDir((byte) 2);
			fish1.show();
			break;
		case 113:
			Snake snake = new Snake();
			snake.setPos(x, y);
			snake.setDir((byte) 1);
			snake.show();
			break;
		case 114:
			Snake snake1 = new Snake();
			snake1.setPos(x, y);
			snake1.setDir((byte) 2);
			snake1.show();
			break;
		case 115:
			Weasel weasel = new Weasel();
			weasel.setPos(x, y);
			weasel.setDir((byte) 1);
			weasel.show();
			break;
		case 116:
			Weasel weasel1 = new Weasel();
			weasel1.setPos(x, y);
			weasel1.setDir((byte) 2);
			weasel1.show();
			break;
		case 117:
			Rhinoceros rhinoceros = new Rhinoceros();
			rhinoceros.setPos(x, y);
			rhinoceros.setDir((byte) 1);
			rhinoceros.show();
			break;
		case 118:
			Rhinoceros rhinoceros1 = new Rhinoceros();
			rhinoceros1.setPos(x, y);
			rhinoceros1.setDir((byte) 2);
			rhinoceros1.show();
			break;
		case 119:
			Pig pig = new Pig();
			pig.setPos(x, y);
			pig.setDir((byte) 1);
			pig.show();
			break;
		case 120:
			Pig pig1 = new Pig();
			pig1.setPos(x, y);
			pig1.setDir((byte) 2);
			pig1.show();
			break;
		case 121:
			Beetle beetle = new Beetle();
			beetle.setPos(x, y);
			beetle.setDir((byte) 1);
			beetle.show();
			break;
		case 122:
			Beetle beetle1 = new Beetle();
			beetle1.setPos(x, y);
			beetle1.setDir((byte) 2);
			beetle1.show();
			break;
		case 123:
			Chicken chicken = new Chicken();
			chicken.setPos(x, y);
			chicken.setDir((byte) 1);
			chicken.show();
			break;
		case 124:
			Chicken chicken1 = new Chicken();
			chicken1.setPos(x, y);
			chicken1.setDir((byte) 2);
			chicken1.show();
			break;
		case 125:
			Ghost ghost = new Ghost();
			ghost.setPos(x, y);
			ghost.setDir((byte) 1);
			ghost.show();
			break;
		case 126:
			Ghost ghost1 = new Ghost();
			ghost1.setPos(x, y);
			ghost1.setDir((byte) 2);
			ghost1.show();
			break;
		case 127:
			Bear bear = new Bear();
			bear.setPos(x, y);
			bear.setDir((byte) 1);
			bear.show();
			break;
		case 128:
			Bear bear1 = new Bear();
			bear1.setPos(x, y);
			bear1.setDir((byte) 2);
			bear1.show();
			break;
		case 129:
			Dragon dragon = new Dragon();
			dragon.setPos(x, y);
			dragon.setDir((byte) 1);
			dragon.show();
			break;
		case 130:
			Dragon dragon1 = new Dragon();
			dragon1.setPos(x, y);
			dragon1.setDir((byte) 2);
			dragon1.show();
			break;
		case 301:
			Stone stone = new Stone((byte) 1);
			stone.setPos(x, y);
			stone.show();
			break;
		case 302:
			Thorn thorn = new Thorn();
			thorn.setPos(x, y);
			thorn.show();
			break;
		case 303:
			Penquan penquan = new Penquan();
			penquan.setPos(x, y);
			penquan.show();
			break;
		case 304:
			Portrait p = new Portrait((byte) 1);
			p.setPos(x, y);
			p.show();
			break;
		case 305:
			ShouXiang shou = new ShouXiang();
			shou.setPos(x, y);
			shou.show();
			break;
		case 306:
			VemoFireTower vf = new VemoFireTower();
			vf.setPos(x, y);
			vf.show();
			break;
		case 307:
			Cannon c = new Cannon((byte) 1);
			c.setPos(x, y);
			c.show();
			break;
		case 308:
			Smoke smoke = new Smoke();
			smoke.setPos(x, y);
			smoke.show();
			break;
		case 309:
			Worm worm = new Worm();
			worm.setPos(x, y);
			worm.show();
			break;
		case 336:
			Tree tree = new Tree();
			tree.setPos(x, y);
			tree.show();
			break;
		case 343:
			River river = new River();
			river.setPos(x, y);
			river.show();
			break;
		case 401:
		case 402:
			Star s = new Star(type);
			s.setPos(x, y);
			s.show();
			break;
		case 501:
		case 502:
		case 503:
		case 504:
		case 505:
		case 506:
		case 507:
		case 508:
		case 509:
			Box b = new Box(type);
			b.setPos(x, y);
			b.show();
			break;
		case 602:
			Flag flag = new Flag();
			// The flag is nudged only on screens other than 480 in the classic game, and only for
			// sub-maps 0 to 2 of big map 0.
			if (Engine.isScreen_480 == false && Engine.game.isClassicGame()) {
				ClassicGame game = (ClassicGame) Engine.game;
				if (game.b_mapId == 0 && game.s_mapId == 0) {
					x -= 30;
				} else if (game.b_mapId == 0 && game.s_mapId == 1) {
					x -= 80;
				} else if (game.b_mapId == 0 && game.s_mapId == 2) {
					x -= 95;
					y -= 30;
				}
			}
			flag.setPos(x, y);
			flag.show();
			break;
		}

		// No switch case falls in 311 to 335 or 337 to 342, so these range checks never spawn an
		// object twice.
		if (type >= 311 && type <= 335) {
			Platform plat = new Platform(type);
			plat.setPos(x, y);
			plat.show();
		}

		if (type >= 337 && type <= 342) {
			Vines vines = new Vines(type);
			vines.setPos(x, y);
			vines.show();
		}
	}

	/**
	 * Reads respawn points from layer 2 directly, not from the player layer. Entries with code 601
	 * are collected as strings and parsed back, and the x values are bubble-sorted while carrying
	 * each entry's script index along.
	 */
	public short[] getReborn() {
		Vector rX = new Vector<>();
		Vector rXNum = new Vector<>();
		for (int i = 0; i < MapManager.maps[2].scriptIdx.length; i++) {
			if (MapManager.maps[2].scriptIdx[i] == 601) {
				rX.addElement(String.valueOf(MapManager.maps[2].scriptX[i]));
				rXNum.addElement(String.valueOf(i));
			}
		}
		if (rX.size() != 0) {
			short[] rebornX = new short[rX.size()];
			int[] rebornXNum = new int[rX.size()];
			for (int i = 0; i < rebornX.length; i++) {
				rebornX[i] = Short.parseShort(rX.elementAt(i).toString());
			}
			for (int i = 0; i < rebornXNum.length; i++) {
				rebornXNum[i] = Integer.parseInt(rXNum.elementAt(i).toString());
			}
			for (int i = 1; i < rebornX.length; i++) {
				for (int j = 0; j < (rebornX.length - i); j++) {
					if (rebornX[j] > rebornX[j + 1]) {
						short temp = rebornX[j + 1];
						rebornX[j + 1] = rebornX[j];
						rebornX[j] = temp;
						int temp2 = rebornXNum[j + 1];
						rebornXNum[j + 1] = rebornXNum[j];
						rebornXNum[j] = temp2;
					}
				}
			}
			// After sorting, bornX starts at the smallest x, so the loop ends on the rightmost
			// point at or left of the anchor. Example: points at 100, 900 and 1500 with the anchor
			// at 1200 pick 900. An anchor left of every point leaves index at -1.
			short bornX = rebornX[0];
			int index = -1;
			if (GameInfor.normal_reborn || Engine.game.isGuideLevel()) {
				for (int i = 0; i < rebornX.length; i++) {
					if (rebornX[i] <= anchorActor.x && rebornX[i] >= bornX) {
						index = i;
						bornX = rebornX[i];
					}
				}
			}
			// A negative sum of lifeNum and liveCount forces the default point {40, 80}.
			if ((GameInfor.lifeNum + Engine.game.player.liveCount) < 0) {
				index = -1;
			}
			if (index != -1) {
				return new short[] { MapManager.maps[2].scriptX[rebornXNum[index]],
						MapManager.maps[2].scriptY[rebornXNum[index]] };
			} else {
				return new short[] { 40, 80 };
			}
		}
		return new short[] { 40, 80 };
	}

	/**
	 * Starts at (-500, -500), so it normally becomes visible only after its first respawn.
	 * Horizontal sprites move left and rising sprites move up, by speed once every waitMax + 1
	 * calls.
	 */
	public class MoveScene {
		Image moveImg = null;
		int x = -500;
		int y = -500;
		int speed;
		int minY;
		int maxY;
		boolean isUp = false;
		byte wait = 0;
		byte waitMax = 0;
		int viewW;
		int viewH;
		byte drawType;

		public MoveScene(Image img, int viewW, int viewH, byte drawType) {
			moveImg = img;
			this.viewW = viewW;
			this.viewH = viewH;
			this.drawType = drawType;
		}

		/**
		 * Example: with waitMax 1, the sprite moves on every second call. A sprite past the view
		 * keeps drifting further until a respawn roll succeeds.
		 */
		public void logic(int viewX, int viewY) {
			if (moveImg != null) {
				if (wait < waitMax) {
					wait++;
				} else {
					if (isUp) {
						y -= speed;
					} else {
						x -= speed;
					}
					wait = 0;
					if (isUp) {
						if (y <= (viewY - viewH)) {
							int random = GCanvas.rand(0, 200);
							// A respawn happens only when rand returns 0 or 1, so a sprite lingers
							// off-screen for a random number of steps.
							if (random <= 1) {
								// A rising sprite respawns anywhere from half a screen left of the
								// view to 1.5 screens to its right, at world y 450.
								x = viewX - viewW / 2 + viewW * 2 * GCanvas.rand(0, 1000) / 1000;
								y = 450;
							}
						}
					} else {
						if (x <= (viewX - viewW)) {
							int random = GCanvas.rand(0, 200);
							if (random <= 1) {
								// A horizontal sprite respawns just past the right edge of the
								// view, with y between minY and maxY in steps of a thousandth of
								// that range.
								x = viewW + viewX;
								y = minY + ((maxY - minY) * GCanvas.rand(0, 1000) / 1000);
							}
						}
					}

				}
			}
		}

		public void draw(Graphics g, int viewX, int viewY) {
			// World coordinates are turned into screen coordinates by subtracting the view.
			// Nothing is drawn once the sprite is a full view width past the left edge or a full
			// height past the top.
			if (moveImg != null && x > (viewX - viewW) && y > (viewY - viewH)) {
				g.drawImage(moveImg, x - viewX, y - viewY, 0);
			}
		}

		public void setSpeed(int speed) {
			this.speed = speed;
		}

		public void setBornY(int minY, int maxY) {
			this.minY = minY;
			this.maxY = maxY;
		}

		public void setIsUp(boolean isUp) {
			this.isUp = isUp;
		}

		public void setWaitMax(byte waitMax) {
			this.waitMax = waitMax;
		}

		public byte getDrawType() {
			return drawType;
		}

		public boolean getIsUp() {
			return isUp;
		}
	}
}
