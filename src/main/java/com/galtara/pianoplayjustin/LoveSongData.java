/*
 * Constant data for a second tune, laid out like BoySongData: a pitch sequence, a lyric syllable
 * sequence and a row sequence built from four four-slot patterns. Each pattern holds 1 in three
 * slots and 0 in the slot named by the first digit of its name. If loveSongColumns is passed to
 * BlockColumnManager as notes, 0 becomes NoteBlock's black index and 1 its white index, so every
 * row has one black block and three white ones.
 */
package com.galtara.pianoplayjustin;

public interface LoveSongData {

	int[] loveSongPitches = { 28,35,32,30,32,28,35,32,30,28,35,32,30,32,28,35,32,30,28,35,35,32,30,35,35,32,30,28,28,30,30,32,30,32,30,32,30,32,30,28,35,32,30,32,35,32,30,28,35,30,32,28,28,28,30,28,28,28,30,33,32,28,30,30,30,30,28,28,30,30,30,30,30,30,30,32,30,28,28,30,28,32,30,32,30,32,30,35,32,32,30,32,30,32,30,37,32,32,30,32,30,32,30,35,32,30,32,32,30,32,30,30,28,32,30,32,30,32,30,35,32,32,30,32,30,32,30,37,32,32,30,32,30,32,30,35,32,30,32,32,30,32,30,30,28};
	
	/**
	 * One syllable per entry; a trailing hyphen marks a word continued in the next entry, and the
	 * last entry, GREAT!, follows the song's final syllable.
	 */
	String[] loveSongLyrics = {"YOU","KNOW","YOU","LOVE","ME","I","KNOW","YOU","CARE","JUST","SHOUT","WHEN-","E-","VER","AND","I'LL","BE","TH-","ERE","YOU","ARE","MY","LOVE","YOU","ARE","MY","HEART","AND","WE","WOULD","NE-","VER","E-","VER","E-","VER","BE","A-","PART","ARE","WE","AN","I-","TEM","GIRL","QUIT","PLAY-","ING","WE'RE","JUST","FRIENDS","WHAT","ARE","YOU","SAY-","ING","SAY","THERE'S","A-","NO-","THER","AND","LOOK","RIGHT","IN","MY","EYES","MY","FIRST","LOVE","BROKE","MY","HEART","FOR","THE","FIRST","TIME","AND","I","WAS","LIKE","BA-","BY","BA-","BY","BA-","BY","OOH","LIKE","BA-","BY","BA-","BY","BA-","BY","NOO","LIKE","BA-","BY","BA-","BY","BA-","BY","OOH","THOUGHT","YOU'D","AL-","WAYS","BE","MI-","NE","MI-","NE","BA-","BY","BA-","BY","BA-","BY","OOH","LIKE","BA-","BY","BA-","BY","BA-","BY","NOO","LIKE","BA-","BY","BA-","BY","BA-","BY","OOH","THOUGHT","YOU'D","AL-","WAYS","BE","MI-","NE","MI-","NE","GREAT!"};
	
	/**
	 * Interface fields are implicitly public static final and run their initializers in textual
	 * order, so each pattern must stay declared above loveSongColumns, which reads them.
	 */
	int [] patternSkip02 = initPatternSkip02();

	/**
	 * Builds {0,1,1,1}; a new int array is all zeros, so only the slots holding 1 are written.
	 */
	static int [] initPatternSkip02() {
		int [] patternSkip02 = new int [4];
			patternSkip02[1] = 1;
			patternSkip02[2] = 1;
			patternSkip02[3] = 1;
			return patternSkip02;
	}

	int [] patternSkip12 = initPatternSkip12();

	/**
	 * Builds {1,0,1,1}, using the same scheme with slot 1 left at zero.
	 */
	static int [] initPatternSkip12() {
		int [] patternSkip12 = new int [4];
			patternSkip12[0] = 1;
			patternSkip12[2] = 1;
			patternSkip12[3] = 1;
			return patternSkip12;
	}
	
	/**
	 * Same simple name and contents as BoySongData.patternSkip2. A class implementing both
	 * interfaces must qualify it with the interface name, because Java rejects the ambiguous
	 * simple name.
	 */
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
	
	int [] patternSkip32 = initPatternSkip32();

	/**
	 * Builds {1,1,1,0}, leaving the last slot at zero.
	 */
	static int [] initPatternSkip32() {
		int [] patternSkip32 = new int [4];
			patternSkip32[0] = 1;
			patternSkip32[1] = 1;
			patternSkip32[2] = 1;
			return patternSkip32;
	}

	/**
	 * Each entry is one of the four shared arrays, not a copy, so writing into a pattern changes
	 * every row that uses it; final fixes only the array references. Example: the first row,
	 * patternSkip02, makes the leftmost block black and the other three white.
	 */
	int[][] loveSongColumns = { patternSkip02, patternSkip32, patternSkip2 , patternSkip12, patternSkip2, patternSkip02, patternSkip32, patternSkip2 , 
			patternSkip32, patternSkip02, patternSkip32, patternSkip2 , patternSkip12, patternSkip2, patternSkip02, patternSkip32, 
			patternSkip2 , patternSkip12, patternSkip02, patternSkip32 , patternSkip32, patternSkip2, patternSkip12, patternSkip32, 
			patternSkip32, patternSkip2, patternSkip12, patternSkip02, patternSkip02, patternSkip2, patternSkip2, patternSkip32, 
			patternSkip12, patternSkip2, patternSkip12, patternSkip32, patternSkip2 , patternSkip32, patternSkip2, patternSkip02, 
			patternSkip32, patternSkip2 , patternSkip12, patternSkip2, patternSkip32, patternSkip2, patternSkip12, patternSkip02, 
			patternSkip32, patternSkip12, patternSkip2, patternSkip02, patternSkip02, patternSkip02, patternSkip32, patternSkip2, 
			patternSkip02, patternSkip02, patternSkip12, patternSkip2 , patternSkip12, patternSkip02, patternSkip2 , patternSkip2, 
			patternSkip12, patternSkip12, patternSkip02, patternSkip2, patternSkip32, patternSkip32, patternSkip2, patternSkip2,
			patternSkip12, patternSkip12, patternSkip02, patternSkip32, patternSkip2, patternSkip02, patternSkip02, patternSkip12, 
			patternSkip02, patternSkip2 , patternSkip12, patternSkip2 , patternSkip12, patternSkip2 , patternSkip02, patternSkip32,
			patternSkip12, patternSkip2 , patternSkip12, patternSkip2 , patternSkip12, patternSkip2 , patternSkip02, patternSkip32, 
			patternSkip12, patternSkip2 , patternSkip12, patternSkip2 , patternSkip12, patternSkip2 , patternSkip02, patternSkip32, 
			patternSkip12, patternSkip02, patternSkip12, patternSkip12, patternSkip02, patternSkip2 , patternSkip12, patternSkip2 ,
			patternSkip02, patternSkip2 , patternSkip12, patternSkip2 , patternSkip12, patternSkip2 , patternSkip02, patternSkip32, 
			patternSkip12, patternSkip2 , patternSkip12, patternSkip2 , patternSkip12, patternSkip2 , patternSkip02, patternSkip32, 
			patternSkip12, patternSkip2 , patternSkip12, patternSkip2 , patternSkip12, patternSkip2 , patternSkip02, patternSkip32, 
			patternSkip12, patternSkip02, patternSkip12, patternSkip12, patternSkip02, patternSkip2 , patternSkip12, patternSkip2 , 
			patternSkip02};

}
