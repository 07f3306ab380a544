/*
 * Maps a player index in a five-line formation to a fixed weight: index 0 is the goalkeeper, later
 * indices fill the lines in order, and the weight rises line by line.
 */
package com.zalbenex.live.ui.match.football.widget

class FootballLineup(formation: Array<Int>) : FormationBase(formation) {
    init {
        if (formation.size != 5) throw LineupSizeException("except 5 but ${formation.size}football lineup size error")
    }

    override fun weightAt(i: Int): Float {

        // Cumulative counts bound each line, so with [4,4,1,1,0] indices 1–4 fall in line one, 5–8
        // in line two, 9 in line three and 10 in line four; line five is empty and 11 or more
        // returns -1.
        val lineOne = formation[0]
        val lineTwo = formation[1] + lineOne
        val lineThree = formation[2] + lineTwo
        val lineFour = formation[3] + lineThree
        val lineFive = formation[4] + lineFour
        return when (i) {
            in 0 until 1 -> getGoalkeeperWeight()
            in 1 until lineOne + 1 -> lineOneWeight()
            in lineOne + 1 until lineTwo + 1 -> lineTwoWeight()
            in lineTwo + 1 until lineThree + 1 -> lineThreeWeight()
            in lineThree + 1 until lineFour + 1 -> lineFourWeight()
            in lineFour + 1 until lineFive + 1 -> lineFiveWeight()
            else -> -1f
        }

    }


    private fun lineFourWeight(): Float = 0.750f

    private fun lineTwoWeight(): Float = 0.350f

    private fun lineThreeWeight(): Float = 0.500f

    private fun lineOneWeight(): Float = 0.235f

    private fun lineFiveWeight(): Float = 0.850f


}
