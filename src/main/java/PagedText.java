import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class PagedText
implements GameData
{

	/**
	 * Builds one line per pass and removes it from textSection. It cuts at a newline if the text
	 * before it fits; otherwise it cuts at the longest prefix within maxWidth, moved back to the
	 * last break character when one exists.
	 */
	private static Vector splitLines(String text, BitmapFont font, int maxWidth, String breakCharacters)
	{
		if(lines == null)
			lines = new Vector();
		textSection = text;
		try
		{
			while(!textSection.equals(""))
			{
				// A newline at index 0 gives substringEnd 0, so an empty line is added and the
				// newline is then dropped.
				if((substringEnd = textSection.indexOf("\n")) > 0)
				{
					String substring = textSection.substring(0, substringEnd);
					// Text before the newline that is too wide falls back to the width search
					// below.
					if(font.stringWidth(substring) >= maxWidth)
						substringEnd = -1;
				}
				if(substringEnd == -1)
				{
					// lineBreak is static and starts at 1, so the previous line's cut is the
					// starting guess for this one. If the rest of the text fits the width, all
					// of it becomes the line.
					if(font.stringWidth(textSection) <= maxWidth)
					{
						substringEnd = textSection.length();
					} else
					{
						// start from the previous cut, within the text, and walk until the line just
						// fits the width
						substringEnd = Math.min(lineBreak, textSection.length() - 1);
						// For example, if the last cut was 20 and the 20-character prefix is too
						// wide, direction is -1 and the loop steps down until, say, 17 fits and 18
						// does not.
						direction = font.stringWidth(textSection.substring(0, substringEnd)) > maxWidth ? -1 : 1;
						if(substringEnd < textSection.length())
							do
							{
								if(font.stringWidth(textSection.substring(0, substringEnd)) <= maxWidth && font.stringWidth(textSection.substring(0, substringEnd + 1)) > maxWidth || (substringEnd += direction) == textSection.length())
									break;
							} while(true);
					}
					// move the cut back to the last break character, if there is one
					if(!breakCharacters.equals(""))
					{
						// For example, a width cut after "hit the b" (9) walks back to 8, so the
						// line is "hit the " and "ball" starts the next one. If no break character
						// is found before index 0, the width cut is restored.
						lastLineBreak = substringEnd;
						if(substringEnd < textSection.length())
							do
							{
								if(breakCharacters.indexOf(textSection.substring(substringEnd - 1, substringEnd)) != -1)
									break;
								if(--substringEnd == 0)
								{
									substringEnd = lastLineBreak;
									break;
								}
							} while(true);
					}
				}
				// Kept as the starting guess for the next line's width search.
				lineBreak = substringEnd;
				lines.addElement(textSection.substring(0, lineBreak));
				if(lineBreak == textSection.length())
				{
					textSection = "";
					continue;
				}
				textSection = textSection.substring(lineBreak);
				// A newline that ended the line is dropped so it does not start the next line; a
				// break character kept by a width cut stays at the end of this line.
				if(textSection.substring(0, 1).equals("\n"))
					textSection = textSection.substring(1);
			}
		}
		catch(Exception exception)
		{
			// Any exception stops the split, but the lines found so far are still returned and
			// drawn.
			System.out.println((new StringBuffer("getSubsection:")).append(exception).toString());
		}
		return lines;
	}

	public static void drawPagedText(Graphics g, String text, int yPos, int lineCount, int xOffset, int maxWidth, BitmapFont font, int yOffset, int arrowColor)
	{
		// Space, comma, period, question mark and exclamation mark are the break characters.
		lines = splitLines(text, font, maxWidth, " ,.?!");
		// Ceiling division, at least one page. For example, 7 lines with 3 per page gives 3 pages.
		if(lines.size() % lineCount == 0 && lines.size() > 0)
			totalPages = lines.size() / lineCount;
		else
			totalPages = lines.size() / lineCount + 1;
		// currentPage is public and can be changed by callers, so it is clamped to 1..totalPages
		// on every draw.
		if(currentPage < 1)
			currentPage = 1;
		if(currentPage > totalPages)
			currentPage = totalPages;
		for(int count = currentPage * lineCount - lineCount; count < currentPage * lineCount && count < lines.size(); count++)
		{
			font.drawText(g, (String)lines.elementAt(count), GameAssets.screenWidth / 2, yPos + (count - currentPage * lineCount + lineCount) * 18, Graphics.HCENTER | Graphics.TOP);
			if(count == lines.size() - 1)
				break;
		}

		// Clearing the Vector makes the next splitLines call start a new one instead of appending
		// to this one.
		if(lines != null)
			lines = null;
		// Arrows sit at x screenWidth/2 - 3, around the last line's row plus yOffset; a single
		// page gets none.
		g.setColor(arrowColor);
		// On the first page, rows 7, 5, 3 and 1 pixels wide going down form a downward arrow.
		if(currentPage == 1 && totalPages != 1)
		{
			g.drawLine(GameAssets.screenWidth / 2 - 3 - 3, yPos + 18 * (lineCount - 1) + yOffset, GameAssets.screenWidth / 2 - 3 + 3, yPos + 18 * (lineCount - 1) + yOffset);
			g.drawLine(GameAssets.screenWidth / 2 - 3 - 2, yPos + 18 * (lineCount - 1) + yOffset + 1, GameAssets.screenWidth / 2 - 3 + 2, yPos + 18 * (lineCount - 1) + yOffset + 1);
			g.drawLine(GameAssets.screenWidth / 2 - 3 - 1, yPos + 18 * (lineCount - 1) + yOffset + 2, GameAssets.screenWidth / 2 - 3 + 1, yPos + 18 * (lineCount - 1) + yOffset + 2);
			g.drawLine(GameAssets.screenWidth / 2 - 3, yPos + 18 * (lineCount - 1) + yOffset + 3, GameAssets.screenWidth / 2 - 3, yPos + 18 * (lineCount - 1) + yOffset + 3);
		} else
		if(currentPage == totalPages && totalPages != 1)
		{
			g.drawLine(GameAssets.screenWidth / 2 - 3, yPos + 18 * (lineCount - 1) + yOffset - 1, GameAssets.screenWidth / 2 - 3, yPos + 18 * (lineCount - 1) + yOffset - 1);
			g.drawLine(GameAssets.screenWidth / 2 - 3 - 1, yPos + 18 * (lineCount - 1) + yOffset, GameAssets.screenWidth / 2 - 3 + 1, yPos + 18 * (lineCount - 1) + yOffset);
			g.drawLine(GameAssets.screenWidth / 2 - 3 - 2, yPos + 18 * (lineCount - 1) + yOffset + 1, GameAssets.screenWidth / 2 - 3 + 2, yPos + 18 * (lineCount - 1) + yOffset + 1);
			g.drawLine(GameAssets.screenWidth / 2 - 3 - 3, yPos + 18 * (lineCount - 1) + yOffset + 2, GameAssets.screenWidth / 2 - 3 + 3, yPos + 18 * (lineCount - 1) + yOffset + 2);
		} else
		if(totalPages != 1)
		{
			g.drawLine(GameAssets.screenWidth / 2 - 3, yPos + 18 * (lineCount - 1) + yOffset - 3, GameAssets.screenWidth / 2 - 3, yPos + 18 * (lineCount - 1) + yOffset - 3);
			g.drawLine(GameAssets.screenWidth / 2 - 3 - 1, yPos + 18 * (lineCount - 1) + yOffset - 2, GameAssets.screenWidth / 2 - 3 + 1, yPos + 18 * (lineCount - 1) + yOffset - 2);
			g.drawLine(GameAssets.screenWidth / 2 - 3 - 2, yPos + 18 * (lineCount - 1) + yOffset - 1, GameAssets.screenWidth / 2 - 3 + 2, yPos + 18 * (lineCount - 1) + yOffset - 1);
			g.drawLine(GameAssets.screenWidth / 2 - 3 - 3, yPos + 18 * (lineCount - 1) + yOffset, GameAssets.screenWidth / 2 - 3 + 3, yPos + 18 * (lineCount - 1) + yOffset);
			g.drawLine(GameAssets.screenWidth / 2 - 3 - 3, yPos + 18 * (lineCount - 1) + yOffset + 2, GameAssets.screenWidth / 2 - 3 + 3, yPos + 18 * (lineCount - 1) + yOffset + 2);
			g.drawLine(GameAssets.screenWidth / 2 - 3 - 2, yPos + 18 * (lineCount - 1) + yOffset + 3, GameAssets.screenWidth / 2 - 3 + 2, yPos + 18 * (lineCount - 1) + yOffset + 3);
			g.drawLine(GameAssets.screenWidth / 2 - 3 - 1, yPos + 18 * (lineCount - 1) + yOffset + 4, GameAssets.screenWidth / 2 - 3 + 1, yPos + 18 * (lineCount - 1) + yOffset + 4);
			g.drawLine(GameAssets.screenWidth / 2 - 3, yPos + 18 * (lineCount - 1) + yOffset + 5, GameAssets.screenWidth / 2 - 3, yPos + 18 * (lineCount - 1) + yOffset + 5);
		}
	}

	private static Vector lines;
	private static int substringEnd;
	private static int lastLineBreak;
	/**
	 * Starts at 1, then carries each cut over to the next line and the next call.
	 */
	private static int lineBreak = 1;
	private static int direction = 0;
	private static String textSection;
	private static int totalPages = 0;
	/**
	 * Page to show, counted from 1.
	 */
	public static int currentPage;

	public PagedText()
	{
	}
}
