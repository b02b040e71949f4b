package javax.microedition.lcdui;

/**
 * What Display can show: the game canvas, or a form.
 */
public interface Displayable {
}
