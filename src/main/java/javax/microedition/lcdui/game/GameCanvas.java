/*
 * Adapts an Android view to a J2ME-style game canvas. Android key events are mapped to J2ME key
 * codes, recorded as held-key bits and forwarded to keyPressed and keyReleased. Touch events are
 * split: release and drag go straight to the canvas, while a GestureDetector turns taps, long
 * presses, scrolls and flings into the abstract pointer callbacks. Drawing goes through onDraw,
 * which wraps the Android canvas in a Graphics object and calls paint, clipped to the rectangle of
 * the last partial repaint. Fling velocity and direction are also kept in static fields that all
 * instances share.
 */
package javax.microedition.lcdui.game;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public abstract class GameCanvas extends Canvas implements
		GestureDetector.OnGestureListener, View.OnTouchListener {

	/**
	 * Game action codes. getGameAction treats UP, DOWN, LEFT, RIGHT and FIRE as their own actions,
	 * and each one that is held sets bit 1 << code in keyStates.
	 */
	public final static int UP = 1;
	public final static int LEFT = 2;
	public final static int RIGHT = 5;
	public final static int DOWN = 6;
	public final static int FIRE = 8;
	public final static int GAME_A = 9;
	public final static int GAME_B = 10;
	public final static int GAME_C = 11;
	public final static int GAME_D = 12;

	public final static int KEY_NUM0 = 48;
	public final static int KEY_NUM1 = 49;
	public final static int KEY_NUM2 = 50;
	public final static int KEY_NUM3 = 51;
	public final static int KEY_NUM4 = 52;
	public final static int KEY_NUM5 = 53;
	public final static int KEY_NUM6 = 54;
	public final static int KEY_NUM7 = 55;
	public final static int KEY_NUM8 = 56;
	public final static int KEY_NUM9 = 57;
	
	public final static int KEY_STAR= 42;
	public final static int KEY_POUND= 35;
	public final static int SOFT_KEY_LEFT= 36;
	public final static int SOFT_KEY_RIGHT= 37;
	/**
	 * Velocity of the latest fling as GestureDetector reports it, in pixels per second. These are
	 * static, so they are shared across canvases and overwritten by each fling.
	 */
	public static float accXFlingSpeed =0;
	public static float accYFlingSpeed =0;
	public static boolean isZoomIn;
	public static boolean isZoomOut;
	/**
	 * Direction codes that onFling writes into the static movXDirect and movYDirect. The X and Y
	 * stop codes are both zero.
	 */
	public final byte  XDIRECT_STOP=0x00;
	public final byte  XDIRECT_LEFT=0x01;
	public final byte  XDIRECT_RIGHT=0x02;
	public static byte movXDirect;//需要手工重置
	public final byte  YDIRECT_STOP=0x00;
	public final byte  YDIRECT_UP=0x03;
	public final byte  YDIRECT_DOWN=0x04;
	public static byte movYDirect;//需要手工重置
	public static double  zoomStartDistance=0;//开始缩放时，两手指距离
	public static double   zoomDistanceNow=0;//缩放到现在，两手指的距离
	
	
	
	/**
	 * keyActual holds the J2ME code of the last Android key that keyPreparse recognised. keyAction
	 * is updated only for the direction and fire keys, so it keeps the last such key.
	 */
	public int keyActual = 0;
	public int keyAction = 0;
	/**
	 * The direction and fire keys held now, one bit 1 << action each, as getKeyStates returns them.
	 */
	private int keyStates = 0;
	/**
	 * Graphics wrapper for the canvas of the current onDraw call only; it is cleared at the end of
	 * every draw.
	 */
	Graphics gameGraphics = null;

	/**
	 * Set by repaint(x, y, width, height) and cleared by repaint(). While it is set, onDraw clips
	 * painting to the stored rectangle.
	 */
	boolean isDrawPartArea = false;
	int partAreaX = 0;
	int partAreaY = 0;
	int partAreaWidth = 0;
	int partAreaHeight = 0;
	public boolean isEvent = false;
	
	

	/**
	 * Sizes the view to the MIDlet screen and routes its touch events through onTouch into a
	 * GestureDetector with long press enabled. The Context constructors below do none of this
	 * setup.
	 */
	public GameCanvas(boolean isAllScreen) {
		super(isAllScreen);
		setFocusable(true);
		setMeasuredDimension(MIDlet.screenWidth, MIDlet.screenHeight);

		gd = new GestureDetector(this);
		gd.setIsLongpressEnabled(true);
		this.setLongClickable(true);
		setOnTouchListener(this);
	}
	
	public GameCanvas(Context context) 
	{
		super(context);
	}
	
	public GameCanvas(Context context, AttributeSet attr) {
		super(context, attr);
	}

	public GameCanvas(Context context, AttributeSet attrs, int defaultStyle) {
		super(context, attrs, defaultStyle);
	}

	/**
	 * @return Screen width<br>
	 */
	protected int getWidthEX() {
		// The MIDlet's screen width, not this view's measured width.
		return MIDlet.screenWidth;
	}

	/**
	 * @return screen Height<br>
	 */
	protected int getHeightEX() {
		return MIDlet.screenHeight;
	}

	@Override
	protected void onDraw(android.graphics.Canvas canvas) {
		// Reuses the Graphics wrapper if one exists, pointing it at the new Android canvas;
		// otherwise a new one is created.
		if (gameGraphics == null)
			gameGraphics = new Graphics(canvas);
		else
			gameGraphics.canvas = canvas;
		if (isDrawPartArea)
			gameGraphics.setClip(partAreaX, partAreaY, partAreaWidth,
					partAreaHeight);

		// The subclass draws through gameGraphics. Afterwards the canvas is restored and the
		// wrapper dropped, so the next draw starts with a fresh Graphics.
		paint(gameGraphics);
		gameGraphics.canvas.restore();
		gameGraphics = null;
	}

	/**
	 * @see javax.microedition.lcdui.Canvas#serviceRepaints()
	 */
	public void serviceRepaints() {
		
	}

	public void repaint() {
		isDrawPartArea = false;
		// postInvalidate may be called from any thread, and Android then runs onDraw on the UI
		// thread. Because the flag is cleared, the whole view is painted without a clip.
		postInvalidate();
	}

	public void repaint(int x, int y, int width, int height) {
		// Only the last rectangle is kept. Two partial repaints before one draw clip to the second
		// rectangle only.
		partAreaX = x;
		partAreaY = y;
		partAreaWidth = width;
		partAreaHeight = height;
		isDrawPartArea = true;
		postInvalidate();
	}

	public void setFullScreenMode(boolean fullscreen) {
		if (fullscreen) {
			// Android accepts requestWindowFeature only before the activity's content is set.
			// Passing false leaves the window unchanged.
			MIDlet.DEFAULT_MIDLET.requestWindowFeature(Window.FEATURE_NO_TITLE);
			MIDlet.DEFAULT_MIDLET.getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}

	public void keyPreparse(int keyCode,KeyEvent event)
	{
		
		// Translates an Android key code into a J2ME one in keyActual. A key that matches no
		// branch leaves keyActual and keyAction at their previous values.
		if (keyCode== KeyEvent.KEYCODE_0) 
			keyActual = GameCanvas.KEY_NUM0;
		else if (keyCode == KeyEvent.KEYCODE_1)
			keyActual = GameCanvas.KEY_NUM1;
		else if (keyCode == KeyEvent.KEYCODE_2)
			keyActual = GameCanvas.KEY_NUM2;
		else if (keyCode == KeyEvent.KEYCODE_3)
			keyActual = GameCanvas.KEY_NUM3;
		else if (keyCode == KeyEvent.KEYCODE_4)
			keyActual = GameCanvas.KEY_NUM4;
		else if (keyCode == KeyEvent.KEYCODE_5)
			keyActual = GameCanvas.KEY_NUM5;
		else if (keyCode == KeyEvent.KEYCODE_6)
			keyActual = GameCanvas.KEY_NUM6;
		else if (keyCode == KeyEvent.KEYCODE_7)
			keyActual = GameCanvas.KEY_NUM7;
		else if (keyCode== KeyEvent.KEYCODE_8) 
			keyActual = GameCanvas.KEY_NUM8;
		else if (keyCode == KeyEvent.KEYCODE_9)
			keyActual = GameCanvas.KEY_NUM9;
		else if (keyCode == KeyEvent.KEYCODE_POUND)
			keyActual = GameCanvas.KEY_POUND;		
		else if (keyCode == KeyEvent.KEYCODE_STAR)
			 keyActual = GameCanvas.KEY_STAR;
		
		else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
			keyActual = GameCanvas.UP;
			keyAction = GameCanvas.UP;
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
			keyActual = GameCanvas.DOWN;
			keyAction = GameCanvas.DOWN;
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
			keyActual = GameCanvas.LEFT;
			keyAction = GameCanvas.LEFT;
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
			keyActual = GameCanvas.RIGHT;
			keyAction = GameCanvas.RIGHT;
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
			keyActual = GameCanvas.FIRE;
			keyAction = GameCanvas.FIRE;
		}
		else if (keyCode == KeyEvent.KEYCODE_SOFT_LEFT) {
			keyActual = GameCanvas.SOFT_KEY_LEFT;
			
		} else if (keyCode == KeyEvent.KEYCODE_SOFT_RIGHT) {
			keyActual = GameCanvas.SOFT_KEY_RIGHT;
			
		} 
		
	}
	/**
	 * Just like J2ME's key
	 */
	public boolean onKeyDown(int keyCode, KeyEvent msg) 
	{
		// For example, DPAD_LEFT gives keyActual LEFT (2), so bit 1 << 2 = 4 is set in keyStates
		// before keyPressed sees code 2. Digit and soft keys set no bit.
		keyPreparse(keyCode, msg);
		int action = getGameAction(keyActual);
		if (action != 0)
			keyStates |= 1 << action;
		keyPressed(keyActual);
		// Returning true marks every key as consumed, including keys that keyPreparse does not
		// map.
		return true;
	}

	public boolean onKeyUp(int keyCode, KeyEvent msg) {
		
		keyPreparse(keyCode, msg);
		int action = getGameAction(keyActual);
		// Clears the same bit that onKeyDown set, so getKeyStates shows a key as held only between
		// its down and up events.
		if (action != 0)
			keyStates &= ~(1 << action);
		keyReleased(keyActual);
		return true;
	}

	protected abstract void keyPressed(int keyCode);

	protected abstract void keyReleased(int keyCode);

	protected abstract void keyRepeated(int keyCode);

	public int getKeyStates() {
		// A bit mask of the direction and fire keys held now, bit 1 << action for each.
		return keyStates;
	}

	public int getGameAction(int keyCode) {
		// Direction and fire codes are their own actions; other keys have none (0).
		return (keyCode == UP || keyCode == DOWN || keyCode == LEFT || keyCode == RIGHT || keyCode == FIRE) ? keyCode : 0;
	}

	private GestureDetector gd;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Release and drag go to the canvas as they come; taps, scrolls and flings come through gd.
		if (event.getAction() == MotionEvent.ACTION_UP)
			pointerReleased((int) event.getX(), (int) event.getY());
		else if (event.getAction() == MotionEvent.ACTION_MOVE)
			pointerDragged((int) event.getX(), (int) event.getY());
		// For a down event this returns onDown's true, which keeps Android delivering the rest of
		// the gesture to this listener.
		return gd.onTouchEvent(event);
	}

	
	
	public boolean onDown(MotionEvent e) {
		return true;
	}

	public void onShowPress(MotionEvent e) {
	}

	public boolean onSingleTapUp(MotionEvent e) {
		// A press is reported only once a tap is lifted, never at finger down.
		pointerPressed((int) e.getX(), (int) e.getY());
		return true;
	}

	public void onLongPress(MotionEvent e) {
		// The time is in milliseconds since boot, as MotionEvent.getEventTime gives it.
		pointerLongPressed(e.getX(), e.getY(), e.getEventTime());
	}

	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {

		// e1 is the down event that began the scroll and e2 the current one. distanceX and
		// distanceY are the movement since the previous scroll callback, as GestureDetector
		// defines them.
		pointerScroll(e1.getX(), e1.getY(), e2.getX(), e2.getY(), distanceX,
				distanceY);
		return true;
	}

	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		accXFlingSpeed =velocityX;
		accYFlingSpeed =velocityY;
		
		float startPointX = e1.getX();
		float startPointY = e1.getY();
		float endPointX = e2.getX();
		float endPointY = e2.getY();
		//根据 startPointX和endPointX来判断 滑动的左右方向
		
		if(endPointX - startPointX >0){
			// For example, a fling from x=100 to x=40 gives -60, so movXDirect becomes
			// XDIRECT_LEFT. Equal x values give XDIRECT_STOP.
			movXDirect =XDIRECT_RIGHT;
		}
		else if(endPointX - startPointX < 0){
			movXDirect =XDIRECT_LEFT;
			
		}
		else{
			movXDirect =XDIRECT_STOP;
			
		}		
		
		
		
		//根据 startPointY和endPointY来判断 滑动的上下方向 
		//上滑时 y 值变小
		if(endPointY - startPointY < 0){
			// For example, a fling from y=300 to y=120 gives -180, which is YDIRECT_UP.
			movYDirect =YDIRECT_UP;
			
		}
		else if(endPointY - startPointY > 0){
			movYDirect =YDIRECT_DOWN;
			
		}
		else{
			movYDirect =YDIRECT_STOP;
			
		}		
		

		// The zoom flags come from the static fields. isEvent is false and the four point arrays
		// are null for a plain fling.
		pointerFling(startPointX, startPointY, endPointX, endPointY, velocityX, velocityY, isZoomOut,isZoomIn,movXDirect,movYDirect,false,null,null,null,null);
		return true;
	}

	/**
	 * Subclasses receive all pointer input through these callbacks, with coordinates in this
	 * view's pixels.
	 */
	protected abstract void pointerFling(float startPointX, float startPointY, float endPointX,
			float endPointY, float velocityX, float velocityY, boolean isZoomOut,boolean isZoomIn,byte movXDirect, byte movYDirect, boolean isEvent,float [] lastApointX,float [] lastApointY,float [] lastBpointX, float [] lastBpointY);
	protected abstract void pointerScroll(float startPointX, float startPointY, float endPointX,
			float endPointY, float dxFloat, float dyFloat);
	protected abstract void pointerPressed(int x, int y);
	protected abstract void pointerReleased(int x, int y);
	protected abstract void pointerDragged(int x, int y);
	protected abstract void pointerLongPressed(float x, float y, long t);
	
}
