import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

// // // // // // // // //
// Connects to a remote service to fetch and display the
// global high score list from an HttpConnection.
// // // // // // // // //
public final class HighScore extends BaseCanvas implements GameData, Runnable {

    /** Retrieved score text */
    private String scoreText;

    /** Connection Instance */
    private HttpConnection connection;

    /** score count */
    private int scoreCount;

    /* Individual scores */
    private String[] scoreLines;

    /** screen thread loader instance */
    private Thread loaderThread;

    /**
     * Loading starts on a background thread straight from the constructor, so the fetch begins as
     * soon as this screen is created.
     */
    public HighScore() {
        super.setFullScreenMode(true);
        loaderThread = new Thread(this);
        loaderThread.start();
    }

    /*
     * Splits the received text into score lines separated by "~~";
     * the count follows the '{'.
     */
    private void parseScores() {
        // The count is whatever follows the first '{' up to the end of the text; a missing or
        // non-numeric count throws and leaves the previous lines and count unchanged.
        try {
            int count = Integer.parseInt(scoreText.substring(scoreText.indexOf('{')
                                             + 1, scoreText.length()));

            // The count is clamped to the number of "~~" separators, so the array never has more
            // slots than there are lines to fill it.
            int available = 0;
            int pos = scoreText.indexOf("~~");
            while (pos != -1) {
                available++;
                pos = scoreText.indexOf("~~", pos + 2);
            }
            if (count > available) {
                count = available;
            }
            if (count < 0) {
                count = 0;
            }

            String[] lines = new String[count];

            int i = 0;
            // Each pass cuts one line off the front of the text. When the count is lower than the
            // number of lines, i stays on the last slot, so later lines overwrite it. For example,
            // with count 2 and lines "a~~b~~c~~", the result is ["a", "c"].
            while (count > 0 && scoreText.indexOf("~~") != -1) {
                lines[i] = scoreText.substring(0, scoreText.indexOf("~~"));
                scoreText = scoreText.substring(scoreText.indexOf("~~") + 2);
                if (i < count - 1) {
                    i++;
                }
            }   // While ends
            scoreLines = lines;
            scoreCount = count;
        }   //try ends
        catch (Exception ex) {
            ex.printStackTrace();
        }    //catch EX ends
    }//ParseScores ends

    /*
     * implements run.
     */
    public final void run() {
        InputStream inputStream = null;
        try {
            int nextChar;
            // Characters are appended one at a time, so each byte becomes its own char and no
            // character-set decoding takes place.
            scoreText = "";

            connection = (HttpConnection)Connector.open(
                    "http://scores.example/backend/globalhighscore1.asp?game=CricketFever&series=N240_320");
            inputStream = connection.openInputStream();
            while ( (nextChar = inputStream.read()) != -1) {
                scoreText += (char) nextChar;
            }   //While ends
            parseScores();
        }   //try ends
        catch (Exception ex) {
            // Any failure to fetch or read falls back to screen 104 of the main menu, once the key
            // that opened this screen has been handled and shown it.
            GMIDlet.menuScreen.screen = 104;
            GMIDlet.menuScreen.setFullScreenMode(true);
            try {
                if (GMIDlet.display == null) {
                    GMIDlet.display = Display.getDisplay(GMIDlet.instance);
                }
                GMIDlet.display.callSerially(new Runnable() {
                    public void run() {
                        GMIDlet.display.setCurrent(GMIDlet.menuScreen);
                    }
                });
            }
            catch (Exception e) {}//catch EMD ends
            ex.printStackTrace();
        }    //catch EX ends
        finally {
            // The input stream and the connection are always closed here, and the connection
            // cleared, whether the fetch worked or failed.
            if (inputStream != null) {
                try {
                    inputStream.close();
                }
                catch (Exception e) {}
            }
            if (connection != null) {
                try {
                    connection.close();
                }
                catch (Exception e) {}
                connection = null;
            }
        } //Finally ends

    }   //run ends
    
    /*
     * Implemented method as super class paint method
     */
    public final void paint(Graphics g) {
        if (GameAssets.menuBackground == null) {
            GameAssets.menuBackground = BaseCanvas.loadImage("/menu.png");
        }
        g.drawImage(GameAssets.menuBackground, 0, 0, Graphics.TOP | Graphics.LEFT);

        // Each pass draws two 23-pixel bands, giving six alternating rows that start at y 72 and
        // cover 138 pixels, matching the divider below.
        for (int i = 0; i < 3; i++) {
            g.setColor(0x3E3E3E);
            g.fillRect(GameAssets.screenWidth / 2 - 92, 72 + ( (23 * i) << 1),
                       184, 23);
            g.setColor(0x2A2A2A);
            g.fillRect(GameAssets.screenWidth / 2 - 92, 72 + ( (23 * ( (i << 1) +
                    1))), 184, 23);
        }

        g.setColor(0xFFFFFF);
        g.fillRect(GameAssets.screenWidth / 2,
                   72, 1, 138);

        GMIDlet.fontBig.drawText(g, "Name", GameAssets.screenWidth / 2 - 45,
                                 85, Graphics.VCENTER | Graphics.HCENTER);
        GMIDlet.fontBig.drawText(g, "Score", GameAssets.screenWidth / 2 + 45,
                                 85, Graphics.VCENTER | Graphics.HCENTER);

        // Only the first five lines are drawn. Each line is split into a name before "-" (or
        // before "," when there is one) and a score after "-"; a line with no "-" throws substring
        // errors.
        for (int i = 0; i < scoreCount; i++) {
            if (i < 5) {
                // This branch depends on whether the first line has a comma; the current line's
                // own comma, if any, decides where the name ends.
                if (scoreLines[0].indexOf(",") == -1) {
                    if (scoreLines[i].indexOf(",") != -1) {                        
                        GMIDlet.fontBig.drawText(g,
                                                 scoreLines[i].substring(0,
                                                scoreLines[i].indexOf(",")),
                                                 GameAssets.screenWidth / 2 - 45,
                                                 85 + 23 * (i + 1),Graphics.VCENTER | Graphics.HCENTER);
                        
                    }
                    else {
                        GMIDlet.fontBig.drawText(g,
                                                 scoreLines[i].substring(0,
                                                scoreLines[i].indexOf("-")),
                                                 GameAssets.screenWidth / 2 - 45,
                                                 85 + 23 * (i + 1),Graphics.VCENTER | Graphics.HCENTER);
                    }

                    GMIDlet.fontBig.drawText(g,
                                             scoreLines[i].substring(scoreLines[i].
                                             indexOf("-") + 1),
                                             GameAssets.screenWidth / 2 + 45,
                                             85 + 23 * (i + 1),Graphics.VCENTER | Graphics.HCENTER);

                }
                else {
                    if (scoreLines[i].indexOf(",") != -1) {                        
                        GMIDlet.fontBig.drawText(g,
                                                 scoreLines[i].substring(0,
                                                scoreLines[i].indexOf(",")),
                                                 GameAssets.screenWidth / 2 - 45,
                                                 85 + 23 * (i + 1),Graphics.VCENTER | Graphics.HCENTER);                          
                     }
                    else {
                        GMIDlet.fontBig.drawText(g,
                                                 scoreLines[i].substring(0,
                                                scoreLines[i].indexOf("-")),
                                                 GameAssets.screenWidth / 2 - 45,
                                                 85 + 23 * (i + 1),Graphics.VCENTER | Graphics.HCENTER);
                    } 
                    GMIDlet.fontBig.drawText(g,
                                             scoreLines[i].substring(scoreLines[i].
                                             indexOf("-") + 1),
                                             GameAssets.screenWidth / 2 + 45,
                                             85 + 23 * (i + 1),Graphics.VCENTER | Graphics.HCENTER);

                }
            }
        }

        g.setColor(0x000000);
        g.fillRect(0, GameAssets.screenHeight - GMIDlet.fontBig.getHeight(),
                   GameAssets.screenWidth, GMIDlet.fontBig.getHeight());
        // BOTTOM | RIGHT pins the label to the bottom-right corner.
        GMIDlet.fontBig.drawText(g, "Back(#)", GameAssets.screenWidth,
                                 GameAssets.screenHeight, Graphics.BOTTOM | Graphics.RIGHT);
    }   //paint ends

    /**
     * According to key pressed HighScoreScreen internal thread and
     * itself will be free and load menu screen.
     * @param keyCode int
     */
    public final void keyPressed(int keyCode) {
        // Key code 35 is '#', which matches the "Back(#)" label.
        if (keyCode == KeyCodes.keySoftRight || keyCode == KeyCodes.keyAuxS || keyCode == KEY_POUND) {
            try {
                
                GMIDlet.menuScreen.screen = 104;
                GMIDlet.menuScreen.setFullScreenMode(true);
                GMIDlet.display.setCurrent(GMIDlet.menuScreen);

                if (connection != null) {
                    // Closing here can make the loader thread's read throw, and its catch then
                    // switches to the menu again.
                    connection.close();
                }
                if (loaderThread != null) {
                    // Dropping the field does not stop the thread; it keeps running until the read
                    // ends or fails.
                    loaderThread = null;
                }/*EMD if*/

                if (GMIDlet.highScoreScreen != null) {
                    // Once this is cleared, RepaintTask no longer matches this screen.
                    GMIDlet.highScoreScreen = null;
                }/*EMD if*/

                System.gc();

            }   //EMD TRY
            catch (Exception e) {}//catch EMD ends
        }   //EMD IF
    }   //keyPressed ends
}
