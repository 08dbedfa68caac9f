/*
 * Leaves every ball of a tier-1 match unplayed so that each one takes a wicket. For each wicket it
 * checks the count, the batting states, and the scoreboard's OUT row and over label. It then
 * checks that the last wicket ends the match with no level unlocked.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Graphics;

import org.junit.Test;

/** A tier-1 match lost: each wicket shows the scoreboard until '#', the last one loses the level. */
public class TeamLossTest extends GameHarness {

    @Test
    public void wicketsShowTheScoreboardAndTheLastLosesTheLevel() throws Exception {
        bootWithRecord("0~0!0@0#0$%0^&7*");
        toMainMenu();
        fixRandom(0); // straight deliveries (type 0), left alone
        press(FIRE);
        press(DOWN);
        press(FIRE);
        press(FIRE);
        MatchScreen match = GMIDlet.teamMatchScreen;
        waitFor("the team match", () -> GMIDlet.display.getCurrent() == match);
        frames(3);
        press(FIRE);

        for (int wicket = 1; wicket <= GameData.team1Wickets[0]; wicket++) {
            int down = wicket;
            waitFor("wicket " + wicket, () -> (Boolean) field(match, "scoreboardAfterWicket"), 30000);
            assertEquals(down, field(match, "wicketsDown"));
            int out = 0;
            // An out batter's batState must be 0 and every other batter's 1, so summing 1 - state
            // gives the wickets down.
            for (int i = 0; i < 11; i++) {
                out += 1 - GameData.batState[i];
            }
            assertEquals(down, out);
            frames(3);
            // the first batter's row, then the third's: the second is the non-striker
            assertTrue(showsText(GMIDlet.fontSmall, "OUT", 110, 20 + 17 * (wicket == 1 ? 0 : wicket) + 2, Graphics.LEFT | Graphics.TOP));
            // Each ball takes one wicket, so wicket 3 falls on "Over 0.3", and its OUT sits at y
            // 20 + 17*3 + 2 = 73.
            assertTrue(showsText(GMIDlet.fontSmallRed, "Over 0." + wicket + " (2 Overs)", 4, 290, Graphics.LEFT | Graphics.TOP));
            press(POUND);
            assertTrue("'#' goes on", !(Boolean) field(match, "scoreboardAfterWicket"));
        }
        assertTrue("out of wickets", (Boolean) field(match, "gameOver"));
        press(FIRE);
        assertEquals(111, GMIDlet.menuScreen.screen);
        assertTrue(GMIDlet.display.getCurrent() == GMIDlet.menuScreen);
        waitFor("the score screen", () -> GMIDlet.menuScreen.screen == 106);
        // Losing leaves unlockedLevel at the 7 the test booted with.
        assertEquals("a lost level opens nothing", 7, GMIDlet.menuScreen.unlockedLevel);
    }
}
