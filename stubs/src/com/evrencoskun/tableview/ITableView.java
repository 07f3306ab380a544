// Stand-in for TableView (com.evrencoskun.tableview), not served by any registry.
package com.evrencoskun.tableview;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;

/** What holders and adapters may ask of the table that shows them. */
public interface ITableView {
    AbstractTableAdapter getAdapter();
}
