import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The main menu: highlight, help and more-games pages, the sound switch. */
public class MenuTest extends GameHarness {

    @BeforeClass
    public static void start() {
        boot();
        toMainMenu(STAR); // sound off
    }

    @Before
    public void onFirstEntry() {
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
        assertEquals("help opens on page one again", 1, PagedText.currentPage);
        press(POUND);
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
    public void soundSwitchFlipsTheLabelAndBothFlags() {
        frames(3);
        assertEquals("the sound question answered with *", "SOUND OFF", GameData.mainMenuItems[2]);
        assertFalse(GMIDlet.matchScreen.musicEnabled);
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
