/*
 * Empty interface that declares no callbacks.
 */
package javax.microedition.media;

public interface PlayerListener {
}
