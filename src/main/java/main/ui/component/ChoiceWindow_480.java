/*
 * Choice window whose drawing and input handling both branch on the same type value set through
 * setType, so each type draws only its own images and answers only its own keys and taps. The
 * current map's b_Id and s_Id, read through Engine.game, decide whether a boss name is drawn and
 * which panel index is used. player.pkBossNum and GameInfor.lifeNum decide which right-hand button
 * is drawn and what pressing it does. Every path that closes the window then calls resetPointer.
 * Layout rows are fixed pixels (140 to 210), with x taken from the half-screen centre.
 */
package main.ui.component;

import com.dralatec.pub.mario.GCanvas;
import com.dralatec.pub.mario.Graphics;
import com.dralatec.pub.mario.Image;
import com.game.C;
import com.game.Engine;

import main.GameInfor;
import main.game.BaseGame;
import main.game.ClassicGame;
import main.ui.ZuoQiPanel_480;
import main.util.Res;

public class ChoiceWindow_480 extends Container {

    /** 窗口类型:
     * 0，boss关结束后的窗口
     * 1，boss战中的窗口，挑战次数小于3时可以重来
     * 2，回到菜单的窗口
     * 3，有剩余命数时可以继续的窗口*/
    private int type;
    // 坐骑面板的焦点索引
    private int bossIndex;

    /**
     * Backdrop loaded when the window is built. Its width sets the x of the left and right buttons
     * and of both touch rectangles, which keeps them lined up with each other.
     */
    Image bg = Res.getPlayImage(26);

    // 设置类型
    public void setType(int aType) {
        // Nothing checks the value: outside 0 to 3, paint draws nothing and processKey ignores all
        // input.
        type = aType;
    }

    public void paint(Graphics g) {

        if (type == 0) {
            // 画背景
            g.drawImage(bg, BaseGame.halfScreenWidth - bg.getWidth() / 2,
                    BaseGame.halfScreenHeight + bg.getHeight() / 2,
                    36);

            // 画boss名字
            Image nameImg = getBossNameImg();
            // The full layout, with a left button, is drawn only on the stages getBossNameImg
            // recognises. Otherwise only a centred image and the right button appear. This matches
            // processKey, which opens the panel only when a name image exists.
            if (nameImg != null) {
                Image img1 = Res.getPlayImage(20);
                g.drawImage(img1, BaseGame.halfScreenWidth, 140, 33);

                g.drawImage(nameImg, BaseGame.halfScreenWidth, 175, 33);

                Image img5 = Res.getPlayImage(44);
                g.drawImage(img5, BaseGame.halfScreenWidth, 195, 33);

                Image img2 = Res.getPlayImage(45);
                g.drawImage(img2, BaseGame.halfScreenWidth - bg.getWidth() / 2 + 10, 210, 20);

                Image img3 = Res.getPlayImage(25);
                g.drawImage(img3, BaseGame.halfScreenWidth + bg.getWidth() / 2 - 10, 210, 24);
            } else {
                Image img1 = Res.getPlayImage(20);
                g.drawImage(img1, BaseGame.halfScreenWidth - img1.getWidth() / 2, BaseGame.halfScreenHeight, 36);

                Image img3 = Res.getPlayImage(25);
                g.drawImage(img3, BaseGame.halfScreenWidth + bg.getWidth() / 2 - 10, 210, 24);
            }

        } else if (type == 1) {
            // 画背景
            g.drawImage(bg, BaseGame.halfScreenWidth - bg.getWidth() / 2,
                    BaseGame.halfScreenHeight + bg.getHeight() / 2,
                    36);

            // 画boss名字
            Image nameImg = getBossNameImg();
            if (nameImg != null) {
                Image img1 = Res.getPlayImage(21);
                g.drawImage(img1, BaseGame.halfScreenWidth - img1.getWidth() / 2, 140, 36);

                g.drawImage(nameImg, BaseGame.halfScreenWidth, 175, 33);

                Image img5 = Res.getPlayImage(44);
                g.drawImage(img5, BaseGame.halfScreenWidth, 195, 33);

                Image img2 = Res.getPlayImage(45);
                g.drawImage(img2, BaseGame.halfScreenWidth - bg.getWidth() / 2 + 10, 210, 20);

                // A retry button is drawn while fewer than 3 attempts are recorded. From 3 on, a
                // different right button is drawn and processKey sends the player to the level
                // world instead. The count is read here, never changed.
                if (Engine.game.player.pkBossNum < 3) {
                    Image img3 = Res.getPlayImage(23);
                    g.drawImage(img3, BaseGame.halfScreenWidth + bg.getWidth() / 2 - 10, 210, 24);
                } else {
                    Image img3 = Res.getPlayImage(24);
                    g.drawImage(img3, BaseGame.halfScreenWidth + bg.getWidth() / 2 - 10, 210, 24);
                }
            } else {
                Image img1 = Res.getPlayImage(21);
                g.drawImage(img1, BaseGame.halfScreenWidth - img1.getWidth() / 2, BaseGame.halfScreenHeight, 36);
                if (Engine.game.player.pkBossNum < 3) {
                    Image img3 = Res.getPlayImage(23);
                    g.drawImage(img3, BaseGame.halfScreenWidth + bg.getWidth() / 2 - 10, 210, 24);
                } else {
                    Image img3 = Res.getPlayImage(24);
                    g.drawImage(img3, BaseGame.halfScreenWidth + bg.getWidth() / 2 - 10, 210, 24);
                }
            }

        } else if (type == 2) {
            // 画背景
            g.drawImage(bg, BaseGame.halfScreenWidth - bg.getWidth() / 2,
                    BaseGame.halfScreenHeight + bg.getHeight() / 2,
                    36);

            // 画提示
            g.drawImage(Res.getPlayImage(38),
                    BaseGame.halfScreenWidth - Res.getPlayImage(38).getWidth() / 2,
                    BaseGame.halfScreenHeight, 36);

            // 画按钮
            Image img3 = Res.getPlayImage(46);
            g.drawImage(img3, BaseGame.halfScreenWidth + bg.getWidth() / 2 - 5, 210, 24);

        } else if (type == 3) {
            g.drawImage(bg, BaseGame.halfScreenWidth - bg.getWidth() / 2,
                    BaseGame.halfScreenHeight + bg.getHeight() / 2,
                    36);

            // Same lifeNum test as the type 3 branch of processKey. At 0 or below, the button
            // shown matches returning to the level world; above 0, it matches spending a life to
            // continue.
            if (GameInfor.lifeNum <= 0) {
                Image img1 = Res.getPlayImage(21);
                g.drawImage(img1, BaseGame.halfScreenWidth - img1.getWidth() / 2, BaseGame.halfScreenHeight, 36);

                Image img3 = Res.getPlayImage(46);
                g.drawImage(img3, BaseGame.halfScreenWidth + bg.getWidth() / 2 - 10, 210, 24);
            } else {
                Image img1 = Res.getPlayImage(54);
                g.drawImage(img1, BaseGame.halfScreenWidth - img1.getWidth() / 2, BaseGame.halfScreenHeight, 36);

                Image img3 = Res.getPlayImage(23);
                g.drawImage(img3, BaseGame.halfScreenWidth + bg.getWidth() / 2 - 10, 210, 24);
            }

        }

    }

    public void processKey() {

        if (type == 0) {
            // 左右按键选择
            if (GCanvas.hasPressed(65536) || isPressRight()) {
                // focusIndex grows only while below 26, so repeated clears stop at 26.
                if (Engine.focusIndex < 26) {
                    Engine.focusIndex++;
                }
                GCanvas.chageState(C.STATE_LEVEL_WORLD, (byte) 0);
                close();

                GCanvas.resetPointer();
            } else if (GCanvas.hasPressed(32768) || isPressLeft()) {
                // The name image doubles as the boss-stage test. Because of it, getBossIndex runs
                // only on the five stage pairs it maps, so bossIndex is always set before being
                // passed on.
                if (getBossNameImg() != null) {
                    getBossIndex();
                    ZuoQiPanel_480 p = new ZuoQiPanel_480();
                    p.setFocusIndex(bossIndex);
                    p.show();
                }
                GCanvas.resetPointer();
            }

        } else if (type == 1) {
            // 左右按键选择
            if (GCanvas.hasPressed(65536) || isPressRight()) {
                if (Engine.game.player.pkBossNum < 3) {
                    // Assumes the running game is a ClassicGame; any other game type throws
                    // ClassCastException here.
                    ClassicGame game = (ClassicGame) Engine.game;

                    // Objects and enemies are emptied before the boss area is rebuilt at the map's
                    // current x offset. As a result, the retry starts from a fresh set instead of
                    // adding to what was left, and the player gets 3 boss-fight lives again.
                    game.objectVec.removeAllElements();
                    game.enemyVec.removeAllElements();
                    game.map.reCreateObjectInBossBattle(game.map.getOffsetX());

                    game.player.lifeNumInBossBattle = 3;
                    game.enterBossBattle();
                    close();

                } else {
                    if (Engine.focusIndex < 26) {
                        Engine.focusIndex++;
                    }
                    GCanvas.chageState(C.STATE_LEVEL_WORLD, (byte) 0);
                    close();
                }

                GCanvas.resetPointer();
            } else if (GCanvas.hasPressed(32768) || isPressLeft()) {
                if (getBossNameImg() != null) {
                    // Unlike type 0, this opens the panel without calling setFocusIndex.
                    new ZuoQiPanel_480().show();
                }
                GCanvas.resetPointer();
            }
        } else if (type == 2) {
            // The third key is tested with hasKeptPressed rather than hasPressed, alongside the
            // two pressed keys and a tap on the right button.
            if (GCanvas.hasPressed(65536)
                    || GCanvas.hasPressed(32)
                    || GCanvas.hasKeptPressed(16384)
                    || isPressRight()) {
                // Resets focusIndex to 0 before switching to the main menu state.
                Engine.focusIndex = 0;
                GCanvas.chageState(C.STATE_MAIN_MENU, (byte) 0);
                close();
                GCanvas.resetPointer();
            }

        } else if (type == 3) {
            if (GCanvas.hasPressed(65536)
                    || GCanvas.hasPressed(32)
                    || GCanvas.hasKeptPressed(16384)
                    || isPressRight()) {

                // A life is spent only when one remains. At zero, the window goes to the level
                // world without touching lifeNum, so this branch never takes lifeNum below 0.
                if (GameInfor.lifeNum > 0) {
                    // 减一条命
                    GameInfor.lifeNum--;
                    GCanvas.chageState(C.STATE_LOAD_GAME_RES, (byte) 0);
                    close();
                } else {
                    GCanvas.chageState(C.STATE_LEVEL_WORLD, (byte) 0);
                    close();
                }

                GCanvas.resetPointer();
            }

        }

    }

    private boolean isPressLeft() {
        // Rectangle 70 by 60 at y 190, starting at the backdrop's left edge, around the buttons
        // drawn at y 210. With halfScreenWidth 240 and a 300-wide backdrop it spans x 90 to 160.
        return GCanvas.hasPointInRect(BaseGame.halfScreenWidth - bg.getWidth() / 2, 190, 70, 60);
    }

    private boolean isPressRight() {
        // Starts 65 pixels in from the backdrop's right edge but is 70 wide, so it reaches 5
        // pixels past that edge; with the numbers above it spans x 325 to 395.
        return GCanvas.hasPointInRect(BaseGame.halfScreenWidth + bg.getWidth() / 2 - 65, 190, 70, 60);
    }

    /**
     * Looks up the current stage pair (b_Id, s_Id). Only (0,2), (0,5), (1,2), (1,5) and (2,2) have
     * a name image; every other pair returns null, including all of b_Id 3, whose inner switch
     * matches nothing.
     */
    private Image getBossNameImg() {
        Image img = null;
        int bigNum = Engine.game.map.b_Id;
        int smallNum = Engine.game.map.s_Id;
        switch (bigNum) {
            case 0:
                switch (smallNum) {
                    case 2:
                        img = Res.getPlayImage(40);
                        break;
                    case 5:
                        img = Res.getPlayImage(39);
                        break;
                }
                break;

            case 1:
                switch (smallNum) {
                    case 2:
                        img = Res.getPlayImage(41);
                        break;
                    case 5:
                        img = Res.getPlayImage(42);
                        break;
                }
                break;

            case 2:
                switch (smallNum) {
                    case 2:
                        img = Res.getPlayImage(43);
                        break;
                }
                break;

            case 3:
                switch (smallNum) {
                    default:
                        break;
                }
                break;
        }
        return img;
    }

    /**
     * Covers the same five pairs as getBossNameImg: (0,2) gives 0, (0,5) gives 2, (1,2) gives 3,
     * (1,5) gives 1 and (2,2) gives 4. Any other pair leaves the previous value, which starts at
     * 0.
     */
    private void getBossIndex() {

        int bigNum = Engine.game.map.b_Id;
        int smallNum = Engine.game.map.s_Id;
        switch (bigNum) {
            case 0:
                switch (smallNum) {
                    case 2:
                        bossIndex = 0;
                        break;
                    case 5:
                        bossIndex = 2;
                        break;
                }
                break;

            case 1:
                switch (smallNum) {
                    case 2:
                        bossIndex = 3;
                        break;
                    case 5:
                        bossIndex = 1;
                        break;
                }
                break;

            case 2:
                switch (smallNum) {
                    case 2:
                        bossIndex = 4;
                        break;
                }
                break;
        }

    }

}
