/*
 * Plays the first street level with fixed type-1 deliveries, pressing only '#', and waits up to a
 * minute for each over to end. Between overs it snapshots the four private kit indexes. It checks
 * that '#' swaps the bowler with the fielder and the striker with the non-striker, and sets
 * strikeSwapped. At the end of the second over, '#' must lead to screen 112 instead of a third
 * over.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Street level 1 played out with balls left alone: '#' changes ends after an over, two overs end it. */
public class StreetOverTest extends GameHarness {

    private static int index(CricketGameScreen match, String name) {
        return (Integer) field(match, name);
    }

    @Test
    public void endsChangeAfterAnOverAndTheLastOverEndsTheLevel() {
        boot();
        toMainMenu();
        fixRandom(1); // deliveries of type 1, which cannot bowl a batter who leaves them
        CricketGameScreen match = startStreetLevel();
        press(FIRE);

        waitFor("the end of the first over", () -> match.oversEnded, 60000);
        assertEquals(1, match.oversBowled);
        assertEquals(0, match.wicketCount);
        int bowler = match.bowlerSet;
        int fielder = index(match, "fielderSet");
        int striker = index(match, "strikerSet");
        int nonStriker = index(match, "nonStrikerSet");
        press(POUND);
        assertEquals("bowler and fielder change ends", fielder, match.bowlerSet);
        assertEquals(bowler, index(match, "fielderSet"));
        assertEquals("so do the batters", nonStriker, index(match, "strikerSet"));
        assertEquals(striker, index(match, "nonStrikerSet"));
        assertTrue("and the strike", match.strikeSwapped);
        // ballsInOver reaching 1 shows that the next over has begun before its end is awaited.
        waitFor("the next over", () -> match.ballsInOver == 1, 20000);

        waitFor("the end of the second over", () -> match.oversEnded, 60000);
        press(POUND);
        assertEquals("out of overs", 112, GMIDlet.menuScreen.screen);
    }
}
