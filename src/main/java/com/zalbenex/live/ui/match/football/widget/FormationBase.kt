/*
 * Holds a formation array and lets subclasses turn a player index into a weight, with the
 * goalkeeper defaulting to 0.035.
 */
package com.zalbenex.live.ui.match.football.widget

abstract class FormationBase(val formation: Array<Int>) {

    /**
     * [i]是阵型中球员的编号
     * @return [i]号球员的权重
     */
    abstract fun weightAt(i: Int): Float

    open fun getGoalkeeperWeight(): Float {
        return 0.035f
    }
}
