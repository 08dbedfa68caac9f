import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

// // // // // // // // //
// A game font loaded from a .fnt resource. The file holds the
// text colour as six hex digits (RRGGBB); the glyphs are the
// phone's system font whose height is nearest the given size.
// // // // // // // // //
public final class BitmapFont {

    private final Font font;

    private final int color;

    private BitmapFont(Font font, int color) {
        this.font = font;
        this.color = color;
    }

    /**
     * Reads the font file at path. A missing or malformed file throws, so the caller can report
     * that the font was not created.
     */
    public static BitmapFont load(String path, int size) throws IOException {
        InputStream in = BitmapFont.class.getResourceAsStream(path);
        if (in == null) {
            throw new IOException("missing font " + path);
        }
        StringBuffer text = new StringBuffer();
        int c;
        // Each byte becomes one char, so only ASCII hex digits read back as written.
        while ((c = in.read()) != -1) {
            text.append((char) c);
        }
        in.close();
        // Surrounding whitespace such as a trailing newline is dropped, so "FF8000" gives
        // 0xFF8000. Text that is not hex throws NumberFormatException.
        int color = Integer.parseInt(text.toString().trim(), 16);
        int[] sizes = {Font.SIZE_SMALL, Font.SIZE_MEDIUM, Font.SIZE_LARGE};
        Font nearest = null;
        for (int i = 0; i < sizes.length; i++) {
            Font f = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, sizes[i]);
            // Strict < keeps the smaller size on a tie. With heights 12 and 16 and size 14, the 12
            // is kept.
            if (nearest == null || Math.abs(f.getHeight() - size) < Math.abs(nearest.getHeight() - size)) {
                nearest = f;
            }
        }
        return new BitmapFont(nearest, color);
    }

    /**
     * Draws s at (x, y). The anchor takes the Graphics constants; VCENTER, which text drawing does
     * not accept, centres the line on y.
     */
    public void drawText(Graphics g, String s, int x, int y, int anchor) {
        if ((anchor & Graphics.HCENTER) != 0) {
            // Width 60 centred at x 120 starts at 90.
            x -= stringWidth(s) / 2;
        } else if ((anchor & Graphics.RIGHT) != 0) {
            x -= stringWidth(s);
        }
        if ((anchor & Graphics.VCENTER) != 0) {
            y -= getHeight() / 2;
        } else if ((anchor & Graphics.BOTTOM) != 0) {
            y -= getHeight();
        }
        g.setFont(font);
        g.setColor(color);
        // x and y are already moved to the top-left corner, so the anchor is not passed on.
        g.drawString(s, x, y, Graphics.TOP | Graphics.LEFT);
    }

    public int getHeight() {
        return font.getHeight();
    }

    public int stringWidth(String s) {
        return font.stringWidth(s);
    }
}
