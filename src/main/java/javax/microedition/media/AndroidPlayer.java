package javax.microedition.media;

import android.media.MediaPlayer;
import android.media.SoundPool;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Vector;

import javax.microedition.midlet.MIDlet;

/**
 * Completion callbacks reach onCompletion once setLoopCount or addPlayerListener has registered
 * this object with mp.
 */
public class AndroidPlayer implements Player, MediaPlayer.OnCompletionListener {
	/**
	 * Temp-file name prefix counter, shared by all players. Starting at 100 keeps the prefix at
	 * least three characters, which File.createTempFile requires.
	 */
	private static int num = 100;
	private HashMap<Integer, Integer> soundPoolMap;

	// 循环次数
	private int loopCount = 0;

	// 希望循环次数
	private int wantloopCount = 0;

	// 用于播放音乐插件
	public MediaPlayer mp;

	// 用于播放效果音插件
	public SoundPool sp = null;

	// 定义当前音量
	public int streamVolume;

	private Vector listeners = new Vector();

	private String contentType;
	private File f;

	protected AndroidPlayer() {
	}

	/**
	 * 依据数据流构造多媒体对象
	 * 
	 * @param ins
	 *            输入流
	 * @param type
	 *            类型
	 */
	public AndroidPlayer(InputStream ins, String type) throws IOException {
		this();
		try {
			this.contentType = type;
			// The suffix is the last three characters of type, e.g. "audio/x-wav" gives "wav", so
			// type must be at least three characters long.
			this.f = File.createTempFile(Integer.toString(num++), type
					.substring(type.length() - 3, type.length()),
					MIDlet.DEFAULT_ACTIVITY.getCacheDir()); // 创建临时文件

			FileOutputStream fos = new FileOutputStream(f);
			byte[] buffer = new byte[32768];
			int offset = 0;
			int read;
			// Copies until read returns -1 at end of stream, so the whole stream is buffered to
			// the cache file before playback.
			do {
				read = ins.read(buffer);
				if (read > 0) {
					fos.write(buffer, 0, read);
					offset += read;
				}
			} while (read > 0);

			fos.close();
			// Deletion is only scheduled here; close() removes the file earlier.
			f.deleteOnExit();

			mp = new MediaPlayer();
			FileInputStream fis = new FileInputStream(f);
			mp.setDataSource(fis.getFD());
			fis.close();
			mp.prepare();
		} catch (IOException e) {
			// A player that could not be made is not returned; createPlayer passes the failure on.
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * 依据文件构造多媒体对象
	 * 
	 * @param fis
	 *            文件输入流
	 */
	public AndroidPlayer(FileInputStream fis) {
		this();
		mp = new MediaPlayer();
		try {
			mp.setDataSource(fis.getFD());
			mp.prepare();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void addPlayerListener(PlayerListener playerListener) {
		this.listeners.add(playerListener);
		mp.setOnCompletionListener(this);
	}

	public void close() {
		// release also stops playback, and is safe after deallocate.
		mp.release();
		if (f != null)
			f.delete();
	}

	/**
	 * After release, any further call on mp throws IllegalStateException, so this player cannot be
	 * reused.
	 */
	public void deallocate() {
		mp.stop();
		mp.release();
	}

	public Control getControl(String controlType) {
		return null;
	}

	public Control[] getControls() {
		return null;
	}

	public String getContentType() {
		return contentType;
	}

	public long getDuration() {
		return mp.getDuration();
	}

	public long getMediaTime() {
		return mp.getCurrentPosition();
	}

	/**
	 * While playing, or when the position is past 0, this returns 4. With a known duration at
	 * position 0 it returns 2.
	 */
	public int getState() {
		int state = 4;
		if (mp.isPlaying() == false) {
			if (mp.getDuration() > 0 && mp.getCurrentPosition() == 0) {
				state = 2;
			} else if (mp.getCurrentPosition() <= 0) {
				if (mp.getDuration() >= 0 && mp.isPlaying() == false) {
					state = 1;
				} else {
					if (mp.getDuration() <= 0)
						state = 6;
					else
						state = 3;
				}
			} else
				state = 4;
		}

		return state;
	}

	public void prefetch() throws MediaException, IllegalStateException,
			IOException {
	}

	public void realize() throws MediaException {
	}

	public void removePlayerListener(PlayerListener playerListener) {
		this.listeners.remove(playerListener);
	}

	public void setLoopCount(int loopCount) {
		// -1 makes MediaPlayer loop forever. Other counts are played out by onCompletion.
		mp.setLooping((loopCount == -1) ? true : false);
		wantloopCount = loopCount;
		this.loopCount = 0;
		mp.setOnCompletionListener(this);
	}

	public long setMediaTime(long now) throws MediaException {
		// The time is cast to int milliseconds, and the return is 0 whatever position was reached.
		mp.seekTo((int) now);
		return 0;
	}

	public void start() throws MediaException {
		mp.start();
	}

	public void stop() throws MediaException {
		// As in MIDP, stop pauses at the current media time, and start goes on from there; a
		// player that is not playing is left as it is.
		if (mp.isPlaying())
			mp.pause();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.media.MediaPlayer.OnCompletionListener#onCompletion(android.media
	 * .MediaPlayer)
	 */
	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		// Plays again until the media has played wantloopCount times in all, then stops.
		// setLoopCount starts the count again.
		if (++loopCount < wantloopCount)
			mp.start();
		else
			mp.stop();
	}
}
