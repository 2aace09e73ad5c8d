/*
 * Animation index numbers, with separate sets for the player, long and rider, each starting at 0.
 * The player values run from 0 to 16 with no gaps, long from 0 to 3 and rider from 0 to 5.
 */
package main.util;

public class AniIndex {
	/**
	 * The declarations are not in numeric order: player_wait 1 and player_run 3 appear further
	 * down, after the long values.
	 */
	public final static byte player_stand = 0;
	public final static byte player_walk = 2;
	public final static byte player_shadow = 11;
	
	public final static byte long_stand = 0;
	public final static byte long_walk = 1;
	public final static byte long_dead = 2;
	
	public final static byte player_wait = 1;
	public final static byte player_run = 3;
	public final static byte player_stop = 4;
	public final static byte player_jump_ready = 5;
	public final static byte player_jump_up = 6;
	public final static byte player_jump_up_again = 7;
	public final static byte player_jump_down = 8;
	public final static byte player_hit = 9;
	public final static byte player_dead = 10;

	public final static byte player_effect_speed = 12;
	public final static byte player_effect_jump = 13;
	public final static byte player_effect_stop = 14;

	public final static byte player_stand_attack = 15;
	public final static byte player_jump_attack = 16;

	public final static byte long_attack = 3;
	
	/**
	 * rider_walk (1) is declared after rider_jump_ready (2). Together the rider values still cover
	 * 0 through 5.
	 */
	public final static byte rider_stand = 0;
	public final static byte rider_jump_ready = 2;
	public final static byte rider_walk = 1;
	public final static byte rider_jump = 3;
	public final static byte rider_attack = 4;
	public final static byte rider_hit = 5;
}
