import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Graphics;

import org.junit.Test;

/** The saved record: written when a level is won, read back at start, shown on HIGH SCORES. */
public class SavedRecordTest extends GameHarness {

    private static void win(int level) {
        GMIDlet.menuScreen.selectedLevel = level;
        GMIDlet.menuScreen.unlockedLevel = level + 1;
        GMIDlet.settings.refresh();
    }

    @Test
    public void recordKeepsOpenLevelAndOrderedHighScoresAcrossARestart() throws Exception {
        boot();
        toMainMenu();
        for (int i = 0; i < 3; i++) {
            press(DOWN);
        }
        press(FIRE);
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
        assertTrue(showsText(GMIDlet.fontBig, "3000", 165, 102, Graphics.VCENTER | Graphics.HCENTER));
        assertTrue(showsText(GMIDlet.fontBig, "1000", 165, 190, Graphics.VCENTER | Graphics.HCENTER));
        press(POUND);
        assertEquals(104, GMIDlet.menuScreen.screen);
    }
}
