/*
 * Checks the record string kept in GameSettings.savedData in two ways: by calling recordLevelScore
 * directly through win, and by typing a name on the submit screen after a won level. Each test
 * then restarts the game so the record is parsed back into unlockedLevel, highScores and
 * savedName. The asserted strings show its layout: five scores split by ~ ! @ # $, the name ended
 * by %, and the open level just before *.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Graphics;

import org.junit.Test;

/**
 * The saved record: written when a level is won or a name is typed, read back at start, shown on
 * HIGH SCORES.
 */
public class SavedRecordTest extends GameHarness {

    /**
     * The asserted scores show level n worth 500 * (n + 1): winning levels 0, 3 and 1 records 500,
     * 2000 and 1000.
     */
    private static void win(int level) {
        GMIDlet.menuScreen.selectedLevel = level;
        GMIDlet.menuScreen.unlockedLevel = level + 1;
        GMIDlet.settings.recordLevelScore();
    }

    @Test
    public void recordKeepsOpenLevelAndOrderedHighScoresAcrossARestart() throws Exception {
        startWithRecord(null);
        toMainMenu();
        for (int i = 0; i < 3; i++) {
            press(DOWN);
        }
        press(FIRE);
        // With no record, the first score slot at y 102 shows "---".
        assertTrue("an empty slot", showsText(GMIDlet.fontBig, "---", 165, 102, Graphics.VCENTER | Graphics.HCENTER));
        press(POUND);

        GameSettings.savedName = "Raju";
        win(0);
        win(3);
        win(1);
        assertArrayEquals(new int[] {2000, 1000, 500, 0, 0}, GMIDlet.menuScreen.highScores);
        assertEquals("2000~1000!500@0#0$Raju%0^&2*", GameSettings.savedData);
        win(5);
        win(4);
        win(2);
        // Six wins fill five slots: 3000, 2500 and 1500 join 2000, 1000 and 500, kept highest
        // first, and 500 falls off the end.
        assertArrayEquals("the lowest drops out", new int[] {3000, 2500, 2000, 1500, 1000}, GMIDlet.menuScreen.highScores);

        restart();
        assertEquals(3, GMIDlet.menuScreen.unlockedLevel);
        assertArrayEquals(new int[] {3000, 2500, 2000, 1500, 1000}, GMIDlet.menuScreen.highScores);
        assertEquals("Raju", GameSettings.savedName);

        toMainMenu();
        for (int i = 0; i < 3; i++) {
            press(DOWN);
        }
        press(FIRE);
        assertEquals(108, GMIDlet.menuScreen.screen);
        // The first slot is at y 102 and the fifth at 190, four rows of 22 px lower.
        assertTrue(showsText(GMIDlet.fontBig, "3000", 165, 102, Graphics.VCENTER | Graphics.HCENTER));
        assertTrue(showsText(GMIDlet.fontBig, "1000", 165, 190, Graphics.VCENTER | Graphics.HCENTER));
        press(POUND);
        assertEquals(104, GMIDlet.menuScreen.screen);
    }

    @Test
    public void aNameTypedWithTheRecordsSeparatorsLeavesARecordReadBackWhole() throws Exception {
        startWithRecord("1500~0!0@0#0$%0^&3*");
        toMainMenu();
        fixRandom(0);
        CricketGameScreen match = startStreetLevel();
        press(FIRE);
        // level 1 won with a six, then Submit(*) on its score screen
        pressWhen("frame 18", () -> GMIDlet.effects.stage == 24 && (Integer) field(match, "ballFrame") == 18, RIGHT);
        waitFor("the win", () -> match.won);
        press(FIRE);
        press(STAR);
        assertTrue(GMIDlet.display.getCurrent() instanceof GameSettings);
        // Each of the record's separators is typed into the name. Only a and b are kept, so the
        // record still parses back into the same fields.
        for (char c : "a~!@$%^&b".toCharArray()) {
            press(c);
        }
        // no server: the score is not sent, the record is saved all the same
        useProxy(freePort());
        press(STAR);
        waitFor("the menu after sending", () -> GMIDlet.display.getCurrent() == GMIDlet.menuScreen);
        assertEquals("1500~0!0@0#0$ab%0^&3*", GameSettings.savedData);

        restart();
        assertEquals(3, GMIDlet.menuScreen.unlockedLevel);
        assertArrayEquals(new int[] {1500, 0, 0, 0, 0}, GMIDlet.menuScreen.highScores);
        assertEquals("ab", GameSettings.savedName);
    }
}
