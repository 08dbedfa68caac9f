import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/** The game starts as a player starts it: loading bar, sound question, intro, main menu. */
public class StartTest extends GameHarness {

    @BeforeClass
    public static void start() {
        boot();
    }

    @Test
    public void loadingSoundQuestionAndIntroLeadToTheMainMenu() {
        // The loading bar is drawn in red.
        waitFor("the loading bar", () -> GMIDlet.menuScreen.screen == 101 && countColour(0xFF0000, 0, 0, 240, 320) > 20);
        waitFor("the sound question", () -> GMIDlet.menuScreen.screen == 102);
        frames(3);
        // "No(#)" at the bottom left and "Yes(*)" at the bottom right, white on the black footer
        assertTrue(countColour(0xFFFFFF, 0, 302, 60, 18) > 20);
        assertTrue(countColour(0xFFFFFF, 180, 302, 60, 18) > 20);
        // '#' answers No to sound; FIRE on the intro (103) goes on to the menu.
        press(POUND);
        assertEquals(103, GMIDlet.menuScreen.screen);
        press(FIRE);
        assertEquals(104, GMIDlet.menuScreen.screen);
        frames(3);
        // seven entries, 23 px apart from y 75, the first highlighted in green
        assertTrue(countColour(0x00FF00, 0, 75, 240, 16) > 20);
        for (int i = 1; i < 7; i++) {
            assertTrue("entry " + i, countColour(0xFFFFFF, 0, 75 + 23 * i, 240, 16) > 20);
        }
    }

    @Test(expected = java.io.IOException.class)
    public void aMissingFontFileFailsToLoad() throws Exception {
        // Loading throws IOException when the font resource cannot be read.
        BitmapFont.load("/16_x_Fugu.fnt", 16);
    }
}
