/*
 * Wins the first street level with sound on, counting sound starts through CountingPlayer objects
 * set as the MIDlet's two players after the level popup shows. Pausing and resuming with '#' must
 * set crowdSoundAllowed before the stroke. A stroke pressed on frame 18 of the medium-pace window
 * scores 6, which meets the "Hit a six" target. '#' on the score screen then loads level 1's
 * settings, marks it open in unlockedLevel and saves 500 as the top score.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Graphics;

import org.junit.Test;

/** Street level 1 won with a well-timed stroke, with sound on; the next level opens and is saved. */
public class StreetWinTest extends GameHarness {

    @Test
    public void timedStrokeWinsTheLevelAndOpensTheNext() {
        boot();
        toMainMenu(POUND); // sound on
        fixRandom(0); // straight deliveries (type 0)
        CricketGameScreen match = startStreetLevel();
        assertTrue("level popup", showsText(GMIDlet.fontSmall, "Target: Hit a six", 120, 116, Graphics.HCENTER | Graphics.TOP));
        CountingPlayer crowd = new CountingPlayer();
        CountingPlayer reaction = new CountingPlayer();
        GMIDlet.instance.player = crowd;
        GMIDlet.instance.secondaryPlayer = reaction;
        press(FIRE);
        assertTrue(!match.paused && !GMIDlet.menuScreen.levelIntroShowing);
        press(POUND); // pause and go on with '#', which lets the crowd sound play
        assertTrue(match.paused);
        press(POUND);
        assertTrue(match.crowdSoundAllowed && !match.paused);

        // medium pace over: hit window 14..22, a six on frame 19
        pressWhen("frame 18", () -> GMIDlet.effects.stage == 24 && (Integer) field(match, "ballFrame") == 18, RIGHT);
        // ballResult is already 6 when pressWhen returns, before runs and batterRuns[0] are
        // updated.
        assertEquals(6, match.ballResult);
        waitFor("the six to count", () -> match.runs == 6);
        assertEquals(6, GameData.batterRuns[0]);
        assertTrue("the stroke's reaction sound", reaction.starts > 0);
        // The crowd sound may start after the stroke's reaction sound, so it is given up to two
        // seconds.
        waitFor("the crowd on a six", () -> crowd.starts > 0, 2000);
        frames(2);
        waitFor("the win", () -> match.won);
        press(FIRE);
        frames(2);
        assertTrue(showsText(GMIDlet.fontBig, "Your Score", 120, 125, Graphics.HCENTER | Graphics.VCENTER));
        assertTrue(showsText(GMIDlet.fontBig, "Next Level(#)", 240, 320, Graphics.BOTTOM | Graphics.RIGHT));

        press(POUND);
        GameState game = GMIDlet.menuScreen;
        assertEquals(1, game.subIndex);
        assertEquals("Survive 2 overs", game.matchTarget);
        assertEquals(GameData.levelOvers[1], game.matchOvers);
        assertEquals(GameData.levelWickets[1], game.matchWickets);
        assertEquals(1, game.unlockedLevel);
        assertEquals(500, game.highScores[0]);
        // The saved record starts with 500 in the first score slot and ends with the open level 1
        // just before *.
        assertTrue(GameSettings.savedData, GameSettings.savedData.startsWith("500~0!0@0#0$"));
        assertTrue(GameSettings.savedData, GameSettings.savedData.endsWith("&1*"));
        // The same match screen now holds level 1, with runs back at 0 and the new target in its
        // popup.
        assertEquals(0, match.runs);
        frames(3);
        assertTrue("next level's popup", showsText(GMIDlet.fontSmall, "Target: Survive 2 overs", 120, 116, Graphics.HCENTER | Graphics.TOP));
    }
}
