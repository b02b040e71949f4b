/*
 * Declares a sound player's life-cycle calls (realize, prefetch, start, stop, deallocate, close),
 * its loop count and control lookup by type name.
 */
package javax.microedition.media;

import java.io.IOException;

public interface Player {
	void realize() throws MediaException;

	void prefetch() throws MediaException, IOException;

	void setLoopCount(int count);

	void start() throws MediaException;

	void stop() throws MediaException;

	void deallocate();

	void close();

	Control getControl(String controlType);
}
