/*
 * Runs the game as a fullscreen, landscape Android activity. onCreate inflates R.layout.main,
 * passes itself to the GCanvas view found by id and calls its run method. Lifecycle callbacks
 * drive the Engine: onPause pauses it, and onResume picks resume or preResume from the shared
 * flags Fee.isFee, isExit and isLogin. The back key opens the GameInterface exit dialog;
 * confirming saves DataRecord and finishes the activity, and onDestroy then kills the whole
 * process.
 */
package com.dralatec.pub.mario;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import cn.cmgame.billing.api.GameInterface;

import com.game.Engine;

import main.DataRecord;

import st.channel.Fee;

public class STA extends Activity
{
	/**
	 * Set in onCreate. exitGame and its callbacks dereference it, so they must not run before the
	 * activity is created.
	 */
	public static STA sta;
	public static boolean isPause = false;
	/**
	 * True from the moment the exit dialog is opened. onCancelExit clears it, and onResume also
	 * clears it after resuming the Engine.
	 */
	public static boolean isExit = false;
	/**
	 * Starts true so the first onResume after launch makes no Engine call; from then on it stays
	 * false.
	 */
	private boolean isLogin = true;
	private static GCanvas canvas;


	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		sta = this;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		Log.v("onCreate 000000000000", "onCreate");

		setContentView(R.layout.main);
		Log.v("onCreate 7777777777777", "onCreate");
		canvas = (GCanvas) findViewById(R.id.GCanvas);
		canvas.setActivity(this);
		canvas.run();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
		{
			int sleep = 0;
		}
		else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
		{
			int sleep = 0;
		}
	}

	protected void onDestroy()
	{
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public void onBackPressed()
	{
		Log.v("返回？ --- STA", "。。。。。。。。。。。");
		Log.v("返回？ --- STA", "返回键以后能执行到这里吗？？？");
	}

	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		Log.v("on key up --- STA", "activity中的松开键事件能执行到这里吗?");
		return super.onKeyUp(keyCode, event);
	}

	protected void onResume()
	{
		
		// Landscape is requested before super.onResume, and only when it is not already the
		// requested orientation.
		if(getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
		{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		super.onResume();
		isPause = false;
		// Example: on first launch with Fee.isFee false and isExit false, isLogin is true, so it
		// is cleared and nothing is resumed. A later pause and resume with the same flags takes
		// the preResume branch.
		if(Fee.isFee)
		{
			Engine.resume();
		}
		else
		{
			if (isExit)
			{
				Engine.resume();
				isExit = false;
			}
			else
			{
				if (!isLogin)
				{
					Engine.preResume();
				}
				else
				{
					isLogin = false;
				}
			}
		}
		
	}

	protected void onPause()
	{
		super.onPause();
		isPause = true;
		Engine.pause();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Only the first key-down of a back press opens the exit dialog. Auto-repeats while the
		// key is held go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
		{
			exitGame();
			return false;
		}
		else
		{
			return super.onKeyDown(keyCode, event);
		}
	}

	public static void exitGame()
	{
		isExit = true;
		GameInterface.exit(STA.sta, new GameInterface.GameExitCallback()
		{
			public void onConfirmExit()
			{
				DataRecord.saveData();
				STA.sta.finish();
			}

			public void onCancelExit()
			{
				isExit = false;
			}
		});
	}

}
