/*
 * Drives a freshly booted game from the main menu through the tier screen (122) and the level list
 * (114) to the level intro (105). Locked entries are drawn in the green fonts, and moving onto
 * them or firing on them changes nothing. The key order matters: DOWN on the tier screen leaves
 * levelTier at 0, DOWN then FIRE on the list stays on 114, and only UP back to the first level
 * followed by FIRE loads the match settings.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Graphics;

import org.junit.Test;

/** Tier and level choice on a fresh record: only the first street level starts. */
public class LevelChoiceTest extends GameHarness {

    @Test
    public void onlyOpenLevelsStart() {
        boot();
        toMainMenu();
        press(FIRE);
        assertEquals(122, GMIDlet.menuScreen.screen);
        assertTrue(showsText(GMIDlet.fontBig, "STREET CRICKET", 117, 90, Graphics.HCENTER | Graphics.TOP));
        assertTrue("locked tier", showsText(GMIDlet.fontSmallGreen, "QUICK MATCH", 117, 130, Graphics.HCENTER | Graphics.TOP));
        press(DOWN);
        assertEquals("the lower tiers stay locked", 0, field(GMIDlet.menuScreen, "levelTier"));
        press(FIRE);
        assertEquals(114, GMIDlet.menuScreen.screen);
        assertTrue(showsText(GMIDlet.fontSmall, "Hit a six", 17, 77, Graphics.LEFT | Graphics.TOP));
        assertTrue("locked level", showsText(GMIDlet.fontBigGreen, "Survive 2 overs", 17, 105, Graphics.LEFT | Graphics.TOP));
        press(DOWN);
        press(FIRE);
        assertEquals("a locked level does not start", 114, GMIDlet.menuScreen.screen);
        press(UP);
        press(FIRE);
        // Screen 105 is reached with the first street level's settings copied into the shared menu
        // state: tier 0, list index 0, two overs and two wickets.
        GameState game = GMIDlet.menuScreen;
        assertEquals(105, game.screen);
        assertEquals(0, game.tier);
        assertEquals(0, game.subIndex);
        assertEquals("Hit a six", game.matchTarget);
        assertEquals(2, game.matchOvers);
        assertEquals(2, game.matchWickets);
        streetMatch();
    }
}
