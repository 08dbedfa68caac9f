/*
 * Checks the team match's stroke tables by building bare MatchScreen objects and calling their
 * private methods through reflection. It then plays one "Back to back sixes" level through the
 * keys. The game is booted once for the class, so each table test sets the tier and match length
 * it needs on the shared menu state.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The team match's rules: the hit window of each over's bowler, the runs for each frame of it, and a
 * level goal met across balls.
 */
public class TeamRulesTest extends GameHarness {

    @BeforeClass
    public static void start() {
        boot();
    }

    /** Runs for a stroke met on each frame of the over's hit window (both ends excluded). */
    private static int[] runsInWindow(int over, String table) throws Exception {
        // setHitWindow fills hitWindowStart and hitWindowEnd for the given over; a window of 3..13
        // gives end - start - 1 = 9 frames, 4 through 12.
        MatchScreen match = new MatchScreen();
        set(match, "overs", over);
        call(match, "setHitWindow");
        int start = (Integer) field(match, "hitWindowStart");
        int end = (Integer) field(match, "hitWindowEnd");
        int[] runs = new int[end - start - 1];
        for (int frame = start + 1; frame < end; frame++) {
            // A fresh MatchScreen for each frame keeps one stroke's ballRuns from carrying into
            // the next.
            MatchScreen shot = new MatchScreen();
            set(shot, "ballDelivered", true);
            set(shot, "ballFrame", frame);
            call(shot, table);
            runs[frame - start - 1] = (Integer) field(shot, "ballRuns");
        }
        return runs;
    }

    @Test
    public void eachOverPaysMostInTheMiddleOfItsWindow() throws Exception {
        GMIDlet.menuScreen.tier = 1;
        GMIDlet.menuScreen.matchOvers = 4;
        // fast out-swing 3..13, fast in-swing 7..17, medium pace 11..21, spin 17..26
        assertArrayEquals(new int[] {1, 2, 3, 4, 6, 4, 3, 2, 1}, runsInWindow(0, "scoreShotFirst"));
        assertArrayEquals(new int[] {2, 3, 3, 4, 6, 4, 3, 3, 2}, runsInWindow(1, "scoreShotSecond"));
        assertArrayEquals(new int[] {2, 3, 3, 4, 6, 4, 3, 3, 2}, runsInWindow(2, "scoreShotThird"));
        // Spin's 17..26 window leaves an even eight frames, so the middle two, 22 and 23, both pay
        // six.
        assertArrayEquals(new int[] {3, 3, 4, 4, 6, 6, 4, 4}, runsInWindow(3, "scoreShotFourth"));
    }

    @Test
    public void backToBackSixesWinTheirLevel() throws Exception {
        saveRecord("0~0!0@0#0$%0^&9*");
        restart();
        toMainMenu();
        press(FIRE);
        press(DOWN);
        press(FIRE);
        // Two DOWNs in the tier-1 list select its third level, "Back to back sixes".
        press(DOWN);
        press(DOWN);
        press(FIRE);
        MatchScreen match = GMIDlet.teamMatchScreen;
        waitFor("the quick match", () -> GMIDlet.display.getCurrent() == match);
        assertEquals("Back to back sixes", GMIDlet.menuScreen.matchTarget);
        frames(3);
        fixRandom(0); // straight deliveries (type 0)
        press(FIRE);
        // first over, fast out-swing: hit window 3..13, a six on frame 8
        pressWhen("frame 7", () -> (Integer) field(match, "ballTimer") == 24 && (Integer) field(match, "ballFrame") == 7, RIGHT);
        waitFor("the first six", () -> (Integer) field(match, "runs") == 6);
        // One six alone does not meet this level's goal.
        assertFalse((Boolean) field(match, "matchWon"));
        pressWhen("frame 7", () -> (Integer) field(match, "ballTimer") == 24 && (Integer) field(match, "ballFrame") == 7, RIGHT);
        waitFor("the win on the second", () -> (Boolean) field(match, "matchWon"), 5000);
    }

    @Test
    public void longMatchesRepeatTheBowlersEveryFourOvers() throws Exception {
        GMIDlet.menuScreen.tier = 2;
        GMIDlet.menuScreen.matchOvers = 20;
        // Over 16 pays like over 0 and over 19 like over 3, so the four bowlers repeat every four
        // overs.
        assertArrayEquals(new int[] {1, 2, 3, 4, 6, 4, 3, 2, 1}, runsInWindow(16, "scoreShotFirst"));
        assertArrayEquals(new int[] {3, 3, 4, 4, 6, 6, 4, 4}, runsInWindow(19, "scoreShotFourth"));
    }
}
