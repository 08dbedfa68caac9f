/*
 * Each draw call paints the batter from GameAssets images at fixed screen coordinates, drawing the
 * shadow first so the figure sits over it. A stroke method runs only when a match-screen gate
 * (offShotChosen or shotPlayed) and its own Active flag are both true. It then clears batterIdle,
 * picks a pose from strokeFrame in steps of two, can play the shot sound, sets hitActive on its
 * contact pose and calls advanceFrame. advanceFrame sets the pace from the menu tier, matchOvers
 * and oversBowled. strokeFrame is a single counter read by every stroke method, and reset()
 * returns it to zero.
 */
import javax.microedition.lcdui.Graphics;

/**
 * Draws the batter's idle pose or one stroke animation. The public flags choose which stroke
 * runs, and reset() must run before the next delivery.
 */
public final class CharacterAnimator
{

	/**
	 * Every pose is drawn by its top left corner.
	 */
	public CharacterAnimator()
	{
		// Starting idle lets drawIdle paint the standing pose before any stroke has cleared this
		// flag.
		batterIdle = true;
		anchor = Graphics.TOP | Graphics.LEFT;
	}

	/**
	 * Drawn only while batterIdle is true. Any reaction sets batterIdle to false, which hides the idle pose
	 * until reset().
	 */
	public final void drawIdle(Graphics g)
	{
		if(batterIdle)
		{
			// The shadow goes first so the batter image is painted over it, and both use the same
			// anchor.
			g.drawImage(GameAssets.shadow, 126, 195, anchor);
			// The bounce logic below keeps idleFrame between 0 and 2, the indexes used in
			// batterInitImages.
			g.drawImage(GameAssets.batterInitImages[idleFrame], 124, 69, anchor);
			// bob the idle frame up and down every eighth frame
			if(idleFrame < 2 && !idleReturning)
			{
				// idleFrame moves 0→1→2 and back to 0, changing once every 8 frames. idleReturning records
				// the current direction.
				if(GMIDlet.matchScreen.frameCount % 8 == 0)
					idleFrame++;
			} else
			{
				// Reached when idleFrame has climbed to 2 or is already on its way down, so the
				// next block starts or keeps lowering it.
				idleReturning = true;
			}
			// Both blocks run on every call, so a turn can take effect in the same call: at 2 the
			// first block sets idleReturning, and this block then lowers the frame if frameCount
			// is a multiple of 8.
			if(idleFrame > 0 && idleReturning)
			{
				if(GMIDlet.matchScreen.frameCount % 8 == 0)
					idleFrame--;
			} else
			{
				// Reached at idleFrame 0 while returning, which turns the bob upward again; while
				// rising it simply keeps the flag false.
				idleReturning = false;
			}
		}
	}

	/**
	 * Gated on coverDriveActive, not hookArmed. Each pose lasts two strokeFrame steps. Advancing stops at 7, so the
	 * last pose holds until reset().
	 */
	public final void drawCoverDrive(Graphics g)
	{
		if(GMIDlet.matchScreen.offShotChosen && coverDriveActive)
		{
			batterIdle = false;
			if(strokeFrame < 2)
			{
				// This check repeats on every draw while strokeFrame < 2, so playShotSound may be called
				// more than once per delivery.
				if(GMIDlet.matchScreen.musicEnabled && (GMIDlet.matchScreen.ballResult > 0 || GMIDlet.matchScreen.ballResult == -8))
					GMIDlet.matchScreen.playShotSound();
				// Pose 0 covers strokeFrame 0 and 1, and each later pose covers the next pair, so
				// the pose index is strokeFrame / 2.
				g.drawImage(GameAssets.shadow, 127, 195, anchor);
				g.drawImage(GameAssets.coverDriveImages[0], 132, 69, anchor);
			} else
			if(strokeFrame < 4)
			{
				g.drawImage(GameAssets.shadow, 137, 186, anchor);
				g.drawImage(GameAssets.coverDriveImages[1], 136, 61, anchor);
			} else
			if(strokeFrame < 6)
			{
				g.drawImage(GameAssets.shadow, 138, 183, anchor);
				g.drawImage(GameAssets.coverDriveImages[2], 136, 67, anchor);
				// hitActive is set during strokeFrame 4–5 here. Other reactions set it on their own
				// frames.
				GMIDlet.matchScreen.hitActive = true;
			} else
			if(strokeFrame < 8)
			{
				g.drawImage(GameAssets.shadow, 135, 184, anchor);
				g.drawImage(GameAssets.coverDriveImages[3], 136, 41, anchor);
			}
			// When advanceFrame steps on every call, strokeFrame runs from 0 to 7 in seven calls
			// and each pose shows for two draws; when it steps only on even frameCount values,
			// each pose stays up longer.
			if(strokeFrame < 7)
				advanceFrame();
		}
	}

	/**
	 * Has five poses instead of four, so advancing stops at 9. hitActive is set during strokeFrame
	 * 6–7.
	 */
	public final void drawCoverDrive2(Graphics g)
	{
		// Shares the offShotChosen gate with drawCoverDrive, but uses its own coverDrive2Active
		// flag and five images.
		if(GMIDlet.matchScreen.offShotChosen && coverDrive2Active)
		{
			batterIdle = false;
			if(strokeFrame < 2)
			{
				// As in drawCoverDrive, this can fire on each draw while strokeFrame is 0 or 1.
				if(GMIDlet.matchScreen.musicEnabled && (GMIDlet.matchScreen.ballResult > 0 || GMIDlet.matchScreen.ballResult == -8))
					GMIDlet.matchScreen.playShotSound();
				g.drawImage(GameAssets.shadow, 128, 195, anchor);
				g.drawImage(GameAssets.coverDrive2Images[0], 134, 66, anchor);
			} else
			if(strokeFrame < 4)
			{
				g.drawImage(GameAssets.shadow, 142, 185, anchor);
				g.drawImage(GameAssets.coverDrive2Images[1], 127, 64, anchor);
			} else
			if(strokeFrame < 6)
			{
				g.drawImage(GameAssets.shadow, 145, 183, anchor);
				g.drawImage(GameAssets.coverDrive2Images[2], 134, 66, anchor);
			} else
			if(strokeFrame < 8)
			{
				g.drawImage(GameAssets.shadow, 146, 181, anchor);
				g.drawImage(GameAssets.coverDrive2Images[3], 136, 43, anchor);
				GMIDlet.matchScreen.hitActive = true;
			} else
			if(strokeFrame < 10)
			{
				g.drawImage(GameAssets.shadow, 146, 180, anchor);
				g.drawImage(GameAssets.coverDrive2Images[4], 135, 64, anchor);
			}
			// Stopping at 9 leaves strokeFrame inside the 8–9 range, so coverDrive2Images[4] stays
			// on screen.
			if(strokeFrame < 9)
				advanceFrame();
		}
	}

	/**
	 * Gated on shotPlayed rather than offShotChosen. Otherwise it follows the same four-pose
	 * timing, with hitActive set during strokeFrame 4–5.
	 */
	public final void drawHookShot(Graphics g)
	{
		if(GMIDlet.matchScreen.shotPlayed && hookActive)
		{
			batterIdle = false;
			if(strokeFrame < 2)
			{
				if(GMIDlet.matchScreen.musicEnabled && (GMIDlet.matchScreen.ballResult > 0 || GMIDlet.matchScreen.ballResult == -8))
					GMIDlet.matchScreen.playShotSound();
				g.drawImage(GameAssets.shadow, 128, 196, anchor);
				g.drawImage(GameAssets.hookImages[0], 133, 67, anchor);
			} else
			if(strokeFrame < 4)
			{
				g.drawImage(GameAssets.shadow, 129, 196, anchor);
				g.drawImage(GameAssets.hookImages[1], 138, 60, anchor);
			} else
			if(strokeFrame < 6)
			{
				GMIDlet.matchScreen.hitActive = true;
				g.drawImage(GameAssets.shadow, 127, 197, anchor);
				g.drawImage(GameAssets.hookImages[2], 136, 61, anchor);
			} else
			if(strokeFrame < 8)
			{
				g.drawImage(GameAssets.shadow, 125, 196, anchor);
				g.drawImage(GameAssets.hookImages[3], 134, 61, anchor);
			}
			if(strokeFrame < 7)
				advanceFrame();
		}
	}

	/**
	 * Runs when shotPlayed and midwicketActive are both true. It shows four midwicketImages poses
	 * over strokeFrame 0–7, holds the last one at 7, and sets hitActive during strokeFrame 4–5.
	 */
	public final void drawMidwicketShot(Graphics g)
	{
		if(GMIDlet.matchScreen.shotPlayed && midwicketActive)
		{
			batterIdle = false;
			if(strokeFrame < 2)
			{
				if(GMIDlet.matchScreen.musicEnabled && (GMIDlet.matchScreen.ballResult > 0 || GMIDlet.matchScreen.ballResult == -8))
					GMIDlet.matchScreen.playShotSound();
				g.drawImage(GameAssets.shadow, 127, 195, anchor);
				g.drawImage(GameAssets.midwicketImages[0], 131, 69, anchor);
			} else
			if(strokeFrame < 4)
			{
				g.drawImage(GameAssets.shadow, 126, 195, anchor);
				g.drawImage(GameAssets.midwicketImages[1], 134, 65, anchor);
			} else
			if(strokeFrame < 6)
			{
				GMIDlet.matchScreen.hitActive = true;
				g.drawImage(GameAssets.shadow, 126, 195, anchor);
				g.drawImage(GameAssets.midwicketImages[2], 137, 67, anchor);
			} else
			if(strokeFrame < 8)
			{
				g.drawImage(GameAssets.shadow, 129, 195, anchor);
				g.drawImage(GameAssets.midwicketImages[3], 138, 50, anchor);
			}
			if(strokeFrame < 7)
				advanceFrame();
		}
	}

	/**
	 * Same four-pose timing as drawMidwicketShot, gated on shotPlayed and midwicketPullActive,
	 * with midwicketPullImages drawn further left as the stroke goes on.
	 */
	public final void drawMidwicketPull(Graphics g)
	{
		if(GMIDlet.matchScreen.shotPlayed && midwicketPullActive)
		{
			batterIdle = false;
			if(strokeFrame < 2)
			{
				if(GMIDlet.matchScreen.musicEnabled && (GMIDlet.matchScreen.ballResult > 0 || GMIDlet.matchScreen.ballResult == -8))
					GMIDlet.matchScreen.playShotSound();
				g.drawImage(GameAssets.shadow, 129, 195, anchor);
				g.drawImage(GameAssets.midwicketPullImages[0], 133, 67, anchor);
			} else
			if(strokeFrame < 4)
			{
				g.drawImage(GameAssets.shadow, 124, 195, anchor);
				g.drawImage(GameAssets.midwicketPullImages[1], 125, 62, anchor);
			} else
			if(strokeFrame < 6)
			{
				GMIDlet.matchScreen.hitActive = true;
				g.drawImage(GameAssets.shadow, 122, 188, anchor);
				g.drawImage(GameAssets.midwicketPullImages[2], 120, 62, anchor);
			} else
			if(strokeFrame < 8)
			{
				g.drawImage(GameAssets.shadow, 120, 191, anchor);
				g.drawImage(GameAssets.midwicketPullImages[3], 120, 59, anchor);
			}
			if(strokeFrame < 7)
				advanceFrame();
		}
	}

	/**
	 * Gated on shotPlayed and midwicketSixActive. It shows four poses over strokeFrame 0–7 with
	 * hitActive set during 4–5, and the figure moves left from x 134 to 105.
	 */
	public final void drawMidwicketSix(Graphics g)
	{
		if(GMIDlet.matchScreen.shotPlayed && midwicketSixActive)
		{
			batterIdle = false;
			if(strokeFrame < 2)
			{
				if(GMIDlet.matchScreen.musicEnabled && (GMIDlet.matchScreen.ballResult > 0 || GMIDlet.matchScreen.ballResult == -8))
					GMIDlet.matchScreen.playShotSound();
				g.drawImage(GameAssets.shadow, 127, 195, anchor);
				g.drawImage(GameAssets.midwicketSixImages[0], 134, 76, anchor);
			} else
			if(strokeFrame < 4)
			{
				g.drawImage(GameAssets.shadow, 120, 188, anchor);
				g.drawImage(GameAssets.midwicketSixImages[1], 116, 62, anchor);
			} else
			if(strokeFrame < 6)
			{
				GMIDlet.matchScreen.hitActive = true;
				g.drawImage(GameAssets.shadow, 116, 188, anchor);
				g.drawImage(GameAssets.midwicketSixImages[2], 114, 61, anchor);
			} else
			if(strokeFrame < 8)
			{
				g.drawImage(GameAssets.shadow, 114, 189, anchor);
				g.drawImage(GameAssets.midwicketSixImages[3], 105, 46, anchor);
			}
			if(strokeFrame < 7)
				advanceFrame();
		}
	}

	/**
	 * Uses the offShotChosen gate with squareCutActive. It shows four squareCutImages poses, sets
	 * hitActive during strokeFrame 4–5, and holds the last pose at 7.
	 */
	public final void drawSquareCut(Graphics g)
	{
		if(GMIDlet.matchScreen.offShotChosen && squareCutActive)
		{
			batterIdle = false;
			if(strokeFrame < 2)
			{
				if(GMIDlet.matchScreen.musicEnabled && (GMIDlet.matchScreen.ballResult > 0 || GMIDlet.matchScreen.ballResult == -8))
					GMIDlet.matchScreen.playShotSound();
				g.drawImage(GameAssets.shadow, 126, 195, anchor);
				g.drawImage(GameAssets.squareCutImages[0], 130, 68, anchor);
			} else
			if(strokeFrame < 4)
			{
				g.drawImage(GameAssets.shadow, 107, 187, anchor);
				g.drawImage(GameAssets.squareCutImages[1], 71, 61, anchor);
			} else
			if(strokeFrame < 6)
			{
				GMIDlet.matchScreen.hitActive = true;
				g.drawImage(GameAssets.shadow, 107, 189, anchor);
				g.drawImage(GameAssets.squareCutImages[2], 106, 62, anchor);
			} else
			if(strokeFrame < 8)
			{
				g.drawImage(GameAssets.shadow, 106, 190, anchor);
				g.drawImage(GameAssets.squareCutImages[3], 106, 37, anchor);
			}
			if(strokeFrame < 7)
				advanceFrame();
		}
	}

	/**
	 * Has five poses, holding at strokeFrame 9, and sets hitActive during strokeFrame 4–5.
	 */
	public final void drawSquareDrive(Graphics g)
	{
		if(GMIDlet.matchScreen.offShotChosen && squareDriveActive)
		{
			batterIdle = false;
			if(strokeFrame < 2)
			{
				if(GMIDlet.matchScreen.musicEnabled && (GMIDlet.matchScreen.ballResult > 0 || GMIDlet.matchScreen.ballResult == -8))
					GMIDlet.matchScreen.playShotSound();
				g.drawImage(GameAssets.shadow, 126, 195, anchor);
				g.drawImage(GameAssets.squareDriveImages[0], 134, 77, anchor);
			} else
			if(strokeFrame < 4)
			{
				g.drawImage(GameAssets.shadow, 140, 181, anchor);
				g.drawImage(GameAssets.squareDriveImages[1], 141, 75, anchor);
			} else
			if(strokeFrame < 6)
			{
				GMIDlet.matchScreen.hitActive = true;
				g.drawImage(GameAssets.shadow, 104, 180, anchor);
				g.drawImage(GameAssets.squareDriveImages[2], 140, 75, anchor);
			} else
			if(strokeFrame < 8)
			{
				g.drawImage(GameAssets.shadow, 148, 184, anchor);
				g.drawImage(GameAssets.squareDriveImages[3], 140, 97, anchor);
			} else
			if(strokeFrame < 10)
			{
				g.drawImage(GameAssets.shadow, 149, 183, anchor);
				g.drawImage(GameAssets.squareDriveImages[4], 139, 94, anchor);
			}
			if(strokeFrame < 9)
				advanceFrame();
		}
	}

	/**
	 * Gated on shotPlayed and squarePullActive, with the same four-pose timing and hitActive
	 * window as the hook.
	 */
	public final void drawSquarePull(Graphics g)
	{
		if(GMIDlet.matchScreen.shotPlayed && squarePullActive)
		{
			batterIdle = false;
			if(strokeFrame < 2)
			{
				if(GMIDlet.matchScreen.musicEnabled && (GMIDlet.matchScreen.ballResult > 0 || GMIDlet.matchScreen.ballResult == -8))
					GMIDlet.matchScreen.playShotSound();
				g.drawImage(GameAssets.shadow, 129, 195, anchor);
				g.drawImage(GameAssets.squarePullImages[0], 132, 66, anchor);
			} else
			if(strokeFrame < 4)
			{
				g.drawImage(GameAssets.shadow, 127, 191, anchor);
				g.drawImage(GameAssets.squarePullImages[1], 126, 61, anchor);
			} else
			if(strokeFrame < 6)
			{
				GMIDlet.matchScreen.hitActive = true;
				g.drawImage(GameAssets.shadow, 122, 187, anchor);
				g.drawImage(GameAssets.squarePullImages[2], 121, 61, anchor);
			} else
			if(strokeFrame < 8)
			{
				g.drawImage(GameAssets.shadow, 119, 186, anchor);
				g.drawImage(GameAssets.squarePullImages[3], 116, 50, anchor);
			}
			if(strokeFrame < 7)
				advanceFrame();
		}
	}

	/**
	 * Gated on shotPlayed and sweepActive. It shows four sweepImages poses, sets hitActive during
	 * strokeFrame 4–5, and holds the last pose once strokeFrame reaches 7.
	 */
	public final void drawSweep(Graphics g)
	{
		if(GMIDlet.matchScreen.shotPlayed && sweepActive)
		{
			batterIdle = false;
			if(strokeFrame < 2)
			{
				if(GMIDlet.matchScreen.musicEnabled && (GMIDlet.matchScreen.ballResult > 0 || GMIDlet.matchScreen.ballResult == -8))
					GMIDlet.matchScreen.playShotSound();
				g.drawImage(GameAssets.shadow, 125, 195, anchor);
				g.drawImage(GameAssets.sweepImages[0], 131, 77, anchor);
			} else
			if(strokeFrame < 4)
			{
				g.drawImage(GameAssets.shadow, 129, 195, anchor);
				g.drawImage(GameAssets.sweepImages[1], 140, 90, anchor);
			} else
			if(strokeFrame < 6)
			{
				GMIDlet.matchScreen.hitActive = true;
				g.drawImage(GameAssets.shadow, 127, 195, anchor);
				g.drawImage(GameAssets.sweepImages[2], 80, 83, anchor);
			} else
			if(strokeFrame < 8)
			{
				g.drawImage(GameAssets.shadow, 126, 195, anchor);
				g.drawImage(GameAssets.sweepImages[3], 122, 85, anchor);
			}
			if(strokeFrame < 7)
				advanceFrame();
		}
	}

	// steps the animation every frame or every second frame, depending on the game settings
	private void advanceFrame()
	{
		// A tier or matchOvers value that is not listed falls through every switch without a step,
		// so strokeFrame keeps its value for that call.
		switch(GMIDlet.menuScreen.tier)
		{
		// For tier 0 with 2–5 overs, the animation steps on even frameCount only.
		case 0:
			switch(GMIDlet.menuScreen.matchOvers)
			{
			case 2:
			case 3:
			case 4:
			case 5:
				if(GMIDlet.matchScreen.frameCount % 2 == 0)
					strokeFrame++;
				break;
			}
			break;
		case 1:
			switch(GMIDlet.menuScreen.matchOvers)
			{
			case 2:
			case 3:
			case 4:
				// Tiers 1 and 2 step on every call during the listed overs and only on even
				// frameCount otherwise. For example, tier 1 with 4 overs steps on each call while
				// oversBowled is 0, then only on even frames from over 1 onward.
				if(GMIDlet.matchScreen.oversBowled == 0)
					strokeFrame++;
				else
				if(GMIDlet.matchScreen.frameCount % 2 == 0)
					strokeFrame++;
				break;
			case 5:
				// With 5 overs, the overs that step on every call are 0 and 4.
				if(GMIDlet.matchScreen.oversBowled == 0 || GMIDlet.matchScreen.oversBowled == 4)
					strokeFrame++;
				else
				if(GMIDlet.matchScreen.frameCount % 2 == 0)
					strokeFrame++;
				break;
			case 10:
				// With 10 overs, overs 0, 4 and 8 step on every call.
				if(GMIDlet.matchScreen.oversBowled == 0 || GMIDlet.matchScreen.oversBowled == 4 || GMIDlet.matchScreen.oversBowled == 8)
					strokeFrame++;
				else
				if(GMIDlet.matchScreen.frameCount % 2 == 0)
					strokeFrame++;
				break;
			case 20:
				// With 20 overs, every fourth over from 0 to 16 steps on every call.
				if(GMIDlet.matchScreen.oversBowled == 0 || GMIDlet.matchScreen.oversBowled == 4 || GMIDlet.matchScreen.oversBowled == 8 || GMIDlet.matchScreen.oversBowled == 12 || GMIDlet.matchScreen.oversBowled == 16)
					strokeFrame++;
				else
				if(GMIDlet.matchScreen.frameCount % 2 == 0)
					strokeFrame++;
				break;
			}
			break;
		// Tier 2 matches tier 1 for 2 to 10 overs; only the 20-over case differs.
		case 2:
			switch(GMIDlet.menuScreen.matchOvers)
			{
			case 2:
			case 3:
			case 4:
				if(GMIDlet.matchScreen.oversBowled == 0)
					strokeFrame++;
				else
				if(GMIDlet.matchScreen.frameCount % 2 == 0)
					strokeFrame++;
				break;
			case 5:
				if(GMIDlet.matchScreen.oversBowled == 0 || GMIDlet.matchScreen.oversBowled == 4)
					strokeFrame++;
				else
				if(GMIDlet.matchScreen.frameCount % 2 == 0)
					strokeFrame++;
				break;
			case 10:
				if(GMIDlet.matchScreen.oversBowled == 0 || GMIDlet.matchScreen.oversBowled == 4 || GMIDlet.matchScreen.oversBowled == 8)
					strokeFrame++;
				else
				if(GMIDlet.matchScreen.frameCount % 2 == 0)
					strokeFrame++;
				break;
			case 20:
				// For tier 2 with 20 overs, only overs 0, 12 and 16 step every frame.
				if(GMIDlet.matchScreen.oversBowled == 0 || GMIDlet.matchScreen.oversBowled == 12 || GMIDlet.matchScreen.oversBowled == 16)
					strokeFrame++;
				else
				if(GMIDlet.matchScreen.frameCount % 2 == 0)
					strokeFrame++;
				break;
			}
			break;
		}
	}

	/**
	 * Clears every reaction selector and rewinds both the idle and the reaction animation. strokeFrame
	 * otherwise keeps its last value, so a new reaction would start on its final pose.
	 */
	public final void reset()
	{
		hookActive = false;
		hookArmed = false;
		squarePullActive = false;
		squarePullArmed = false;
		midwicketActive = false;
		midwicketArmed = false;
		midwicketPullActive = false;
		midwicketPullArmed = false;
		midwicketSixActive = false;
		midwicketSixArmed = false;
		sweepActive = false;
		sweepArmed = false;
		coverDriveActive = false;
		coverDriveArmed = false;
		coverDrive2Active = false;
		coverDrive2Armed = false;
		squareCutActive = false;
		squareCutArmed = false;
		squareDriveActive = false;
		squareDriveArmed = false;
		// Restarts the bob at frame 0 moving upward, so every delivery's idle pose begins the same
		// way.
		idleFrame = 0;
		idleReturning = false;
		strokeFrame = 0;
		batterIdle = true;
	}

	/**
	 * Index into batterInitImages, kept within 0–2 by drawIdle.
	 */
	private int idleFrame;
	/**
	 * Pose counter for whichever stroke is drawn; each pose spans two values, and the draw methods
	 * stop advancing it at 7 or 9.
	 */
	private int strokeFrame;
	/**
	 * True while the idle bob is stepping from 2 back toward 0.
	 */
	private boolean idleReturning;
	/**
	 * True from construction and from reset() until a stroke method passes its gate.
	 */
	private boolean batterIdle;
	/**
	 * Each Active flag selects one stroke method. This class only clears them, so a stroke is
	 * drawn only after a caller sets one true.
	 */
	public boolean hookActive;
	/**
	 * reset() clears each Armed flag together with its Active flag; the draw methods read only the
	 * Active flags.
	 */
	public boolean hookArmed;
	public boolean squarePullActive;
	public boolean squarePullArmed;
	public boolean midwicketActive;
	public boolean midwicketArmed;
	public boolean midwicketPullActive;
	public boolean midwicketPullArmed;
	public boolean midwicketSixActive;
	public boolean midwicketSixArmed;
	public boolean sweepActive;
	public boolean sweepArmed;
	public boolean coverDriveActive;
	public boolean coverDriveArmed;
	public boolean coverDrive2Active;
	public boolean coverDrive2Armed;
	public boolean squareCutActive;
	public boolean squareCutArmed;
	public boolean squareDriveActive;
	public boolean squareDriveArmed;
	private int anchor;
}
