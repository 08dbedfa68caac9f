/*
 * Plays the first tier-1 level, "Hit a six", with straight deliveries and a six timed in the first
 * over. It checks the run totals and the score screen. It then checks that '#' loads the second
 * level's target, overs and wickets, with level 8 unlocked and saved.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Graphics;

import org.junit.Test;

/** A tier-1 quick match between two random teams, won with a timed six; the next level opens. */
public class TeamQuickMatchTest extends GameHarness {

    @Test
    public void quickMatchWonOpensTheNextLevel() throws Exception {
        bootWithRecord("0~0!0@0#0$%0^&7*");
        toMainMenu();
        press(FIRE);
        press(DOWN);
        press(FIRE);
        assertTrue(showsText(GMIDlet.fontSmall, "Hit a six", 17, 77, Graphics.LEFT | Graphics.TOP));
        assertTrue("only the tier's first level is open", showsText(GMIDlet.fontBigGreen, "Survive 3 overs", 17, 105, Graphics.LEFT | Graphics.TOP));
        press(FIRE);
        GameState game = GMIDlet.menuScreen;
        assertEquals(105, game.screen);
        assertEquals(1, game.tier);
        MatchScreen match = GMIDlet.teamMatchScreen;
        waitFor("the team match", () -> GMIDlet.display.getCurrent() == match);
        // Both teams are random here, so only their difference and their name lookups can be
        // checked.
        assertNotEquals("two different teams", game.myTeam, game.oppTeam);
        assertEquals(GameData.countryNames[game.myTeam], game.myCountry);
        assertEquals(GameData.countryNames[game.oppTeam], game.oppCountry);
        frames(3);
        assertTrue("level popup", showsText(GMIDlet.fontSmall, "Target: Hit a six", 120, 116, Graphics.HCENTER | Graphics.TOP));
        fixRandom(0); // straight deliveries (type 0)
        // FIRE closes the level popup before the first ball.
        press(FIRE);
        assertTrue(!match.showingInfo && !game.levelIntroShowing);

        // first over, fast out-swing: hit window 3..13, a six on frame 8
        pressWhen("frame 7", () -> (Integer) field(match, "ballTimer") == 24 && (Integer) field(match, "ballFrame") == 7, RIGHT);
        // ballRuns is set at the stroke, while runs and the win come later, hence the wait.
        assertEquals(6, field(match, "ballRuns"));
        waitFor("the win", () -> (Boolean) field(match, "matchWon"));
        assertEquals(6, field(match, "runs"));
        // The six is credited to the first batter in both batRuns and sixes.
        assertEquals(6, GameData.batRuns[0]);
        assertEquals(1, GameData.sixes[0]);
        press(FIRE);
        assertTrue(GMIDlet.display.getCurrent() == match);
        assertTrue(showsText(GMIDlet.fontBig, "Your Score", 120, 125, Graphics.HCENTER | Graphics.VCENTER));
        assertTrue(showsText(GMIDlet.fontBig, "Next Level(#)", 240, 320, Graphics.BOTTOM | Graphics.RIGHT));

        press(POUND);
        // '#' moves to subIndex 1, which loads index 1 of the target, overs and wickets tables.
        assertEquals(1, game.subIndex);
        assertEquals(GameData.levelTargets[1], game.matchTarget);
        assertEquals(GameData.team1Overs[1], game.matchOvers);
        assertEquals(GameData.team1Wickets[1], game.matchWickets);
        assertEquals(8, game.unlockedLevel);
        assertEquals(4000, game.highScores[0]);
        // The saved record now ends with the new unlocked level, 8.
        assertTrue(GameSettings.savedData, GameSettings.savedData.endsWith("&8*"));
        assertTrue("next level's popup", showsText(GMIDlet.fontSmall, "Target: Survive 3 overs", 120, 116, Graphics.HCENTER | Graphics.TOP));
    }
}
