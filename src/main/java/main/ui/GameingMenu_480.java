/*
 * Runs an in-game menu whose five entries drop in from the top one after another, then take key or
 * pointer input to move focus and open the chosen panel. The constructor loads the menu resources,
 * and close unloads them. logic advances the drop and then reads input, while logicInGame advances
 * the drop and the two star animations that frame the focused entry. Input is ignored until isHide
 * becomes true, once the last entry has finished dropping.
 */
package main.ui;

import com.dralatec.pub.mario.GCanvas;
import com.dralatec.pub.mario.Graphics;
import com.dralatec.pub.mario.Image;
import com.game.Engine;
import com.landerex.Animation;
import com.landerex.Functions;

import main.game.BaseGame;
import main.ui.component.Container;
import main.util.Res;

public class GameingMenu_480 extends Container {

	/**
	 * These values are indices into menuId and menus, so focusIndex is compared with them
	 * directly; focus starts at 4, MENU_CONTINUE_GAME.
	 */
	public static final int MENU_ABOUT_HELP=2;
	public static final int MENU_BACK_MAINMENU=0;
	public static final int MENU_CONTINUE_GAME=4;
	public static final int MENU_MONSTER=1;
	public static final int MENU_SETTING=3;
	
	/**菜单图片id*/
	private int[] menuId={
        39,	38,	31,	30,
        37
	};
	
	/**
	 * Highlighted image ids, aligned by index with menuId.
	 */
	private int[] beSelectedMenuId={
		42,41,33,32,
		40
	};
	
	private Menu[] menus=new Menu[menuId.length];
	
    private int step=0;
    private int height=80;
    boolean isHide=false;
    private int counter=0;
    private int imageHeight;
    private int focusIndex=menuId.length-1;
	
	Animation ani1;
	Animation ani2;
	public GameingMenu_480(){
		Res.loadGameingMenuRes(true);
		imageHeight=Res.getMenuImage(beSelectedMenuId[0]).getHeight();
		// initImage must come before initStar, because resetStarPos reads menus[focusIndex].
		initImage();
		this.setDrawBg(false);
		initStar();
	}
	
	@Override
	public void logic() {
		super.logic();
		menuLogic();
	    processKey();
	}
	
	/**
	 * Advances the drop and both star animations but reads no input, unlike logic.
	 */
	@Override
	public void logicInGame() {
		menuLogic();
		ani1.nextFrame();
		ani2.prevFrame();
		resetStarPos();
	}
	
	/**
	 * 获得指针被按下按钮的索引
	 * @return 按钮索引，没有则返回-1
	 */
	private int getPointerIndex() {
		// Both coordinates at -1 means no pending press; otherwise the first entry containing the
		// point is returned.
		if(GCanvas.pointerPressedX==-1&&GCanvas.pointerPressedY==-1){
		}else{
			for(int i=0;i<this.menus.length;i++){
				if(this.menus[i].contain(GCanvas.pointerPressedX,GCanvas.pointerPressedY)){
					return i;
				}
			}
		}
		
		return -1;
	}
	
	@Override
	public void paint(Graphics g) {
		super.paint(g);
        paintMenu(g);
        ani1.paint(g);
        ani2.paint(g);
	}
	
	@Override
	public void close() {
		super.close();
		Res.loadGameingMenuRes(false);
	}
	
	/**
	 * Two copies of shared animation 15 loop over frames 0 to 11; ani1 starts at 0 and moves
	 * forward, and ani2 starts at 11 and moves backward.
	 */
	private void initStar(){
		ani1=Res.levelShareAnis[15].cloneB();
		ani2=Res.levelShareAnis[15].cloneB();
		ani1.setAniFrames(0, 11);
		ani1.setFrame(0);
		ani2.setAniFrames(0, 11);
		ani2.setFrame(11);
		ani1.setLoop(true);
		ani2.setLoop(true);
		resetStarPos();
	}
	
	/**
	 * 重设星星的位置
	 */
	private void resetStarPos(){
		// Both stars sit 45 px above the entry's y: one 35 px left of its x, the other 10 px
		// inside its right edge.
		ani1.setPosition(this.menus[focusIndex].x-35, this.menus[focusIndex].y-45);
		ani2.setPosition(this.menus[focusIndex].x+this.menus[focusIndex].image.getWidth()-10, this.menus[focusIndex].y-45);
	}
	
	 private void initImage(){
	        for(int i=0;i<this.menus.length;i++){
	        	this.menus[i]=new Menu(Res.getMenuImage(this.menuId[i]),i);
	        }
	        this.menus[0].isDrop=true;
	    }
	
	/**
	 * Each entry starts dropping once the previous one passes y 80, which at 22 px per tick is
	 * about four ticks apart. Step 4 sets isHide when the last entry reaches the same position
	 * formula as its yEnd, computed with the highlighted image's height.
	 */
	private void imageLogic(){
		switch(this.step){
        case 0:
            if(this.menus[0].y>this.height){
            	this.step=1;
            	this.menus[1].isDrop=true;
            }
            break;
        case 1:
            if(this.menus[1].y>this.height){
            	this.step=2;
            	this.menus[2].isDrop=true;
            }
            break;
        case 2:
            if(this.menus[2].y>this.height){
            	this.step=3;
            	this.menus[3].isDrop=true;
            }
            break;
        case 3:
            if(this.menus[3].y>this.height){
            	this.step=4;
            	this.menus[4].isDrop=true;
            }
            break;
        case 4:
            if(this.menus[4].y>=(this.menuId.length*imageHeight+((BaseGame.screenHeight-this.menuId.length*imageHeight)>>1)-(this.menus.length-1)*this.menus[4].imageHeight)){
            	this.isHide=true;
            }
            break;
        }
	}
	
	private void paintMenu(Graphics g){
        this.counter++;
        if(this.counter>20){
        	this.counter=0;
        }
        for(int i=0;i<this.menus.length;i++){
        	this.menus[i].paint(g);
        }
        
    }
	
	private void menuLogic(){
        imageLogic();
        for(int i=0;i<this.menus.length;i++){
        	this.menus[i].logic();
        }
    }
	
	@Override
	public void processKey(){
		if(isHide){
			if(GCanvas.hasPressed(4)||
					GCanvas.hasPressed(1024)){
				up();
			}else if(GCanvas.hasPressed(256)||
					GCanvas.hasPressed(2048)){
				down();
			}else if(GCanvas.hasPressed(32)||
					GCanvas.hasPressed(16384)){
				enter();
			}
			
			// Tapping another entry only moves the focus and the stars, tapping the focused entry
			// activates it, and the press is then cleared with resetPointer.
			int pointerIndex=getPointerIndex();
			if(pointerIndex!=-1){
				if(this.focusIndex!=pointerIndex){
					this.focusIndex=pointerIndex;
					resetStarPos();
				}else{
					enter();
				}
				GCanvas.resetPointer();
			}
		}
	}
	
	private void up(){
		this.focusIndex=(this.focusIndex+1)%this.menuId.length;
		resetStarPos();
	}
	
	private void down(){
		// Adding length-1 instead of subtracting 1 keeps the operand non-negative, so focus 0
		// wraps to 4; up() wraps 4 to 0.
		this.focusIndex=(this.focusIndex+this.menuId.length-1)%this.menuId.length;
		resetStarPos();
	}
	
	private void enter(){
		if(this.focusIndex==MENU_CONTINUE_GAME){
			close();
		}else if(this.focusIndex==MENU_SETTING){
			new SoundSettingPanel_480().show();
		}else if(this.focusIndex==MENU_ABOUT_HELP){
			new HelpPanel_480().show();
		}else if(this.focusIndex==MENU_MONSTER){
			new ZuoQiPanel_480().show();
		}else if(this.focusIndex==MENU_BACK_MAINMENU){
			Engine.lastGameType=0;
			new BackMainMenuAskPanel().show();
		}
	}
	
	class Menu{
        Image image=null;
        int imageHeight=0;
        int x=0;
        int y=0;
        public int yEnd=0;
        int ySpeed=22;
        public boolean isDrop=false;
        int index;
    
	    public Menu(Image image,int index){
	        this.image=image;
	        this.index=index;
	        this.imageHeight=image.getHeight();
	        this.x=(BaseGame.screenWidth-image.getWidth())>>1;
	        // Resting positions stack upward from the bottom. With 5 entries 40 px high on a 480
	        // px screen, index 0 rests at 200+140=340 and index 4 at 180; contain treats y as the
	        // bottom edge.
	        this.yEnd=GameingMenu_480.this.menuId.length*imageHeight+
	        		(((BaseGame.screenHeight-GameingMenu_480.this.menuId.length*imageHeight)>>1))-imageHeight*(index);
	    }
	
	    public void paint(Graphics g){
    	
	    	if(isDrop){
	    		g.drawImage(image,x,y,36);
	    		// Draws the base image first, then draws the highlighted image over it for the
	    		// focused entry.
	    		if(GameingMenu_480.this.focusIndex==this.index){
			    	g.drawImage(Res.getMenuImage(beSelectedMenuId[index]),x,y,36);
	    		}else{
				   	g.drawImage(image,x,y,36);
	    		}
	    	}
	    }
	
	    public void logic(){
	        // Moves 22 px per tick and clamps to yEnd. For example, yEnd 340 is reached on the
	        // sixteenth tick: 330 after fifteen ticks, then 352 is clamped to 340.
	        if(!isDrop||y==yEnd){
	            return;
	        }
	        y+=ySpeed;
	        if(y>yEnd){
	        	y=yEnd;
	        }
	    }
	    
	    public boolean contain(int px,int py){
	    	return Functions.pointInRect(px, py, this.x,this.y-this.image.getHeight(),this.image.getWidth(),this.image.getHeight());
	    }
    }
	
}
