/*
 * Makes players over input streams and plays single sine tones. A tone is rendered into a static
 * 8000 Hz mono 16-bit AudioTrack.
 */
package javax.microedition.media;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.io.IOException;
import java.io.InputStream;

public class Manager {
	private static final int RATE = 8000;

	public static Player createPlayer(InputStream stream, String type) throws IOException, MediaException {
		return new AndroidPlayer(stream, type);
	}

	/**
	 * Plays a sine tone: note is a MIDI note (60 is middle C), duration in ms, volume 0 to 100.
	 */
	public static void playTone(int note, int duration, int volume) throws MediaException {
		if (note < 0 || note > 127 || duration <= 0 || volume < 0 || volume > 100)
			throw new MediaException("bad tone " + note + "," + duration + "," + volume);
		// Equal temperament around A at note 69 and 440 Hz: note 60 gives about 261.6 Hz.
		double freq = 440 * Math.pow(2, (note - 69) / 12.0);
		// One sample per 1/8000 s, and at least one: 250 ms gives 2000 samples, and 0 ms cannot
		// reach here.
		short[] samples = new short[Math.max(1, RATE * duration / 1000)];
		for (int i = 0; i < samples.length; i++)
			samples[i] = (short) (Math.sin(2 * Math.PI * freq * i / RATE) * Short.MAX_VALUE * volume / 100);
		AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, RATE, AudioFormat.CHANNEL_OUT_MONO,
				AudioFormat.ENCODING_PCM_16BIT, samples.length * 2, AudioTrack.MODE_STATIC);
		track.write(samples, 0, samples.length);
		track.play();
	}
}
