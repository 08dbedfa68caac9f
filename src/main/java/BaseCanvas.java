import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// // // // // // // // //
// Common base of the game's canvases: loads images from the
// MIDlet's resources and clears the screen before a frame.
// // // // // // // // //
public class BaseCanvas extends Canvas {

    /**
     * Every screen is laid out for the whole 240x320 display, the score card's size included, which
     * the street match reads as the screen's.
     */
    public BaseCanvas() {
        // Full-screen mode gives the canvas the title and soft-key bar areas too, which the
        // layouts and fillBackground cover.
        setFullScreenMode(true);
    }

    /**
     * Loads an image resource. A missing or unreadable resource is reported and gives null.
     */
    public static Image loadImage(String path) {
        try {
            // Callers get null, not an exception, and must check it before drawing.
            return Image.createImage(path);
        } catch (Exception e) {
            System.out.println("Image is not loaded: " + path + " " + e);
            return null;
        }
    }

    /** A canvas that is never shown, such as the score card helper, draws nothing. */
    protected void paint(Graphics g) {
    }

    /** Fills the whole screen with black before a frame is drawn. */
    public static void fillBackground(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, GameAssets.screenWidth, GameAssets.screenHeight);
    }
}
