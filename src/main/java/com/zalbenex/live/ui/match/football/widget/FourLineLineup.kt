/*
 * Maps a player's index in a four-line formation to the vertical weight of its row within one half
 * of the pitch. Index 0 is the goalkeeper, and the following indices fill the lines in order, each
 * line at a fixed fraction from the goal end. The constructor rejects any formation that does not
 * have exactly four numbers.
 */
package com.zalbenex.live.ui.match.football.widget

class FourLineLineup(formation: Array<Int>) : FormationBase(formation) {
    init {
        if (formation.size != 4) {
            throw LineupSizeException("except 4 but ${formation.size}" + "football lineup size error")
        }
    }

    /**
     * For 4-2-3-1: index 0 is the goalkeeper, 1..4 give 0.235, 5..6 give 0.45, 7..9 give 0.65, 10
     * gives 0.81, and 11 or more give -1.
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
        if (index in (formation[0] + 1 + formation[1] + formation[2])..<(formation[0] + 1 + formation[1] + formation[2] + formation[3])) {
            return fourthRowRatio()
        }
        // -1 marks an index past the formation's total, which the lineup view treats as a row that
        // is not laid out.
        return -1f
    }

    private fun thirdRowRatio(): Float {
        return 0.65F
    }

    private fun secondRowRatio(): Float {
        return 0.45F
    }

    private fun firstRowRatio(): Float {
        return 0.235f
    }

    private fun fourthRowRatio(): Float {
        return 0.81F
    }
}
