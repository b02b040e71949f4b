/*
 * Converts the codes that GameCanvas stores in keyActual into the codes the game expects.
 * Directions and fire become the negative codes -1 to -5, digits, star and pound pass through
 * unchanged, and the two soft keys become -6 and -7. Any other code yields 0.
 */
package rentaLor;

import javax.microedition.lcdui.game.GameCanvas;

public  class AndroidKeyInputProcess 
{
	final static byte KEY_UP 		= -1;
	final static byte KEY_DOWN 	= -2;
	
	final static byte KEY_LEFT 	= -3;
	final static byte KEY_RIGHT = -4;
	
	final static byte KEY_OK 		= -5;
	final static byte KEY_LEFTPAD = -6;
	final static byte KEY_RIGHTPAD = -7;
	
	// Maps game-action / key codes (as produced by GameCanvas) to J2ME key codes.
	public static int changeAndroidKey2J2me(int code)
	{		
		// 0 is returned for any code not listed, for example GAME_A (9).
		int outkey=0;
		switch(code)
		{		
			//left
			case GameCanvas.LEFT: 				
				// For example, GameCanvas.LEFT (2) becomes KEY_LEFT (-3).
				outkey = KEY_LEFT;
				break; 

			//right	
			case GameCanvas.RIGHT:  
				outkey = KEY_RIGHT;
				break;
			
			//up
			case GameCanvas.UP: 				
				outkey = KEY_UP;
				break;
			
			//down
			case GameCanvas.DOWN:  	
				outkey = KEY_DOWN;
				break;
			
			//OK
			case GameCanvas.FIRE: 			
				outkey = KEY_OK;
				break;
			
			// Digit, star and pound codes are already the J2ME values, so they are returned
			// unchanged.
			case GameCanvas.KEY_NUM0:  		
				outkey = GameCanvas.KEY_NUM0;
				break;
			case GameCanvas.KEY_NUM1:  		
				outkey = GameCanvas.KEY_NUM1;
				break;
			case GameCanvas.KEY_NUM2:  		
				outkey = GameCanvas.KEY_NUM2;
				break;
			case GameCanvas.KEY_NUM3:  		
				outkey = GameCanvas.KEY_NUM3;
				break;
			case GameCanvas.KEY_NUM4:  		
				outkey = GameCanvas.KEY_NUM4;
				break;
			case GameCanvas.KEY_NUM5:  		
				outkey = GameCanvas.KEY_NUM5;
				break;
			case GameCanvas.KEY_NUM6:  		
				outkey = GameCanvas.KEY_NUM6;
				break;
			case GameCanvas.KEY_NUM7:  		
				outkey = GameCanvas.KEY_NUM7;
				break;
			case GameCanvas.KEY_NUM8:  		
				outkey = GameCanvas.KEY_NUM8;
				break;
			case GameCanvas.KEY_NUM9:  		
				outkey = GameCanvas.KEY_NUM9;
				break;
				
			case GameCanvas.KEY_STAR:  		
				outkey = GameCanvas.KEY_STAR;
				break;
				
			case GameCanvas.KEY_POUND:  		
				outkey = GameCanvas.KEY_POUND;
				break;
				
			case GameCanvas.SOFT_KEY_LEFT:  		
				outkey = KEY_LEFTPAD;
				break;	
			case GameCanvas.SOFT_KEY_RIGHT:  		
				outkey = KEY_RIGHTPAD;
				break;	
			default:
				
				break;		
		}
		
		return outkey;
	}

}
;
