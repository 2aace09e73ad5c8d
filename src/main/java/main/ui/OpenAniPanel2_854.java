/*
 * Runs the six-scene intro slideshow and then switches to the guide-image state. Only
 * images[state] is ticked. Each scene thins a black overlay to reveal its picture, holds, thickens
 * it again, and reports isEnd so the panel can advance state. paint draws the scene scaled up,
 * then thunder, rain, caption and skip label above the overlay. Key code 65536 or the right soft
 * key exits early.
 */
package main.ui;

import com.dralatec.pub.mario.GCanvas;
import com.dralatec.pub.mario.Graphics;
import com.dralatec.pub.mario.Image;
import com.game.C;
import com.landerex.Text;

import main.effect.Digital_Rain;
import main.effect.Digital_Thunder;
import main.game.BaseGame;
import main.ui.component.Container;
import main.util.Res;

public class OpenAniPanel2_854 extends Container {
    /**
     * Scene index 0 to 5, read by OpenImage for timing and pictures; it never decreases.
     */
    private int state;
    Digital_Thunder thunder = new Digital_Thunder();
    Digital_Rain rain = new Digital_Rain();
    /**
     * True once the final scene is fully dark; logic then counts down instead of advancing.
     */
    private boolean startEnd = false;
    /**
     * Counts ticks after startEnd; the state changes at 80.
     */
    int counter = 0;
    /**
     * Turned on when scene 3 finishes uncovering and swaps picture. It stays on, keeping the
     * thunder running.
     */
    private boolean isSecondStep = false;

    private OpenImage[] images = new OpenImage[6];// 现在6张图

    public OpenAniPanel2_854() {
        for (int i = 0; i < images.length; i++) {
            images[i] = new OpenImage(i);
        }
        thunder.Init(BaseGame.screenWidth, BaseGame.screenHeight);
        rain.Init(BaseGame.screenWidth, BaseGame.screenHeight);
    }

    @Override
    public void logic() {
        if (!startEnd) {
            // Ticking only the current scene leaves the next scene's overlay opaque until its
            // turn.
            images[state].logic();
            if (images[state].isEnd) {
                // At the last index the countdown begins instead of stepping past the array.
                if (state == images.length - 1) {
                    startEnd = true;
                } else {
                    state++;
                }
            }
        } else {
            counter++;
            images[state].logic();
            // Once reached, chageState repeats each tick until the panel is gone.
            if (counter >= 80) {
                GCanvas.chageState(C.STATE_GUIDE_IMAGE, (byte) 0);
            }
        }

        // Tested on every tick in either phase, so skipping works throughout.
        if (GCanvas.hasPressed(65536) || GCanvas.hasPointRightKey()) {
            GCanvas.chageState(C.STATE_GUIDE_IMAGE, (byte) 0);
            GCanvas.resetPointer();
        }
    }

    @Override
    public void paint(Graphics g) {
        super.paint(g);
        // 绘制背景
        images[state].paint(g);

        // Thunder from scene 3's second picture through scene 4, rain in scene 4 only; both are
        // drawn above the overlay.
        if (state == 3 && isSecondStep || state == 4) {
            thunder.paint(g, 0, 0);
        }

        if (state == 4) {
            rain.paint(g, 0, 0);
        }

        // 绘制介绍文字
        if (state == 5) {
            // The last caption appears only in the fade-out, after alpha passes 85. It is hidden
            // during the hold at alpha 0 and stays on black after startEnd.
            if (!images[state].isShow && images[state].alpha > 255 / 3) {
                // 320/25 = 12 columns and 180/25 = 7 rows.
                drawPage(" " + Text.getText(4, state + 21), BaseGame.halfScreenWidth - 150, 205, 320, 180, 0, g, 0xffffff);
            }
        } else {
            // 17 columns by 7 rows; scene 0's caption is placed 35 pixels above the rest.
            if (state == 0) {
                drawPage(" " + Text.getText(4, state + 21), BaseGame.halfScreenWidth - 212, 310, 440, 180, 0, g, 0xffffff);
            } else {
                drawPage(" " + Text.getText(4, state + 21), BaseGame.halfScreenWidth - 212, 345, 440, 180, 0, g, 0xffffff);
            }
        }
        g.setColor(0xffffff);
        // Drawn last, so the overlay never hides it.
        g.drawString("跳过", GCanvas.screenWidth - 5, GCanvas.screenHeight - 5, 40);

    }

    /**
     * Breaks s into up to height/fontH rows of width/fontW characters, starting at block page.
     * Returns false only if that block starts beyond s; whatever does not fit in the rows is not
     * drawn. Example: a 320-wide box gives 12 columns, so 20 characters print as 0-12 and then
     * 12-20.
     */
    public static boolean drawPage(String s, int x, int y, int width, int height, int page, Graphics g, int color) {
        int fontW = 25;
        int fontH = 25;
        int row = (height) / fontH;
        int column = (width) / fontW;
        String[] temp = new String[row];
        // Set once, so every row uses this colour.
        g.setColor(color);
        // Same as page*column*row <= s.length(): the page must start within s. Always true for
        // page 0.
        if ((page + 1) * column * row - s.length() <= column * row) {
            for (int i = 0; i < row; i++) {
                // The row that reaches the end prints the tail and returns, keeping later
                // substring starts in range.
                if ((i * column + column + page * row * column) >= s.length()) {
                    temp[i] = s.substring((i * column + page * row * column), s.length());
                    g.drawString(temp[i], x, i * fontH + y, 0x00000014); //左上对齐方式
                    return true;
                }
                temp[i] = s.substring((i * column + page * row * column), i * column + column + page * row * column);
                g.drawString(temp[i], x, i * fontH + y, 0x00000014); //左上对齐方式

            }
            return true;
        }
        return false;
    }

    // 图类
    class OpenImage {
        /**
         * Black 20x20 tile at the current alpha, tiled across the screen and rebuilt whenever
         * alpha changes.
         */
        private Image alphaImage; // 透明效果
        Image image = null;
        int x = 0;
        int y = 0;
        /**
         * Opacity 0 to 255; begins at 255, fully black.
         */
        int alpha = 255;
        /**
         * True while revealing; false while holding and darkening.
         */
        boolean isShow = true;
        boolean isEnd = false;
        /**
         * Hold counter, at most 80, within byte range.
         */
        byte counter = 0;
        /**
         * Step of 4: 64 ticks each way between 255 and 0.
         */
        byte changeSpeed = 4;
        private int[] rgbArray = new int[20 * 20];

        /**
         * The tile is created first, so the scene is dark from the outset. Scenes 1 and 3 use
         * start image 4, and scene 3 changes to 6 later. Scenes 0 to 4 are centred in the top 220
         * pixels before scaling; scene 5 is centred on the screen.
         */
        public OpenImage(int i) {
            refreshAlphaImage();
            switch (i) {
                case 0:
                    image = Res.getStartImage(3);
                    break;
                case 1:
                    image = Res.getStartImage(4);
                    break;
                case 2:
                    image = Res.getStartImage(5);
                    break;
                case 3:
                    image = Res.getStartImage(4);
                    break;
                case 4:
                    image = Res.getStartImage(7);
                    break;
                case 5:
                    image = Res.getStartImage(8);
                    break;
            }

            x = BaseGame.halfScreenWidth - image.getWidth() / 2;
            if (i == 5) {

                y = (BaseGame.screenHeight - image.getHeight()) / 2;
            } else {
                y = (220 - image.getHeight()) / 2;
            }
        }

        /**
         * Ticks the fade only before startEnd: 64 ticks revealing, a 40-tick hold (80 on the last
         * scene), 64 ticks darkening, then isEnd.
         */
        public void logic() {
            if (!startEnd) {
                if (isShow) {
                    alpha -= changeSpeed;
                    if (alpha <= 0) {
                        isShow = false;
                        alpha = 0;
                        // This is scene 3 itself; its first picture is visible only while it fades
                        // in.
                        if (state == 3) {
                            image = Res.getStartImage(6);
                            isSecondStep = true;
                        }
                    }
                } else {
                    // alpha stays put while holding, so the method returns without rebuilding the
                    // tile.
                    if ((state != 5 && counter < 40) || (state == 5 && counter < 80)) {
                        counter++;
                        return;
                    }
                    alpha += changeSpeed;
                    if (alpha >= 255) {
                        alpha = 255;
                        isEnd = true;
                    }
                }
                refreshAlphaImage();
            }
        }

        public void paint(Graphics g) {
            paintBgImg(g);
            // 20-pixel steps from the origin; the final tile may overhang the screen edge.
            for (int i = 0; i < BaseGame.screenWidth; i += 20) {
                for (int j = 0; j < BaseGame.screenHeight; j += 20) {
                    g.drawImage(alphaImage, i, j, 20);
                }
            }
        }

        private void paintBgImg(Graphics g) {
            g.save();
            // 2x about the picture's top centre for scenes 0 to 4, so a picture of height h drawn
            // at y fills y to y+2h. 1.5x about the screen centre for scene 5.
            int scaleY = state == 5 ? BaseGame.halfScreenHeight : y;
            float scale = state == 5 ? 1.5f : 2.0f;
            g.getCanvas().scale(scale, scale, BaseGame.halfScreenWidth, scaleY);

            g.drawImage(image, x, y, 20);
            // 闪电
            if (state == 4) {
                g.drawImage(Res.getStartImage(11), BaseGame.halfScreenWidth, 50, 17);
            }
            // Undoes the scale before the overlay and text are drawn.
            g.restore();
        }

        /**
         * 刷新alpha图片
         */
        private void refreshAlphaImage() {
            for (int i = 0; i < rgbArray.length; i++) {
                // Alpha in the top byte and zero colour gives black; alpha 192 yields 0xC0000000.
                rgbArray[i] = alpha << 24;
            }
            try {
                // On failure the previous tile remains, null on the very first call.
                alphaImage = Image.createRGBImage(rgbArray, 20, 20, true);
            } catch (Exception err) {
                err.printStackTrace();
            }
        }
    }

}
