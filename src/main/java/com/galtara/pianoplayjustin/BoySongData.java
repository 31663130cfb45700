/*
 * Constant data for one tune: a pitch sequence, a lyric syllable sequence and a row sequence built
 * from four four-slot patterns. Pattern k holds 0 at slot k and 1 in the other three slots. If
 * boySongColumns is passed to BlockColumnManager as notes, 0 becomes NoteBlock's black index and 1
 * its white index, so each row has exactly one black block.
 */
package com.galtara.pianoplayjustin;

public interface BoySongData {

	int[] boySongPitches = {35,30,28,26,21,23,26,28,30,28,35,30,21,23,26,23,23,33,35,35,35,38,35,33,35,35,33,35,33,35,35,33,38,35,33,33,35,35,33,35,47,45,42,40,40,38,35,33,35,35,33,35,33,35,35,33,38,35,33,33,35,35,33,35,33,33,35,35,33,35};
	
	/**
	 * One syllable per entry; an entry ending in a hyphen continues in the next entry.
	 */
	String[] boySongLyrics = {"I'D","LIKE","TO","BE","EVE-","RY-","THING","YOU","W-","ANT","HEY","GIRL","LET","ME","TALK","TO","YOU","IF","I","WAS","YOUR","BOY-","FRIEND","NE-","VER","LET","YOU","GO","KEEP","YOU","ON","MY","ARM","GIRL","YOU'D","NE-","VER","BE","A-","LONE","I","CAN","BE","A","GEN-","TLE-","MAN","A-","NY-","THING","YOU","WANT","IF","I","WAS","YOUR","BOY-","FRIEND","I'D","NE-","VER","LET","YOU","GO","I'D","NE-","VER","LET","YOU","GO","GREAT!"};
	
	/**
	 * Interface fields are implicitly public static final and initialize in textual order, so
	 * every pattern must stay declared above boySongColumns, which reads them.
	 */
	int [] patternSkip0 = initPatternSkip0();

	/**
	 * Builds {0,1,1,1}; a new int array starts all zero, so only the slots holding 1 are written.
	 */
	static int [] initPatternSkip0() {
		int [] patternSkip0 = new int [4];
			patternSkip0[1] = 1;
			patternSkip0[2] = 1;
			patternSkip0[3] = 1;
			return patternSkip0;
	}

	int [] patternSkip1 = initPatternSkip1();

	/**
	 * Builds {1,0,1,1}.
	 */
	static int [] initPatternSkip1() {
		int [] patternSkip1 = new int [4];
			patternSkip1[0] = 1;
			patternSkip1[2] = 1;
			patternSkip1[3] = 1;
			return patternSkip1;
	}
	
	int [] patternSkip2 = initPatternSkip2();

	/**
	 * Builds {1,1,0,1}.
	 */
	static int [] initPatternSkip2() {
		int [] patternSkip2 = new int [4];
			patternSkip2[0] = 1;
			patternSkip2[1] = 1;
			patternSkip2[3] = 1;
			return patternSkip2;
	}
	
	int [] patternSkip3 = initPatternSkip3();

	/**
	 * Builds {1,1,1,0}.
	 */
	static int [] initPatternSkip3() {
		int [] patternSkip3 = new int [4];
			patternSkip3[0] = 1;
			patternSkip3[1] = 1;
			patternSkip3[2] = 1;
			return patternSkip3;
	}

	/**
	 * Rows refer to the four shared arrays rather than copies, so writing into one pattern changes
	 * every row that uses it; final fixes only the references. Example: the first row,
	 * patternSkip3, makes the rightmost block black.
	 */
	int[][] boySongColumns = { patternSkip3, patternSkip1, patternSkip2 , patternSkip1, patternSkip0, patternSkip1, patternSkip2 , 
			patternSkip0, patternSkip2, patternSkip1, patternSkip3, patternSkip2 , patternSkip0, patternSkip1, patternSkip2, patternSkip0, 
			patternSkip0, patternSkip2 , patternSkip1, patternSkip1, patternSkip1 , patternSkip3, patternSkip2, patternSkip1, 
			patternSkip2 , patternSkip2, patternSkip1, patternSkip0 , patternSkip2, patternSkip3, patternSkip3, patternSkip1,
			patternSkip3, patternSkip2  , patternSkip1, patternSkip1 , patternSkip2, patternSkip2, patternSkip1, patternSkip0,
			patternSkip3   , patternSkip2, patternSkip1, patternSkip0      , patternSkip0, patternSkip2, patternSkip1 , patternSkip0,
			patternSkip2, patternSkip2, patternSkip1 , patternSkip0, patternSkip2      , patternSkip3, patternSkip3, patternSkip2, 
			patternSkip3, patternSkip2 , patternSkip1, patternSkip1, patternSkip2, patternSkip2, patternSkip1 , patternSkip3, 
			patternSkip0   , patternSkip0, patternSkip1, patternSkip1 , patternSkip0, patternSkip1};
	
}
