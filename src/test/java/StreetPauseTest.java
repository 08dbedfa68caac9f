import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Graphics;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** Pausing a street match: the phone's pause, and the in-match menu's four entries. */
public class StreetPauseTest extends GameHarness {

    @Test
    public void pauseAndInMatchMenu() throws Exception {
        boot();
        toMainMenu();
        CricketGameScreen match = startStreetLevel();
        press(FIRE);
        assertFalse(match.paused);

        // the phone pauses the MIDlet: the match pauses and shows its popup until '#'
        MIDletBridge.getMIDletAccess().pauseApp();
        assertTrue(match.paused);
        frames(3);
        // The pause popup shows the level target.
        assertTrue(showsText(GMIDlet.fontSmall, "Target: Hit a six", 120, 116, Graphics.HCENTER | Graphics.TOP));
        press(POUND);
        assertFalse(match.paused);

        // '*' opens the in-match menu with RESUME first and highlighted.
        press(STAR);
        assertEquals(109, GMIDlet.menuScreen.screen);
        assertTrue(GMIDlet.display.getCurrent() == GMIDlet.menuScreen);
        assertTrue(showsText(GMIDlet.fontSmallGreen, "RESUME", 120, 75, Graphics.HCENTER | Graphics.TOP));
        press(FIRE);
        assertTrue("resume", GMIDlet.display.getCurrent() == match);
        assertFalse(match.paused || match.exiting);

        press(STAR);
        // DOWN moves to RESTART.
        press(DOWN);
        press(FIRE);
        assertEquals("restart", 105, GMIDlet.menuScreen.screen);
        // Restarting reuses the same match screen and shows the level intro again.
        waitFor("the reloaded level", () -> GMIDlet.display.getCurrent() == match);
        assertTrue(GMIDlet.menuScreen.levelIntroShowing);
        frames(3);
        press(FIRE);

        press(STAR);
        press(DOWN); // the highlight stays on RESTART, chosen last
        press(FIRE);
        assertEquals("main menu", 111, GMIDlet.menuScreen.screen);
        waitFor("the main menu", () -> GMIDlet.menuScreen.screen == 104);
        // Leaving for the main menu releases the match images.
        assertNull("match images released", GameAssets.bowlerImages);
        assertNull(GameAssets.coverDriveImages);

        // back into a level, then leave the game from the in-match menu
        startStreetLevel();
        press(FIRE);
        press(STAR);
        GMIDlet game = GMIDlet.instance;
        // One DOWN from MAIN MENU, chosen last, reaches the fourth entry, which leaves the game.
        press(DOWN);
        press(FIRE);
        // Compares against the saved instance, since leaving replaces the current MIDlet.
        waitFor("the phone to leave the game", () -> MIDletBridge.getCurrentMIDlet() != game);
    }
}
