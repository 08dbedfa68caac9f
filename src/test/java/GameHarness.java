import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;
import org.microemu.device.MutableImage;

/**
 * Boots the real GMIDlet in MicroEmulator's headless mode in the test's JVM and drives it with the
 * phone's key codes, as a player does. Each test class runs in a JVM of its own.
 */
public abstract class GameHarness {

    public static final int UP = -1;
    public static final int DOWN = -2;
    public static final int LEFT = -3;
    public static final int RIGHT = -4;
    public static final int FIRE = -5;
    public static final int STAR = -6;
    public static final int POUND = -7;

    interface Condition {
        boolean holds();
    }

    /** Starts the game on the large device with the record store in memory, on its loading screen. */
    public static void boot() {
        // The system class loader makes the game's classes the test's own, so the test reads
        // GMIDlet's statics directly. The memory store starts empty in each JVM.
        Headless.main(new String[] {"--usesystemclassloader", "--device", "org/microemu/device/large/device.xml",
                "--rms", "memory", "GMIDlet"});
        waitFor("the loading screen", () -> GMIDlet.menuScreen != null && GMIDlet.display.getCurrent() == GMIDlet.menuScreen);
    }

    /** Closes the running game from its menu and starts it again in the same phone, keeping its record store. */
    public static void restart() throws Exception {
        GMIDlet old = GMIDlet.instance;
        // Ended as the phone ends a MIDlet: destroyApp, then notifyDestroyed.
        GMIDlet.instance.destroyApp(true);
        GMIDlet.instance.notifyDestroyed();
        // a phone starts a MIDlet in a fresh VM; here the statics stay, so the old Display goes
        GMIDlet.display = null;
        // Common keeps its instance in a private static field. initMIDlet starts GMIDlet again in
        // the same emulator and record store.
        Field field = Common.class.getDeclaredField("instance");
        field.setAccessible(true);
        ((Common) field.get(null)).initMIDlet(true);
        // menuScreen stays set from the old run, so the wait also needs a new instance.
        waitFor("the restarted game", () -> GMIDlet.instance != old && GMIDlet.menuScreen != null
                && GMIDlet.display.getCurrent() == GMIDlet.menuScreen);
    }

    /** Starts the game with this saved record in its record store, as if saved by an earlier run. */
    public static void bootWithRecord(String record) throws Exception {
        boot();
        saveRecord(record);
        restart();
    }

    /**
     * Starts the game with this saved record, or none: the first test boots the phone, a later one
     * empties its record store and starts the game again, with the name unset as in a fresh VM.
     */
    public static void startWithRecord(String record) throws Exception {
        if (GMIDlet.instance == null) {
            boot();
        } else {
            // Deleting the store drops every record, so the next saveRecord gets id 1, the id the
            // game reads.
            RecordStore.deleteRecordStore("CricketSave");
            GameSettings.savedName = "";
        }
        if (record != null) {
            saveRecord(record);
        }
        restart();
    }

    /** Puts this record in the phone's record store, where the game reads it at its next start. */
    public static void saveRecord(String record) throws Exception {
        RecordStore store = RecordStore.openRecordStore("CricketSave", true);
        // length() counts chars, so the byte count is right for ASCII records only.
        store.addRecord(record.getBytes(), 0, record.length());
        store.closeRecordStore();
    }

    public static int freePort() throws Exception {
        // Port 0 lets the system pick a free port, which is closed again so the caller can bind
        // it.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** Routes the game's HTTP through this local port, as the README's start command does. */
    public static void useProxy(int port) {
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /** From the loading screen to the main menu: loading bar, sound question ('#'), intro (fire). */
    public static void toMainMenu() {
        toMainMenu(POUND);
    }

    /** From the loading screen to the main menu, answering the sound question with STAR or POUND. */
    public static void toMainMenu(int soundAnswer) {
        // 102 is the sound question, 104 the main menu.
        waitFor("the sound question", () -> GMIDlet.menuScreen.screen == 102);
        press(soundAnswer);
        press(FIRE);
        waitFor("the main menu", () -> GMIDlet.menuScreen.screen == 104);
    }

    /** From the main menu, PLAY and fire on the tier and on the level: the first street level. */
    public static CricketGameScreen startStreetLevel() {
        // Relies on PLAY, the first tier and the first level being selected on arrival.
        press(FIRE);
        press(FIRE);
        press(FIRE);
        return streetMatch();
    }

    /** Waits out the loading screen until the street match shows its level popup. */
    public static CricketGameScreen streetMatch() {
        waitFor("the street match", () -> GMIDlet.display.getCurrent() == GMIDlet.matchScreen);
        frames(3);
        return GMIDlet.matchScreen;
    }

    /** Sets a field of the game's own, to put a rule's input in place. */
    public static void set(Object target, String name, Object value) throws Exception {
        // getDeclaredField sees only the target's own class, not its superclasses.
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(target, value);
    }

    /** Runs one of the game's own rules. */
    public static void call(Object target, String name) throws Exception {
        // Takes no-argument methods of the target's own class only.
        Method m = target.getClass().getDeclaredMethod(name);
        m.setAccessible(true);
        m.invoke(target);
    }

    /**
     * Presses and releases a key, and returns once the phone has handled it and painted a few frames,
     * as a player's next key comes after the screen has shown the last one's effect.
     */
    public static void press(int keyCode) {
        MIDlet game = MIDletBridge.getCurrentMIDlet();
        DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
        display.keyPressed(keyCode);
        display.keyReleased(keyCode);
        final boolean[] handled = new boolean[1];
        // callSerially runs after the events queued before it
        display.getDisplay().callSerially(() -> handled[0] = true);
        // Also stops once another MIDlet is current, as after EXIT, when the queued call may never
        // run.
        waitFor("the key " + keyCode + " to be handled", () -> handled[0] || MIDletBridge.getCurrentMIDlet() != game);
        frames(3);
    }

    /**
     * Presses a key on the frame where the condition first holds: the check and the key both run on
     * the phone's event thread, between two frames, as the phone delivers its key events.
     */
    public static void pressWhen(String what, Condition condition, int keyCode) {
        boolean[] pressed = new boolean[1];
        long end = System.currentTimeMillis() + 60000;
        while (!pressed[0]) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            boolean[] checked = new boolean[1];
            GMIDlet.display.callSerially(() -> {
                if (condition.holds()) {
                    try {
                        // keyPressed is protected in Canvas, hence reflection; invoke still runs
                        // the screen's override.
                        Method keyPressed = Canvas.class.getDeclaredMethod("keyPressed", int.class);
                        keyPressed.setAccessible(true);
                        keyPressed.invoke(GMIDlet.display.getCurrent(), keyCode);
                    } catch (ReflectiveOperationException e) {
                        throw new AssertionError(e);
                    }
                    pressed[0] = true;
                }
                checked[0] = true;
            });
            waitFor(what, () -> checked[0]);
        }
        frames(2);
    }

    /** Makes the game's random numbers all one value, so deliveries and strokes are known. */
    public static void fixRandom(int value) {
        // Only nextInt() is fixed; nextInt(int), nextBoolean and the rest still draw from the real
        // generator.
        GMIDlet.menuScreen.random = new Random() {
            public int nextInt() {
                return value;
            }
        };
    }

    public static void waitFor(String what, Condition condition) {
        waitFor(what, condition, 20000);
    }

    public static void waitFor(String what, Condition condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        // Polls every 10 ms and fails the test at the deadline.
        while (!condition.holds()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            sleep(10);
        }
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Waits for a few frames of the 40 ms timer, so the current screen has painted. */
    public static void frames(int count) {
        // 40 ms per frame plus 20 ms slack, so three frames sleep 140 ms.
        sleep(40L * count + 20);
    }

    /** Reads a field of the game's own, as a player would read it off the screen. */
    public static Object field(Object target, String name) {
        try {
            Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The pixels (RGB) of the phone's screen as last painted, read between two frames. */
    public static int[] screenPixels() {
        MutableImage image = (MutableImage) DeviceFactory.getDevice().getDeviceDisplay().getDisplayImage();
        // Sized for the large device's 240x320 screen, which boot chooses.
        int[] pixels = new int[240 * 320];
        boolean[] read = new boolean[1];
        // Read on the event thread, so never in the middle of a paint.
        GMIDlet.display.callSerially(() -> {
            image.getRGB(pixels, 0, 240, 0, 0, 240, 320);
            read[0] = true;
        });
        waitFor("the screen", () -> read[0]);
        return pixels;
    }

    /**
     * Tells whether the screen shows text as the font draws it at (x, y), within a few frames:
     * every pixel that the font paints in its full colour has that colour on the screen.
     */
    public static boolean showsText(BitmapFont font, String text, int x, int y, int anchor) {
        Image reference = Image.createImage(240, 320);
        Graphics g = reference.getGraphics();
        // Black like fillBackground, so the reference has the same background as the screens.
        g.setColor(0);
        g.fillRect(0, 0, 240, 320);
        font.drawText(g, text, x, y, anchor);
        int[] expected = new int[240 * 320];
        reference.getRGB(expected, 0, 240, 0, 0, 240, 320);
        int colour = 0;
        // The pixel with the most bits set is taken as the font's full colour, since blended edge
        // pixels have fewer; white 0xFFFFFF has 24. Text that draws nothing leaves 0 and gives
        // false.
        for (int i = 0; i < expected.length; i++) {
            int p = expected[i] & 0xFFFFFF;
            if (Integer.bitCount(p) > Integer.bitCount(colour)) {
                colour = p;
            }
        }
        // a screen just switched to may take a few frames to paint
        long end = System.currentTimeMillis() + 3000;
        while (colour != 0) {
            int[] screen = screenPixels();
            int i = 0;
            // Advances past pixels outside the text colour or matched on screen, and stops at the
            // first text pixel the screen lacks.
            while (i < expected.length && ((expected[i] & 0xFFFFFF) != colour || (screen[i] & 0xFFFFFF) == colour)) {
                i++;
            }
            if (i == expected.length) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            frames(1);
        }
        return false;
    }

    /** Counts the screen pixels near one colour (each channel within 48) inside a rectangle. */
    public static int countColour(int rgb, int x, int y, int width, int height) {
        int[] pixels = screenPixels();
        int count = 0;
        for (int j = y; j < y + height; j++) {
            for (int i = x; i < x + width; i++) {
                int p = pixels[j * 240 + i];
                // Each channel must be within 47 of the target: for 0xFF0000, 0xD02020 counts but
                // 0xC00000 does not.
                if (Math.abs((p >> 16 & 255) - (rgb >> 16 & 255)) < 48 && Math.abs((p >> 8 & 255) - (rgb >> 8 & 255)) < 48
                        && Math.abs((p & 255) - (rgb & 255)) < 48) {
                    count++;
                }
            }
        }
        return count;
    }
}
