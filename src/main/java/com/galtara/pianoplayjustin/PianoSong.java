/*
 * Holds one fixed song as constant tables on an interface: a pitch number for each note, a lyric
 * string for each step, and for each note a four-lane mask chosen from four shared patterns. There
 * are no methods, so code that implements or names the interface reads these arrays by index.
 * Interface fields are implicitly public, static and final, but only the references are final, so
 * any code can still write to the array elements.
 */
package com.galtara.pianoplayjustin;

public interface PianoSong {
    /**
     * Holds 133 values ranging from 29 to 51. Repeated values, such as the four opening 39s, are
     * separate notes. Inserting or removing one entry shifts every later index out of line with
     * noteKeyMasks, which also has 133 entries.
     */
    final static int[] notePitches = {
        39, 39, 39, 39, 34, 32, 34, 34, 32, 34,
        36, 34, 36, 34, 34, 32, 39, 39, 39, 39,
        41, 39, 36, 39, 36, 34, 36, 34, 36, 37,
        36, 34, 36, 39, 41, 41, 39, 41, 43, 41,
        39, 39, 36, 34, 36, 37, 36, 32, 34, 36,
        41, 36, 34, 36, 34, 36, 36, 36, 34, 32,
        29, 39, 39, 39, 44, 39, 37, 39, 36, 39,
        39, 39, 37, 39, 37, 36, 36, 37, 41, 41,
        39, 43, 43, 39, 36, 51, 46, 32, 32, 36,
        39, 41, 32, 34, 36, 36, 34, 32, 32, 34,
        32, 34, 36, 36, 34, 32, 32, 34, 32, 44,
        48, 46, 44, 48, 46, 44, 48, 46, 44, 36,
        34, 44, 48, 46, 44, 48, 46, 44, 48, 46,
        44, 36, 34
    };

    /**
     * Words are split into syllables, and each piece except the last ends in a hyphen, as in WAS-
     * followed by N'T. The closing run alternates "( MUSIC)" and "(MUSIC )" before ending on
     * GREAT!. Those two strings differ only in where the space sits, so they do not compare equal.
     */
    final static String[] lyrics = {
        "I", "GAVE", "YOU", "THE", "KEY", "WHEN", "THE", "DOOR", "WAS-", "N'T",
        "O-", "PEN", "JUST", "AD-", "MIT", "IT", "SEE", "I", "GAVE", "YOU", 
        "FAITH", "TURNED", "YOUR", "DOUBT", "IN", "TO", "HO-", "PING", "CAN'T", "DE-",
        "NY", "IT", "NOW", "I'M", "ALL", "A-", "LONE", "AND", "MY", "JOYS", 
        "TURNED", "TO", "MO-", "PING", "TELL", "ME", "HERE", "WHERE", "ARE", "YOU",
        "NOW", "THAT", "I", "NEED", "YOU", "WHERE", "ARE", "YOU", "N-", "O-",
        "OW", "WHERE", "ARE", "YOU", "NOW", "THAT", "I", "NEED", "YOU", "COULD-",
        "N'T", "FIND", "YOU", "A-", "NY-", "WHERE", "WHEN", "YOU", "BROKE", "DOWN",
        "I", "DID-", "N'T", "LEAVE", "YOU", "LEAVE", "YOU", "I", "WAS", "BY",
        "YOUR", "SIDE", "SO", "WHERE", "ARE", "YOU", "NOW", "THAT", "I", "NEED",
        "YOU", "WHERE", "ARE", "YOU", "NOW", "THAT", "I", "NEED", "YOU", "( MUSIC)",
        "(MUSIC )", "( MUSIC)", "(MUSIC )", "( MUSIC)", "(MUSIC )", "( MUSIC)", "(MUSIC )", "( MUSIC)", "(MUSIC )",
        "( MUSIC)", "(MUSIC )", "( MUSIC)", "(MUSIC )", "( MUSIC)", "(MUSIC )", "( MUSIC)", "(MUSIC )", "( MUSIC)",
        "(MUSIC )", "( MUSIC)", "(MUSIC )", "( MUSIC)", "(MUSIC )", "GREAT!"
    };

    // One entry per key lane; the single zero marks the lane that is left out.
    final static int[] keyMaskSkip0 = new int[] {0, 1, 1, 1};
    /**
     * Each mask has exactly four entries, so lane indexes run from 0 to 3 and the three other
     * lanes stay at 1.
     */
    final static int[] keyMaskSkip1 = new int[] {1, 0, 1, 1};
    final static int[] keyMaskSkip2 = new int[] {1, 1, 0, 1};
    final static int[] keyMaskSkip3 = new int[] {1, 1, 1, 0};
    /**
     * Entries are references to the four masks above, not copies, so writing into keyMaskSkip2
     * changes every note that points to it. For example, index 0 pairs pitch 39 in notePitches
     * with keyMaskSkip2, which leaves lane 2 out.
     */
    final static int[][] noteKeyMasks = {
        keyMaskSkip2, keyMaskSkip2, keyMaskSkip3, keyMaskSkip3, keyMaskSkip2, keyMaskSkip0, keyMaskSkip1, keyMaskSkip1, keyMaskSkip0, keyMaskSkip1,
        keyMaskSkip2, keyMaskSkip1, keyMaskSkip3, keyMaskSkip2, keyMaskSkip2, keyMaskSkip1, keyMaskSkip3, keyMaskSkip3, keyMaskSkip2, keyMaskSkip2,
        keyMaskSkip3, keyMaskSkip2, keyMaskSkip1, keyMaskSkip2, keyMaskSkip1, keyMaskSkip0, keyMaskSkip1, keyMaskSkip0, keyMaskSkip2, keyMaskSkip3,
        keyMaskSkip2, keyMaskSkip0, keyMaskSkip1, keyMaskSkip2, keyMaskSkip3, keyMaskSkip3, keyMaskSkip2, keyMaskSkip1, keyMaskSkip3, keyMaskSkip2,
        keyMaskSkip1, keyMaskSkip1, keyMaskSkip2, keyMaskSkip0, keyMaskSkip2, keyMaskSkip3, keyMaskSkip2, keyMaskSkip0, keyMaskSkip1, keyMaskSkip2,
        keyMaskSkip3, keyMaskSkip1, keyMaskSkip0, keyMaskSkip1, keyMaskSkip0, keyMaskSkip1, keyMaskSkip1, keyMaskSkip1, keyMaskSkip2, keyMaskSkip1,
        keyMaskSkip0, keyMaskSkip1, keyMaskSkip1, keyMaskSkip1, keyMaskSkip3, keyMaskSkip2, keyMaskSkip1, keyMaskSkip2, keyMaskSkip0, keyMaskSkip2,
        keyMaskSkip2, keyMaskSkip2, keyMaskSkip1, keyMaskSkip3, keyMaskSkip1, keyMaskSkip0, keyMaskSkip1, keyMaskSkip2, keyMaskSkip3, keyMaskSkip3,
        keyMaskSkip1, keyMaskSkip3, keyMaskSkip3, keyMaskSkip2, keyMaskSkip1, keyMaskSkip3, keyMaskSkip2, keyMaskSkip0, keyMaskSkip0, keyMaskSkip1,
        keyMaskSkip2, keyMaskSkip3, keyMaskSkip0, keyMaskSkip1, keyMaskSkip2, keyMaskSkip2, keyMaskSkip1, keyMaskSkip0, keyMaskSkip0, keyMaskSkip1,
        keyMaskSkip0, keyMaskSkip2, keyMaskSkip3, keyMaskSkip3, keyMaskSkip2, keyMaskSkip1, keyMaskSkip1, keyMaskSkip2, keyMaskSkip0, keyMaskSkip2,
        keyMaskSkip3, keyMaskSkip1, keyMaskSkip2, keyMaskSkip3, keyMaskSkip1, keyMaskSkip2, keyMaskSkip3, keyMaskSkip1, keyMaskSkip3, keyMaskSkip1,
        keyMaskSkip0, keyMaskSkip2, keyMaskSkip3, keyMaskSkip1, keyMaskSkip2, keyMaskSkip3, keyMaskSkip1, keyMaskSkip2, keyMaskSkip3, keyMaskSkip1,
        keyMaskSkip3, keyMaskSkip1, keyMaskSkip0
    };
}
