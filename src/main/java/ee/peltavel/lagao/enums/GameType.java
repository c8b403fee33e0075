/*
 * Fixed set of game kinds, used as a filter in stats queries.
 */
package ee.peltavel.lagao.enums;

public enum GameType {
	KOM, KTO, KOS;
}
