/*
 * A control whose one method sets the volume level and returns an int.
 */
package javax.microedition.media.control;

import javax.microedition.media.Control;

public interface VolumeControl extends Control {
	int setLevel(int level);
}
