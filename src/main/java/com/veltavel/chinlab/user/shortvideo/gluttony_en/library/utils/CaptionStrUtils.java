/*
 * Breaks caption text into lines by inserting "\n" characters, sized to a text size and view
 * width. Text holding at least one CJK ideograph is wrapped character by character against a
 * column budget, where a character of three or more UTF-8 bytes takes two columns. On that path,
 * an English word cut at the line end is pushed to the next line, and columnCount recounts the
 * carried characters. Other text is split on spaces and wrapped word by word. The remaining
 * predicates classify the single characters met on the CJK path.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CaptionStrUtils {
    /**
     * On the CJK path the budget is (width - 90) / textSize columns, truncated; e.g. width 1000
     * and textSize 40 give 910 / 40 = 22.75, so 22 columns, or about 11 ideographs per line.
     */
    public static String strManager(String specBuff, int textSize, int width) {
        int wParent = width;
        if (isContainChinese(specBuff)) {
            StringBuffer specBuffBuilder = new StringBuffer();
            int textPixels = textSize;
            int length = (int)((wParent-90) / (float)textPixels);
            StringBuffer specLine = new StringBuffer();
            int charCount = 0;
            int i = 0;

            // The outer loop body runs once: the inner loop consumes the whole input and the
            // return follows it.
            while(true) {
                while(i < specBuff.length()) {
                    try {
                        // multi-byte characters take two columns, others one
                        if (String.valueOf(specBuff.charAt(i)).getBytes("UTF-8").length >= 3) {
                            charCount += 2;
                            if (charCount == 2 && String.valueOf(specBuff.charAt(i)).equals(" ")) {
                                ++i;
                                continue;
                            }
                        } else {
                            ++charCount;
                            // A space that would open a line is dropped rather than appended,
                            // though its column stays counted.
                            if (charCount == 1 && String.valueOf(specBuff.charAt(i)).equals(" ")) {
                                ++i;
                                continue;
                            }
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    specLine.append(specBuff.charAt(i));
                    // Once the column budget is reached the line is closed. charCount is then set
                    // to the columns of any characters carried over to the next line.
                    if (charCount >= length) {
                        String lastChar;
                        // Three cases: a letter in mid-word moves its word to the next line, a
                        // letter right after a separator moves alone, and any other character ends
                        // the line it was placed on.
                        if (isEnglish(specBuff.substring(i, i + 1))) {
                            if (!String.valueOf(specBuff.charAt(i - 1)).equals(" ") && !isBiaodian(String.valueOf(specBuff.charAt(i - 1))) && !isChinesePunctuation(specBuff.charAt(i - 1))) {
                                // walk back to the last separator so the English word moves to the next line
                                int index = 1;

                                // Counts back from the end of the line to the nearest space or
                                // punctuation mark. With no separator, index grows to the line
                                // length.
                                for(int j = specLine.length() - 1; j > 0; --j) {
                                    if (String.valueOf(specLine.charAt(specLine.length() - 1 - index)).equals(" ") || isBiaodian(String.valueOf(specLine.charAt(specLine.length() - 1 - index))) || isChinesePunctuation(specLine.charAt(specLine.length() - 1 - index))) {
                                        break;
                                    }
                                    ++index;
                                }
                                // With no separator, or one only at the line's start, the whole
                                // line would move, so only the current letter moves instead.
                                if (index >= specLine.length() - 1) {
                                    index = 0;
                                }

                                // Deletes the word together with the separator before it; e.g. for
                                // the line "ab cde" ending at 'e', index is 3, so four characters
                                // go, "ab" is emitted and " cde" starts the next line.
                                for(int jx = 0; jx < index + 1; ++jx) {
                                    specLine.deleteCharAt(specLine.length() - 1);
                                }

                                specBuffBuilder.append(specLine.append("\n"));
                                specLine = new StringBuffer();

                                // The carried characters start specLine, so they count toward the
                                // new line's columns.
                                for(int line = i - index; line <= i; ++line) {
                                    specLine.append(specBuff.charAt(line));
                                }
                            } else {
                                // The previous character is a separator, so only the current
                                // letter is carried over.
                                lastChar = String.valueOf(specBuff.charAt(i));
                                specLine.deleteCharAt(specLine.length() - 1);
                                specBuffBuilder.append(specLine.append("\n"));
                                specLine = new StringBuffer();
                                specLine.append(lastChar);
                            }
                        } else {
                            // A non-letter such as an ideograph or punctuation mark stays on the
                            // closed line and nothing is carried.
                            specBuffBuilder.append(specLine.append("\n"));
                            specLine = new StringBuffer();
                        }

                        charCount = columnCount(specLine);
                    }
                    // On the last character the unfinished line is flushed; without this the text
                    // after the final break would be lost.
                    if (i >= specBuff.length() - 1) {
                        specBuffBuilder.append(specLine);
                    }
                    ++i;
                }
                return specBuffBuilder.toString();
            }
        } else {
            // Outside CJK the limit is width / textSize characters per line, with each word
            // costing its length plus one for the space after it.
            int textPixels = (int)((float)wParent / (float)textSize);
            String[] note = specBuff.split(" ");
            StringBuffer spaceNote = new StringBuffer();
            int singleLineWords = 0;

            // Trace with a limit of 10: "hello world" gives "hello " (count 6), then 6 + 5 = 11
            // exceeds 9, so "\nworld " starts a new line with count 6 and the result keeps a
            // trailing space. A word that brings the count to exactly 9 is followed by " \n" and
            // resets the count to 0.
            for(int i = 0; i < note.length; ++i) {
                singleLineWords += note[i].length();
                if (singleLineWords > textPixels - 1) {
                    spaceNote.append("\n" + note[i] + " ");
                    singleLineWords = note[i].length() + 1;
                } else if (singleLineWords == textPixels - 1) {
                    spaceNote.append(note[i] + " \n");
                    singleLineWords = 0;
                } else {
                    spaceNote.append(note[i] + " ");
                    ++singleLineWords;
                }
            }

            return spaceNote.toString();
        }
    }
    /**
     * Applies the same rule as strManager, two columns for three or more UTF-8 bytes, so a carried
     * line is measured just as it was while being built.
     */
    private static int columnCount(CharSequence s) {
        int count = 0;
        for (int k = 0; k < s.length(); ++k) {
            try {
                count += String.valueOf(s.charAt(k)).getBytes("UTF-8").length >= 3 ? 2 : 1;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return count;
    }

    public static boolean isContainChinese(String str) {
        // Matches any character from U+4E00 to U+9FA5, the common CJK ideographs; find succeeds on
        // the first such character.
        Pattern pattern = Pattern.compile("[一-龥]");
        Matcher matcher = pattern.matcher(str);
        return matcher.find();
    }

    public static boolean isEnglish(String charaString) {
        // The * lets an empty string match too; callers pass a single character, which matches
        // only when it is an ASCII letter.
        return charaString.matches("^[a-zA-Z]*");
    }

    public static boolean isBiaodian(String c) {
        String regEx = "\\p{P}";
        // \p{P} is the Unicode punctuation category; the input held punctuation exactly when
        // removing it shortened the string.
        String str = c.replaceAll(regEx, "");
        return c.length() != str.length();
    }

    public static boolean isChinesePunctuation(char c) {
        Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
        // Tests the character's Unicode block, so every character in these five blocks counts, not
        // only punctuation marks.
        return ub == Character.UnicodeBlock.GENERAL_PUNCTUATION || ub == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION || ub == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS || ub == Character.UnicodeBlock.CJK_COMPATIBILITY_FORMS || ub == Character.UnicodeBlock.VERTICAL_FORMS;
    }

}
