/*
 * Walks the tier-2 flow key by key: the team picker, the versus screen, the match, and the
 * in-match menu's resume, restart and main-menu entries, then a second team choice. Each press
 * depends on the screen the previous one left. The second choice reuses the opponent drawn for the
 * first match.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Graphics;

import org.junit.Test;

/**
 * Tier 2: the player's team among eight, a random opponent drawn at each choice, and the in-match
 * menu of a team match.
 */
public class TeamChoiceTest extends GameHarness {

    @Test
    public void chosenTeamPlaysARandomOpponentAndTheMatchPauses() throws Exception {
        bootWithRecord("0~0!0@0#0$%0^&17*");
        toMainMenu();
        // Two DOWNs, one more than the tier-1 tests press, pick the tier-2 levels; the last FIRE
        // starts the first of them, which opens the team picker.
        press(FIRE);
        press(DOWN);
        press(DOWN);
        press(FIRE);
        press(FIRE);
        GameState game = GMIDlet.menuScreen;
        assertEquals(119, game.screen);
        assertEquals(2, game.tier);
        assertTrue(showsText(GMIDlet.fontBig, "Australia", 120, 190, Graphics.TOP | Graphics.HCENTER));
        // The picker starts on team 0, and LEFT there does not wrap to the last team.
        press(LEFT);
        assertEquals("no team before the first", 0, game.myTeam);
        press(RIGHT);
        press(RIGHT);
        assertTrue(showsText(GMIDlet.fontBig, "India", 120, 190, Graphics.TOP | Graphics.HCENTER));
        press(FIRE);
        assertEquals(120, game.screen);
        assertEquals(2, game.myTeam);
        // The opponent is drawn at random, so only its difference from team 2 and its name lookup
        // can be asserted.
        assertNotEquals("a different opponent", 2, game.oppTeam);
        assertEquals("India", game.myCountry);
        assertEquals(GameData.countryNames[game.oppTeam], game.oppCountry);
        assertTrue(showsText(GMIDlet.fontBig, "VS", 120, 115, Graphics.TOP | Graphics.HCENTER));
        assertTrue(showsText(GMIDlet.fontBig, game.oppCountry, 200, 160, Graphics.TOP | Graphics.HCENTER));
        press(FIRE);
        MatchScreen match = GMIDlet.teamMatchScreen;
        // The match loads before it is displayed, so the test polls for it instead of asserting at
        // once.
        waitFor("the team match", () -> GMIDlet.display.getCurrent() == match);
        assertNotNull("bowlers of the opponent", GameAssets.bowlerImages);
        frames(3);
        press(FIRE);
        // Indexed by oppTeam, because the first over's bowler belongs to the opponent.
        String bowler = new String[] {"Brett Lee", "Tim Bresnan", "Zaheer Khan", "Jacob Oram", "Wahab Riaz", "Dale Steyn",
                "N.Kulasekara", "Kemar Roach"}[game.oppTeam];
        assertTrue("the opponent's bowler", showsText(GMIDlet.fontSmall, bowler + " (Fast Out-Swing)", 120, 306, Graphics.HCENTER | Graphics.VCENTER));
        assertTrue("the player's team in the header", showsText(GMIDlet.fontSmall, "India     0/0", 126, 8, Graphics.TOP | Graphics.LEFT));
        assertTrue(showsText(GMIDlet.fontSmall, "V.Sehwag", 96, 39, Graphics.TOP | Graphics.LEFT));

        // STAR opens the in-match menu; its first entry resumes the same MatchScreen with no
        // overlay left up.
        press(STAR);
        assertEquals(109, game.screen);
        press(FIRE);
        assertTrue("resume", GMIDlet.display.getCurrent() == match);
        assertFalse(match.exiting || match.showingInfo);

        press(STAR);
        press(DOWN);
        press(FIRE);
        assertEquals("restart", 105, game.screen);
        waitFor("the reloaded match", () -> GMIDlet.display.getCurrent() == match);
        assertEquals("the same teams", "India", game.myCountry);
        frames(3);
        press(FIRE);

        // The same keys now land one entry below restart, on the main menu, so the menu's cursor
        // is kept across the restart.
        press(STAR);
        press(DOWN);
        press(FIRE);
        assertEquals("main menu", 111, game.screen);
        waitFor("the main menu", () -> game.screen == 104);

        // a second match with the last opponent's team chosen: a new opponent is drawn
        int last = game.oppTeam;
        // Three FIREs reach the picker again because the menus keep their earlier selections; the
        // loops then step onto last from either side.
        press(FIRE);
        press(FIRE);
        press(FIRE);
        assertEquals(119, game.screen);
        while (game.myTeam < last) {
            press(RIGHT);
        }
        while (game.myTeam > last) {
            press(LEFT);
        }
        press(FIRE);
        assertEquals(120, game.screen);
        // A new opponent is drawn at this choice and must differ from the newly chosen team, which
        // is the old opponent.
        assertNotEquals("not against itself", last, game.oppTeam);
    }
}
