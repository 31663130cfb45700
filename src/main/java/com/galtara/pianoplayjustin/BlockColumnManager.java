/*
 * Keeps a vertical stack of note rows, each row a NoteBlock array of blocks_per_row blocks whose
 * colour indices come from one notes entry. New rows are placed above the topmost one and slide to
 * their targets. update advances every block, appends a row once the top row's target has moved
 * down far enough, and drops the oldest row once it passes below the board. Block height is board
 * height divided by blocks_per_row, so that many rows span the board.
 */
package com.galtara.pianoplayjustin;

import android.graphics.Canvas;
import com.galtara.engine.GameView;

import java.util.ArrayList;

/**
 * Holds rows of NoteBlocks stacked upward, one per notes entry. Each entry in the list is a
 * NoteBlock[] of blocks_per_row blocks.
 */
public class BlockColumnManager {

	int[][] notes;
	/**
	 * Next notes entry to turn into a row; it wraps to 0 when looping, otherwise it keeps growing
	 * past the end.
	 */
	int index = 0;
	/**
	 * Oldest row first and topmost row last; row positions are read from each row's block 0.
	 */
	ArrayList<NoteBlock[]> columns = new ArrayList<NoteBlock[]>();
	boolean looping = true;
	int speed = 0;
	GameView game;	

	public BlockColumnManager (GameView game, int[][] notes, int speed) {
		this.game = game;
		this.notes = notes;
		this.speed = speed;
	}

	/**
	 * Shifts each block's target one block height down, since canvas y grows downward; the blocks
	 * then glide there over later update calls.
	 */
	public void moveDown() {
		for (int ic = 0; ic < columns.size(); ic++) {
			for (int ir=0; ir<game.getResources().getInteger(R.integer.blocks_per_row); ir++){
					columns.get(ic)[ir].setTargetAndSpeed(
							columns.get(ic)[ir].targetY + columns.get(ic)[ir].getBlockHeight(), speed);
			}
		}	
	}

	public void draw(Canvas canvas) {
		for (int ic = 0; ic < columns.size(); ic++) {
			for (int ir=0; ir<game.getResources().getInteger(R.integer.blocks_per_row); ir++){
				columns.get(ic)[ir].draw(canvas);
			}
		}
	}

	public void setLooping(boolean looping) {
		this.looping  = looping;
	}

	public void setNotes(int [][] notes) {
		this.notes = notes;
	}

	/**
	 * The same one-block shift as moveDown, but upward and at twice the speed.
	 */
	public void scrollStep() {
		for (int ic = 0; ic < columns.size(); ic++) {
			for (int ir=0; ir<game.getResources().getInteger(R.integer.blocks_per_row); ir++){
					columns.get(ic)[ir].setTargetAndSpeed(
							columns.get(ic)[ir].targetY - columns.get(ic)[ir].getBlockHeight(),
							speed * 2);
			}
		}	
	}

	/**
	 * Returns false only when looping is off and the notes are used up; once past the end, later
	 * calls add no row and keep returning false.
	 */
	public boolean addColumn() {
		boolean result = true;
		if (index < notes.length) {
			NoteBlock [] noteBlocks = new NoteBlock [game.getResources().getInteger(R.integer.blocks_per_row)];
			for (int ir=0; ir<game.getResources().getInteger(R.integer.blocks_per_row); ir++){
				// Every block in the new row reads the same previous last row, because the row
				// joins columns only after this loop. Example: board 800 high with 4 per row and
				// an empty list gives y -200 and target -200.
				NoteBlock nb = new NoteBlock(game.getBoardWidth() / game.getResources().getInteger(R.integer.blocks_per_row) * ir, getLastY() -
						game.getBoardHeight()/game.getResources().getInteger(R.integer.blocks_per_row), game, notes[index][ir]);
				noteBlocks[ir] = nb;
				// slide the new block in one row above the current last one
				nb.setTargetAndSpeed(getLastTargetY() -
						game.getBoardHeight()/game.getResources().getInteger(R.integer.blocks_per_row), speed);
			}
			columns.add(noteBlocks);			
		}
			index ++;
			if (index >= notes.length) {
				if (!looping)
					result = false;
				else
					index = 0;
			}
		return result;
			
	}

	public void update() {
		for (int ic = 0; ic < columns.size(); ic++) {
			for (int ir=0; ir<game.getResources().getInteger(R.integer.blocks_per_row); ir++){
				columns.get(ic)[ir].update();
			}
		}
		// Adds at most one row per call. With 200-pixel blocks, a top-row target of -150 triggers
		// it and -200 does not.
		if (getLastTargetY() > - game.getBoardHeight()/game.getResources().getInteger(R.integer.blocks_per_row))
			addColumn();
		// Drops the oldest row once its top edge is more than one block below the bottom, for
		// example y above 1000 on an 800 board.
		if (getFirstY() > game.getBoardHeight() + game.getBoardHeight()/game.getResources().getInteger(R.integer.blocks_per_row))
			columns.remove(0);
	}

	public int getLastY() {
		return (int) (columns.size() == 0 ? 0 : columns.get(columns.size()-1)[0].y);
	}

	public int getFirstY() {
		return (int) (columns.size() == 0 ? 0 : columns.get(0)[0].y);
	}

	public int getLastTargetY() {
		return columns.size() == 0 ? 0 : columns.get(columns.size()-1)[0].targetY;
	}

	/**
	 * With 200-pixel blocks, rows are built at -200, -400, -600 and -800, then moved down three
	 * blocks to 400, 200, 0 and -200. setY also moves the target, so they do not slide. With
	 * looping off and fewer than four notes entries, fewer rows are built.
	 */
	public void reset() {
		index  = 0;
		columns.clear();
		// start with a few
		addColumn();
		addColumn();
		addColumn();
		addColumn();
		for (int ic = 0; ic < columns.size(); ic++) {
			for (int ir=0; ir<game.getResources().getInteger(R.integer.blocks_per_row); ir++){
				columns.get(ic)[ir].setY(columns.get(ic)[ir].y + game.getBoardHeight()/game.getResources().getInteger(R.integer.blocks_per_row) *3);
			}
		}
	}

}
