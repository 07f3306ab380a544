/*
 * Maps a player's index in a three-line formation to the vertical weight of its row within one
 * half of the pitch. Index 0 takes the goalkeeper weight, and the three lines follow at fixed
 * fractions from the goal end. The constructor throws unless exactly three numbers are given.
 */
package com.zalbenex.live.ui.match.football.widget

class ThreeLineLineup(formation: Array<Int>) : FormationBase(formation) {
    init {
        if (formation.size != 3) {
            throw LineupSizeException("except 3 but ${formation.size}" + "football lineup size error")
        }
    }

    /**
     * For 4-4-2: index 0 is the goalkeeper, 1..4 give 0.235, 5..8 give 0.5, 9..10 give 0.81, and
     * 11 or more give -1.
     */
    override fun weightAt(index: Int): Float {
        if (index in 0..<1) {
            return getGoalkeeperWeight()
        }
        if (index in 1..formation[0]) {
            return firstRowRatio()
        }
        if (index in (formation[0] + 1)..<(formation[0] + 1 + formation[1])) {
            return secondRowRatio()
        }
        if (index in (formation[0] + 1 + formation[1])..<(formation[0] + 1 + formation[1] + formation[2])) {
            return thirdRowRatio()
        }
        return -1f
    }

    private fun secondRowRatio(): Float {
        return 0.5f
    }

    private fun firstRowRatio(): Float {
        return 0.235f
    }

    private fun thirdRowRatio(): Float {
        return 0.81f
    }
}
