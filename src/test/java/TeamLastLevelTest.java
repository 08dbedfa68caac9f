/*
 * Covers two key-driven runs through the level lists. In the first, a six lifts a preset score to
 * the last tier-1 level's 200-run target, and the test checks that tier 2 and its first level
 * open. In the second, a tier-2 win falls on an over's last ball, and the test checks that the
 * scoreboard and the next-level step stop at the final entry of levelTargets.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

/**
 * Reaching the target of the last quick-match level opens the chosen-team tier; the chosen-team
 * levels end at the last one.
 */
public class TeamLastLevelTest extends GameHarness {

    @Test
    public void winningTheLastQuickMatchOpensTier2() throws Exception {
        startWithRecord("0~0!0@0#0$%0^&15*");
        toMainMenu();
        press(FIRE);
        press(DOWN);
        press(FIRE);
        // Tier 1's list starts at level 7, so eight DOWNs select level 15, its last.
        for (int i = 0; i < 8; i++) {
            press(DOWN);
        }
        assertEquals(15, GMIDlet.menuScreen.selectedLevel);
        press(FIRE);
        MatchScreen match = GMIDlet.teamMatchScreen;
        waitFor("the last quick match", () -> GMIDlet.display.getCurrent() == match);
        assertEquals("200 runs to win", GMIDlet.menuScreen.matchTarget);
        frames(3);
        // Fixing the random value at 0 before the popup closes gives straight deliveries.
        fixRandom(0);
        press(FIRE);
        Field runs = MatchScreen.class.getDeclaredField("runs");
        runs.setAccessible(true);
        // The score is six short of 200, so a six reaches the target on this ball.
        runs.set(match, 194); // the innings so far

        // A press while frame 7 shows with the timer at 24 meets the ball on frame 8, the middle
        // of the fast out-swing window, for six.
        pressWhen("frame 7", () -> (Integer) field(match, "ballTimer") == 24 && (Integer) field(match, "ballFrame") == 7, RIGHT);
        waitFor("the target", () -> (Boolean) field(match, "matchWon"));
        press(FIRE);
        press(POUND);
        GameState game = GMIDlet.menuScreen;
        assertEquals(2, game.tier);
        // The win raises unlockedLevel from 15 to 16, and the saved record's ending follows it.
        assertEquals(16, game.unlockedLevel);
        assertTrue(GameSettings.savedData.endsWith("&16*"));
        waitFor("the tier screen", () -> game.screen == 122);
        assertEquals("tier 2 chosen", 2, field(game, "levelTier"));
        press(FIRE);
        assertEquals(114, game.screen);
        assertEquals(16, game.selectedLevel);
        press(FIRE);
        assertEquals("the first chosen-team level starts", 119, game.screen);
    }

    @Test
    public void aChosenTeamWinOnAnOversLastBallStopsAtTheLastLevel() throws Exception {
        startWithRecord("0~0!0@0#0$%0^&23*");
        toMainMenu();
        press(FIRE);
        press(DOWN);
        press(DOWN);
        press(FIRE);
        // Tier 2's list starts at level 16, so seven DOWNs select 23.
        for (int i = 0; i < 7; i++) {
            press(DOWN);
        }
        assertEquals(23, GMIDlet.menuScreen.selectedLevel);
        press(FIRE);
        // The level opens the team picker, FIRE takes the team shown first, and the next FIRE
        // leaves the versus screen.
        press(FIRE);
        press(FIRE);
        MatchScreen match = GMIDlet.teamMatchScreen;
        waitFor("the chosen-team match", () -> GMIDlet.display.getCurrent() == match);
        assertEquals("100 runs to win", GMIDlet.menuScreen.matchTarget);
        frames(3);
        fixRandom(0);
        press(FIRE);
        set(match, "runs", 94); // the innings so far
        set(match, "ballInOver", 5);

        // With ballInOver at 5, the six falls on the over's last ball, so the win and the
        // after-over scoreboard arrive together.
        pressWhen("frame 7", () -> (Integer) field(match, "ballTimer") == 24 && (Integer) field(match, "ballFrame") == 7, RIGHT);
        waitFor("the target on the over's last ball", () -> (Boolean) field(match, "matchWon") && (Boolean) field(match, "scoreboardAfterOver"));
        press(POUND); // the scoreboard moves on to the last level
        assertEquals("200 runs to win", GMIDlet.menuScreen.matchTarget);
        press(FIRE);
        // A second '#' finds no level beyond the last, so subIndex and its 200-run target stay
        // where they were.
        press(POUND);
        assertEquals("the last level's entry", GameData.levelTargets.length - 1, GMIDlet.menuScreen.subIndex);
        assertEquals("200 runs to win", GMIDlet.menuScreen.matchTarget);
    }
}
