/*
 * Runs a four-item shop screen. It draws a background, a focus frame over the chosen slot, that
 * item's description and two buttons. On each frame logic() calls processKey(), which reads key
 * and pointer input. Tapping a slot moves focusIndex and reruns refreshBuyAble(). The left pointer
 * key calls select(), which grants the item for free on a guide level, starts a fee check, or
 * shows a tip if the item is already owned. buyAble picks the left button image and guards the
 * confirm path. The constructor loads the shop resources and close() releases them.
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

public class ShopPanel_800 extends Container{
	private Image [] image = null;
	private Image[] button = null;
	private int focusIndex=0;
	private Sprite directionSprite=null;
	private boolean keyInvalid=false;
	/**
	 * Read once at construction, so Engine.game must already be non-null when the panel is built.
	 */
	private GamePlayer player=Engine.game.player;
	private int textFocusIndex=0;
	/**
	 * lineNum characters per line and line lines per slice set how paintRollText cuts the
	 * description. Here one slice is 4*15 = 60 characters.
	 */
	private int lineNum=15;
	private int textLineNum=0;
	private int line=4;
	private int group=0;
	public boolean isRiderGuide=false;
	/**
	 * Left x of each of the four slots, indexed by focusIndex in paint() and by i in
	 * getPointerIndex(). focusIndex must therefore stay within 0..3, and setFocusIndex does not
	 * check this.
	 */
	private int[] starts=new int[]{233,318,403,488};
	private boolean buyAble=true;
	
	public ShopPanel_800() {
		// Must run before the image getters below; close() passes false to release these resources
		// again.
		Res.loadShopRes(true);
		image = new Image[5];
		button = new Image[3];
		for (int i = 0; i < image.length; i++) {
			image[i] = Res.getShopImage(i+0);
		}
		button[0] = Res.getButtonImage(1);
		button[1] = Res.getButtonImage(2);
		button[2] = Res.getButtonImage(7);
		// Sets the starting buyAble for slot 0, since focusIndex is still 0 here.
		refreshBuyAble();
	}
	public void setFocusIndex(int focusIndex){
		this.focusIndex=focusIndex;
	}
	public void setKeyInvalid(boolean keyInvalid){
		this.keyInvalid=keyInvalid;
		if(this.keyInvalid){
			// The looping guide sprite is loaded only when keys are disabled; paint() draws and
			// advances it only while keyInvalid stays true.
			directionSprite=Res.getGuidPrimerSprite();
			directionSprite.getAniC().setLoop(true);
		}
	}
	
	private void paintRollText(Graphics g){
		// textLineNum is the ceiling of length / lineNum, so 47 characters give 4 lines. group is
		// the ceiling of lines / line. Neither value feeds the drawing below.
		if(Text.getText(5, focusIndex+0).length()%lineNum!=0){
			textLineNum=Text.getText(5, focusIndex+0).length()/lineNum+1;
		}
		else{
			textLineNum=Text.getText(5, focusIndex+0).length()/lineNum;
		}
		if(textLineNum%line!=0){
			group=textLineNum/line+1;
		}
		else{
			group=textLineNum/line;
		}
		// begin and last bound the slice chosen by textFocusIndex. With index 0 and a 47-character
		// text, last goes from 60 down to 47.
		int begin=textFocusIndex*line*lineNum;
		int last=(textFocusIndex+1)*line*lineNum;
		if(last>Text.getText(5, focusIndex+0).length()){
			last=Text.getText(5, focusIndex+0).length();
		}
		g.setTextSize(20);
		// 调用分页打印的方法进行分页处理
		drawPage(Text.getText(5, focusIndex+0).substring(begin, last),250, 295, 320, 100, 0, g, 16777215, 408121);

		// Restores size 25 for whatever is drawn after this, such as the guide-level notice.
		g.setTextSize(25);
	}
	
	@Override
	public void processKey() {
		// If buyAble is false, the return ends the whole frame's input handling. Close, slot taps
		// and select() are then skipped as well.
		if(GCanvas.hasPressed(32768)||GCanvas.hasPointLeftKey()){
			if(!buyAble)return;
			if(isRiderGuide){
				player.setAbility((byte) 3);
				keyInvalid=false;
			}
		}
		// While keyInvalid is set, closing and slot tapping are ignored.
		if(!keyInvalid){
			if(GCanvas.hasPressed(65536)||GCanvas.hasPointRightKey()){
				close();
				GCanvas.resetPointer();
			}
			// resetPointer consumes the tap so the same touch is not handled again on the next
			// frame.
			int pointIndex=getPointerIndex();
			if(pointIndex!=-1){
				focusIndex = pointIndex;
				refreshBuyAble();
				textFocusIndex=0;
				GCanvas.resetPointer();
			}
		}
		// Only the left pointer key reaches select(); key code 32768 alone only takes the
		// rider-guide branch above.
		if(GCanvas.hasPointLeftKey()){
			select();
			GCanvas.resetPointer();
		}
	}
	/**
	 * When the player lacks the ability and this is a guide level, the item is granted for free
	 * and saved. Slots 0 and 3 also add 5 lives. Otherwise the fee check id is focusIndex+2, so
	 * slot 0 gives 2 and slot 3 gives 5.
	 */
	public void select(){
		switch (focusIndex) {
		case 0://精灵坐骑
			if(!Engine.game.player.isHaveRiderAblitiy()){
				if(Engine.game.isGuideLevel()){
					GameInfor.lifeNum+=5;
					GameInfor.guide_riderAblitiy=true;
					DataRecord.saveData();
					new BuyTipWindow(0).show();
					return;
				}
				Engine.fee.startCheckFee(2);
			}
			else{
				new BuyTipWindow(1).show();
			}
			break;
		case 1://火和冰
			if(!Engine.game.player.isHaveFireAndIceAblitiy()){
				if(Engine.game.isGuideLevel()){
					GameInfor.guide_fireAblitiy=true;
					DataRecord.saveData();
					new BuyTipWindow(0).show();
					return;
				}
				Engine.fee.startCheckFee(3);
			}
			else{
				new BuyTipWindow(1).show();
			}
			break;
		case 2://大变
			if(!Engine.game.player.isHaveBigAblitiy()){
				if(Engine.game.isGuideLevel()){
					GameInfor.guide_bigAblitiy=true;
					DataRecord.saveData();
					new BuyTipWindow(0).show();
					return;
				}
				Engine.fee.startCheckFee(4);
			}
			else{
				new BuyTipWindow(1).show();
			}
			break;
		case 3://时间
			if(!Engine.game.player.isHaveTimeAblitiy()){
				if(Engine.game.isGuideLevel()){
					GameInfor.lifeNum+=5;
					GameInfor.guide_timeCancel=true;
					DataRecord.saveData();
					new BuyTipWindow(0).show();
					return;
				}
				Engine.fee.startCheckFee(5);
			}
			else{
				new BuyTipWindow(1).show();
			}
			break;

		default:
			break;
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
		g.drawImage(image[0], BaseGame.halfScreenWidth, BaseGame.halfScreenHeight, Graphics.VCENTER|Graphics.HCENTER);
		g.drawImage(image[1], starts[focusIndex], 75, Graphics.LEFT|Graphics.TOP);
		paintRollText(g);
		// The left button shows one of two images depending on buyAble; it is anchored bottom-left
		// at the screen edge.
		g.drawImage(buyAble?button[1]:button[2], 0, BaseGame.screenHeight, Graphics.LEFT|Graphics.BOTTOM);
		g.drawImage(button[0], BaseGame.screenWidth, BaseGame.screenHeight, Graphics.RIGHT|Graphics.BOTTOM);
		
		if(keyInvalid){
			// The guide sprite sits near the bottom-left corner, above the buy button, at twice
			// its own height from the bottom.
			directionSprite.paint(g, directionSprite.getAniC().getWidth()-10, BaseGame.screenHeight-directionSprite.getAniC().getHeight()*2);
			directionSprite.update();
		}
		if(Engine.game.isGuideLevel()){
			g.setColor(16711680);
			g.drawString("引导关卡免费购买", BaseGame.halfScreenWidth, BaseGame.screenHeight-10, Graphics.BOTTOM|Graphics.HCENTER);
		}
	}
	/**
	 * 返回当前指针选择的道具索引
	 */
	private int getPointerIndex(){
		// Each slot's hit rectangle is 80 px wide from starts[i], starting at y 75 with the frame
		// image's height. The first match wins, and -1 means no slot was hit.
		int focusFrameH=image[1].getHeight();//焦点边框的高度
		for(int i=0;i<4;i++){
			if(GCanvas.hasPointInRect(starts[i], 75, 80, focusFrameH)){
				return i;
			}
		}
		
		return -1;
	}
	public void setBuyAble(boolean able){
		buyAble=able;
	}
	/**
	 * The rule blocks run in order and later assignments override earlier ones. On maps outside
	 * the b_mapId 0 cases, buyAble keeps its previous value, starting from true. The final switch
	 * sets true for slots 0-2 when the ability is already owned. For example, b_mapId 0, s_mapId 1
	 * with focus 1 first gives false, then true if fire and ice is owned.
	 */
	private void refreshBuyAble(){
		if(Engine.game!=null){
			// The cast expects Engine.game to be a ClassicGame.
			ClassicGame game = (ClassicGame) Engine.game;
			if(game.b_mapId==0&&game.s_mapId==0){//第一章第一节不能购买
				buyAble=false;
			}
			if(game.b_mapId==0&&game.s_mapId==1){
				if(focusIndex!=0){
					buyAble=false;
				}
				else {
					if(GamePlayer.isCanBuyRiderItem){
						buyAble=true;
					}
					else {
						buyAble=false;
					}
				}
			}
			if(game.b_mapId==0&&game.s_mapId==2){
				switch (focusIndex) {
					case 0:
						buyAble=true;
						break;
					case 1://不能买
						buyAble=false;
						break;	
					case 2://可买可不买
						if(GamePlayer.isCanBuyBigItem){
							buyAble=true;
						}
						else {
							buyAble=false;
						}
						break;
					case 3://不能买
						buyAble=false;
						break;
					default:
						break;
				}
			}
			if(game.b_mapId==0&&game.s_mapId==3){
				if(focusIndex==1){
					if(GamePlayer.isCanBuyFireItem){
						buyAble=true;
					}
					else {
						buyAble=false;
					}
				}
				else{
					buyAble=true;
				}
			}
			switch (focusIndex) {
				case 0:
					if(Engine.game.player.isHaveRiderAblitiy()){
						buyAble=true;
					}
					break;
				case 1:
					if(Engine.game.player.isHaveFireAndIceAblitiy()){
						buyAble=true;
					}
					break;	
				case 2:
					if(Engine.game.player.isHaveBigAblitiy()){
						buyAble=true;
					}
					break;
				default:
					break;
			}
		}
	}

	@Override
	public void close(){
		super.close();
		Res.loadShopRes(false);
	}
	
	/**
	 * 根据指定页的序号来绘制文字
	 */
	private static boolean drawPage(String s,int x,int y,int width,int height,int page,Graphics g,int color,int colorF){
		// Glyph cells are fixed at 20 px, whatever text size the caller set.
		int fontW= 20;
		int fontH =20;
		int row=height/fontH;
		int column=width/fontW;
		String[] temp=new String[row];
		// Returns false when the page starts past the text end. For page 1 with 50 characters,
		// 2*80-50 = 110 > 80, so nothing is drawn. Page 0 always passes.
		if((page+1)*column*row-s.length()>column*row){
			return false;
		}
		// This flag carries across rows, so a span opened by '[' keeps the highlight color until a
		// later ']'.
		boolean isChangeColor = false;
		for(int i=0;i<row;i++){
			// A row ending strictly before the string end is drawn in full. Otherwise the
			// remainder is drawn and the loop stops. With 47 characters, rows 0 and 1 are full and
			// row 2 takes characters 32..46.
			if(i*column+column+page*row*column<s.length()){
				temp[i] =s.substring(i*column+page*row*column, i*column+column+page*row*column);
				for(int j = 0;j<temp[i].length();j++){
					String t = new StringBuilder().append(temp[i].charAt(j)).toString();
					
					// A '5' is always highlighted and shifted 5 px, and it does not change the
					// bracket state.
					if(t.equals("5")){
						g.setColor(0xff3333);
						// Glyphs are bottom-anchored, so y is the baseline of row i and x is j*20
						// from the box's left edge.
						g.drawString(t, j*fontW+5+x, i*fontH+y, Graphics.LEFT | Graphics.BOTTOM);
					}
					else if(isChangeColor){
						g.setColor(0xff3333);
						if(t.equals("]")){
							isChangeColor =false;
							g.drawString(t, j*fontW+5+x, i*fontH+y, Graphics.LEFT | Graphics.BOTTOM);
						}else{
							g.drawString(t, j*fontW+x, i*fontH+y, Graphics.LEFT | Graphics.BOTTOM);
						}
					}
					else if(t.equals("[")){
						isChangeColor =true;
						g.setColor(0xff3333);
						g.drawString(t, j*fontW+10+x, i*fontH+y, Graphics.LEFT | Graphics.BOTTOM);
						
					}else{
						g.setColor(color);
						g.drawString(t, j*fontW+x, i*fontH+y, Graphics.LEFT | Graphics.BOTTOM);
					}
				}
			}else{
				temp[i]=s.substring(i*column+page*row*column,s.length());
				for(int j = 0;j<temp[i].length();j++){
					String t = new StringBuilder().append(temp[i].charAt(j)).toString();
					if(t.equals("5")){
					    
						g.setColor(0xff3333);
						g.drawString(t, j*fontW+5+x, i*fontH+y, Graphics.LEFT | Graphics.BOTTOM);
					}
					else if(isChangeColor){
						g.setColor(0xff3333);
						if(t.equals("]")){
							isChangeColor =false;
							g.drawString(t, j*fontW+5+x, i*fontH+y, Graphics.LEFT | Graphics.BOTTOM);
						}else{
							g.drawString(t, j*fontW+x, i*fontH+y, Graphics.LEFT | Graphics.BOTTOM);
						}
					}
					else if(t.equals("[")){
						isChangeColor =true;
						g.setColor(0xff3333);
						g.drawString(t, j*fontW+10+x, i*fontH+y, Graphics.LEFT | Graphics.BOTTOM);
						
					}else{
						g.setColor(color);
						
						g.drawString(t, j*fontW+x, i*fontH+y, Graphics.LEFT | Graphics.BOTTOM);
					}
				}
				break;
			}
		}
		return true;
	}
	
}
