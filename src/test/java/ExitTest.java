import static org.junit.Assert.assertNotSame;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** EXIT on the main menu ends the MIDlet through destroyApp and notifyDestroyed. */
public class ExitTest extends GameHarness {

    @Test
    public void exitEndsTheMidlet() {
        boot();
        toMainMenu();
        GMIDlet game = GMIDlet.instance;
        // UP from PLAY reaches EXIT, the last main menu entry; FIRE then chooses it.
        press(UP);
        press(FIRE);
        waitFor("the phone to leave the game", () -> MIDletBridge.getCurrentMIDlet() != game);
        assertNotSame(game, MIDletBridge.getCurrentMIDlet());
    }
}
