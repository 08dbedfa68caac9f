/*
 * Boots the game once for the whole class with the sound question answered '*'; every test then
 * starts on the first entry of the main menu (104), restored by the @Before method. Tests read
 * private menu state by reflection through field. They check drawing by counting pixel colours in
 * screen bands, calling frames first so that a change has been painted. The paged-text test draws
 * on an off-screen image on the display thread instead of going through the menu.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The main menu: highlight, help and more-games pages and their paging, the sound switch. */
public class MenuTest extends GameHarness {

    @BeforeClass
    public static void start() {
        boot();
        toMainMenu(STAR); // sound off
    }

    @Before
    public void onFirstEntry() {
        // At most seven UP presses are needed: the menu has seven entries and wraps, so this
        // reaches index 0 from wherever the previous test left the highlight.
        for (int i = 0; i < 7 && menuIndex() != 0; i++) {
            press(UP);
        }
        assertEquals(104, GMIDlet.menuScreen.screen);
    }

    private static int menuIndex() {
        return (Integer) field(GMIDlet.menuScreen, "menuIndex");
    }

    @Test
    public void upAndDownMoveTheHighlightAndWrap() {
        press(UP);
        assertEquals(6, menuIndex());
        frames(3);
        // Entry 6 sits at y 75 + 23 * 6 = 213. Its 16-row band must hold green pixels while the
        // first entry's band holds none.
        assertTrue("EXIT highlighted", countColour(0x00FF00, 0, 75 + 23 * 6, 240, 16) > 20);
        assertEquals(0, countColour(0x00FF00, 0, 75, 240, 16));
        press(DOWN);
        assertEquals(0, menuIndex());
        press(DOWN);
        assertEquals(1, menuIndex());
    }

    @Test
    public void helpAndMoreGamesTurnPagesAndReturnOnPageOne() {
        press(DOWN);
        press(FIRE);
        assertEquals(107, GMIDlet.menuScreen.screen);
        frames(3);
        int[] first = screenPixels();
        assertEquals(1, PagedText.currentPage);
        press(DOWN);
        frames(3);
        assertEquals(2, PagedText.currentPage);
        assertFalse("the second page differs", java.util.Arrays.equals(first, screenPixels()));
        press(POUND);
        assertEquals(104, GMIDlet.menuScreen.screen);
        press(FIRE);
        frames(3);
        // FIRE again on the still highlighted HELP entry; currentPage is static, so this checks it
        // is reset to 1 each time help opens.
        assertEquals("help opens on page one again", 1, PagedText.currentPage);
        press(POUND);
        // Four DOWN presses from HELP (index 1) reach index 5, which opens screen 121.
        for (int i = 0; i < 4; i++) {
            press(DOWN);
        }
        press(FIRE);
        assertEquals(121, GMIDlet.menuScreen.screen);
        frames(3);
        assertTrue("more-games text shows", countColour(0xFFFFFF, 0, 70, 240, 60) > 100);
        press(POUND);
        assertEquals(104, GMIDlet.menuScreen.screen);
    }

    @Test
    public void pagedTextDrawsAnEmptyTextAndTheLastPageOfALongOne() {
        StringBuffer text = new StringBuffer();
        for (int line = 1; line <= 110; line++) {
            text.append(line).append('\n');
        }
        Image page = Image.createImage(240, 320);
        // The drawing runs on the display thread through callSerially, so a throwable is caught
        // into this array and a flag is set, letting the test thread wait and then assert both.
        Throwable[] failure = new Throwable[1];
        boolean[] drawn = new boolean[1];
        GMIDlet.display.callSerially(() -> {
            try {
                Graphics g = page.getGraphics();
                g.fillRect(0, 0, 240, 320);
                // An empty text on page 1 must draw without throwing.
                PagedText.currentPage = 1;
                PagedText.drawPagedText(g, "", 70, 12, 18, 240, GMIDlet.fontBig, 23, 0xFFFFFF);
                PagedText.currentPage = 10; // lines 109 and 110
                PagedText.drawPagedText(g, text.toString(), 70, 12, 18, 240, GMIDlet.fontBig, 23, 0xFFFFFF);
            } catch (Throwable t) {
                failure[0] = t;
            }
            drawn[0] = true;
        });
        waitFor("the pages", () -> drawn[0]);
        assertNull(failure[0]);
        int[] rows = new int[240 * 180];
        page.getRGB(rows, 0, 240, 0, 70 + 2 * 18, 240, 180);
        for (int pixel : rows) {
            assertEquals("nothing below the last line", 0, pixel & 0xFFFFFF);
        }
    }

    @Test
    public void soundSwitchFlipsTheLabelAndBothFlags() {
        frames(3);
        assertEquals("the sound question answered with *", "SOUND OFF", GameData.mainMenuItems[2]);
        assertFalse(GMIDlet.matchScreen.musicEnabled);
        // Index 2 is the sound entry. FIRE on it flips the menu's soundEnabled, the match screen's
        // musicEnabled and the label in mainMenuItems together, and a second FIRE on the same
        // highlight flips them all back.
        press(DOWN);
        press(DOWN);
        press(FIRE);
        frames(3);
        assertTrue(GMIDlet.menuScreen.soundEnabled);
        assertTrue(GMIDlet.matchScreen.musicEnabled);
        assertEquals("SOUND ON", GameData.mainMenuItems[2]);
        press(FIRE);
        frames(3);
        assertFalse(GMIDlet.menuScreen.soundEnabled);
        assertFalse(GMIDlet.matchScreen.musicEnabled);
        assertEquals("SOUND OFF", GameData.mainMenuItems[2]);
    }
}
