import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Graphics;

import org.junit.Test;

/**
 * Street level 1 lost with sound off: a single swaps the strike, a ball left alone and a stroke
 * played too early bowl the batter, and the lost level goes through 112, 113 and 111 to 106.
 */
public class StreetLossTest extends GameHarness {

    @Test
    public void missesBowlAndTheLostLevelEndsOnTheScoreScreen() {
        boot();
        toMainMenu(STAR); // sound off
        fixRandom(0); // straight deliveries (type 0)
        CricketGameScreen match = startStreetLevel();
        // Both sound players are replaced by counters so starts can be counted; with sound off
        // neither may start.
        CountingPlayer crowd = new CountingPlayer();
        CountingPlayer reaction = new CountingPlayer();
        GMIDlet.instance.player = crowd;
        GMIDlet.instance.secondaryPlayer = reaction;
        press(FIRE);

        // frame 15 of the hit window 14..22 is a single, which swaps the strike
        pressWhen("frame 14", () -> GMIDlet.effects.stage == 24 && (Integer) field(match, "ballFrame") == 14, RIGHT);
        waitFor("the single", () -> match.runs == 1);
        assertTrue(match.strikeSwapped);
        // The single goes to batter 0, the opening striker.
        assertEquals(1, GameData.batterRuns[0]);

        // a straight ball left alone is bowled; the non-striker was on strike
        waitFor("the wicket", () -> match.wicketCount == 1);
        // Frame 17 of the end timer ends the banner; by then both indicators must be back on frame
        // 0.
        waitFor("the end of the banner", () -> (Integer) field(match, "endTimer") == 17);
        assertEquals("the over and wicket indicators end on their first frame", 0,
                (Integer) field(GMIDlet.effects, "overFrame") + (Integer) field(GMIDlet.effects, "wicketFrame"));
        waitFor("the score card", () -> match.wicketsEnded);
        frames(3);
        assertTrue(showsText(GMIDlet.fontBig, "SCORECARD", 120, 70, Graphics.HCENTER | Graphics.TOP));
        assertTrue(showsText(GMIDlet.fontSmall, "OUT", 90, 131, Graphics.LEFT | Graphics.TOP));
        // Batter 1 was on strike after the single, so batter 1 is out.
        assertEquals(0, GameData.batterActive[1]);
        int kit = match.bowlerSet;
        press(POUND);
        assertEquals("the next batter", 2, match.nonStrikerIndex);
        assertEquals("with the next kit", kit + 1, match.bowlerSet);
        assertTrue(!match.wicketsEnded);

        // a stroke before the hit window misses, and the straight ball bowls the batter
        pressWhen("frame 8", () -> GMIDlet.effects.stage == 24 && (Integer) field(match, "ballFrame") == 8, RIGHT);
        waitFor("the second wicket", () -> match.wicketCount == 2);
        // The single is still the only run.
        assertEquals(1, match.runs);
        assertEquals("no sound with sound off", 0, crowd.starts + reaction.starts);
        waitFor("the score card", () -> match.wicketsEnded);
        press(POUND);
        assertEquals("out of wickets", 112, GMIDlet.menuScreen.screen);
        assertTrue(GMIDlet.display.getCurrent() == GMIDlet.menuScreen);
        press(FIRE);
        assertEquals(113, GMIDlet.menuScreen.screen);
        frames(2);
        assertTrue(showsText(GMIDlet.fontBig, "Continue(#)", 238, 318, Graphics.BOTTOM | Graphics.RIGHT));
        press(POUND);
        assertEquals(111, GMIDlet.menuScreen.screen);
        waitFor("the score screen", () -> GMIDlet.menuScreen.screen == 106);
        frames(2);
        assertTrue(showsText(GMIDlet.fontBig, "Your Score", 120, 135, Graphics.HCENTER | Graphics.VCENTER));
        // Losing leaves the unlocked level at 0.
        assertEquals("a lost level opens nothing", 0, GMIDlet.menuScreen.unlockedLevel);
    }
}
