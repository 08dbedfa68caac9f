import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStore;

// // // // // // // // //
// The score submission screen, where the player types a name
// and submits the score, and the saved record: five high
// scores, name, opponent index, country and unlocked level,
// separated by ~ ! @ # $ % ^ & * and kept in the record store.
// // // // // // // // //
public final class GameSettings extends BaseCanvas implements Runnable {

    /** The saved record as read by load(); empty when nothing was saved yet. */
    public static String savedData;

    public static String savedName = "";
    public static int savedOppIndex;
    public static String savedCountry = "";

    /**
     * The test harness also names this store when it writes and deletes records, so both must
     * agree.
     */
    private static final String STORE_NAME = "CricketSave";

    /** Same host, backend folder, game and series as the global score list in HighScore. */
    private static final String SUBMIT_URL = "http://scores.example/backend/submitscore.asp?game=CricketFever&series=N240_320";

    private String name = "";

    /** Set while the score is being sent; keys are ignored until the menu shows again. */
    private boolean sending;

    /** The name starts as the saved one each time the screen shows. */
    protected void showNotify() {
        name = savedName;
        sending = false;
    }

    public void paint(Graphics g) {
        fillBackground(g);
        GMIDlet.fontBig.drawText(g, "Enter your name", GameAssets.screenWidth / 2, 90, Graphics.TOP | Graphics.HCENTER);
        g.setColor(0xFFFFFF);
        g.drawRect(20, 115, GameAssets.screenWidth - 40, GMIDlet.fontBig.getHeight() + 6);
        GMIDlet.fontBig.drawText(g, name + "_", GameAssets.screenWidth / 2, 118, Graphics.TOP | Graphics.HCENTER);
        GMIDlet.fontBig.drawText(g, sending ? "Sending..." : "Submit(*)", 2, GameAssets.screenHeight - 2, Graphics.BOTTOM | Graphics.LEFT);
        GMIDlet.fontBig.drawText(g, "Back(#)", GameAssets.screenWidth - 2, GameAssets.screenHeight - 2, Graphics.BOTTOM | Graphics.RIGHT);
    }

    /** Reads the saved record into savedData, which GameState parses. */
    public static void load() {
        // Left empty when no record exists or the read fails.
        savedData = "";
        try {
            RecordStore store = RecordStore.openRecordStore(STORE_NAME, true);
            // Only record 1 is used: the first record added to a new store gets id 1.
            if (store.getNumRecords() > 0) {
                savedData = new String(store.getRecord(1));
            }
            store.closeRecordStore();
        } catch (Exception e) {
            System.out.println("Saved record is not read: " + e);
        }
    }

    /**
     * Called when a level is won, after the caller opened the next level: enters the won level's
     * score in order into the five high scores, dropping the lowest, and saves the record.
     */
    public void recordLevelScore() {
        int[] highScores = GMIDlet.menuScreen.highScores;
        int score = GameData.levelScores[GMIDlet.menuScreen.selectedLevel];
        // Carries the score down the list, which is taken to be highest first.
        // {3000,2000,1000,500,0} with 2500 becomes {3000,2500,2000,1000,500}. Strict > puts an
        // equal score below the one already there.
        for (int i = 0; i < highScores.length; i++) {
            if (score > highScores[i]) {
                int lower = highScores[i];
                highScores[i] = score;
                score = lower;
            }
        }
        save();
    }

    private static void save() {
        GameState game = GMIDlet.menuScreen;
        int[] h = game.highScores;
        savedOppIndex = game.oppTeam;
        // A null country keeps the one saved before.
        if (game.myCountry != null) {
            savedCountry = game.myCountry;
        }
        // Each separator appears once and in order, e.g. "3000~2500!2000@1000#500$ABC%2^India&3*".
        // keyPressed keeps separators out of the name.
        savedData = h[0] + "~" + h[1] + "!" + h[2] + "@" + h[3] + "#" + h[4] + "$" + savedName + "%" + savedOppIndex
                + "^" + savedCountry + "&" + game.unlockedLevel + "*";
        // Uses the default encoding, as load decodes with new String.
        byte[] record = savedData.getBytes();
        try {
            RecordStore store = RecordStore.openRecordStore(STORE_NAME, true);
            if (store.getNumRecords() > 0) {
                store.setRecord(1, record, 0, record.length);
            } else {
                store.addRecord(record, 0, record.length);
            }
            store.closeRecordStore();
        } catch (Exception e) {
            System.out.println("Saved record is not written: " + e);
        }
    }

    /**
     * Typed characters other than the record's separators build the name and left deletes its last
     * character; '*' keeps the name and sends the score on its own thread, '#' returns to the menu
     * without sending.
     */
    public void keyPressed(int keyCode) {
        // Stops a second key from starting another send while one runs.
        if (sending) {
            return;
        }
        if (keyCode == KeyCodes.keySoftLeft || keyCode == KEY_STAR) {
            savedName = name;
            // Saved first, so the name is kept even if the send fails.
            save();
            sending = true;
            new Thread(this).start();
        } else if (keyCode == KeyCodes.keySoftRight || keyCode == KeyCodes.keyAuxS || keyCode == KEY_POUND) {
            showMenu();
        } else if (keyCode == KeyCodes.keyLeft && name.length() > 0) {
            name = name.substring(0, name.length() - 1);
        } else if (keyCode >= 32 && keyCode < 127 && name.length() < 12 && "~!@#$%^&*".indexOf(keyCode) < 0) {
            name += (char) keyCode;
        }
        repaint();
    }

    /** Sends the score of the level last chosen, then returns to the menu whatever the reply. */
    public void run() {
        HttpConnection connection = null;
        try {
            connection = (HttpConnection) Connector.open(SUBMIT_URL + "&name=" + encode(savedName) + "&score="
                    + GameData.levelScores[GMIDlet.menuScreen.selectedLevel]);
            InputStream in = connection.openInputStream();
            // The reply is read to its end and discarded.
            while (in.read() != -1) {
            }
            in.close();
        } catch (Exception e) {
            System.out.println("Score is not sent: " + e);
        } finally {
            try {
                if (connection != null) {
                    connection.close();
                }
            } catch (Exception e) {
            }
            // In finally, so the menu returns after a failed send too; this runs on the sending
            // thread.
            showMenu();
        }
    }

    private static void showMenu() {
        // 104 is the main menu, the state the test harness waits for.
        GMIDlet.menuScreen.screen = 104;
        GMIDlet.display.setCurrent(GMIDlet.menuScreen);
    }

    /** Percent-encodes every character but letters and digits. */
    private static String encode(String s) {
        StringBuffer out = new StringBuffer();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                out.append(c);
            } else {
                // Two hex digits from the low byte: a space (0x20) gives 0x120, then "%20". Higher
                // bits of a character are dropped.
                out.append('%').append(Integer.toHexString(0x100 | (c & 0xff)).substring(1));
            }
        }
        return out.toString();
    }
}
