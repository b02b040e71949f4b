/*
 * Draws a dialog over a dimmed screen: a background image or translucent rounded panel, a title,
 * body text or an image, and a row of two or three buttons. Call setDialogPara before drawDialog,
 * because drawDialog reads the fonts, strings, colours and images that it stores. When the public
 * buttons array is null, the labels in buttonStrs are drawn as rounded boxes instead. Each box's
 * rectangle is then written into the static dialogBtnPos so touch handling can test against it.
 */
package Common;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Dialog {
	public final static int CONTENT_OFFSET_X = 5;
	public final static int TITLE_OFFSET_Y = 2;
	private Image dialogBG = null;
	private Image buttonsImg[] = null;
	public AnimateButton buttons[] = null;
	public MenuButton[] menuButtons = null;
	private Image titleImg = null;
	private Image contentImg = null;
	public static boolean isOpenDialog = false;
	public static int selectDialogBtnIndex = -1;
	public static String defaultBtnStrs[] = {"是","否"};
	public static String defaultBtn2Strs[] = {"确定","取消"};
	private String titleStr = null;
	private String contentStr = null;
	private String buttonStrs[] = null;
	private Font titleFont;
	private Font font;
	private int bgColor;
	private int strColor = 0;
	private int buttonStrColor;
	private int buttonBGColor;
	/**
	 * Rows are positions: 0 is the left box, 1 the middle one and 2 the right one, each holding
	 * {x, y, width, height}. A two-label draw writes only rows 0 and 2, so row 1 keeps whatever an
	 * earlier three-label draw put there.
	 */
	public static int dialogBtnPos[][]={new int[4],new int[4],new int[4]};
	/**
	 * References are stored as given and used at draw time. A null titleImg needs titleStr and
	 * titleFont, a null contentImg needs contentStr and font, and a null buttons array needs a
	 * non-null buttonStrs.
	 */
	public void setDialogPara(Image dialogBG,Image titleImg,Image contentImg,Image[] buttonsImg,String titleStr,String contentStr,String[] buttonStrs,Font titleFont, Font font,int strColor,int bgColor,int buttonStrColor,int buttonBGColor){
		this.dialogBG = dialogBG;
		this.titleImg = titleImg;
		this.contentImg = contentImg;
		this.buttonsImg = buttonsImg;
		this.titleStr = titleStr;
		this.contentStr = contentStr;
		this.buttonStrs = buttonStrs;		
		this.font = font;
		this.titleFont = titleFont;
		this.strColor = strColor;
		this.bgColor = bgColor;
		this.buttonStrColor = buttonStrColor;
		this.buttonBGColor = buttonBGColor;
	}
	
	public void drawDialog(Graphics g){
		// The drawn fallback panel is SH_HALF high, so parts placed by the panel's height use that.
		int bgHeight = dialogBG != null ? dialogBG.getHeight() : Data.SH_HALF;
		g.setColor(bgColor);
		g.fillAlphaRect(0, 0, Data.SW, Data.SH, 55);
		if(dialogBG!= null){
			g.drawImage(dialogBG, Data.SW_HALF, Data.SH_HALF, Graphics.VCENTER | Graphics.HCENTER);
		}else{
			// The fallback panel spans SW_HALF/2 to SW_HALF*3/2 across and SH_HALF/2 to
			// SH_HALF*3/2 down; with SW_HALF=240 and SH_HALF=400 that is x 120..360 and y
			// 200..600.
			g.fillAlphaRoundRect(Data.SW_HALF>>1, Data.SH_HALF>>1, Data.SW_HALF, Data.SH_HALF,12,12,125);
		}
		
		g.setColor(strColor);
		if(titleImg != null)
		g.drawImage(titleImg, Data.SW_HALF, Data.SH_HALF-(bgHeight>>1), Graphics.TOP | Graphics.HCENTER);
		else{
			g.setFont(titleFont);
			g.setColor(strColor);
			// The text is TOP-anchored one font height below SH_HALF/2+TITLE_OFFSET_Y; with
			// SH_HALF=400 and a 20px font its top is at 222.
			g.drawString(titleStr, Data.SW_HALF,(Data.SH_HALF>>1)+TITLE_OFFSET_Y+titleFont.getHeight() , Graphics.HCENTER | Graphics.TOP);
		}
		if(contentImg != null)
			g.drawImage(contentImg, Data.SW_HALF,Data.SH_HALF, Graphics.VCENTER | Graphics.HCENTER);
		else{
			// Text wraps at SW_HALF-10 and starts 11px inside the panel's left edge, below the title
			// image or the title text.
			Tools.drawAutoLineString(g, contentStr,(Data.SW_HALF>>1)+CONTENT_OFFSET_X+6, (Data.SH_HALF>>1)+4+(titleImg != null ? titleImg.getHeight() : titleFont.getHeight()), 2, 2, font, strColor, Data.SW_HALF - 10);
		}
		if(buttons != null){
			int tmpX = 0;
			// Only arrays of length 2 or 3 are laid out; any other length draws no buttons.
			if(buttons.length == 2){
				for(int i = 0;i<buttons.length;i++){
					// The first button sits at the panel's left edge, the second ends at its right edge.
					if(i == 0){
						tmpX = Data.SW_HALF >>1;
					}else{
						tmpX = Data.SW_HALF+(Data.SW_HALF>>1)-buttons[i].width;
					}
					// y is measured from SH_HALF/2 using bgHeight, so each button's bottom sits
					// 5px above that height.
					buttons[i].drawButtonFrame(g, tmpX, (Data.SH_HALF>>1)+bgHeight-buttons[i].height-5, 0);
				}
			}else if(buttons.length == 3){
				for(int i = 0;i<buttons.length;i++){
					if(i == 0){
						tmpX = Data.SW_HALF >>1;
					}else if(i == 1){
						tmpX = Data.SW_HALF+(Data.SW_HALF>>1)-buttons[i].width;
					}else{
						// The third button is centred horizontally between the other two.
						tmpX = Data.SW_HALF-(buttons[i].width>>1);
					}
					buttons[i].drawButtonFrame(g, tmpX, (Data.SH_HALF>>1)+bgHeight-buttons[i].height-5, 0);
				}
			}
		}else{
			g.setFont(font);
			g.setColor(buttonBGColor);
			// Every box is SW_HALF/4 wide and SH_HALF/4 tall at y = SH_HALF*5/4. With SW_HALF=240
			// and SH_HALF=400 the left box is x 120..180 and the right box is x 300..360, both at
			// y 500..600. Labels are centred at x 150 and 330, y 550. Lengths other than 2 or 3
			// draw nothing.
			if(buttonStrs.length == 2){
				g.fillAlphaRoundRect(Data.SW_HALF>>1, Data.SH_HALF+(Data.SH_HALF>>2), Data.SW_HALF>>2, Data.SH_HALF>>2,12,12,125);
				dialogBtnPos[0][0] =Data.SW_HALF>>1;
				dialogBtnPos[0][1] =Data.SH_HALF+(Data.SH_HALF>>2);
				dialogBtnPos[0][2] =Data.SW_HALF>>2;
				dialogBtnPos[0][3] =Data.SH_HALF>>2;
				g.fillAlphaRoundRect(Data.SW_HALF+(Data.SW_HALF>>2), Data.SH_HALF+(Data.SH_HALF>>2), Data.SW_HALF>>2, Data.SH_HALF>>2,12,12,125);
				dialogBtnPos[2][0] =Data.SW_HALF+(Data.SW_HALF>>2);
				dialogBtnPos[2][1] =Data.SH_HALF+(Data.SH_HALF>>2);
				dialogBtnPos[2][2] =Data.SW_HALF>>2;
				dialogBtnPos[2][3] =Data.SH_HALF>>2;
				g.setColor(buttonStrColor);
				g.drawString(buttonStrs[0], (Data.SW_HALF>>1)+(Data.SW_HALF>>3),Data.SH_HALF+(Data.SH_HALF>>2)+(Data.SH_HALF>>3), Graphics.HCENTER | Graphics.VCENTER);
				g.drawString(buttonStrs[1], Data.SW_HALF+(Data.SW_HALF>>2)+(Data.SW_HALF>>3),Data.SH_HALF+(Data.SH_HALF>>2)+(Data.SH_HALF>>3), Graphics.HCENTER | Graphics.VCENTER);
			}else if(buttonStrs.length == 3){
				g.fillAlphaRoundRect(Data.SW_HALF>>1, Data.SH_HALF+(Data.SH_HALF>>2), Data.SW_HALF>>2, Data.SH_HALF>>2,12,12,125);
				dialogBtnPos[0][0] =Data.SW_HALF>>1;
				dialogBtnPos[0][1] =Data.SH_HALF+(Data.SH_HALF>>2);
				dialogBtnPos[0][2] =Data.SW_HALF>>2;
				dialogBtnPos[0][3] =Data.SH_HALF>>2;
				// The middle box starts at SW_HALF - SW_HALF/8, so its centre is exactly SW_HALF;
				// with SW_HALF=240 it spans 210..270.
				g.fillAlphaRoundRect(Data.SW_HALF-(Data.SW_HALF>>3), Data.SH_HALF+(Data.SH_HALF>>2), Data.SW_HALF>>2, Data.SH_HALF>>2,12,12,125);
				dialogBtnPos[1][0] = Data.SW_HALF-(Data.SW_HALF>>3);
				dialogBtnPos[1][1] = Data.SH_HALF+(Data.SH_HALF>>2);
				dialogBtnPos[1][2] = Data.SW_HALF>>2;
				dialogBtnPos[1][3] = Data.SH_HALF>>2;
				g.fillAlphaRoundRect(Data.SW_HALF+(Data.SW_HALF>>2), Data.SH_HALF+(Data.SH_HALF>>2), Data.SW_HALF>>2, Data.SH_HALF>>2,12,12,125);
				dialogBtnPos[2][0] = Data.SW_HALF+(Data.SW_HALF>>2);
				dialogBtnPos[2][1] = Data.SH_HALF+(Data.SH_HALF>>2);
				dialogBtnPos[2][2] = Data.SW_HALF>>2;
				dialogBtnPos[2][3] = Data.SH_HALF>>2;
				g.setColor(buttonStrColor);
				// Labels are TOP-anchored half a font height above the box centre, which centres
				// them vertically much as VCENTER does in the two-label branch.
				g.drawString(buttonStrs[0], (Data.SW_HALF>>1)+(Data.SW_HALF>>3),Data.SH_HALF+(Data.SH_HALF>>2)+(Data.SH_HALF>>3)-(font.getHeight()>>1), Graphics.HCENTER | Graphics.TOP);
				g.drawString(buttonStrs[1], Data.SW_HALF,Data.SH_HALF+(Data.SH_HALF>>2)+(Data.SH_HALF>>3)-(font.getHeight()>>1), Graphics.HCENTER | Graphics.TOP);
				g.drawString(buttonStrs[2], Data.SW_HALF+(Data.SW_HALF>>2)+(Data.SW_HALF>>3),Data.SH_HALF+(Data.SH_HALF>>2)+(Data.SH_HALF>>3)-(font.getHeight()>>1), Graphics.HCENTER | Graphics.TOP);
			}
		}
	}
	
}
