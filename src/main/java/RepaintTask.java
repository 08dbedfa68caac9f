import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;

// // // // // // // // //
// A timer task subclass that routinely refreshes the current
// screen canvas. Ensures that the frame-based rendering
// loop in each canvas is triggered at consistent intervals.
// // // // // // // // //
public final class RepaintTask extends TimerTask {
    private Canvas currentCanvas;
    public final void run() {
        // Runs on the timer thread. The match screen gets requestRepaint instead of a bare repaint, so
        // game logic advances at the timer's rate.
        currentCanvas = (Canvas) GMIDlet.display.getCurrent();
        if (currentCanvas == GMIDlet.menuScreen) {
            GMIDlet.menuScreen.repaint();
        }
        else if (currentCanvas == GMIDlet.matchScreen) {
            GMIDlet.matchScreen.requestRepaint();
        }   
        else if (currentCanvas == GMIDlet.teamMatchScreen) {
            GMIDlet.teamMatchScreen.repaintTask();
        }
        else if(currentCanvas != null && currentCanvas == GMIDlet.highScoreScreen) {
            GMIDlet.highScoreScreen.repaint();
        }   //else ends
    }   //run ends
}
