/*
 * Defines the contract for cards that bind a list of teams to a view. It also holds shared number
 * formatting; the companion's functions and FORMATTER both forward to the same Formatter.
 */
package app.esports

import android.view.View
import dalnedor.PlayerBase
import dalnedor.TeamWithPlayers
import java.util.Locale

interface StatsCard<Data : TeamWithPlayers<out PlayerBase>> {
    val rootView: View
    fun bindData(list: List<Data>?)

    object Formatter {
        // Only values above 1000 are scaled to thousands: 1500.0 gives "1.50k" but 1000.0 gives
        // "1000.00". Null gives "0.00".
        fun formatNumber(value: Double?): String {
            return if (value != null && value > 1000.0)
                String.format(Locale.getDefault(), "%.2fk", value / 1000.0)
            else
                String.format(Locale.getDefault(), "%.2f", value ?: 0.0)
        }

        // Expects a fraction: 0.4 gives "40.00%".
        fun formatPercent(value: Double?): String {
            return String.format(Locale.getDefault(), "%.2f%%", (value ?: 0.0) * 100.0)
        }
    }

    companion object {
        val FORMATTER = Formatter

        fun formatNumber(value: Double?): String = Formatter.formatNumber(value)

        fun formatPercent(value: Double?): String = Formatter.formatPercent(value)
    }
}
