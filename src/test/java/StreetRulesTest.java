/*
 * Tests the scoring and hit-window rules of CricketGameScreen mostly without playing. Fresh
 * screens get private fields set and private methods called by reflection, and ballResult or the
 * window bounds are read back. The game is booted once for the class, because the window depends
 * on shared menu state such as tier and matchOvers. Only the boundaries test drives a real level
 * through the menus.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The street match's rules: the hit window of each over, the runs for the frame of the stroke, and a
 * level goal met across balls.
 */
public class StreetRulesTest extends GameHarness {

    @BeforeClass
    public static void start() {
        boot();
    }

    /** Runs for a stroke first received on each frame from 'from' on. */
    private static int[] runs(String table, int from, int to) throws Exception {
        int[] runs = new int[to - from + 1];
        for (int frame = from; frame <= to; frame++) {
            // A new screen for each frame, so a result decided on one frame cannot carry over into
            // the next.
            CricketGameScreen match = new CricketGameScreen();
            set(match, "inputReceived", true);
            set(match, "resultUndecided", true);
            set(match, "ballFrame", frame);
            call(match, table);
            runs[frame - from] = match.ballResult;
        }
        return runs;
    }

    @Test
    public void fastOverPaysOnFrames9To14() throws Exception {
        // Frame 12 pays six, while frames 8 and 15, the edges of the fast over's 8..15 window, pay
        // nothing.
        assertArrayEquals(new int[] {0, 1, 2, 3, 6, 4, 4, 0}, runs("scoreFastOverShot", 8, 15));
    }

    @Test
    public void spinOverPeaksOnFrames22And23() throws Exception {
        assertArrayEquals(new int[] {0, 1, 1, 2, 3, 4, 6, 6, 4, 3, 2, 0}, runs("scoreSpinOverShot", 16, 27));
    }

    @Test
    public void theFirstFrameOfTheStrokeDecides() throws Exception {
        CricketGameScreen match = new CricketGameScreen();
        set(match, "inputReceived", true);
        set(match, "resultUndecided", true);
        set(match, "ballFrame", 12);
        // The first call, on frame 12, decides a six. The second call, moved to frame 9, which
        // alone would pay 1, leaves the result at 6.
        call(match, "scoreFastOverShot");
        set(match, "ballFrame", 9);
        call(match, "scoreFastOverShot");
        assertEquals(6, match.ballResult);
    }

    @Test
    public void threeBoundariesInARowWinTheirLevel() throws Exception {
        // Level 3 is open in this record, so the fourth street entry, three DOWN presses from the
        // first, can be started.
        saveRecord("0~0!0@0#0$%0^&3*");
        restart();
        toMainMenu();
        press(FIRE);
        press(FIRE);
        for (int i = 0; i < 3; i++) {
            press(DOWN);
        }
        fixRandom(0); // straight deliveries (type 0)
        press(FIRE);
        CricketGameScreen match = streetMatch();
        assertEquals("3 boundaries in a row", GMIDlet.menuScreen.matchTarget);
        press(FIRE);
        // spin over: hit window 16..27, a six on frame 22
        for (int six = 1; six <= 3; six++) {
            // Pressing on frame 21 gives the six on frame 22, so runs must reach 6, 12 and 18 in
            // turn.
            pressWhen("frame 21", () -> GMIDlet.effects.stage == 24 && (Integer) field(match, "ballFrame") == 21, RIGHT);
            int runs = 6 * six;
            waitFor("six " + six, () -> match.runs == runs);
        }
        waitFor("the win on the third", () -> match.won, 5000);
    }

    @Test
    public void hitWindowFollowsTheBowlerOfEachOver() throws Exception {
        GMIDlet.menuScreen.tier = 0;
        GMIDlet.menuScreen.matchOvers = 4;
        // With four overs the windows run fast, spin, spin, fast: 8..15 for overs 0 and 3, and
        // 16..27 for overs 1 and 2.
        int[][] windows = {{8, 15}, {16, 27}, {16, 27}, {8, 15}};
        for (int over = 0; over < windows.length; over++) {
            CricketGameScreen match = new CricketGameScreen();
            match.oversBowled = over;
            call(match, "updateHitZone");
            assertArrayEquals("over " + over, windows[over],
                    new int[] {(Integer) field(match, "hitZoneStart"), (Integer) field(match, "hitZoneEnd")});
        }
        // With two overs the first over is medium pace instead, 14..22, and matchOvers is left at
        // 2 for the other tests sharing this game.
        GMIDlet.menuScreen.matchOvers = 2;
        CricketGameScreen match = new CricketGameScreen();
        call(match, "updateHitZone");
        assertArrayEquals("medium pace", new int[] {14, 22},
                new int[] {(Integer) field(match, "hitZoneStart"), (Integer) field(match, "hitZoneEnd")});
    }
}
