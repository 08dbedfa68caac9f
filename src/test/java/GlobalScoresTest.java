import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import javax.microedition.lcdui.Graphics;

import org.junit.AfterClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

/**
 * Global scores through the score server stand-in (stubs/), reached as the JVM's HTTP proxy: scores
 * submitted from both score screens come back best first; a reply the list cannot parse leaves it
 * empty; with no server the screen returns to the menu.
 */
public class GlobalScoresTest extends GameHarness {

    /**
     * One server process serves the whole class; the test destroys it itself for the no-server
     * case, and this only covers a test that fails before then.
     */
    private static Process stub;

    @AfterClass
    public static void stopStub() {
        if (stub != null) {
            stub.destroy();
        }
    }

    /** Starts stubs/ScoreServer.java as the README does, and routes the game's HTTP through it. */
    private static void startStub() throws Exception {
        int port = freePort();
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        stub = new ProcessBuilder(java, "stubs/ScoreServer.java", String.valueOf(port)).redirectErrorStream(true).start();
        // Blocks until the server prints its first line, so the proxy is switched only once it is
        // listening; errors are merged in, so a failed start shows its message in the assertion.
        String line = new BufferedReader(new InputStreamReader(stub.getInputStream())).readLine();
        assertTrue("stand-in started: " + line, line != null && line.startsWith("score server stand-in"));
        useProxy(port);
    }

    private static void type(String text) {
        for (int i = 0; i < text.length(); i++) {
            press(text.charAt(i));
        }
    }

    /** Plays the street level chosen on the list to its score screen: a timed six wins it, balls left alone lose it. */
    private static void playLevel(boolean win) {
        // Type 0 gives straight deliveries, which bowl a batter who leaves them.
        fixRandom(0);
        press(FIRE);
        CricketGameScreen match = streetMatch();
        press(FIRE);
        if (win) {
            // The press is made on frame 18 so the stroke is first received on frame 19, a six in
            // the medium-pace window 14..22.
            pressWhen("frame 18", () -> GMIDlet.effects.stage == 24 && (Integer) field(match, "ballFrame") == 18, RIGHT);
            waitFor("the win", () -> match.won);
            press(FIRE);
            return;
        }
        // Each wicket ends on the scorecard, which '#' dismisses before the next batter comes in.
        for (int wicket = 1; wicket <= GMIDlet.menuScreen.matchWickets; wicket++) {
            waitFor("the wicket", () -> match.wicketsEnded, 30000);
            press(POUND);
        }
        // After the last wicket FIRE leads from 112 to 113 and '#' goes on through 111 to the
        // score screen.
        press(FIRE);
        press(POUND);
        waitFor("the score screen", () -> GMIDlet.menuScreen.screen == 106);
    }

    private static void openGlobalScores() {
        // Four DOWNs from the first entry reach entry 4, the scores choice (117); callers must
        // leave the highlight on entry 0.
        for (int i = 0; i < 4; i++) {
            press(DOWN);
        }
        press(FIRE);
        assertEquals(117, GMIDlet.menuScreen.screen);
        // '*' picks the global list on screen 117.
        press(STAR);
    }

    @Test
    public void submittedScoresComeBackBestFirst() throws Exception {
        startStub();
        // The record ends in "&1*", so the second street level is open and can be lost here.
        bootWithRecord("0~0!0@0#0$%0^&1*");
        toMainMenu();

        // level 2 lost: its score screen, then the submit question (115), then the name
        press(FIRE);
        // FIRE opens the tier, FIRE the level list, DOWN moves to level 2.
        press(FIRE);
        press(DOWN);
        playLevel(false);
        press(STAR);
        assertEquals(115, GMIDlet.menuScreen.screen);
        press(STAR);
        assertTrue(GMIDlet.display.getCurrent() == GMIDlet.settings);
        assertTrue(showsText(GMIDlet.fontBig, "Enter your name", 120, 90, Graphics.TOP | Graphics.HCENTER));
        type("Pappu");
        press(STAR);
        waitFor("the menu after sending", () -> GMIDlet.display.getCurrent() == GMIDlet.menuScreen);
        assertEquals(104, GMIDlet.menuScreen.screen);
        // The name is saved between the '$' and '%' of the record.
        assertTrue("the name is kept", GameSettings.savedData.contains("$Pappu%"));

        // level 1 won: Submit(*) on its score screen, the kept name filled in
        press(FIRE);
        press(FIRE);
        press(UP);
        playLevel(true);
        press(STAR);
        assertTrue(GMIDlet.display.getCurrent() instanceof GameSettings);
        // The kept name is offered with the cursor after it.
        assertTrue(showsText(GMIDlet.fontBig, "Pappu_", 120, 118, Graphics.TOP | Graphics.HCENTER));
        // Five LEFTs take away the five letters of "Pappu" so the second score goes under "Raju".
        for (int i = 0; i < 5; i++) {
            press(LEFT);
        }
        type("Raju");
        press(STAR);
        waitFor("the menu after sending", () -> GMIDlet.display.getCurrent() == GMIDlet.menuScreen);

        openGlobalScores();
        // The list loads from the server after the screen opens, so the test waits for both rows.
        waitFor("the list", () -> GMIDlet.highScoreScreen != null && (Integer) field(GMIDlet.highScoreScreen, "scoreCount") == 2);
        frames(3);
        // Rows are 23 px apart from y 108, name centred at x 75 and score at x 165; 1000 sent
        // first still ranks above 500.
        assertTrue(showsText(GMIDlet.fontBig, "Pappu", 75, 108, Graphics.HCENTER | Graphics.VCENTER));
        assertTrue(showsText(GMIDlet.fontBig, "1000", 165, 108, Graphics.HCENTER | Graphics.VCENTER));
        assertTrue(showsText(GMIDlet.fontBig, "Raju", 75, 131, Graphics.HCENTER | Graphics.VCENTER));
        assertTrue(showsText(GMIDlet.fontBig, "500", 165, 131, Graphics.HCENTER | Graphics.VCENTER));
        press(POUND);
        assertEquals(104, GMIDlet.menuScreen.screen);

        // a reply without the count: nothing is listed, the screen stays
        String[] reply = {"Raju-500~~"};
        // Port 0 lets the system choose a free port.
        HttpServer broken = HttpServer.create(new InetSocketAddress(0), 0);
        broken.createContext("/", exchange -> {
            byte[] body = reply[0].getBytes();
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        broken.start();
        useProxy(broken.getAddress().getPort());
        // The menu keeps its highlight on entry 4; four UPs take it back to entry 0 for
        // openGlobalScores.
        press(UP);
        press(UP);
        press(UP);
        press(UP);
        openGlobalScores();
        HighScore list = GMIDlet.highScoreScreen;
        // There is no state change to wait for when nothing is listed, so the reply is given a
        // second to arrive.
        sleep(1000);
        assertTrue(GMIDlet.display.getCurrent() == list);
        assertEquals(0, field(list, "scoreCount"));
        // The two rectangles cover the first row's name and score columns; any white pixel there
        // would be a drawn row.
        assertEquals("no rows", 0, countColour(0xFFFFFF, 28, 97, 91, 115) + countColour(0xFFFFFF, 122, 97, 90, 115));
        press(POUND);

        // a name with a comma below one without: each row's own comma ends its name
        reply[0] = "Raju-500~~Ab,c-400~~{2";
        press(UP);
        press(UP);
        press(UP);
        press(UP);
        openGlobalScores();
        waitFor("the list", () -> GMIDlet.highScoreScreen != null && (Integer) field(GMIDlet.highScoreScreen, "scoreCount") == 2);
        assertTrue(showsText(GMIDlet.fontBig, "Raju", 75, 108, Graphics.HCENTER | Graphics.VCENTER));
        assertTrue(showsText(GMIDlet.fontBig, "Ab", 75, 131, Graphics.HCENTER | Graphics.VCENTER));
        assertTrue(showsText(GMIDlet.fontBig, "400", 165, 131, Graphics.HCENTER | Graphics.VCENTER));
        press(POUND);
        broken.stop(0);

        // no server: back to the menu
        stub.destroy();
        // Waiting for the process to end frees its port before the proxy is pointed at a port
        // nobody listens on.
        stub.waitFor();
        useProxy(freePort());
        press(UP);
        press(UP);
        press(UP);
        press(UP);
        openGlobalScores();
        waitFor("the menu", () -> GMIDlet.display.getCurrent() == GMIDlet.menuScreen);
        assertEquals(104, GMIDlet.menuScreen.screen);
    }
}
