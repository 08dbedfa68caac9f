/*
 * Implements the media Player interface without playing anything, for tests on a phone with no
 * sound device: it only counts how many times start is called, so a test can check that a sound
 * was triggered.
 */
import javax.microedition.media.Control;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

/** A test's player that counts its starts, for a phone with no sound device. */
public class CountingPlayer implements Player {

    /**
     * Raised by each start and never reset, so a test compares two readings or uses a fresh
     * instance.
     */
    public int starts;

    public void start() {
        starts++;
    }

    /**
     * Reports REALIZED whatever calls came before; stop, deallocate and close change nothing.
     */
    public int getState() {
        return REALIZED;
    }

    public void realize() {
    }

    public void prefetch() {
    }

    public void stop() {
    }

    public void deallocate() {
    }

    public void close() {
    }

    public long setMediaTime(long now) {
        return now;
    }

    public long getMediaTime() {
        return 0;
    }

    public long getDuration() {
        return 0;
    }

    public String getContentType() {
        return "audio/midi";
    }

    public void setLoopCount(int count) {
    }

    public void addPlayerListener(PlayerListener listener) {
    }

    public void removePlayerListener(PlayerListener listener) {
    }

    public Control[] getControls() {
        return new Control[0];
    }

    public Control getControl(String type) {
        return null;
    }
}
