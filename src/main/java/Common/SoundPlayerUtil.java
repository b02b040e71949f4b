/*
 * Plays audio through two separate paths. One uses MIDP Players: a single looping music player
 * from initMusic and playmusic, and wav effects from initSound and playSound. The other uses an
 * Android SoundPool that preloads every musicName entry and tracks the stream ids it plays. Each
 * init method must run before its matching play or stop. isOpen gates only playmusic and
 * playSound; the SoundPool path plays whenever it is asked.
 */
package Common;

import android.media.AudioManager;
import android.media.SoundPool;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Vector;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;
import javax.microedition.midlet.MIDlet;

public class SoundPlayerUtil {
	private String musicName[] = { "bgmusic_sound.ogg","buttonclick_sound.ogg","greatwin_sound.ogg",
			"verylose_sound.ogg","coin_sound.ogg","nextday_sound.ogg","building_sound.ogg"};

	private String soundName[] = { "1.wav"};
	private Player musicPlayer;//背景音乐播放
	private HashMap<Integer,Integer> soundPoolMap;
	private Vector<Integer> streamIds=new Vector<Integer>();//play 返回的流ID，pause/stop 要用它
    /**
     * These constants index musicName and, after initMusicAndroid, are keys in soundPoolMap.
     */
    public static int MUSIC_BG=0;
    public static int MUSIC_BUTTON_CLICK=1;
    public static int MUSIC_WIN=2;
    public static int MUSIC_LOSE=3;
    public static int MUSIC_COIN=4;
    public static int MUSIC_NEXTDAY_CLICK=5;
    public static int MUSIC_BUILDING_CLICK=6;
    public int curMusicId;

	private Player soundPlayer[];
	public int isOpen = 0;
	private int musicVolume = 100;
	private int soundVolume = 100;
	public SoundPool sp=null;

	//初始化当前背景音乐，加载到缓存中
	public final void initMusic(int currentPlay,int loop) {
	       String pathName=musicName[currentPlay];
 		   // The name is lower-cased and cut at the first dot, so "bgmusic_sound.ogg" becomes
 		   // "bgmusic_sound".
 		   pathName=pathName.toLowerCase().split("\\.")[0];
 		   // Audio is looked up by name, without its extension, as a drawable-type resource in the
 		   // app package.
 		   int resID = MIDlet.appContext.getResources().getIdentifier(pathName, "drawable", MIDlet.appContext.getPackageName());
 		   InputStream stream = MIDlet.appContext.getResources().openRawResource(resID);
		try {
			// The player is realized and prefetched now so that start in playmusic does not have
			// to load it. The loop count is set here.
			musicPlayer = Manager.createPlayer(stream, "audio/mp3");
			musicPlayer.realize();
			musicPlayer.prefetch();
			musicPlayer.setLoopCount(loop);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	//播放背景音乐
	public final void playmusic(int currentPlay,int loop) {
		curMusicId=currentPlay;
		// Nothing plays while isOpen is 0, and any failure, including a player that was never
		// created, is swallowed.
		if (isOpen != 0) {
			try {
				musicPlayer.start();
			} catch (MediaException me) {
			} catch (Exception e) {
			}
		}
	}
	
	public final void stopAllMusic() {
		try {
			if (musicPlayer != null) {
				musicPlayer.stop();
				// A closed Player cannot be started again, so initMusic has to run before the next
				// playmusic.
				musicPlayer.deallocate();
				musicPlayer.close();
			}
		} catch (Exception e) {
		}
	}
	

	public final void initMusicAndroid(int maxSounds){
		try {
			   soundPoolMap = new HashMap<Integer,Integer>();
		       // The SoundPool allows maxSounds streams at once on the music stream. Each loaded
		       // sound is stored under its musicName index. SoundPool loads sounds asynchronously,
		       // so a play call made too early can be silent.
		       sp = new SoundPool(maxSounds, AudioManager.STREAM_MUSIC,100);
			   for(int i=0;i<musicName.length;i++){
		 	      String pathName=musicName[i].toLowerCase();
		 		  pathName=TxtAnalyzer.split(pathName,".")[0];
	 		      int resID = MIDlet.appContext.getResources().getIdentifier(pathName, "drawable", MIDlet.appContext.getPackageName());
	 		      soundPoolMap.put(i,sp.load(MIDlet.appContext, resID,100));
			   }
		    } catch (Exception ex) {
		       System.out.println("init android music err "+ex.toString());
		    }
	}
	public final void playmusicAndroid(int soundID,int loop) {
		try {
			// SoundPool.play takes left and right volume, priority 1, the loop count (-1 loops
			// forever, 0 plays once) and rate 1. The returned stream id is kept so it can be
			// stopped later. An unknown soundID makes the map lookup null, and the failure is
			// caught and printed.
			streamIds.add(sp.play(soundPoolMap.get(soundID), MIDlet.streamVolume, MIDlet.streamVolume, 1, loop, 1f));
		} catch (Exception ex) {
			System.out.println("play android music err "+ex.toString());
		}
	}

	public final void stopAllMusicAndroid() {
		try {
			for(int i=0;i<streamIds.size();i++){
				// Each tracked stream is paused, then stopped, and the list is cleared so old ids
				// are not touched again.
				sp.pause(streamIds.get(i));
				sp.stop(streamIds.get(i));
			}
			streamIds.clear();
		} catch (Exception ex) {
			System.out.println("stop android music err "+ex.toString());
		}
	}
	
	

	
	//初始化所有音效
	public final void initSound() {
		soundPlayer = new Player[soundName.length];
		for (int i = 0; i < soundName.length; i++) {
			// Effects are read from the classpath under /music/.
			InputStream is = "".getClass().getResourceAsStream(
					"/music/" + soundName[i]);

			try {

				soundPlayer[i] = Manager.createPlayer(is, "audio/x-wav");
				soundPlayer[i].realize();
				soundPlayer[i].prefetch();

				soundPlayer[i].setLoopCount(1);
				VolumeControl volC = (VolumeControl) soundPlayer[i]
						.getControl("VolumeControl");
				volC.setLevel(soundVolume);

			} catch (Exception ex) {
				ex.printStackTrace();
			}

		}
	}

	// 播放音效实例
	public final void playSound(int id) {
		if (isOpen != 0) {
			try {
				// id indexes soundName, which here holds one entry, so only 0 is valid.
				soundPlayer[id].start();
			} catch (MediaException me) {
			} catch (Exception e) {

			}
		}
	}
	
	//测量当前文字片段（及下一片段）的宽度
	public final void measureClipWidth(int soundID,String[] clips,int startClipIndex){
		if(clips.length>1&&startClipIndex!=clips.length-1){
			int startPos=Data.fontSmall.stringWidth(clips[startClipIndex].substring(0,clips[startClipIndex].length()).trim());
			int endPos=Data.fontSmall.stringWidth(clips[startClipIndex+1].substring(0,clips[startClipIndex+1].length()).trim());
		    int curPlayLenth=startPos+endPos;
		}else{
			int startPos=Data.fontSmall.stringWidth(clips[startClipIndex].substring(0,clips[startClipIndex].length()).trim());
		}
	}

	// 停止所有音效实例
	public final void stopAllSound() {
		// soundPlayer is read outside the try, so initSound must have run first or this throws.
		for (int i = 0; i < soundPlayer.length; i++) {
			try {
				soundPlayer[i].stop();
				soundPlayer[i].deallocate();
				soundPlayer[i].close();
			} catch (Exception ex) {

			}
		}
	}

	/**
	 * 嘀一下
	 * */
	public final void playTone() {
		// 播放一段音频（频率，持续时间和音量值）
		try {
			// Plays one note from Tools.getRnd(55, 65) as a MIDI note number, lasting 1 ms at
			// volume 100.
			Manager.playTone(Tools.getRnd(55, 65), 1, 100);
		} catch (MediaException e) {
			e.printStackTrace();
		}

	}
}
