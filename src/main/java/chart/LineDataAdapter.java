/*
 * Binds DataSetProvider to LineDataSet without adding or overriding members.
 */
package chart;

import dataset.LineDataSet;

public class LineDataAdapter extends DataSetProvider<LineDataSet> {
}
