/*
 * Two-step exit screen: a yes/no confirmation, then a promotional page before the app closes.
 * sureQuit chooses the step. logic acts on the left and right soft keys, and paint draws the page
 * for the current step.
 */
package main.ui;

import com.dralatec.pub.mario.GCanvas;
import com.dralatec.pub.mario.Graphics;
import com.dralatec.pub.mario.STA;
import com.game.C;
import com.game.Engine;
import com.landerex.Functions;

import main.DataRecord;
import main.game.BaseGame;
import main.ui.component.Container;

public class QuitAskPanel extends Container
{

    /**
     * Shown only on the second page; the third line is drawn in red.
     */
    public static final String[] quitStr =
            {"更多精彩Android(安卓)/OPhone游戏", "尽在中国移动游戏频道", "g.10086.cn"};

    /**
     * False on the confirmation page, true on the promotional page; it only changes from false to
     * true.
     */
    public boolean sureQuit;

    @Override
    public void logic()
    {
        // 执行确定
        if (GCanvas.hasPointLeftKey())
        {
            GCanvas.resetPointer();
            if (!sureQuit)
            {
                sureQuit = true;
                // Data is saved when the user confirms, so both ways out of the second page finish
                // without saving again.
                DataRecord.saveData();
            }
            else
            {
                try
                {
                    // A failure here is ignored so that finish still runs.
                    Engine.openUrl();
                }
                catch (Exception e)
                {

                }
                STA.sta.finish();
            }
        }
        else if (GCanvas.hasPointRightKey())
        {
            GCanvas.resetPointer();
            if (!sureQuit)
            {
                // Declining returns to the main menu without saving.
                GCanvas.chageState(C.STATE_MAIN_MENU, (byte) 0);
            }
            else
            {
                // The right key on the second page closes without opening the link.
                STA.sta.finish();
            }
        }
    }

    @Override
    public void paint(Graphics g)
    {
        if (sureQuit)
        {
            Functions.clearScreen(g, 0);
            for (int i = 0; i < 3; i++)
            {
                if (i == 2)
                {
                    g.setColor(0xffff0000);
                }
                else
                {
                    g.setColor(0xffffff);
                }
                g.drawString(QuitAskPanel.quitStr[i], BaseGame.screenWidth / 2,
                        BaseGame.screenHeight / 2 - 80 + i * 30, 3);
            }
            g.setColor(0xffffff);
            g.drawString("确定", 1, BaseGame.screenHeight - 1, 36);
            g.drawString("退出", BaseGame.screenWidth - 1,
                    BaseGame.screenHeight - 1, 40);
        }
        else
        {
            Functions.clearScreen(g, 0);
            g.setColor(0xffffff);
            g.drawString("确认退出?", BaseGame.screenWidth / 2,
                    BaseGame.screenHeight / 2, 3);

            g.drawString("是", 1, BaseGame.screenHeight - 1, 36);
            g.drawString("否", BaseGame.screenWidth - 1,
                    BaseGame.screenHeight - 1, 40);
        }
    }

}
