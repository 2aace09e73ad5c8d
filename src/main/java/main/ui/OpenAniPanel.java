/*
 * Static helpers that cut a string into fixed-size character pages and draw one page row by row,
 * with no word wrapping. Each page holds (height/fontH) rows of (width/fontW) characters. The
 * three variants differ only in cell size and drawing call, and return false when the requested
 * page starts past the text.
 */
package main.ui;

import com.dralatec.pub.mario.Graphics;
import com.landerex.Text;

import main.ui.component.Container;

public class OpenAniPanel extends Container {
	
	//横向显示text
	public static boolean drawPage(String s,int x,int y,int width,int height,int page,Graphics g,int color){//页数从0开始
			int fontW=12;
			int fontH=14;
			int row=height/fontH;//行数 
			int column=width/fontW;// 列数
			String[] temp=new String[row];
			// The test reduces to page*row*column <= length. Example: width 120 and height 42 give
			// 10 columns and 3 rows, 30 characters a page. A 45-character string draws pages 0 and
			// 1, and page 2 returns false because 90-45 > 30.
			if((page+1)*column*row-s.length()<=column*row)
			{
				for(int i=0;i<row;i++)
				{
					// The row that reaches the end of the text is drawn short and ends the page
					// early. On page 1 of the example above, row 1 draws characters 40 to 44.
					if(i*column+column+page*row*column>=s.length())
					{
						temp[i]=s.substring(i*column+page*row*column,s.length());
						Text.drawString(color,g,temp[i], x, y + i * fontH, 0);
						return true;
					}
					else{
						temp[i]=s.substring(i*column+page*row*column,i*column+column+page*row*column);
						Text.drawString(color,g,temp[i], x, y + i * fontH, 0);
					}	
				}
				return true;
			}else{
				return false;
			}
	}
	
	public static boolean drawPage(String s,int x,int y,int width,int height,int page,Graphics g,int color,int colorF){//页数从0开始
		int fontW=12;
		int fontH=16;
		int row=height/fontH;//行数 
		int column=width/fontW;// 列数
		String[] temp=new String[row];
		if((page+1)*column*row-s.length()<=column*row)
		{
			for(int i=0;i<row;i++)
			{
				if(i*column+column+page*row*column>=s.length())
				{
					temp[i]=s.substring(i*column+page*row*column,s.length());
					Text.drawString(color,colorF,g,temp[i], x, y + i * fontH, 0);
					return true;
				}
				else{
					temp[i]=s.substring(i*column+page*row*column,i*column+column+page*row*column);
					Text.drawString(color,colorF,g,temp[i], x, y + i * fontH, 0);
				}	
			}
			return true;
		}else{
			return false;
		}
	}
	
	
	//纯文字显示text
	public static boolean drawPage2(String s,int x,int y,int width,int height,int page,Graphics g,int color, int colorF){//页数从0开始
		int fontW=25;
		int fontH=25;
		int row=height/fontH;//行数 
		int column=width/fontW;// 列数
		String[] temp=new String[row];
		// The colour is set before the page check, so it stays changed even when false is
		// returned.
		g.setColor(color);
		if((page+1)*column*row-s.length()<=column*row)
		{
			for(int i=0;i<row;i++)
			{
				if(i*column+column+page*row*column>=s.length())
				{
					temp[i]=s.substring(i*column+page*row*column,s.length());
					g.drawString(temp[i], x, i * fontH + y, 36);
					return true;
				}
				else{
					temp[i]=s.substring(i*column+page*row*column,i*column+column+page*row*column);
					g.drawString(temp[i], x, i * fontH + y, 36);
				}	
			}
			return true;
		}else{
			return false;
		}
}
	
}
